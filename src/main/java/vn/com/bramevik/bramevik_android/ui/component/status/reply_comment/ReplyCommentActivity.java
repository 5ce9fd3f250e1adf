/*
 * Shows one parent comment with its images and a paged list of its replies, and lets a signed-in
 * user post a reply with text and up to six images. The presenter delivers the parent to
 * displayCommentParent, which then requests the first page of replies; displayCommentList appends
 * each page and shows how many replies remain. Picked or captured images are type-checked and
 * optimised, then kept in eFileList with one preview row each in llImageList and handed to the
 * presenter; returnImagePath records each image's link or drops the image when the link is empty.
 * Sending waits until every attached image has a link. After a post, updateUI resets the form,
 * reloads replies from offset zero and sets a result that carries the parent with its reply count
 * raised by one.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.reply_comment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Movie;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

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
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ICallback;
import vn.com.bramevik.bramevik_android.ui.component.cus_dialog.DialogChooseMethod;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Serves as the presenter's view, as the ICallback whose onSuccess receives a code choosing camera
 * or gallery, and as the click listener for images inside reply rows.
 */
public class ReplyCommentActivity extends BaseActivity implements ReplyCommentContract.View, ICallback,
        CommentItemStatusAdapter.ItemClickListener {

    // Rejects input containing surrogate characters (e.g. emoji)
    public static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                if (Character.getType(source.charAt(index)) == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Set only in displayCommentParent; until then, fetches and posts send an empty comment_id.
     */
    Comment comment;
    String commentParentId = "";
    /**
     * Request code used when LoginActivity is started for a result.
     */
    private static final int COMMENT_CODE_REQUEST = 10;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.imgCamera)
    ImageView imgCamera;

    @Inject
    ReplyCommentPresenter presenter;
    private CommentItemStatusAdapter commentItemAdapter;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.tvTotalComment)
    TextView tvTotalComment;
    @BindView(R.id.llImageList)
    LinearLayout llImageList;
    /**
     * Images attached to the reply being written, in the same order as their preview rows in
     * llImageList, which returnImagePath relies on when it removes a row by index. Each EFile
     * holds a local path and, once uploaded, a link. At most six are allowed.
     */
    private List<EFile> eFileList = new ArrayList<>();
    private List<String> imagePath = new ArrayList<>();
    /**
     * The parent's reply count from the server; updateUI adds one for each reply posted here.
     */
    int totalComment;
    /**
     * Backs the adapter. Its size doubles as the offset of the next page request, so clearing it
     * restarts paging from zero.
     */
    private List<Comment> commentChildList = new ArrayList<>();
    /**
     * When true, back navigation opens the home screen before this screen finishes.
     */
    private boolean isBackHome = false;
    @BindView(R.id.llImageList1)
    LinearLayout llImageList1;
    @BindView(R.id.llImageList2)
    LinearLayout llImageList2;

    /**
     * Puts no IS_BACK_HOME extra, so isBackHome stays false and back only finishes this screen.
     */
    public static Intent getStartIntent(Context context, String comment, String idPost) {
        Intent intent = new Intent(context, ReplyCommentActivity.class);
        intent.putExtra("EXTRA_COMMENT_ID", comment);
        intent.putExtra("ID_POST", idPost);
        return intent;
    }

    public static Intent getStartIntentBackHome(Context context, String comment, String idPost, boolean isBackHome) {
        Intent intent = new Intent(context, ReplyCommentActivity.class);
        intent.putExtra("EXTRA_COMMENT_ID", comment);
        intent.putExtra("ID_POST", idPost);
        intent.putExtra("IS_BACK_HOME", isBackHome);
        return intent;
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The base class and this class hold the same presenter instance; the view is attached
        // before getExtra is called.
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDataIntent();
        setupAppBar();
        // The adapter is created here; displayCommentList and updateUI notify it and assume it
        // exists.
        setupCommentList();

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //NO more than 1000chars
                if (editable.toString().length() > Constants.LIMIT_CHARACTER_COMMENT) {
                    // With a limit of L, text of L+5 characters is cut to its first L and the
                    // caret moves to the end. setText fires afterTextChanged again, which now
                    // passes the length check and stops, so the truncation cannot loop.
                    String value = editable.toString().substring(0, Constants.LIMIT_CHARACTER_COMMENT);
                    etContent.setText(value);
                    etContent.setSelection(value.length());
                    showToast(R.string.please_enter_comment_status_text_up_to_1000_characters);

                }
            }
        });

    }

    private void getDataIntent() {
        // Without the extra, isBackHome keeps its default of false.
        if (getIntent() != null && getIntent().hasExtra("IS_BACK_HOME")) {
            isBackHome = getIntent().getBooleanExtra("IS_BACK_HOME", false);
        }
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.comment));
    }

    @OnClick({R.id.imgBackHome, R.id.imgSend, R.id.imgCamera, R.id.tvTotalComment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackHome:
                finish();
                break;
            case R.id.imgCamera:
                // Picking images needs a signed-in user; otherwise the login screen opens instead.
                if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
                    navigateToPickupImage();
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.imgSend:
                if (isInternetConnected()) {

                    if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
                        String comment = etContent.getText().toString().trim();

                        // level "2" and type "post" are fixed for every reply; comment_id ties the
                        // reply to the parent shown.
                        Map<String, String> params = new HashMap<>();
                        params.put("comment", comment);
                        params.put("comment_id", commentParentId);
                        params.put("level", "2");
                        params.put("type", "post");
                        // Only each image's link is sent. While any image has no link yet, nothing is sent.
                        List<String> listPath = new ArrayList<>();
                        for (EFile item : eFileList) {
                            if (TextUtils.isEmpty(item.getLink())) {
                                showToast(R.string.wait_upload_media);
                                return;
                            }
                            listPath.add(item.getLink());
                        }
                        // Text of only spaces counts as empty because it was trimmed, so a blank
                        // reply with no images sends nothing and shows no message.
                        if (TextUtils.isEmpty(comment) && listPath.size() == 0) {
                            return;
                        }
                        presenter.sendRequestToPostComment(params, listPath);

                    } else {
                        navigateToLogin();
                    }

                }
                break;
            case R.id.tvTotalComment:
                if (isInternetConnected()) {
                    // Loads the next page of replies, starting at the number already loaded.
                    getCommentChildList(commentParentId, false);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isBackHome) {
            Intent intent = HomeActivity.getStartIntentHome(this);
            // CLEAR_TOP with SINGLE_TOP brings an existing home screen to the front and closes the
            // screens above it, instead of stacking a new one. This screen finishes in both
            // branches.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        finish();
    }

    /**
     * Handles the camera result. The whole batch is rejected when it would go over six images:
     * four attached plus three new is seven, which is refused, while four plus two is allowed.
     * Files are checked one by one, and the first bad file ends the loop; files accepted before it
     * stay attached.
     */
    public void getImageCrop(List<Uri> listImg) {
        if ((listImg.size() + eFileList.size()) > 6) {
            Toast.makeText(this, getString(R.string.err_img_limit_6), Toast.LENGTH_SHORT).show();

        } else {

            for (int i = 0; i < listImg.size(); i++) {
                Uri currentUri = listImg.get(i);
                String path = CommonUtils.getPathFile(currentUri, this);
                File myFile = new File(path);
                String fileName = myFile.getName();
                String fileExtension = null;

                int dotIndex = fileName.lastIndexOf('.');

                // The dot must not be the first or the last character, so ".png" and "photo."
                // yield no extension and are rejected. "IMG_1.JPG" yields ".jpg", but "photo.jpeg"
                // yields ".jpeg", which contains neither suffix and is rejected.
                if (dotIndex > 0 && dotIndex < fileName.length() - 1) {
                    fileExtension = fileName.substring(dotIndex).toLowerCase();
                }

                String suffix = ".jpg";
                String suffix1 = ".png";
                if (fileExtension != null && (fileExtension.contains(suffix) || fileExtension.contains(suffix1))) {
                    try {
                        // The file is read fully into memory so Movie can test whether it decodes
                        // as an animation.
                        FileInputStream in = new FileInputStream(myFile);
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                        int bufferSize = 1024;
                        byte[] buffera = new byte[bufferSize];

                        int len = 0;
                        while ((len = in.read(buffera)) != -1) {
                            buffer.write(buffera, 0, len);
                        }
                        in.close();
                        byte[] tempImage = buffer.toByteArray();
                        // Animated images (e.g. GIF) are rejected
                        Movie movie = Movie.decodeByteArray(tempImage, 0, tempImage.length);
                        if (movie != null) {
                            showToast(R.string.err_type_image);
                            return;
                        }

                    } catch (IOException e1) {
                        // A read error is only printed; the file still goes on to optimisation
                        // below.
                        e1.printStackTrace();
                    }
                } else {
                    showToast(R.string.err_type_image);
                    return;
                }
                try {
                    // The optimised file, not the picked one, becomes the attachment. onAddField
                    // receives the new last index to build its row and start its upload. A failure
                    // here skips only this file.
                    myFile = ImageUtils.optimizeImage(this, myFile);
                    EFile eFile = new EFile(myFile.getPath());
                    eFileList.add(eFile);
                    onAddField(eFileList.size() - 1);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    private static final int CAMERA_PIC_REQUEST = 1234;

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        try {
            // If the file cannot be created, the exception is swallowed, file stays null and the
            // camera is not opened.
            file = createImageFile();
        } catch (IOException e) {
        }

        if (file != null) {
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws. "output" is the key of MediaStore.EXTRA_OUTPUT, so the camera writes the
            // full-size photo into this file.
            Uri photoURI = FileProvider.getUriForFile(this, "vn.com.bramevik.bramevik_android.fileprovider", file);
            intent.putExtra("output", photoURI);
            startActivityForResult(intent, CAMERA_PIC_REQUEST);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // createTempFile adds random characters to the prefix, so two photos taken in the same
        // second still get different names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // onActivityResult reads this path, because the camera result intent does not carry the
        // photo.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void displayCommentParent(Comment comment) {
        // A null parent leaves the screen empty and requests no replies.
        if (!ObjectUtil.isNull(comment)) {
            this.comment = comment;
            commentParentId = this.comment.getId();
            tvContent.setText(this.comment.getComment());
            // create_time_mi must be a numeric string; Long.parseLong throws NumberFormatException
            // on anything else.
            tvDateTime.setText(TimeUtils.convertLongToTimeString(Long.parseLong(this.comment.getCreate_time_mi())));
            tvUsername.setText(this.comment.getAccount().getFullname());
            String avatarUrl = this.comment.getAccount().getAvatar();
            RequestOptions options = new RequestOptions().error(R.drawable.ic_avatar_default)
                    .placeholder(R.drawable.ic_avatar_default).dontTransform();
            Glide.with(this).load(avatarUrl).apply(options).into(imgAvatar);

            //Display images in comment
            List<String> images = new ArrayList<>();
            List<Comment.Image> list = this.comment.getList_img();

            if (!ObjectUtil.isEmptyList(list)) {
                for (Comment.Image item : list) {
                    images.add(Settings.URL_SERVER + item.getImage_path());
                }

                for (int i = 0; i < list.size(); i++) {
                    Comment.Image image = list.get(i);
                    View rowView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gridview_item, null);
                    ImageView imgCommentImage = rowView.findViewById(R.id.singlePhoto);
                    RequestOptions options2 = new RequestOptions().error(R.drawable.placeholder_gray)
                            .placeholder(R.drawable.placeholder_gray).dontTransform();
                    Glide.with(this).load(image.getImage_src()).apply(options2).into(imgCommentImage);
                    // The first three images go into the first row and the rest into the second at
                    // index i - 3, so five images give rows of three and two.
                    if (i <= 2) {
                        llImageList1.addView(rowView, i);
                    } else {
                        llImageList2.addView(rowView, i - 3);
                    }

                    // Captures the loop index so that each thumbnail opens the viewer at its own
                    // image.
                    final int finalI = i;
                    imgCommentImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateToSlidingImageActivity(images, finalI);
                        }
                    });
                }
            }

            totalComment = this.comment.getTotal_comment_child();
            // For example, a total of 7 with nothing loaded yet shows 7 remaining.
            if (totalComment > commentChildList.size()) {
                String text = String.format(getString(R.string.comment_another),
                        totalComment - commentChildList.size());
                tvTotalComment.setText(text);
            }
            // Requests the first page, using the current list size as the offset.
            getCommentChildList(commentParentId, false);
        }
    }

    @Override
    public void navigateToPickupImage() {
        // Without both permissions this only requests them and returns, so the user has to tap
        // again after granting.
        if (!checkCameraPermission()) {
            return;
        }
        if (NetworkUtils.isConnected(this)) {
            // Exactly six attachments blocks the dialog; batches that would exceed six are caught
            // in onMultiImageSelected and getImageCrop.
            if (eFileList.size() == 6) {
                showToast(R.string.err_img_limit_6);
                return;
            }
            DialogChooseMethod dialog = new DialogChooseMethod(this, this);
            dialog.show();
        } else {
            Toast.makeText(this, R.string.err_no_connected, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, COMMENT_CODE_REQUEST);
    }

    @Override
    public boolean checkCameraPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals GRANTED only when
        // both permissions are granted; one denial gives -1 and two give -2.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // After an earlier denial, an indefinite Snackbar explains the need and asks again
            // only when its action is tapped; otherwise the request is made directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                Snackbar.make(findViewById(android.R.id.content), getString(R.string.allow_permission_content),
                        Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.enable_permission), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission
                                    .READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 123);
                        }
                    }
                }).show();
            } else {
                // Runtime requests exist only from API 23 (M) onward; earlier versions grant
                // manifest permissions at install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission
                            .READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 123);
                }
            }
            // False means no permission yet, even when a request has just been started.
            return false;
        } else {

            return true;

        }
    }

    @Override
    public void onAddField(final int index) {
        final View rowView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.image_item, null);
        final ImageView imageView = rowView.findViewById(R.id.imgItem);
        ImageView imgDelete = rowView.findViewById(R.id.imgDelete);

        // Appending at the end keeps the row order in step with eFileList, since index is always
        // the last position when called from image picking.
        llImageList.addView(rowView, llImageList.getChildCount());
        final EFile eFile = eFileList.get(index);
        File f = new File(eFile.getLocalPath());

        // Shows a grey placeholder first; the real preview loads only when the local file exists.
        Glide.with(this).load(R.drawable.placeholder_gray).into(imageView);

        if (f.exists()) {
            RequestOptions options = new RequestOptions().error(R.drawable.placeholder_gray)
                    .placeholder(R.drawable.placeholder_gray).dontTransform();
            Glide.with(this).load(f).apply(options).into(imageView);

            rowView.setTag(index);
        }

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button removes this row and the EFile with the same local path,
                // whether or not its upload has finished.
                onRevmoveField(rowView, eFile);
            }
        });

        // The presenter gets the new image; returnImagePath later matches the result to it by
        // local path.
        presenter.sendImageTpm(eFile);
    }

    @Override
    public void onRevmoveField(View view, EFile eFile) {
        if (ObjectUtil.isNull(llImageList) || ObjectUtil.isNull(view)) {
            return;
        }
        // The row is removed first; the list entry is then found by local path, and the first
        // match is removed.
        llImageList.removeView(view);

        int position = -1;
        for (int i = 0; i < eFileList.size(); i++) {
            EFile item = eFileList.get(i);
            if (eFile.getLocalPath().equals(item.getLocalPath())) {
                position = i;
                break;
            }
        }
        eFileList.remove(position);
    }

    @Override
    public void getCommentChildList(String commentParentId, boolean isNotify) {
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", commentParentId);
        // With 10 replies loaded, the offset is "10", so the server is asked for the replies after
        // those.
        params.put("offset", String.valueOf(commentChildList.size()));

        presenter.sendRequestGetCommentChild(params, isNotify);
    }

    @Override
    public void setupCommentList() {
        commentItemAdapter = new CommentItemStatusAdapter(commentChildList, this);
        commentItemAdapter.setClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvComment.setLayoutManager(linearLayoutManager);
        rvComment.setHasFixedSize(true);
        rvComment.setAdapter(commentItemAdapter);
    }

    @Override
    public void displayCommentList(List<Comment> list, int totalComment, boolean isNotify) {
        // Pages are appended, never replaced; updateUI clears the list when a full reload is
        // wanted.
        commentChildList.addAll(list);
        commentItemAdapter.notifyDataSetChanged();

        // With a total of 12 and 10 loaded, the label shows 2 and stays visible; once all are
        // loaded it is hidden.
        if (totalComment > commentChildList.size()) {
            tvTotalComment.setVisibility(View.VISIBLE);
            String text = String.format(getString(R.string.total_comment),
                    totalComment - commentChildList.size());
            tvTotalComment.setText(text);
        } else {
            tvTotalComment.setVisibility(View.GONE);
        }
        commentItemAdapter.notifyDataSetChanged();

        if (isNotify) {
            // Scrolling is posted so it runs after the RecyclerView has laid out the new items; it
            // targets the last reply, where a newly posted one would appear.
            rvComment.post(new Runnable() {
                @Override
                public void run() {
                    rvComment.scrollToPosition(commentChildList.size() - 1);
                }
            });
        }
    }

    @Override
    public void returnImagePath(EFile eFile) {
        EFile eFileTemp;
        for (int i = 0; i < eFileList.size(); i++) {
            eFileTemp = eFileList.get(i);
            if (eFileTemp.getLocalPath().equals(eFile.getLocalPath())) {
                // An empty link means the upload produced nothing, so the image and the row at the
                // same index are both removed; otherwise the link is stored and the image counts
                // as ready for sending.
                if (TextUtils.isEmpty(eFile.getLink())) {
                    eFileList.remove(i);
                    llImageList.removeViewAt(i);
                } else {
                    eFileList.get(i).setLink(eFile.getLink());
                }
                break;
            }
        }
        // Hide the progress bar of every uploaded image
        for (int i = 0; i < llImageList.getChildCount(); i++) {
            // The index guard covers rows that no longer have a matching entry in eFileList.
            if (i < eFileList.size() && !TextUtils.isEmpty(eFileList.get(i).getLink())) {
                ProgressBar pbUpdating = llImageList.getChildAt(i).findViewById(R.id.pb);
                pbUpdating.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateUI(Comment comment) {
        // Clears the draft, the previews and the attachments after a successful post.
        etContent.getText().clear();
        llImageList.removeAllViews();

        // Emptying the list before the fetch makes the offset 0, so every reply, including the new
        // one, is loaded again; true makes the list scroll to the end.
        commentChildList.clear();
        eFileList.clear();

        commentItemAdapter.notifyDataSetChanged();
        CommonUtils.hideKeyboard(this);
        getCommentChildList(commentParentId, true);

        //Call back intent
        Comment comment_parent = this.comment;
        // Each reply adds one to the field, so a parent loaded with 4 replies is returned with 6
        // after two. The same parent object is changed in place and sent back with RESULT_OK.
        comment_parent.setTotal_comment_child(++totalComment);
        // The posted reply is attached to the parent as its child before the parent is returned to
        // the caller.
        comment_parent.setComment_child(comment);
        Intent intent = new Intent();
        intent.putExtra("Comment", comment_parent);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void handleShowErr(String mess) {
    }


    @Override
    public void navigateToSlidingImageActivity(List<String> imageGallery, int position) {
        ImageUtils.onReviewImage(this, imageGallery, position);
    }

    @Override
    public void onImageClickSelected(Comment comment, int position) {
        // Builds full URLs from the tapped reply's images; when the reply has none, nothing opens.
        // position is passed to the viewer unchanged.
        List<String> imgCommentList = new ArrayList<>();
        if (!ObjectUtil.isEmptyList(comment.getList_img())) {
            for (Comment.Image item : comment.getList_img()) {
                imgCommentList.add(Settings.URL_SERVER + item.getImage_path());
            }
        }

        if (!ObjectUtil.isEmptyList(imgCommentList)) {
            navigateToSlidingImageActivity(imgCommentList, position);
        }
    }

    /**
     * Handles gallery picks with the same extension, animation and optimisation checks as
     * getImageCrop. A batch that would go over six is refused as a whole, and the first
     * unsupported file stops the remaining ones.
     */
    public void onMultiImageSelected(List<Uri> uris) {
        if (uris.size() + eFileList.size() > 6) {
            Toast.makeText(this, getString(R.string.err_img_limit_6), Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < uris.size(); i++) {
            Uri currentUri = uris.get(i);
            String path = CommonUtils.getPathFile(currentUri, this);
            File myFile = new File(path);
            String fileName = myFile.getName();
            String fileExtension = null;

            int dotIndex = fileName.lastIndexOf('.');

            if (dotIndex > 0 && dotIndex < fileName.length() - 1) {
                fileExtension = fileName.substring(dotIndex).toLowerCase();
            }

            String suffix = ".jpg";
            String suffix1 = ".png";
            if (fileExtension != null && (fileExtension.contains(suffix) || fileExtension.contains(suffix1))) {
                try {
                    FileInputStream in = new FileInputStream(myFile);
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                    int bufferSize = 1024;
                    byte[] buffera = new byte[bufferSize];

                    int len = 0;
                    while ((len = in.read(buffera)) != -1) {
                        buffer.write(buffera, 0, len);
                    }
                    in.close();
                    byte[] tempImage = buffer.toByteArray();
                    // Animated images (e.g. GIF) are rejected
                    Movie movie = Movie.decodeByteArray(tempImage, 0, tempImage.length);
                    if (movie != null) {
                        showToast(R.string.err_type_image);
                        return;
                    }

                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            } else {
                showToast(R.string.err_type_image);
                return;
            }
            try {
                myFile = ImageUtils.optimizeImage(this, myFile);
                EFile eFile = new EFile(myFile.getPath());
                eFileList.add(eFile);
                onAddField(eFileList.size() - 1);
            } catch (Exception exception) {
                exception.printStackTrace();

            }
        }
    }


    @Override
    public void onSuccess(Object object) {
        // Only a String code is acted on; any other value is ignored.
        if (object != null && object instanceof String) {
            String code = String.valueOf(object);

            // Chup anh moi
            if (code.equals("TAKE_IMG")) {
                // The camera path checks permissions again, because it can be reached without
                // going through navigateToPickupImage.
                if (checkCameraPermission()) {
                    openCamera();
                }
                // Chon tu thu vien
            } else if (code.equals("CHOOSE_IMG")) {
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
    public void onFail(String mess) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.reply_comment_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_PIC_REQUEST) {

            // A cancelled capture or a missing photo path is ignored. Otherwise the photo is
            // wrapped in a file Uri and goes through the same checks as camera-free picks in
            // getImageCrop.
            if (resultCode == RESULT_OK && currentPhotoPath != null) {

                File file = new File(currentPhotoPath);
                Uri imageUri = Uri.fromFile(file);

                List<Uri> uris = new ArrayList<>();
                uris.add(imageUri);
                getImageCrop(uris);
            }
        }
    }

}
