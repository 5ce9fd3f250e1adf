/*
 * Shows a single public post and its comment thread, and lets the user like the post, write
 * comments with up to six attached jpg or png images, and edit or delete the post. Each request
 * goes through the injected presenter, and the result comes back through a view callback such as
 * postPublicDetailSuccess, displayCommentList, sendCommentSuccess, postLikeSuccess or
 * returnImagePath. Those callbacks share the loaded sellPostItem, the running totalComment count,
 * and eFileList, whose entries match the image rows in llImageList one to one and in the same
 * order. The image, video and comment adapters must be built by setUpListImg, setUpListVideo and
 * setupCommentList before data arrives, because the data callbacks use them without a null check.
 * Each change to the post is passed back to the caller through setResult with the updated
 * SellPostItem.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Movie;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vansuita.pickimage.bean.PickResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.LikeItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ICallback;
import vn.com.bramevik.bramevik_android.ui.component.cus_dialog.DialogChooseMethod;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.image_list.ImageListActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.reply_comment.ReplyCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_create.StatusCreateActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Acts as the presenter's view, as the comment list's click listener, and as the ICallback that
 * DialogChooseMethod reports the user's choice of camera or gallery to.
 */
public class StatusDetailActivity extends BaseActivity implements StatusDetailContract.View, CommentStatusAdapter.ItemClickListener, ICallback {

