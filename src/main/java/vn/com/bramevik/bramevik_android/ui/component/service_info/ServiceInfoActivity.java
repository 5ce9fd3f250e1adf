/*
 * Lets the user manage a service's banner images and browse its services and their child services.
 * The presenter fills the screen through displayServiceInfo. It rebuilds serviceImagePathList and
 * eFileList with a "default" placeholder at index 0 and one tile per non-empty banner path, and it
 * fills the horizontal service list and the vertical child list for the selected service. Tapping
 * the placeholder checks the network and permissions, then opens DialogChooseMethod, whose answer
 * in onSuccess starts the camera or the multi-image picker. Each accepted file is optimized,
 * appended to eFileList and uploaded by the presenter, which reports back through returnImagePath
 * or removeFileUploadFailed. The update button sends every path except the placeholder.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Movie;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceChildItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ICallback;
import vn.com.bramevik.bramevik_android.ui.component.cus_dialog.DialogChooseMethod;
import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImageActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class ServiceInfoActivity extends BaseActivity implements ServiceInfoContract.View, ServiceImageInfoAdapter.ItemClickListener, ServiceItemAdapter.ItemClickListener, ICallback,
        ServiceChildItemAdapter.ItemClickListener {

    /**
     * Request code for the camera intent started in openCamera; onActivityResult acts only on a
     * result with this code and RESULT_OK.
     */
    private static final int CAMERA_PIC_REQUEST = 1234;

    /**
     * Backs the image grid. New files are appended before their upload finishes, and
     * removeFileUploadFailed drops the one whose upload failed.
     */
    private List<EFile> eFileList = new ArrayList<>();
    /**
     * Paths sent by the update button. Index 0 holds the "default" placeholder, then come the
     * banner paths, then the server paths that returnImagePath appends in the order uploads
     * succeed.
     */
    private List<String> serviceImagePathList = new ArrayList<>();
    /**
     * Child services of the selected service, shared with serviceChildItemAdapter. Callers clear
     * it before displayServiceChild appends to it.
     */
    private List<ServiceChildItem> serviceChildItems = new ArrayList<>();
    /**
     * Top-level services shown in rvServiceParent. It is replaced only when a response carries a
     * non-empty service list.
     */
    private List<ServiceItem> serviceList = new ArrayList<>();
    /**
     * Last response shown. onItemClickSelected reads its services and does nothing until it is
     * set.
     */
    private ServiceInfoItem serviceInfoItem;
    /**
     * Banner paths from the last response, copied into serviceImagePathList and the grid.
     */
    private List<String> data_banner = new ArrayList<>();
    @Inject
    ServiceInfoPresenter presenter;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.rvServiceImage)
    RecyclerView rvServiceImage;
    @BindView(R.id.rvServiceName)
    RecyclerView rvServiceName;
    @BindView(R.id.rvServiceParent)
    RecyclerView rvServiceParent;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;

    private ServiceItemAdapter serviceItemAdapter;
    private ServiceChildItemAdapter serviceChildItemAdapter;
    private ServiceImageInfoAdapter serviceImageAdapter;


    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
        setTitleToolbar(getString(R.string.about_service));
    }

    @Override
    protected void initializePresenter() {
        // Hands the injected presenter to the base activity and attaches this view. getExtra in
        // the shown presenter does nothing.
        super.presenter = this.presenter;
        this.presenter.setView(this);
        this.presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_info_activity;
    }

    @OnClick({R.id.tvUpdate})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvUpdate) {
            // Works on a copy so that dropping the placeholder leaves the shared list intact. For
            // example, ["default"] becomes empty and raises LIMIT_IMAGE_SERVICE, while ["default",
            // "a"] sends ["a"].
            List<String> pathList = new ArrayList<>();
            pathList.addAll(serviceImagePathList);
            // The first entry is the "add image" placeholder
            pathList.remove(0);
            if (pathList.size() < 1) {
                handleErrorResult("LIMIT_IMAGE_SERVICE");
                return;
            }

            presenter.sendRequestUpdateServiceInfo(pathList);
        }
    }

    @Override
    public void returnImagePath(String imagePath) {
        // Runs after a successful upload, so the new server path lands after the banner paths and
        // the update button sends it with the rest.
        serviceImagePathList.add(imagePath);
    }

    @Override
    public void removeFileUploadFailed(EFile eFile) {
        // Guard against an empty list. Only the failed upload's own tile leaves the grid.
        if (!ObjectUtil.isEmptyList(eFileList)) {
            eFileList.remove(eFile);
        }
        serviceImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToSlidingImageActivity(List<String> pathList, int currentItem) {
        Intent intent = new Intent(this, SlidingImageActivity.class);
        // The cast holds because onItemClickAdd passes an ArrayList. CURRENT_IMAGE is an index
        // into that same list.
        intent.putStringArrayListExtra("EXTRA_IMAGE_LIST", (ArrayList<String>) pathList);
        intent.putExtra("CURRENT_IMAGE", currentItem);
        startActivity(intent);
    }

    @Override
    public void setupServiceInfo() {
        // Seeds the placeholder in both lists, so grid position 0 is the add tile and path index 0
        // is the entry that onClick strips.
        serviceImagePathList.add("default");
        EFile eFile = new EFile("default");
        eFileList.add(eFile);

        serviceImageAdapter = new ServiceImageInfoAdapter(this, eFileList);
        serviceImageAdapter.setClickListener(this);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        // Three columns of image tiles with even spacing between them.
        rvServiceImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvServiceImage.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        rvServiceImage.setAdapter(serviceImageAdapter);

        serviceChildItemAdapter = new ServiceChildItemAdapter(serviceChildItems, this, false, this);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this);
        rvServiceName.setLayoutManager(verticalLayoutManager);
        rvServiceName.setHasFixedSize(true);
        rvServiceName.setAdapter(serviceChildItemAdapter);

        // Services scroll horizontally above the vertical child list.
        serviceItemAdapter = new ServiceItemAdapter(serviceList, this);
        serviceItemAdapter.setClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvServiceParent.setLayoutManager(layoutManager);
        rvServiceParent.setHasFixedSize(true);
        rvServiceParent.setAdapter(serviceItemAdapter);
    }

    @Override
    public void handleGetServiceInfo() {
        setupServiceInfo();
        // A null path list only fetches the current info. The presenter then skips the success
        // toast and calls displayServiceInfo.
        presenter.sendRequestUpdateServiceInfo(null);
    }

    @Override
    public void displayServiceInfo(ServiceInfoItem serviceInfoItem) {
        if (ObjectUtil.isNull(serviceInfoItem)) return;
        this.serviceInfoItem = serviceInfoItem;
        // Rebuilds both image lists from scratch with one placeholder each, so a new response does
        // not stack tiles on top of earlier ones.
        serviceImagePathList.clear();
        serviceImagePathList.add("default");
        eFileList.clear();
        EFile eFile = new EFile("default");
        eFileList.add(eFile);
        data_banner.clear();
        data_banner.addAll(serviceInfoItem.getData_banner());
        List<ServiceItem> data_service = serviceInfoItem.getData_service();

        if (!ObjectUtil.isEmptyList(data_banner)) {
            serviceImagePathList.addAll(data_banner);
            // Walks the whole path list but skips the placeholder and empty strings, and each kept
            // path becomes a tile whose link is the path itself. For example, ["default", "a", ""]
            // yields the tiles default and a.
            for (String str : serviceImagePathList) {
                if (!ObjectUtil.isEmptyStr(str)) {
                    if (!str.equals("default")) {
                        EFile eFile1 = new EFile(str);
                        eFile1.setLink(str);
                        eFileList.add(eFile1);
                    }
                }
            }
            serviceImageAdapter.notifyDataSetChanged();
        }

        // An empty service list keeps the previous services on screen.
        if (!ObjectUtil.isEmptyList(data_service)) {
            serviceList.clear();
            serviceList.addAll(data_service);
            serviceItemAdapter.notifyDataSetChanged();
        }

        // With no services there are no child items to show.
        if (ObjectUtil.isEmptyList(serviceInfoItem.getData_service())) return;

        if (ObjectUtil.isNull(serviceInfoItem.getData_service().get(serviceItemAdapter.getSelectedItem())))
            return;

        // Clears first because displayServiceChild appends. The children shown belong to the
        // service the adapter marks as selected.
        serviceChildItems.clear();
        serviceChildItemAdapter.notifyDataSetChanged();
        displayServiceChild(serviceInfoItem.getData_service().get(serviceItemAdapter.getSelectedItem()).getData_child_service());
    }

    @Override
    public void displayServiceChild(List<ServiceChildItem> childItemList) {
        // Appends without clearing, and an empty list returns before anything changes.
        if (ObjectUtil.isEmptyList(childItemList)) return;
        serviceChildItems.addAll(childItemList);

        // Marks every item now in the list, not only the new ones.
        for (ServiceChildItem item : serviceChildItems) {
            item.setChangeColor(true);
        }
        serviceChildItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickDelete(int position) {
        // The tile's own server path leaves serviceImagePathList, wherever its upload put it; a
        // position past the grid removes nothing.
        if (position < eFileList.size()) {
            // List.remove(Object) drops only the first equal path, so two tiles with the same link
            // leave one copy behind.
            serviceImagePathList.remove(eFileList.get(position).getLink());
            eFileList.remove(position);
        }
        serviceImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickZoomImage(int position) {

    }

    @Override
    public void onItemChecked(int position, boolean selected) {

    }


    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {
    }

    @Override
    public void onItemClickAdd(int position) {
        // Checked first for every tile, so without a connection neither the picker nor the viewer
        // opens.
        if (!NetworkUtils.isConnected(this)) {
            showToast(R.string.err_no_connected);
            return;
        }

        if (position == 0) {
            // Returns without the dialog while either permission is missing. checkCameraPermission
            // starts the request.
            if (!checkCameraPermission()) return;
            if (!NetworkUtils.isConnected(this)) {
                Toast.makeText(this, R.string.err_no_connected, Toast.LENGTH_SHORT).show();
                return;
            }
            DialogChooseMethod dialogChooseMethod = new DialogChooseMethod(this, this);
            dialogChooseMethod.show();
        } else {
            // Grid position 1 is the first photo, because position 0 is the placeholder. For
            // example, position 3 opens the server path of the third photo tile.
            int newPosition = position - 1;
            List<String> tilePaths = new ArrayList<>();
            // Skips the placeholder tile so that the slide list and newPosition use the same
            // zero-based index.
            for (EFile file : eFileList.subList(1, eFileList.size())) tilePaths.add(file.getLink());
            navigateToSlidingImageActivity(tilePaths, newPosition);
        }
    }

    @Override
    public boolean checkCameraPermission() {
        // Both READ_EXTERNAL_STORAGE and CAMERA must be granted.
        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted; one denial gives -1 and two give -2.
        if (readPermissionCheck + cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, a snackbar explains why and asks
            // again only when its action is tapped. Otherwise the request goes out at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                Snackbar.make(findViewById(android.R.id.content), getString(R.string.allow_permission_content),
                        Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.enable_permission),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Activity.requestPermissions exists only from API 23 on, hence
                                // the version check.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                            123);
                                }
                            }
                        }).show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 123);
                }
            }
            // Returns false even when a request has just started, because the answer arrives later
            // through the system callback.
            return false;
        }
        return true;
    }

    public void getImageCrop(List<Uri> uriList) {
        // Handles each URI in turn. The first file that fails a type check shows a toast and
        // returns, which leaves later URIs unprocessed and skips the final refresh.
        for (int index = 0; index < uriList.size(); index++) {
            String imgPath = CommonUtils.getPathFile(uriList.get(index), this);
            File mFileImage = new File(imgPath);

            String name = mFileImage.getName();
            String fileExtension = null;

            // Takes the text from the last dot on, lowercased. For example, "IMG_1.JPG" gives
            // ".jpg", while "photo." and ".png" give no extension because the dot is last or
            // first.
            int k = name.lastIndexOf('.');
            if (k > 0 && k < name.length() - 1) {
                fileExtension = name.substring(k).toLowerCase();
            }

            if (fileExtension == null || (!fileExtension.contains(".jpg") && !fileExtension.contains(".png"))) {
                showToast(R.string.err_type_image);
                return;
            }

            // Reject animated images (GIF content)
            try {
                // Reads the whole file into memory and lets Movie try to decode it; a non-null
                // Movie rejects the file. A read error only logs, and the file goes on to upload.
                InputStream inputStream = new FileInputStream(mFileImage);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int length; (length = inputStream.read(buffer)) != -1; ) {
                    outputStream.write(buffer, 0, length);
                }
                inputStream.close();

                byte[] byteArray = outputStream.toByteArray();


                Movie movie2 = Movie.decodeByteArray(byteArray, 0, byteArray.length);
                if (movie2 != null) {
                    showToast(R.string.err_type_image);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // The EFile is built from the optimized file's path. Any exception here skips only
                // this file.
                File newFile = ImageUtils.optimizeImage(this, mFileImage);
                EFile eFile = new EFile(newFile.getPath());
                // Added before the upload. A failed upload removes this entry, and a
                // successful one appends the server path through returnImagePath.
                eFileList.add(eFile);
                presenter.sendRequestUploadTmp(eFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // One refresh shows every tile added above, before any upload has answered.
        serviceImageAdapter.notifyDataSetChanged();
    }

    /**
     * The photo's file is handed to the camera app as a content URI through the app's FileProvider
     * authority. If the file can't be created, nothing is launched.
     */
    public void openCamera() {
        Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {

        }
        if (photoFile != null) {
            callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this,
                            "vn.com.bramevik.bramevik_android.fileprovider", photoFile));
            startActivityForResult(callCameraApplicationIntent, CAMERA_PIC_REQUEST);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The timestamp is precise to the second, and createTempFile adds its own unique part
        // between prefix and suffix, so two photos taken in the same second still get separate
        // files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Stored in the app's own external pictures directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path to read the captured photo in onActivityResult
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Applies the same checks and upload steps as getImageCrop to gallery picks. On a rejected
     * file it also refreshes the grid before returning, so tiles added for earlier URIs in the
     * batch appear.
     */
    public void onMultiImageSelected(List<Uri> uriList) {
        for (int index = 0; index < uriList.size(); index++) {
            String imgPath = CommonUtils.getPathFile(uriList.get(index), this);
            File mFileImage = new File(imgPath);

            String name = mFileImage.getName();
            String fileExtension = null;

            int k = name.lastIndexOf('.');
            if (k > 0 && k < name.length() - 1) {
                fileExtension = name.substring(k).toLowerCase();
            }

            if (fileExtension == null || (!fileExtension.contains(".jpg") && !fileExtension.contains(".png"))) {
                showToast(R.string.err_type_image);
                serviceImageAdapter.notifyDataSetChanged();
                return;
            }

            // Reject animated images (GIF content)
            try {
                InputStream inputStream = new FileInputStream(mFileImage);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int length; (length = inputStream.read(buffer)) != -1; ) {
                    outputStream.write(buffer, 0, length);
                }
                inputStream.close();

                byte[] byteArray = outputStream.toByteArray();

                Movie movie2 = Movie.decodeByteArray(byteArray, 0, byteArray.length);
                if (movie2 != null) {
                    showToast(R.string.err_type_image);
                    serviceImageAdapter.notifyDataSetChanged();
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                File newFile = ImageUtils.optimizeImage(this, mFileImage);
                EFile eFile = new EFile(newFile.getPath());
                eFileList.add(eFile);
                presenter.sendRequestUploadTmp(eFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        serviceImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
            // Reads the photo from the path saved by createImageFile, not from data, because
            // EXTRA_OUTPUT makes the camera write there.
            Uri imageUri = Uri.fromFile(new File(currentPhotoPath));
            List<Uri> uriList = new ArrayList<>();
            uriList.add(imageUri);
            getImageCrop(uriList);
        }
    }

    @Override
    public void onItemClickSelected(int position) {
        // Clears the child list before the guards, so even a tap that returns early empties it.
        serviceChildItems.clear();
        serviceChildItemAdapter.notifyDataSetChanged();
        if (serviceItemAdapter == null || serviceInfoItem == null) return;
        // Stores the new selection before reading it back, so the children shown match the tapped
        // service.
        serviceItemAdapter.setSelectedItem(position);
        serviceItemAdapter.notifyDataSetChanged();
        if (ObjectUtil.isEmptyList(serviceInfoItem.getData_service())) return;
        displayServiceChild(serviceInfoItem.getData_service().get(serviceItemAdapter.getSelectedItem()).getData_child_service());
    }

    @Override
    public void onSuccess(Object o) {
        // Answers from DialogChooseMethod arrive here as strings.
        if (o == null) {
            return;
        }

        if (o instanceof String) {
            String data = String.valueOf(o);
            if (data.equals("TAKE_IMG")) {
                // Checked again before the camera opens. A missing permission ends the action once
                // the request has started.
                boolean isCheckCameraPermission = checkCameraPermission();
                if (!isCheckCameraPermission) {
                    return;
                }
                openCamera();
            } else if (data.equals("CHOOSE_IMG")) {
                // Picked URIs go to onMultiImageSelected, which validates and uploads each one.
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
    public void onFail(String data) {

    }
}
