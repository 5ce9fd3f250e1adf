/*
 * Screen for writing a comment with up to six attached images: the user types text, adds pictures
 * from the camera or the gallery, and sends everything through CreateCommentPresenter. Each picked
 * image is checked, resized by ImageUtils, appended to eFileList and shown as a row in
 * llImageList, and the presenter starts uploading it at once. returnImagePath later fills in the
 * uploaded link or drops the entry. eFileList and the rows of llImageList are kept in the same
 * order, because several methods use a position in one to find the matching item in the other.
 * Sending is refused until every attached file has a link, and a successful post ends the activity
 * with RESULT_OK.
 */
package vn.com.bramevik.bramevik_android.ui.component.create_comment;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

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
import vn.com.bramevik.bramevik_android.utils.Constants;

public class CreateCommentActivity extends BaseActivity implements CreateCommentContract.View, ICallback {
    private static final int PICK_IMAGE = 1001;
    private static final int COMMENT_CODE_REQUEST = 1010;
    @BindView(R.id.imgCamera)
    ImageView imgCamera;
    @BindView(R.id.llImageList)
    LinearLayout llImageList;
    @BindView(R.id.etContent)
    EditText etContent;
    @Inject
    CreateCommentPresenter presenter;
    /**
     * Attached images in display order. An entry whose link is empty is still uploading, or its
     * upload did not return a link. The list is capped at six by navigateToPickupImage and the two
     * pick handlers.
     */
    private List<EFile> eFileList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.create_comment_activity;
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
        // The base class keeps its own presenter reference, so it must point at the injected
        // instance. setView must run before getExtra or any request, because the presenter's
        // callbacks go through getView().
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        // Sets a default result, so any finish other than returnActivity reports cancellation to
        // the caller.
        setResult(RESULT_CANCELED);

