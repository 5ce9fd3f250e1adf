/*
 * Shows one parent comment with its replies and lets a signed-in user post a reply with up to six
 * images. The presenter supplies the parent through displayCommentParent, which records its id and
 * asks for the first page of replies. Each page comes back through displayCommentList and is
 * appended to commentChildList, whose size is then used as the next offset. Picked or photographed
 * images are checked, optimized, added to eFileList with a row in llImageList, and uploaded one by
 * one. returnImagePath stores each uploaded link, sending waits until every image has a link, and
 * updateUI resets the screen after a post.
 */
package vn.com.bramevik.bramevik_android.ui.component.comment_detail;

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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.io.InputStream;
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

public class CommentDetailActivity extends BaseActivity
        implements CommentDetailContract.View, ICallback, CommentItemAdapter.ItemClickListener {
    final String TAG = "CommentDetailActivity";

    /**
     * Request code for the login screen opened by navigateToLogin; onActivityResult handles only
     * the camera code and passes every result to super first.
     */
    private static final int COMMENT_CODE_REQUEST = 10;

    @Inject
    CommentDetailPresenter presenter;

    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.tvTotalComment)
    TextView tvTotalComment;
    @BindView(R.id.llImageList)
    LinearLayout llImageList;
    @BindView(R.id.llImageList1)
    LinearLayout llImageList1;
    @BindView(R.id.llImageList2)
    LinearLayout llImageList2;
    @BindView(R.id.imgCamera)
    ImageView imgCamera;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    /**
     * Empty until displayCommentParent sets it, so a send or a page request made before then
     * carries an empty comment_id.
     */
    String commentParentId = "";
    private CommentItemAdapter commentItemAdapter;
    private static final int CAMERA_PIC_REQUEST = 1234;
    /**
     * Attached images in the order they were added; entry i is expected to match the i-th row of
     * llImageList. An entry with an empty link is still uploading.
     */
    private List<EFile> eFileList = new ArrayList<>();
    private List<String> imagePath = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so adding or clearing here followed by
     * notifyDataSetChanged is what updates the RecyclerView; its size is the paging offset.
     */
    private List<Comment> commentChildList = new ArrayList<>();
    /**
     * Set from the IS_BACK_HOME extra; when true, back navigation also brings HomeActivity to the
     * front.
     */
    private boolean isBackHome = false;

    /**
     * Only IS_BACK_HOME is read directly by this class; the comment id and tag extras are left for
     * presenter.getExtra, which receives the activity.
     */
    public static Intent getStartIntentBackHome(Context context, String commentParentId, String tag, boolean isBackHome) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("EXTRA_COMMENT_ID", commentParentId);
        intent.putExtra("EXTRA_ACCOUNT_ID", tag);
        intent.putExtra("IS_BACK_HOME", isBackHome);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The base class and the presenter are wired before getExtra, so the presenter already has
        // its view when it reads the extras.
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);

        etContent.setFilters(new InputFilter[]{EMOJI_FILTER});
        CommonUtils.hideKeyboard(this);
        setupAppBar();
        getDataIntent();
        // Creates the adapter, which displayCommentList uses, so it has to exist before any page
        // of replies arrives.
        setupCommentList();

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts over-long input back to the limit. For example, pasting text five
                // characters over the limit keeps only the first LIMIT_CHARACTER_COMMENT
                // characters and shows a toast.
                if (s.toString().length() > Constants.LIMIT_CHARACTER_COMMENT) {
                    /*Sử dụng substring để cắt chuỗi */
                    String str = s.toString().substring(0, Constants.LIMIT_CHARACTER_COMMENT);
                    // setText runs afterTextChanged again, but the new length equals the limit, so
                    // the second pass changes nothing and the loop ends.
                    etContent.setText(str);
                    /*đưa con trỏ về vị trí cuối cùng của editText */
                    etContent.setSelection(str.length());
                    showToast(R.string.please_enter_comment_text_up_to_1000_characters);
                }
            }
        });
    }

    private void getDataIntent() {
        if (getIntent() == null) return;
        if (getIntent().hasExtra("IS_BACK_HOME")) {
            isBackHome = getIntent().getBooleanExtra("IS_BACK_HOME", false);
        }
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.comment));
    }

    /**
     * Rejects any inserted text containing a UTF-16 surrogate, that is, any character outside the
     * Basic Multilingual Plane, where most emoji live. Returning an empty string drops the whole
     * insertion, so pasting "hi" followed by an emoji inserts nothing; returning null accepts the
     * text unchanged.
     */
    public static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));

                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Waits for the first pre-draw, when lnContent has been measured, then gives rvComment a
     * bottom margin equal to that height so the list ends above the content area.
     */
    private void setupHeightLayout() {
        lnContent.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes the adjustment run once instead of on
                        // every frame.
                        lnContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                        layoutParams.width = -1;
                        layoutParams.height = lnContent.getHeight();


                        LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-1, -2);
                        marginLayoutParams.setMargins(0, 0, 0, layoutParams.height);
                        rvComment.setLayoutParams(marginLayoutParams);
                        return true;
                    }
                });
    }


    @OnClick({R.id.imgCamera, R.id.imgSend, R.id.tvTotalComment})
    public void onClick(View view) {
        // Collects the uploaded links of the attached images for the post request.
        List<String> images = new ArrayList<>();
        switch (view.getId()) {
            case R.id.imgCamera:
                if (ObjectUtil.isNull(App.getInstance().signedUser)) {
                    navigateToLogin();
                } else {
                    navigateToPickupImage();
                }
                break;

            case R.id.imgSend:
                if (isInternetConnected()) {
                    if (ObjectUtil.isNull(App.getInstance().signedUser)) {
                        navigateToLogin();
                    } else {
                        String comment = etContent.getText().toString().trim();

                        Map<String, String> params = new HashMap<>();
                        params.put("comment", comment);
                        params.put("comment_id", commentParentId);
                        params.put("level", "2");

                        // An attachment with no link has not finished uploading, so the whole send
                        // is stopped with a toast and nothing is posted.
                        for (EFile file : eFileList) {
                            if (TextUtils.isEmpty(file.getLink())) {
                                showToast(R.string.wait_upload_media);
                                return;
                            }
                            images.add(file.getLink());
                        }

                        // A reply with neither text nor images is dropped silently.
                        if (TextUtils.isEmpty(comment) && images.size() == 0) return;
                        presenter.sendRequestToPostComment(params, images);
                    }
                }
                break;

            case R.id.tvTotalComment:
                if (isInternetConnected()) {
                    // Asks for the next page of replies, starting after the ones already loaded.
                    getCommentChildList(commentParentId, false);
                }
                break;
        }
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }


    @Override
    public void onFail(String mess) {

    }

    @Override
    public void navigateToHomeScreen() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity and closes the activities above
        // it; this screen still finishes with RESULT_CANCELED either way.
        if (isBackHome == true) {
            Intent intent = HomeActivity.getStartIntentHome(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Handles the photo returned from the camera. The whole batch is refused when new plus
     * attached images would exceed six, e.g. 4 attached plus 3 new is 7, so nothing is added.
     */
    public void getImageCrop(List<Uri> uriList) {
        for (int j = 0; j < uriList.size(); j++) {
            if (uriList.size() + eFileList.size() > 6) {
                Toast.makeText(this, getString(R.string.err_limit_image), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        for (int i = 0; i < uriList.size(); i++) {
            String path = CommonUtils.getPathFile(uriList.get(i), this);
            File f = new File(path);
            String fileName = null;
            String str = f.getName();

            // Takes the lowercase extension after the last dot: "IMG.JPG" gives ".jpg", while
            // "photo" and "photo." give null and are refused. ".jpeg" does not contain ".jpg", so
            // it is refused too. A refusal returns at once, so earlier files in the batch stay
            // attached and later ones are skipped.
            int dotPos = str.lastIndexOf('.');

            if (dotPos > 0 && dotPos < str.length() - 1) {
                fileName = str.substring(dotPos).toLowerCase();
            }

            if (fileName == null || (!fileName.contains(".jpg") && !fileName.contains(".png"))) {
                showToast(R.string.err_type_image);
                return;
            }

            // The whole file is read into memory so Movie can try to decode it; a non-null result
            // means the bytes decode as an animation, and the file is refused. If reading fails,
            // this check is skipped and the file goes on to optimization.
            try {
                InputStream is = new FileInputStream(f);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                while (-1 != (n = is.read(buf))) {
                    baos.write(buf, 0, n);
                }
                is.close();
                byte[] bytes = baos.toByteArray();
                Movie movie = Movie.decodeByteArray(bytes, 0, bytes.length);
                if (movie != null) {
                    showToast(R.string.err_type_image);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // The new EFile has only a local path; onAddField then shows its row and starts
                // the upload using the index of the last entry.
                File file = ImageUtils.optimizeImage(this, f);
                EFile eFile = new EFile(file.getPath());
                eFileList.add(eFile);
                onAddField(eFileList.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.err_type_image);
            }
        }
    }

    /**
     * If the temp file cannot be created, the camera is not launched and the user is not told. The
     * FileProvider URI lets the camera app write the photo into that file.
     */
    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File

        }
        if (photoFile != null) {
            Uri photoURI = FileProvider.getUriForFile(this,
                    "vn.com.bramevik.bramevik_android.fileprovider",
                    photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        }
    }

    /**
     * createTempFile adds random characters after the prefix, so two photos taken in the same
     * second get different names.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Kept so onActivityResult can find the photo once the camera returns.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void displayCommentParent(Comment item) {
        if (ObjectUtil.isNull(item)) return;
        List<String> list = new ArrayList<>();
        commentParentId = item.getId();

        //set comment
        tvContent.setText(item.getComment());
        // create_time_mi must be a numeric string; anything else makes parseLong throw.
        tvDateTime.setText(TimeUtils.convertLongToTimeString(Long.parseLong(item.getCreate_time_mi())));

        String username = null;
        String avatar = null;
        // get username comment parent
        username = item.getAccount().getFullname();
        tvUsername.setText(username);
        //Get avatar comment parent
        avatar = item.getAccount().getAvatar();
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.ic_avatar_default)
                .placeholder(R.drawable.placeholder_gray)
                .dontTransform();
        Glide.with(this).load(avatar).apply(requestOptions).into(imgAvatar);

        // get images in comment parent
        List<Comment.Image> imgList = item.getList_img();
        if (!ObjectUtil.isEmptyList(imgList)) {
            for (Comment.Image img : imgList) {
                // The viewer gets server URL plus image_path, while the thumbnails below load
                // image_src.
                list.add(Settings.URL_SERVER + img.getImage_path());
            }
            for (int index = 0; index < list.size(); index++) {
                Comment.Image img = imgList.get(index);
                LayoutInflater infalInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View inflatedLayout = infalInflater.inflate(R.layout.gridview_item, null);
                ImageView singlePhoto = inflatedLayout.findViewById(R.id.singlePhoto);

                Glide.with(this).load(img.getImage_src()).apply(requestOptions).into(singlePhoto);
                // Indices 0 to 2 go into the first row and the rest into the second at index minus
                // 3. For example, the fifth image (index 4) lands at position 1 of llImageList2.
                if (index <= 2) {
                    llImageList1.addView(inflatedLayout, index);
                } else {
                    llImageList2.addView(inflatedLayout, index - 3);
                }

                // A final copy of the loop index is needed for capture by the anonymous listener.
                int finalIndex = index;
                singlePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToSlidingImageActivity(list, finalIndex);
                    }
                });
            }
        }

        int totalCommentChild = item.getTotal_comment_child();
        // Shows how many replies are not yet loaded, e.g. a total of 12 with 0 loaded gives 12.
        if (totalCommentChild > commentChildList.size()) {
            String temp = String.format(getString(R.string.comment_another),
                    totalCommentChild - commentChildList.size());
            tvTotalComment.setText(temp);
        }
        getCommentChildList(commentParentId, false);
    }

    @Override
    public void navigateToPickupImage() {
        // Checks run in order: permissions, then network, then the limit of exactly six
        // attachments. The dialog receives this activity as its ICallback, and its choice comes
        // back through onSuccess.
        if (checkCameraPermission()) {
            if (!NetworkUtils.isConnected(this)) {
                Toast.makeText(this, R.string.err_no_connected, Toast.LENGTH_SHORT).show();
            } else if (eFileList.size() == 6) {
                Toast.makeText(this, getString(R.string.err_img_limit_6), Toast.LENGTH_SHORT).show();
            } else {
                DialogChooseMethod dialogChooseMethod = new DialogChooseMethod(this, this);
                dialogChooseMethod.show();
            }
        }
    }

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, COMMENT_CODE_REQUEST);
    }

    @Override
    public boolean checkCameraPermission() {
        int readPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int callPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
        // permissions are granted.
        if (readPermission + callPermission != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.allow_permission_content), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.enable_permission), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request the permission
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The rationale path requests only after the user taps the Snackbar
                            // action; below Android M nothing is requested, because permissions
                            // there are granted at install.
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                    123);
                        }
                    }
                }).show();

            } else {
                // No explanation needed, we can request the permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            123);
                }
            }
            // Returns false even after requesting, so the user has to tap again once the
            // permissions are granted.
            return false;
        }
        return true;

    }

    /**
     * Appends a row for eFileList[index], shows a grey placeholder until the local file loads, and
     * starts its upload; the result is expected in returnImagePath.
     */
    @Override
    public void onAddField(int index) {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rowView = inflater.inflate(R.layout.image_item, null);
        ImageView imgItem = rowView.findViewById(R.id.imgItem);
        ImageView imgDelete = rowView.findViewById(R.id.imgDelete);
        llImageList.addView(rowView, llImageList.getChildCount());
        final EFile eFile = eFileList.get(index);
        File file = new File(eFile.getLocalPath());

        Glide.with(this).load(R.drawable.placeholder_gray).into(imgItem);

        if (file.exists()) {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.placeholder_gray)
                    .placeholder(R.drawable.placeholder_gray)
                    .dontTransform();
            Glide.with(this).load(file).apply(requestOptions).into(imgItem);
            rowView.setTag(index);
        }

        // The delete handler holds the EFile rather than the index, because indices shift once
        // other images are removed.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRevmoveField(rowView, eFile);
            }
        });
        presenter.sendImageTpm(eFile);
    }


    /**
     * Removes the row and the first eFileList entry whose local path matches the given file.
     */
    @Override
    public void onRevmoveField(View rowView, EFile eFile) {
        if (ObjectUtil.isNull(llImageList) || ObjectUtil.isNull(rowView)) {
            return;
        }
        llImageList.removeView(rowView);

        int index = -1;
        for (int i = 0; i < eFileList.size(); i++) {
            EFile eFile1 = eFileList.get(i);
            if (eFile.getLocalPath().equals(eFile1.getLocalPath())) {
                index = i;
                break;
            }
        }
        eFileList.remove(index);
    }

    /**
     * The offset is the number of replies already loaded; with 10 loaded, the next request starts
     * at 10 and asks for DEFAULT_LIMIT_COMMENT more.
     */
    @Override
    public void getCommentChildList(String commentId, boolean isNewComment) {
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", commentId);
        params.put("offset", String.valueOf(commentChildList.size()));
        params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_COMMENT));
        presenter.sendRequestGetCommentChild(params, isNewComment);
    }

    @Override
    public void setupCommentList() {
        // The adapter shares commentChildList, so no copy is made when pages arrive.
        commentItemAdapter = new CommentItemAdapter(commentChildList, this);
        commentItemAdapter.setClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvComment.setLayoutManager(linearLayoutManager);
        rvComment.setHasFixedSize(true);
        rvComment.setAdapter(commentItemAdapter);
    }

    /**
     * Appends a page and shows how many remain. For example, a total of 25 with 20 loaded shows 5;
     * once all are loaded, the link is hidden.
     */
    @Override
    public void displayCommentList(List<Comment> list, int totalComment, boolean isNewComment) {
        commentChildList.addAll(list);
        commentItemAdapter.notifyDataSetChanged();

        if (totalComment > commentChildList.size()) {
            tvTotalComment.setVisibility(View.VISIBLE);
            String temp = String.format(getString(R.string.total_comment), totalComment - commentChildList.size());
            tvTotalComment.setText(temp);
        } else {
            tvTotalComment.setVisibility(View.GONE);
        }
        commentItemAdapter.notifyDataSetChanged();

        if (isNewComment) {
            // Posting delays the scroll until the RecyclerView has laid out the new items, so it
            // can reach the last position.
            rvComment.post(new Runnable() {
                @Override
                public void run() {
                    rvComment.scrollToPosition(commentChildList.size() - 1);
                }
            });
        }
    }

    /**
     * Entries are matched by local path, because the returned EFile may be a different object from
     * the stored one.
     */
    @Override
    public void returnImagePath(EFile eFile) {
        //Drop the image if its upload failed, otherwise keep its uploaded link
        int pos = -1;
        for (int i = 0; i < eFileList.size(); i++) {
            EFile eFileParent = eFileList.get(i);
            if (eFileParent.getLocalPath().equals(eFile.getLocalPath())) {
                pos = i;
                break;
            }
        }

        if (pos != -1) {
            // An empty link means the upload failed. The entry and the row at the same position
            // are removed, which relies on rows staying in the same order as eFileList.
            if (TextUtils.isEmpty(eFile.getLink())) {
                eFileList.remove(pos);
                llImageList.removeViewAt(pos);
            } else {
                eFileList.get(pos).setLink(eFile.getLink());
            }
        }


        //Remove progressbar item has upload complete
        for (int i = 0; i < llImageList.getChildCount(); i++) {
            // The size check guards against more rows than entries; only rows whose entry has a
            // link lose their progress bar.
            if (i < eFileList.size() && !TextUtils.isEmpty(eFileList.get(i).getLink())) {
                llImageList.getChildAt(i).findViewById(R.id.pb).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs after a reply is posted. Clearing commentChildList first resets the paging offset to 0,
     * so the reload starts from the beginning, and isNewComment makes it scroll to the last reply.
     */
    @Override
    public void updateUI() {
        etContent.getText().clear();
        llImageList.removeAllViews();
        commentChildList.clear();
        eFileList.clear();
        commentItemAdapter.notifyDataSetChanged();
        CommonUtils.hideKeyboard(this);
        getCommentChildList(commentParentId, true);
    }


    @Override
    public void navigateToSlidingImageActivity(List<String> imagePath, int mPosDefault) {
        ImageUtils.onReviewImage(this, imagePath, mPosDefault);
    }

    /**
     * Builds the full image URLs of the tapped reply and opens the viewer at the tapped position;
     * a reply with no images opens nothing.
     */
    @Override
    public void onImageClickSelected(Comment item, int position) {
        List<String> list = new ArrayList<>();
        if (!ObjectUtil.isEmptyList(item.getList_img())) {
            for (Comment.Image img : item.getList_img()) {
                list.add(Settings.URL_SERVER + img.getImage_path());
            }
        }

        if (!ObjectUtil.isEmptyList(list)) navigateToSlidingImageActivity(list, position);
    }

    /**
     * Same checks and upload path as getImageCrop for images chosen from the gallery, with the
     * six-image limit message.
     */
    public void onMultiImageSelected(List<Uri> uriList) {
        for (int j = 0; j < uriList.size(); j++) {
            if (uriList.size() + eFileList.size() > 6) {
                Toast.makeText(this, getString(R.string.err_img_limit_6), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        for (int i = 0; i < uriList.size(); i++) {

            String path = CommonUtils.getPathFile(uriList.get(i), this);
            File f = new File(path);
            String fileName = null;
            String str = f.getName();

            int dotPos = str.lastIndexOf('.');

            if (dotPos > 0 && dotPos < str.length() - 1) {
                fileName = str.substring(dotPos).toLowerCase();
            }

            if (fileName == null || (!fileName.contains(".jpg") && !fileName.contains(".png"))) {
                showToast(R.string.err_type_image);
                return;
            }

            InputStream is;
            try {
                is = new FileInputStream(f);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                while (-1 != (n = is.read(buf))) {
                    baos.write(buf, 0, n);
                }
                is.close();
                byte[] bytes = baos.toByteArray();
                Movie movie = Movie.decodeByteArray(bytes, 0, bytes.length);
                if (movie != null) {
                    showToast(R.string.err_type_image);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                File file = ImageUtils.optimizeImage(this, f);
                EFile eFile = new EFile(file.getPath());
                eFileList.add(eFile);
                onAddField(eFileList.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.err_type_image);
            }
        }
    }

    /**
     * "TAKE_IMG" checks the permissions again before opening the camera, and "CHOOSE_IMG" opens
     * multi-select; any other value or a non-String object is ignored.
     */
    @Override
    public void onSuccess(Object object) {
        if (object != null && object instanceof String) {
            String tag = String.valueOf(object);
            if (tag.equals("TAKE_IMG")) {
                if (checkCameraPermission()) {
                    openCamera();
                }
            } else if (tag.equals("CHOOSE_IMG")) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_PIC_REQUEST) {
            // currentPhotoPath must have been set by createImageFile; the photo is then sent
            // through the same checks as the other images.
            if (resultCode == RESULT_OK && currentPhotoPath != null) {
                List<Uri> uriList = new ArrayList<>();
                File file = new File(currentPhotoPath);
                Uri photoUri = Uri.fromFile(file);
                uriList.add(photoUri);
                getImageCrop(uriList);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_detail_activity;
    }
}