    @Inject
    StatusDetailPresenter presenter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgAction)
    ImageView imgAction;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    /**
     * Image and video lists for the post, cleared and refilled on each detail load so that a
     * reload after an edit does not duplicate entries.
     */
    List<Avatar> avatarList = new ArrayList<>();
    List<Avatar> videoList = new ArrayList<>();
    ImageDetailAdapter imageAdapter;
    VideoDetailAdapter videoDetailAdapter;
    @BindView(R.id.rcImage)
    RecyclerView rcImage;
    @BindView(R.id.rcVideo)
    RecyclerView rcVideo;
    boolean isMyStatus = false;
    private CommentStatusAdapter commentItemAdapter;
    /**
     * Request code for the edit screen; onActivityResult treats an OK result for it as an updated
     * post.
     */
    private static final int EDIT_STATUS = 3;
    /**
     * The comment adapter is given this list, and later code changes the list in place and then
     * calls notifyDataSetChanged, so it must stay the same list object.
     */
    private List<Comment> commentList = new ArrayList<>();
    @BindView(R.id.imgProfileAvatar)
    CircleImageView imgProfileAvatar;
    @BindView(R.id.tvNameUser)
    TextView tvNameUser;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTotalLike)
    TextView tvTotalLike;
    @BindView(R.id.tvTotalComment)
    TextView tvTotalComment;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.imgLike)
    ImageView imgLike;
    /**
     * Stays null until postPublicDetailSuccess stores a post; likePost returns early while it is
     * null.
     */
    SellPostItem sellPostItem;
    /**
     * Built once in popupDialog during initializePresenter, so it exists before imgAction can be
     * clicked.
     */
    PopupWindow mypopupWindow;
    String idPost;
    /**
     * Request code passed to the login screen when a signed-out user taps a comment.
     */
    private int REPLY_COIN_REQUEST = 1219;
    @BindView(R.id.edtComment)
    EditText edtComment;
    /**
     * Images attached to the comment being written, in the same order as the rows in llImageList;
     * an entry's link is empty until its upload reports back, and the list holds at most six
     * entries.
     */
    private List<EFile> eFileList = new ArrayList<>();
    @BindView(R.id.llImageList)
    LinearLayout llImageList;
    @BindView(R.id.imgStatus)
    ImageView imgStatus;
    private static final int CAMERA_PIC_REQUEST = 1234;
    /**
     * Request code for the reply screen; the OK result carries the updated Comment that replaces
     * the tapped row.
     */
    private int REPLY_CMT = 987;
    @BindView(R.id.lnLike)
    LinearLayout lnLike;
    /**
     * When true, the back button also brings HomeActivity forward instead of only closing this
     * screen.
     */
    private boolean isBackHome = false;
    /**
     * Starts from the server's total_comment, then goes up by one locally on each sent comment or
     * returned reply, so the count can be shown without a reload.
     */
    int totalComment;

    /**
     * Carries only the post id under ID_POST; without that extra, initializePresenter loads
     * neither the post nor its comments.
     */
    public static Intent getStartIntent(Context context, String idPost) {
        Intent intent = new Intent(context, StatusDetailActivity.class);
        intent.putExtra("ID_POST", idPost);
        return intent;
    }

    /**
     * Like getStartIntent, but also sets IS_BACK_HOME, which onBackPressed reads through
     * getDataIntent.
     */
    public static Intent getStartIntentBackHome(Context context, String idPost, boolean isBackHome) {
        Intent intent = new Intent(context, StatusDetailActivity.class);
        intent.putExtra("ID_POST", idPost);
        intent.putExtra("IS_BACK_HOME", isBackHome);
        return intent;
    }
    @Override
    protected void onConnectedService() {
        // not use in this activity
    }

    @Override
    protected void onDisconnectedService() {
        // not use in this activity
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    /**
     * Connects the presenter to this view, sets up the app bar, the back-home flag and the
     * edit/delete popup, then loads the post and the first page of comments, and finally caps the
     * comment length.
     */
    @Override
    protected void initializePresenter() {
        // Hands the same presenter to the base class so that its own presenter field points at
        // this instance.
        super.presenter = this.presenter;
        this.presenter.setView(this);
        this.presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        setupAppBar();
        getDataIntent();
        popupDialog();

        if (getIntent() != null) {
            Intent i = getIntent();
            idPost = i.getStringExtra("ID_POST");
            // Both the post and its comments need a non-null id, since each request sends it as
            // id_post.
            if (idPost != null && getIntent().hasExtra("ID_POST")) {
                getPostPublicDetail();
                // The offset is sent as a string, and "0" asks for the first page of comments.
                getCommentList("0");
            }
        }
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text longer than the limit is cut to the limit. Calling setText runs
                // afterTextChanged again, but the length then equals the limit, so it does not
                // loop; setSelection puts the cursor back at the end of the cut text.
                if (editable.toString().length() > Constants.LIMIT_CHARACTER_COMMENT) {
                    String string = editable.toString().substring(0, Constants.LIMIT_CHARACTER_COMMENT);
                    edtComment.setText(string);
                    edtComment.setSelection(string.length());
                    showToast(R.string.please_enter_comment_text_up_to_1000_characters);
                }
            }
        });
    }

    /**
     * isBackHome stays false unless the intent explicitly carries IS_BACK_HOME.
     */
    private void getDataIntent() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (getIntent().hasExtra("IS_BACK_HOME")) {
                isBackHome = intent.getBooleanExtra("IS_BACK_HOME", false);
            }
        }
    }

    /**
     * The more icon is shown by default; postPublicDetailSuccess hides it again when a signed-in
     * user does not own the post.
     */
    private void setupAppBar() {
        tvTitle.setText(getText(R.string.comment_status));
        imgAction.setVisibility(View.VISIBLE);
        imgAction.setImageResource(R.drawable.ic_more);
    }


    @Override
    public int getLayoutId() {
        return R.layout.status_detail_activity;
    }

    /**
     * A single handler for the bound toolbar, send, attach, image list and like views.
     */
    @OnClick({R.id.imgAction, R.id.imgSend, R.id.imgUploadImg,R.id.lnImage,R.id.lnLike})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAction:
                // Opens the edit/delete popup below the icon, moved 300 pixels to the left.
                mypopupWindow.showAsDropDown(v, -300, 0);
                break;
            case R.id.imgSend:
                // The empty-text check runs first and shows its own toast, so the connectivity
                // check is skipped when there is no text.
                if (isValidComment() && isInternetConnected()) {
                    CommonUtils.hideKeyboard(this);
                    sendComment();
                }
                break;
            case R.id.imgUploadImg:
                // Below six attachments the picker opens; navigateToPickupImage also checks for
                // exactly six before it shows the chooser.
                if(eFileList.size()<6) {
                    navigateToPickupImage();
                }
                break;
            case R.id.lnImage:
                navigateToImageList();
                break;
            // Liking needs a connection; offline, a toast is shown and no request is sent.
            case R.id.lnLike:
                if (!NetworkUtils.isConnected(this)) {
                    Toast.makeText(this, R.string.err_no_connected, Toast.LENGTH_SHORT).show();
                    return;
                }
              likePost();
        }
    }
    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task is brought to the front
     * and the activities above it are removed, rather than a new copy being created.
     */
    @Override
    public void onBackPressed() {
        if(isBackHome) {
            Intent intent = HomeActivity.getStartIntentHome(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }


    @Override
    public void handleShowErr(String errMess) {
        Toast.makeText(this, errMess, Toast.LENGTH_SHORT).show();
    }

    /**
     * Four-column grid used only when the post has more than one image; imageAdapter must exist
     * before postPublicDetailSuccess calls setList on it.
     */
    @Override
    public void setUpListImg() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        rcImage.setLayoutManager(linearLayoutManager);
        imageAdapter = new ImageDetailAdapter(this, this);
        rcImage.setAdapter(imageAdapter);
    }


    /**
     * Vertical list of the post's videos; videoDetailAdapter must exist before
     * postPublicDetailSuccess fills it.
     */
    @Override
    public void setUpListVideo() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcVideo.setLayoutManager(linearLayoutManager);
        videoDetailAdapter = new VideoDetailAdapter(this);
        rcVideo.setAdapter(videoDetailAdapter);
    }

    /**
     * Creates the comment adapter over the shared commentList and sends its row taps to
     * onCommentClickSelected and onImageClickSelected.
     */
    @Override
    public void setupCommentList() {
        commentItemAdapter = new CommentStatusAdapter(commentList, this);
        commentItemAdapter.setClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvComment.setLayoutManager(linearLayoutManager);
        rvComment.setHasFixedSize(true);
        rvComment.setAdapter(commentItemAdapter);
    }

    /**
     * Asks the presenter for the post named by idPost; the answer arrives in
     * postPublicDetailSuccess.
     */
    @Override
    public void getPostPublicDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id_post", idPost);
        presenter.postPublicDetail(params);
    }

    /**
     * Fills the header from the loaded post. A null post is ignored, and a field that arrives
     * empty leaves its view unchanged, so a reload keeps the previous text for that field.
     */
    @Override
    public void postPublicDetailSuccess(SellPostItem sellPostItem) {
        if (sellPostItem != null) {
            this.sellPostItem = sellPostItem;
            avatarList.clear();
            videoList.clear();
            User user = App.getInstance().signedUser;
            if (user != null) {
                // Only the author of the post keeps the more icon for edit and delete; when nobody
                // is signed in, the icon keeps its current visibility.
                if (!ObjectUtil.isNull(this.sellPostItem.getAccount()) && this.sellPostItem.getAccount().getId().equals(user.getId())) {
                    imgAction.setVisibility(View.VISIBLE);
                } else {
                    imgAction.setVisibility(View.GONE);
                }
            }

            if (!ObjectUtil.isNull(sellPostItem.getAccount())) {
                Comment.Account account = sellPostItem.getAccount();
                if (!ObjectUtil.isEmptyStr(account.getAvatar())) {

                    String urlAvatarImg = account.getAvatar();

                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.drawable.ic_avatar_default)
                            .placeholder(R.drawable.ic_avatar_default)
                            .dontTransform();

                    Glide.with(App.getContext())
                            .load(urlAvatarImg)
                            .apply(requestOptions)
                            .into(imgProfileAvatar);
                }
                if (!ObjectUtil.isEmptyStr(account.getFullname())) {
                    tvNameUser.setText(account.getFullname());
                }
            }
            if (!ObjectUtil.isEmptyStr(sellPostItem.getContent())) {
                tvContent.setText(sellPostItem.getContent());
            }
            // The millisecond timestamp is parsed as a long and formatted. For any language other
            // than en, the token thg in the formatted text is replaced with the localized month
            // string.
            if (!ObjectUtil.isEmptyStr(sellPostItem.getCreate_time_mi())) {
                if(App.getInstance().getLanguageCurrent().equals("en")) {
                    tvDate.setText(TimeUtils.convertLongToTimeStringStatus(Long.parseLong(sellPostItem.getCreate_time_mi())));
                }else {
                    tvDate.setText(TimeUtils.convertLongToTimeStringStatus(Long.parseLong(sellPostItem.getCreate_time_mi())).replace("thg",getString(R.string.month)));
                }
            }

            if (!ObjectUtil.isEmptyStr(sellPostItem.getTotal_like())) {
                tvTotalLike.setText(sellPostItem.getTotal_like());
            }
            if (!ObjectUtil.isEmptyStr(sellPostItem.getTotal_comment())) {
                // Integer.parseInt throws on a non-numeric count; an empty count leaves
                // totalComment at its previous value.
                totalComment = Integer.parseInt(sellPostItem.getTotal_comment());
                tvTotalComment.setText(sellPostItem.getTotal_comment());
            }
            // An is_like value of "1" means the current user likes the post; any other non-empty
            // value shows the unliked icon.
            if (!ObjectUtil.isEmptyStr(sellPostItem.getIs_like())) {
                if (sellPostItem.getIs_like().equals("1")) {
                    imgLike.setImageResource(R.drawable.ic_like_on_white);
                } else {
                    imgLike.setImageResource(R.drawable.ic_like_white);
                }
            }
            // Several images go to the grid; a single image is shown as one large thumbnail
            // instead. For example, three images fill the grid, while one image loads URL_SERVER +
            // "/" + its url_thumb into imgStatus.
            if (!ObjectUtil.isEmptyList(sellPostItem.getList_image())) {
                if (sellPostItem.getList_image().size() > 1) {
                    rcImage.setVisibility(View.VISIBLE);
                    avatarList.addAll(sellPostItem.getList_image());
                    imageAdapter.setList(avatarList);
                } else {
                    rcImage.setVisibility(View.GONE);
                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.drawable.placeholder_gray)
                            .placeholder(R.drawable.placeholder_gray)
                            .dontTransform();

                    Glide.with(this)
                            .load(Settings.URL_SERVER + "/" + sellPostItem.getList_image().get(0).getUrl_thumb())
                            .apply(requestOptions)
                            .into(imgStatus);
                }
            }
            // Every video is handed to the video adapter, whatever the image count.
            if (!ObjectUtil.isEmptyList(sellPostItem.getList_video())) {
                videoList.addAll(sellPostItem.getList_video());
                videoDetailAdapter.setList(videoList);
            }

        }
    }

    /**
     * Inflates the edit/delete popup once; each button dismisses the popup before it opens the
     * edit screen or the delete confirmation.
     */
    public void popupDialog() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup, null, false);
        LinearLayout btnEdit = view.findViewById(R.id.btnEdit);
        LinearLayout btnDelete = view.findViewById(R.id.btnDelete);
        mypopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mypopupWindow.dismiss();
                onNavigationToEditStatus();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mypopupWindow.dismiss();
                showDialogRemove();
            }
        });
    }

    /**
     * Full-width confirmation dialog. Because it cannot be cancelled, only No or Yes closes it.
     */
    @Override
    public void showDialogRemove() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.remove_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        TextView no = dialog.findViewById(R.id.tvNo);
        TextView yes = dialog.findViewById(R.id.tvYes);
        TextView title = dialog.findViewById(R.id.tvTitle);
        title.setText(getText(R.string.do_you_want_remove_status));
        dialog.setCancelable(false);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes always closes the dialog, but the delete request is sent only when a
                // connection is available.
                if (isInternetConnected()) {
                    removePost();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Deletion is by post id; success arrives in postPublicDeleteSuccess.
     */
    @Override
    public void removePost() {
        Map<String, String> params = new HashMap<>();
        params.put("id_post", idPost);
        presenter.postPublicDelete(params);
    }

    /**
     * Returns DELETE=true so the caller can drop the post, and then closes this screen.
     */
    @Override
    public void postPublicDeleteSuccess() {
        Intent intent = new Intent();
        intent.putExtra("DELETE", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Nothing happens without camera permission. At exactly six attachments a toast is shown;
     * otherwise the chooser reports TAKE_IMG or CHOOSE_IMG back through onSuccess.
     */
    @Override
    public void navigateToPickupImage() {
        if (checkCameraPermission()) {
            if (eFileList.size() == 6) {
                showToast(R.string.err_img_limit_6);
                return;
            }
            new DialogChooseMethod(this, this).show();
        }
    }

    /**
     * Sends a toggle based on the current state. For example, is_like "1" sends status "2"
     * (unlike), while an empty or any other value sends status "1" (like); type "1" marks the
     * target as a post.
     */
    @Override
    public void likePost() {
        if (sellPostItem == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("obj_id", idPost);
        if(!ObjectUtil.isEmptyStr(sellPostItem.getIs_like())){
            if(sellPostItem.getIs_like().equals("1")){
                map.put("status", "2");
            }else {
                map.put("status", "1");
            }
        }else {
            map.put("status", "1");
        }
        presenter.postLike(map);
    }

    /**
     * The server's status_like decides the icon, and the local post then stores "1" for liked or
     * "2" for not liked, which matches what likePost reads next time. A missing total is shown and
     * stored as "0".
     */
    @Override
    public void postLikeSuccess(LikeItem data) {
        if (data != null) {
            if (!ObjectUtil.isEmptyStr(data.getStatus_like())) {
                if (data.getStatus_like().equals("1")) {
                    imgLike.setImageResource(R.drawable.ic_like_on);
                    sellPostItem.setIs_like("1");
                } else {
                    imgLike.setImageResource(R.drawable.ic_like_white);
                    sellPostItem.setIs_like("2");
                }
            } else {
                imgLike.setImageResource(R.drawable.ic_like_white);
                sellPostItem.setIs_like("2");
            }
            if (!ObjectUtil.isEmptyStr(data.getTotal_like())) {
                tvTotalLike.setText(data.getTotal_like());
                sellPostItem.setTotal_like(data.getTotal_like());
            }else {
                tvTotalLike.setText("0");
                sellPostItem.setTotal_like("0");
            }
            // Returns the updated post so the caller can refresh it; a later setResult in this
            // activity replaces this one.
            Intent intent = new Intent();
            intent.putExtra("SellPostItem", sellPostItem);
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * Opens the create screen in edit mode for the loaded post; the edited post comes back under
     * EDIT_STATUS.
     */
    public void onNavigationToEditStatus() {
        Intent intent = StatusCreateActivity.getStartIntentEdit(this, sellPostItem);
        startActivityForResult(intent, EDIT_STATUS);
    }

    /**
     * Handles three results: an edited post, an updated comment from the reply screen, and a
     * captured camera photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_STATUS && resultCode == RESULT_OK) {
            // The edited post redraws the whole header through the same path used for the first
            // load, and it is then passed on to the caller.
            SellPostItem sellPostItem = (SellPostItem) data.getSerializableExtra("SellPostItem");
            postPublicDetailSuccess(sellPostItem);
            Intent intent = new Intent();
            intent.putExtra("SellPostItem", sellPostItem);
            setResult(RESULT_OK, intent);
        }
        if (requestCode == REPLY_CMT && resultCode == RESULT_OK) {
            if (data.hasExtra("Comment")) {
                Comment comment = (Comment) data.getSerializableExtra("Comment");
                // positionReply was stored in onCommentClickSelected, so the returned comment
                // replaces the row the user tapped. Each OK return adds one to the visible comment
                // count.
                commentList.set(App.getInstance().positionReply, comment);
                commentItemAdapter.notifyDataSetChanged();
                totalComment++;
                tvTotalComment.setText(totalComment+"");
                sellPostItem.setTotal_comment(totalComment+"");
                Intent intent = new Intent();
                intent.putExtra("SellPostItem", sellPostItem);
                setResult(RESULT_OK, intent);
            }
        }
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
            // currentPhotoPath is the file that createImageFile made before the camera started,
            // and the camera wrote the photo into it.
            getImageCrop(Uri.fromFile(new File(currentPhotoPath)));
        }
    }

    /**
     * Saves the tapped row index on the App instance for the reply result. Signed-in users open
     * the reply screen; signed-out users are sent to login instead.
     */
    @Override
    public void onCommentClickSelected(int position) {
        App.getInstance().positionReply = position;
        if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
            if (!ObjectUtil.isEmptyList(commentList)) {
                navigateToCommentDetail(commentList.get(position).getId());
            }
        } else {
            navigateToLoginScreen(REPLY_COIN_REQUEST);
        }
    }

    @Override
    public void navigateToCommentDetail(String id) {
        startActivityForResult(ReplyCommentActivity.getStartIntent(this, id, idPost), REPLY_CMT);
    }

    @Override
    public void navigateToLoginScreen(int requestCode) {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivityForResult(loginIntent, requestCode);
    }

    @Override
    public void navigateToImageList() {
        startActivity(ImageListActivity.getStartIntent(this, sellPostItem));
    }

    /**
     * Builds full image URLs by putting URL_SERVER directly in front of each image_path, then
     * opens the viewer at the tapped position; a comment with no images does nothing.
     */
    @Override
    public void onImageClickSelected(Comment comment, int position) {
        List<String> imageUrlList = new ArrayList<>();
        if (!ObjectUtil.isEmptyList(comment.getList_img())) {
            for (Comment.Image i : comment.getList_img()) {
                imageUrlList.add(Settings.URL_SERVER + i.getImage_path());
            }
        }

        if (!ObjectUtil.isEmptyList(imageUrlList)) {
            navigateToSlidingZoomImageActivity(imageUrlList, position);
        }
    }

    private void navigateToSlidingZoomImageActivity(List<String> uri, int postion) {
        ImageUtils.onReviewImage(this, uri, postion);
    }

    /**
     * j is the paging offset, passed as a string; the page arrives in displayCommentList.
     */
    @Override
    public void getCommentList(String j) {
        Map<String, String> params = new HashMap<>();
        params.put("id_post", idPost);
        params.put("type", "post");
        params.put("offset", j);

        presenter.sendRequestGetCommentList(params);
    }

    /**
     * Appends each page to the existing list rather than replacing it.
     */
    @Override
    public void displayCommentList(List<Comment> commentListAppend) {
        commentList.addAll(commentListAppend);
        commentItemAdapter.notifyDataSetChanged();
    }

    /**
     * Posts a top-level comment (level "1") on this post together with the uploaded image links.
     */
    @Override
    public void sendComment() {
        Map<String, String> params = new HashMap<>();
        params.put("comment", edtComment.getText().toString());
        params.put("level", "1");
        params.put("type", "post");
        params.put("id_post", idPost);

        List<String> listUrlImg = new ArrayList<>();
        for (EFile eFile : eFileList) {
            // Sending waits until every attached image has a link; a link is filled in
            // only after returnImagePath reports the upload.
            if (TextUtils.isEmpty(eFile.getLink())) {
                showToast(R.string.wait_upload_media);
                return;
            }
            listUrlImg.add(eFile.getLink());
        }

        presenter.sendRequestToPostComment(params, listUrlImg);
    }

    /**
     * Clears the text, the attachment rows and eFileList, appends the new comment, adds one to the
     * count, and returns the updated post to the caller.
     */
    @Override
    public void sendCommentSuccess(Comment comment) {
        edtComment.setText("");
        edtComment.clearFocus();
        commentList.add(comment);
        commentItemAdapter.notifyDataSetChanged();
        totalComment++;
        tvTotalComment.setText(totalComment+"");
        sellPostItem.setTotal_comment(totalComment+"");
        llImageList.removeAllViews();
        eFileList.clear();
        Intent intent = new Intent();
        intent.putExtra("SellPostItem", sellPostItem);
        setResult(RESULT_OK, intent);
    }

    /**
     * Only an empty string is rejected; text made only of spaces passes.
     */
    public boolean isValidComment() {
        if (edtComment.getText().toString().equals("")) {
            showToast(R.string.please_enter_comment);
            return false;
        }
        return true;
    }

    /**
     * The file type is checked on the path resolved from the Uri, while the stored EFile uses the
     * picker's own path. A valid image is appended and its row is built at the last index.
     */
    @Override
    public void onPickResult(PickResult r) {
        if (r.getError() == null) {
            EFile bestAvatar = new EFile(r.getPath());
            String newPath = CommonUtils.getPathFile(r.getUri(), this);
            File file = new File(newPath);
            String fileName = file.getName();

            int dotIndex = fileName.lastIndexOf('.'); // Lấy vị trí của dấu "."
            String fileExtension = null;
            // An extension is taken only when the dot is neither first nor last. For example,
            // photo.JPG gives .jpg, while .png and photo. give none and are rejected.
            if (dotIndex > 0 && dotIndex < (fileName.length() - 1)) {
                fileExtension = fileName.substring(dotIndex).toLowerCase();
            }
            // The test is a substring match on the lowercased extension, so .jpg and .png pass but
            // .jpeg does not.
            if (fileExtension != null && (fileExtension.contains(".jpg") || fileExtension.contains(".png"))) {
                eFileList.add(bestAvatar);
            } else {
                showToast(R.string.err_type_image);
                return;
            }
            onAddField(eFileList.size() - 1);
        } else {
            Toast.makeText(this, r.getError().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Appends a preview row for the attachment at index. The row's position in llImageList must
     * match the entry's index in eFileList, which returnImagePath relies on. The presenter then
     * starts the upload, whose result arrives in returnImagePath.
     */
    @Override
    public void onAddField(int index) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View rowView = inflater.inflate(R.layout.image_item, null);
        ImageView imgItem = rowView.findViewById(R.id.imgItem);
        ImageView imgDelete = rowView.findViewById(R.id.imgDelete);
        llImageList.addView(rowView, llImageList.getChildCount());
        llImageList.setVisibility(View.VISIBLE);
        final EFile eFile = eFileList.get(index);
        File imgFile = new File(eFile.getLocalPath());
        // The preview loads only when the local file exists; the row and the upload are added
        // either way.
        if (imgFile.exists()) {

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_gray)
                    .dontTransform();
            Glide.with(this)
                    .load(imgFile)
                    .apply(requestOptions)
                    .into(imgItem);
            rowView.setTag(index);
        }
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRevmoveField(rowView, eFile);
            }
        });
        presenter.sendImageTpm(eFile);
    }

    /**
     * Removes both the row and its EFile, by object rather than by index, and hides the strip when
     * no attachment is left.
     */
    @Override
    public void onRevmoveField(View rowView, EFile eFile) {
        if (!ObjectUtil.isNull(llImageList) && !ObjectUtil.isNull(rowView)) {
            llImageList.removeView(rowView);
            eFileList.remove(eFile);
            if (eFileList.size() == 0) {
                llImageList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches the finished upload by local path. An empty link means the upload failed: the entry
     * and its row are removed at the same index, which works because both lists share the same
     * order. For example, with three attachments, a failed second upload removes index 1 from
     * both, and the third moves to index 1.
     */
    @Override
    public void returnImagePath(EFile efile) {
        for (int i = 0; i < eFileList.size(); i++) {
            EFile e = eFileList.get(i);
            if (e.getLocalPath().equals(efile.getLocalPath())) {
                if (TextUtils.isEmpty(efile.getLink())) {
                    eFileList.remove(i); // nếu link rỗng thì remove bỏ khỏi mảng
                    llImageList.removeViewAt(i);
                    if (eFileList.size() == 0) {
                        llImageList.setVisibility(View.GONE);
                    }
                } else {
                    eFileList.get(i).setLink(efile.getLink());
                }
                break;
            }

        }
        // Hides the progress bar on every row whose entry now has a link; rows still uploading
        // keep it.
        for (int j = 0; j < llImageList.getChildCount(); j++) {
            View childView = llImageList.getChildAt(j);
            if (j < eFileList.size()) {
                EFile eFile = eFileList.get(j);
                if (!TextUtils.isEmpty(eFile.getLink()))
                    childView.findViewById(R.id.pb).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Accepts a camera photo as a new attachment after checking the count, the extension and the
     * content, then replaces the file with an optimized copy. For example, with six attachments, 6
     * + 1 > 6 rejects the photo.
     */
    public void getImageCrop(Uri uri) {
        if(eFileList.size()+1 > 6){
            Toast.makeText(this,getString(R.string.err_img_limit_6), Toast.LENGTH_SHORT).show();
            return;
        }
        String newPath = CommonUtils.getPathFile(uri, this);
        File file = new File(newPath);
        String fileName = file.getName();

        int dotIndex = fileName.lastIndexOf('.'); // Lấy vị trí của dấu "."
        String fileExtension = null;
        if (dotIndex > 0 && dotIndex < (fileName.length() - 1)) {
            fileExtension = fileName.substring(dotIndex).toLowerCase();
        }
        if (fileExtension != null && (fileExtension.contains(".jpg") || fileExtension.contains(".png"))) {
            // do nothing
        } else {
            showToast(R.string.err_type_image);
            return;
        }
        // Reads the whole file into memory in 1 KB chunks so it can be decoded.
        try {
            FileInputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();

            byte[] imageData = outputStream.toByteArray();

            // an animated image (gif) is rejected
            Movie gif = Movie.decodeByteArray(imageData, 0, imageData.length);
            if (gif != null) {
                showToast(R.string.err_type_image);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The optimized file's path becomes the attachment's local path; any failure is logged and
        // nothing is added.
        try{
            File f=  ImageUtils.optimizeImage(this,file);
            EFile bestAvatar = new EFile(f.getPath());
            eFileList.add(bestAvatar);
            onAddField(eFileList.size() - 1);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Starts the system camera, which writes the full-size photo to a new file shared through the
     * FileProvider authority. If the file cannot be created, the camera is not opened.
     */
    public void openCamera() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            Uri photoURI = FileProvider.getUriForFile(this,"vn.com.bramevik.bramevik_android.fileprovider", photoFile);
            i.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(i, CAMERA_PIC_REQUEST);
        }
    }
    /**
     * Creates a uniquely named .jpg in the app's external Pictures folder; createTempFile adds a
     * random part between the timestamped prefix and the suffix. The path is stored for
     * onActivityResult.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }
    /**
     * Enforces the limit for the whole selection at once: for example, 4 attached plus 3 selected
     * gives 7 > 6, so none are added. Within the loop, a rejected file stops the loop, so files
     * before it stay attached and files after it are not processed.
     */
    public void onMultiImageSelected(List<Uri> uris ) {
        if (uris.size() + eFileList.size() > 6) {
            Toast.makeText(StatusDetailActivity.this, getString(R.string.err_img_limit_6), Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            String newPath = CommonUtils.getPathFile(uri, StatusDetailActivity.this);
            File file = new File(newPath);
            String fileName = file.getName();

            int dotIndex = fileName.lastIndexOf('.'); // Lấy vị trí của dấu "."
            String fileExtension = null;
            if (dotIndex > 0 && dotIndex < (fileName.length() - 1)) {
                fileExtension = fileName.substring(dotIndex).toLowerCase();
            }
            if (fileExtension != null && (fileExtension.contains(".jpg") || fileExtension.contains(".png"))) {
                // do nothing
            } else {
                showToast(R.string.err_type_image);
                return;
            }
            try {
                FileInputStream inputStream = new FileInputStream(file);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                inputStream.close();

                byte[] imageData = outputStream.toByteArray();

                // an animated image (gif) is rejected
                Movie gif = Movie.decodeByteArray(imageData, 0, imageData.length);

                if (gif != null) {
                    showToast(R.string.err_type_image);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try{
                File f=  ImageUtils.optimizeImage(this,file);
                EFile bestAvatar = new EFile(f.getPath());
                eFileList.add(bestAvatar);
                onAddField(eFileList.size() - 1);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Receives the choice from DialogChooseMethod. TAKE_IMG checks camera permission again before
     * opening the camera, CHOOSE_IMG opens the multi-image picker, and any other value is ignored.
     */
    @Override
    public void onSuccess(Object data) {
        if (data != null && data instanceof String) {
            String value = String.valueOf(data);
            if (value.equals("TAKE_IMG")) {
                if (checkCameraPermission()) {
                    openCamera();
                }
            } else if (value.equals("CHOOSE_IMG")) {
                ImageUtils.selectMultipleImage(this, new ImageUtils.OnMultiImageSelectedListener() {
                    @Override
                    public void onImagesSelected(List<Uri> uris) {
                        onMultiImageSelected(uris);
                    }
                });
            }
        }
    }

    @Override
    public void onFail(String errMess) {

    }
}