        // The post defers this until the EditText's message queue runs it. setFilters replaces any
        // filters set in the layout, leaving the emoji filter as the only one.
        etContent.post(new Runnable() {
            @Override
            public void run() {
                etContent.requestFocus();
                etContent.setFilters(new InputFilter[]{EMOJI_FILTER});
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Example: with a limit of 1000, pasting text that makes 1005 characters keeps
                // only the first 1000 and shows the toast.
                if (text.length() > Constants.LIMIT_CHARACTER_COMMENT) {
                    text = s.toString().substring(0, Constants.LIMIT_CHARACTER_COMMENT);
                    // setText calls afterTextChanged again, but the cut text is no longer over the
                    // limit, so it goes only one level deep. setSelection moves the cursor to the
                    // end because setText resets it.
                    etContent.setText(text);
                    etContent.setSelection(text.length());
                    showToast(R.string.please_enter_comment_text_up_to_1000_characters);
                }
            }
        });
    }

    /**
     * Rejects a whole insertion if any of its chars is a UTF-16 surrogate, which covers emoji and
     * every other code point above U+FFFF. Returning an empty string drops the inserted text,
     * while null keeps it unchanged. Example: pasting "hi" followed by an emoji inserts nothing at
     * all, not just "hi".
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

    @OnClick({R.id.imgCamera, R.id.imgSend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCamera:
                // Attaching images needs a signed-in user; otherwise the login screen opens
                // instead.
                if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
                    navigateToPickupImage();
                } else {
                    navigateToLogin();
                }
                break;
            case R.id.imgSend:
                if (isInternetConnected()) {
                    // The comment is trimmed but may be empty; the server's reply decides whether
                    // an empty post is accepted.
                    String content = etContent.getText().toString().trim();
                    Map<String, String> map = new HashMap<>();
                    map.put("comment", content);
                    map.put("level", "1");
                    List<String> urlString = new ArrayList<>();
                    for (EFile eFile : eFileList) {
                        // An empty link means that file's upload has not finished, so the whole
                        // send is cancelled until it does.
                        if (TextUtils.isEmpty(eFile.getLink())) {
                            showToast(R.string.wait_upload_media);
                            return;
                        }
                        urlString.add(eFile.getLink());
                    }
                    // The presenter adds account_id to this map before sending.
                    presenter.sendRequestToPostComment(map, urlString);
                }
                break;
        }
    }

    @Override
    public void navigateToHomeScreen() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Handles the photo returned by the camera. Apart from the missing-extension check, it applies
     * the same checks as onMultiImageSelected.
     */
    public void getImageCrop(List<Uri> fileUrl) {
        for (int index = 0; index < fileUrl.size(); index++) {
            // The test does not depend on index, so it returns on the first pass whenever the
            // total would exceed six. Example: 4 attached plus 3 new is 7, so all 3 are refused.
            // An empty list skips the loop.
            if (fileUrl.size() + eFileList.size() > 6) {
                Toast.makeText(CreateCommentActivity.this, getString(R.string.err_img_limit_6), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        for (int index = 0; index < fileUrl.size(); index++) {
            String path = CommonUtils.getPathFile(fileUrl.get(index), CreateCommentActivity.this);
            File file = new File(path);
            String fileName = file.getName();
            String ext = null;
            int i = fileName.lastIndexOf('.');
            if (i > 0 && i < fileName.length() - 1) {
                ext = fileName.substring(i).toLowerCase();
            }
            // The test is on the lowercased suffix after the last dot. "photo.JPG" becomes ".jpg"
            // and passes, while "photo.jpeg" fails because ".jpeg" does not contain ".jpg".
            if (!ext.contains(".jpg") && !ext.contains(".png")) {
                showToast(R.string.err_type_image);
                // Returning stops the remaining files, but files earlier in the list have already
                // been attached and are uploading.
                return;
            }
            try {
                FileInputStream inputStream = new FileInputStream(file);
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];

                int len = 0;
                // Reads the whole file into memory so that Movie can try to decode it.
                while ((len = inputStream.read(buffer)) != -1) {
                    byteBuffer.write(buffer, 0, len);
                }
                inputStream.close();
                byte[] fileBytes = byteBuffer.toByteArray();
                // A non-null Movie means the bytes decode as an animation, so such a file is
                // refused even when its extension says jpg or png.
                if (Movie.decodeByteArray(fileBytes, 0, fileBytes.length) != null) {
                    showToast(R.string.err_type_image);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                File optimized = ImageUtils.optimizeImage(CreateCommentActivity.this, file);
                EFile eFile = new EFile(optimized.getPath());
                eFileList.add(eFile);
                // The new entry is always last, so its index is size minus one. onAddField both
                // shows the row and starts the upload.
                onAddField(eFileList.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the camera app to write the full-size photo into a file that this app owns. If the file
     * cannot be created, nothing is launched and no error is shown.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        try {
            file = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (file != null) {
            // The authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(this,
                    "vn.com.bramevik.bramevik_android.fileprovider",
                    file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, CAMERA_PIC_REQUEST);
        }
    }

    /**
     * Matched in onActivityResult to pick out camera results.
     */
    private static final int CAMERA_PIC_REQUEST = 1234;

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a unique number between prefix and suffix, so two photos taken in
        // the same second still get different files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Stored so that onActivityResult can find the photo, because the camera result carries no
        // path when EXTRA_OUTPUT is given.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void navigateToPickupImage() {
        // Checks run in this order: permissions, then connectivity, then the six-image cap. The
        // first one that fails stops the flow with no dialog.
        if (!checkCameraPermission())
            return;
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, R.string.err_no_connected, Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses an equality test; the pick handlers also refuse any batch that would go past six.
        if (eFileList.size() == 6) {
            Toast.makeText(this, getString(R.string.err_img_limit_6), Toast.LENGTH_SHORT).show();
            return;
        }
        new DialogChooseMethod(this, this).show();
    }

    @Override
    public boolean checkCameraPermission() {
        final int PERMISSION_REQUEST_CODE = 123;
        // PERMISSION_GRANTED is 0 and a denial is -1, so the sum is 0 only when both permissions
        // are granted. Example: storage granted and camera denied gives -1, which leads to a
        // request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
            // Provide an additional rationale to the user. This would happen if the user denied the
            // request previously, but didn't check the "Don't ask again" checkbox.
            if (shouldProvideRationale) {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.allow_permission_content),
                        Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.enable_permission),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Request permission. It's possible this can be auto answered if device policy
                                // sets the permission in a given state or the user denied the request
                                // previously and checked "Never ask again".
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.CAMERA},
                                            PERMISSION_REQUEST_CODE);
                            }
                        }).show();
            } else {
                // Request permission. It's possible this can be auto answered if device policy
                // sets the permission in a given state or the user denied the request
                // previously and checked "Never ask again".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA},
                            PERMISSION_REQUEST_CODE);
            }
            // False tells the caller to abort; the action is not resumed here once permission is
            // granted.
            return false;
        }
        return true;
    }


    @Override
    public void onAddField(int position) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.image_item, null);
        final ImageView imgItem = rowView.findViewById(R.id.imgItem);
        final ImageView imgDelete = rowView.findViewById(R.id.imgDelete);
        // Appended at the end, which keeps the row order the same as eFileList.
        llImageList.addView(rowView, llImageList.getChildCount());
        final EFile eFile = eFileList.get(position);

        File file = new File(eFile.getLocalPath());
        // Shows the grey placeholder at once, before the possibly slow load of the file.
        Glide.with(this).load(R.drawable.placeholder_gray).into(imgItem);
        if (file.exists()) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_gray)
                    .dontTransform();
            Glide.with(this).load(file).apply(options).into(imgItem);
            rowView.setTag(position);
        }

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the EFile object rather than its position, so deleting still finds the
                // right entry after earlier rows have been removed.
                onRevmoveField(rowView, eFile);
            }
        });

        // The upload starts as soon as the row exists; the result comes back through
        // returnImagePath.
        presenter.sendImageTpm(eFile);
    }

    @Override
    public void onRevmoveField(View rowView, EFile eFile) {
        if (!ObjectUtil.isNull(llImageList) && !ObjectUtil.isNull(rowView)) {
            llImageList.removeView(rowView);
            // Removes by equality, and the list entry goes together with its row so the two stay
            // in the same order.
            eFileList.remove(eFile);
        }
    }

    @Override
    public void returnImagePath(EFile fileTMP) {
        for (int index = 0; index < eFileList.size(); index++) {
            EFile eFile = eFileList.get(index);
            // Matches by local path, because the presenter sends back the EFile it was given, with
            // its link filled in or left empty.
            if (eFile.getLocalPath().equals(fileTMP.getLocalPath())) {
                if (TextUtils.isEmpty(fileTMP.getLink())) {
                    eFileList.remove(index);
                    // Removing the view at the same index as the list entry depends on the two
                    // staying in the same order.
                    llImageList.removeViewAt(index);
                } else {
                    eFileList.get(index).setLink(fileTMP.getLink());
                }
                break;
            }
        }
        // Hides the spinner on every row whose file now has a link. Example: with links on rows 0
        // and 2 only, row 1 keeps its spinner.
        for (int i = 0; i < llImageList.getChildCount(); i++) {
            if (i < eFileList.size()
                    && !TextUtils.isEmpty(eFileList.get(i).getLink())) {
                View view = llImageList.getChildAt(i);
                ProgressBar progressBar = view.findViewById(R.id.pb);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void returnActivity() {
        // Tells the caller that a comment was posted, in contrast to the RESULT_CANCELED default.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void navigateToLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), COMMENT_CODE_REQUEST);
    }

    /**
     * Handles gallery picks. Unlike getImageCrop, it also refuses names with no usable extension,
     * for example "photo" or "photo.", for which ext stays null.
     */
    public void onMultiImageSelected(List<Uri> fileUrl) {
        for (int index = 0; index < fileUrl.size(); index++) {
            if (fileUrl.size() + eFileList.size() > 6) {
                Toast.makeText(CreateCommentActivity.this, getString(R.string.err_img_limit_6), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        for (int index = 0; index < fileUrl.size(); index++) {
            String path = CommonUtils.getPathFile(fileUrl.get(index), CreateCommentActivity.this);
            File file = new File(path);
            String fileName = file.getName();
            String ext = null;
            int i = fileName.lastIndexOf('.');
            if (i > 0 && i < fileName.length() - 1) {
                ext = fileName.substring(i).toLowerCase();
            }
            if (ext == null || (!ext.contains(".jpg") && !ext.contains(".png"))) {
                showToast(R.string.err_type_image);
                return;
            }
            try {
                FileInputStream inputStream = new FileInputStream(file);
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];

                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    byteBuffer.write(buffer, 0, len);
                }
                inputStream.close();
                byte[] fileBytes = byteBuffer.toByteArray();
                if (Movie.decodeByteArray(fileBytes, 0, fileBytes.length) != null) {
                    showToast(R.string.err_type_image);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                File optimized = ImageUtils.optimizeImage(CreateCommentActivity.this, file);
                EFile eFile = new EFile(optimized.getPath());
                eFileList.add(eFile);
                onAddField(eFileList.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        // Called by DialogChooseMethod with the user's choice; any other response is ignored.
        if (response != null && (response instanceof String)) {
            String type = String.valueOf(response);
            if (type.equals("TAKE_IMG")) {
                // Permission is checked again because it may have been revoked since the dialog
                // opened.
                if (checkCameraPermission())
                    openCamera();
            } else if (type.equals("CHOOSE_IMG")) {
                ImageUtils.selectMultipleImage(CreateCommentActivity.this, new ImageUtils.OnMultiImageSelectedListener() {
                    @Override
                    public void onImagesSelected(List<Uri> files) {
                        onMultiImageSelected(files);
                    }
                });
            }
        }
    }

    @Override
    public void onFail(String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera capture is handled; the saved file is wrapped in a file URI and
        // checked like any other pick.
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
            Uri selectedPhotoUri = Uri.fromFile(new File(currentPhotoPath));
            List<Uri> files = new ArrayList<>();
            files.add(selectedPhotoUri);
            getImageCrop(files);
        }
    }
}
