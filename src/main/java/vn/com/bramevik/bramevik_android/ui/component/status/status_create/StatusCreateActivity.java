/*
 * Runs the post editor. initializePresenter builds the image grid and the video grid over
 * imageList and videoList, then loads the edited post's media, if any. The add action opens
 * DialogChooseMethod, whose choice returns in onSuccess and starts the camera or a multi-select
 * picker. Each result goes through addMedia into a list and to the presenter for upload. The
 * presenter reports back through returnImagePath and returnImagePathThumbnail, and savePost
 * collects the uploaded links once every new file has one.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_create;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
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
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.VideoItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ICallback;
import vn.com.bramevik.bramevik_android.ui.component.cus_dialog.DialogChooseMethod;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

/**
 * Writes a new post or edits one ("SELL_POST_ITEM" extra) with its text, images and videos. Each
 * picked file is uploaded at once; saving sends the new links and the ids of removed media, and
 * the saved post goes back to the caller under "SellPostItem" with RESULT_OK.
 */
public class StatusCreateActivity extends BaseActivity implements StatusCreateContract.View, ICallback {

    @Inject
    StatusCreatePresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvAction)
    TextView tvAction;

    @BindView(R.id.edtContent)
    EditText edtContent;

    @BindView(R.id.rcImage)
    RecyclerView rcImage;

    @BindView(R.id.tvSumImg)
    TextView tvSumImg;

    @BindView(R.id.rcVideo)
    RecyclerView rcVideo;

    /**
     * The two request codes tell onActivityResult whether a result came from the camera or the
     * picker.
     */
    private static final int CAMERA_PIC_REQUEST = 1234;
    private static final int PICK_MEDIA_REQUEST = 1235;

    /**
     * Null when a new post is written.
     */
    SellPostItem sellPostItem;
    /**
     * Holds the edited post's own images (link only) and newly picked ones (local path, with a
     * link once uploaded); statusImageAdapter draws from this list.
     */
    List<EFile> imageList = new ArrayList<>();
    /**
     * Same rule as imageList, for videos; a video may also carry a thumbnail link.
     */
    List<EFile> videoList = new ArrayList<>();
    /**
     * Server ids of the edited post's own images and videos, so that removing one sends its id.
     */
    Map<EFile, String> oldMediaIds = new HashMap<>();
    /**
     * Server ids of the edited post's images removed here, sent on save; stays empty for a new
     * post.
     */
    List<String> deleteImageIds = new ArrayList<>();
    /**
     * Server ids of removed videos, filled the same way as deleteImageIds.
     */
    List<String> deleteVideoIds = new ArrayList<>();
    /**
     * Uploaded thumbnail file to the video it shows.
     */
    Map<EFile, EFile> thumbnailVideos = new HashMap<>();
    StatusImageAdapter statusImageAdapter;
    StatusVideoAdapter statusVideoAdapter;

    /**
     * With no extra, sellPostItem stays null and the screen writes a new post.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, StatusCreateActivity.class);
    }

    public static Intent getStartIntentEdit(Context context, SellPostItem sellPostItem) {
        Intent intent = new Intent(context, StatusCreateActivity.class);
        intent.putExtra("SELL_POST_ITEM", sellPostItem);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.status_create_activity;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = this.presenter;
        this.presenter.setView(this);
        this.presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        sellPostItem = (SellPostItem) getIntent().getSerializableExtra("SELL_POST_ITEM");
        // The title is chosen from whether a post was passed in.
        tvTitle.setText(getText(sellPostItem == null ? R.string.create_post : R.string.edit_post));
        // Both adapters must exist before setDataEdit, which calls notifyDataSetChanged on them.
        setUpListImg();
        setUpListVideo();
        if (sellPostItem != null) {
            setDataEdit();
        }
        // Counted after setDataEdit, so the edited post's media are included.
        updateSumImg();
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @OnClick({R.id.tvAction, R.id.lnChooseImage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAction:
                savePost();
                break;
            case R.id.lnChooseImage:
                navigateToPickupImage();
                break;
        }
    }

    /**
     * The post's media are shown from their server links; they have no local path.
     */
    private void setDataEdit() {
        // Each server item becomes an EFile with only a link, and its id is kept in oldMediaIds
        // under that same EFile object.
        edtContent.setText(sellPostItem.getContent());
        if (!ObjectUtil.isEmptyList(sellPostItem.getList_image())) {
            for (Avatar avatar : sellPostItem.getList_image()) {
                EFile eFile = new EFile();
                eFile.setLink(avatar.getUrl());
                imageList.add(eFile);
                oldMediaIds.put(eFile, avatar.getId());
            }
        }
        if (!ObjectUtil.isEmptyList(sellPostItem.getList_video())) {
            for (Avatar avatar : sellPostItem.getList_video()) {
                EFile eFile = new EFile();
                eFile.setLink(avatar.getUrl());
                eFile.setLinkThumbnail(avatar.getUrl_thumb());
                videoList.add(eFile);
                oldMediaIds.put(eFile, avatar.getId());
            }
        }
        statusImageAdapter.notifyDataSetChanged();
        statusVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUpListImg() {
        // Four images per row; the videos below use two per row.
        rcImage.setLayoutManager(new GridLayoutManager(this, 4));
        statusImageAdapter = new StatusImageAdapter(this, this);
        statusImageAdapter.setList(imageList);
        rcImage.setAdapter(statusImageAdapter);
    }

    @Override
    public void setUpListVideo() {
        rcVideo.setLayoutManager(new GridLayoutManager(this, 2));
        statusVideoAdapter = new StatusVideoAdapter(this, this);
        statusVideoAdapter.setList(videoList);
        rcVideo.setAdapter(statusVideoAdapter);
    }

    private void updateSumImg() {
        // For 3 images and 1 video, the arguments 3 and 1 fill the status_media_count text.
        tvSumImg.setText(getString(R.string.status_media_count, imageList.size(), videoList.size()));
    }

    @Override
    public void navigateToPickupImage() {
        // The dialog reports its choice back through onSuccess, since this activity is passed as
        // the ICallback.
        new DialogChooseMethod(this, this).show();
    }

    @Override
    public void onSuccess(Object data) {
        // Only the strings "TAKE_IMG" and "CHOOSE_IMG" act; any other data is ignored.
        if (data instanceof String) {
            if (data.equals("TAKE_IMG")) {
                // The camera opens only when checkCameraPermission returns true.
                if (checkCameraPermission()) {
                    openCamera();
                }
            } else if (data.equals("CHOOSE_IMG")) {
                // Images and videos are picked together; their type decides the list they go to.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_MEDIA_REQUEST);
            }
        }
    }

    @Override
    public void onFail(String message) {

    }

    public void openCamera() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            // If the file cannot be created, photoFile stays null and the camera is not started.
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        if (photoFile != null) {
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(this, "vn.com.bramevik.bramevik_android.fileprovider", photoFile);
            // With EXTRA_OUTPUT the camera writes the full photo into this file instead of
            // returning it.
            i.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(i, CAMERA_PIC_REQUEST);
        }
    }

    private File createImageFile() throws IOException {
        // createTempFile adds random digits after the prefix, so two photos taken in the same
        // second still get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The path is kept because the camera result does not carry it; onActivityResult reads it
        // back.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera adds nothing.
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
            addMedia(currentPhotoPath, true);
        }
        if (requestCode == PICK_MEDIA_REQUEST && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            // Multi-select returns ClipData, so picking 3 files gives 3 uris; a single pick may
            // come only as getData.
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                String type = getContentResolver().getType(uri);
                // A type of "video/mp4" goes to the videos; "image/jpeg" or an unknown (null) type
                // goes to the images.
                addMedia(CommonUtils.getPathFile(uri, this), type == null || !type.startsWith("video"));
            }
        }
    }

    /**
     * Lists the file and starts its upload; a video also gets a thumbnail made and uploaded.
     */
    private void addMedia(String path, boolean isImg) {
        // The file is listed before its upload starts, so it shows at once; savePost refuses to
        // save while its link is still empty.
        EFile eFile = new EFile(path);
        if (isImg) {
            imageList.add(eFile);
            statusImageAdapter.notifyDataSetChanged();
        } else {
            videoList.add(eFile);
            statusVideoAdapter.notifyDataSetChanged();
            // The video is listed first so that thumbnailVideos can point to the EFile that is
            // shown.
            sendThumbnail(eFile);
        }
        presenter.sendImageTpm(eFile, isImg);
        updateSumImg();
    }

    private void sendThumbnail(EFile video) {
        // A null bitmap, for example from a file that cannot be decoded, leaves the video without
        // a thumbnail link.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getLocalPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return;
        }
        try {
            // The name uses the current time in milliseconds, and the file goes to the app's cache
            // directory.
            File file = new File(getCacheDir(), "thumb_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            EFile thumbnail = new EFile(file.getPath());
            // Maps the thumbnail back to its video so returnImagePathThumbnail knows which video
            // to update.
            thumbnailVideos.put(thumbnail, video);
            presenter.sendImageThumbnailTpm(thumbnail);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter has already set the link on the listed EFile itself.
     */
    @Override
    public void returnImagePath(EFile eFile, boolean isImg) {
        if (isImg) {
            statusImageAdapter.notifyDataSetChanged();
        } else {
            statusVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnImagePathThumbnail(EFile eFile) {
        // A thumbnail that is not in the map is ignored.
        EFile video = thumbnailVideos.get(eFile);
        if (video != null) {
            video.setLinkThumbnail(eFile.getLink());
            statusVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRevmoveImage(int positon) {
        // Removing an edited post's image moves its id into deleteImageIds; a new upload has no
        // entry in oldMediaIds and is only dropped from the list.
        EFile eFile = imageList.remove(positon);
        String id = oldMediaIds.remove(eFile);
        if (id != null) {
            deleteImageIds.add(id);
        }
        statusImageAdapter.notifyDataSetChanged();
        updateSumImg();
    }

    @Override
    public void onRevmoveVideo(int positon) {
        // Same rule as onRevmoveImage, filling deleteVideoIds.
        EFile eFile = videoList.remove(positon);
        String id = oldMediaIds.remove(eFile);
        if (id != null) {
            deleteVideoIds.add(id);
        }
        statusVideoAdapter.notifyDataSetChanged();
        updateSumImg();
    }

    /**
     * Sends the text, the links of the new uploads (arguments in RemoteRepository's order: new
     * images, removed image ids, new videos, removed video ids) and, when editing, "id_post".
     */
    @Override
    public void savePost() {
        String content = edtContent.getText().toString().trim();
        // Only text that is blank after trimming, together with no images and no videos, is
        // refused.
        if (ObjectUtil.isEmptyStr(content) && imageList.isEmpty() && videoList.isEmpty()) {
            showToast(R.string.please_enter_content);
            return;
        }
        List<String> newImages = new ArrayList<>();
        for (EFile eFile : imageList) {
            // Items without a local path came from the edited post and are already on the server,
            // so they are skipped. For 2 new images where only one has finished uploading, the
            // wait toast shows and nothing is sent.
            if (!ObjectUtil.isEmptyStr(eFile.getLocalPath())) {
                if (ObjectUtil.isEmptyStr(eFile.getLink())) {
                    showToast(R.string.wait_upload_media);
                    return;
                }
                newImages.add(eFile.getLink());
            }
        }
        List<VideoItem> newVideos = new ArrayList<>();
        for (EFile eFile : videoList) {
            if (!ObjectUtil.isEmptyStr(eFile.getLocalPath())) {
                if (ObjectUtil.isEmptyStr(eFile.getLink())) {
                    showToast(R.string.wait_upload_media);
                    return;
                }
                VideoItem videoItem = new VideoItem();
                videoItem.setUrl_video(eFile.getLink());
                // A video whose thumbnail upload has not finished, or which had none, is sent with
                // an empty thumbnail link.
                videoItem.setImage_video(eFile.getLinkThumbnail());
                newVideos.add(videoItem);
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        if (sellPostItem != null) {
            // The post id is added only when editing, which tells an edit apart from a new post.
            params.put("id_post", sellPostItem.getId());
        }
        presenter.postPublicSave(params, newImages, deleteImageIds, newVideos, deleteVideoIds);
    }

    @Override
    public void postPublicSaveSuccess(SellPostItem sellPostItem) {
        Intent intent = new Intent();
        // The caller reads the saved post back from the "SellPostItem" extra.
        intent.putExtra("SellPostItem", sellPostItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void handleShowErr(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }
}
