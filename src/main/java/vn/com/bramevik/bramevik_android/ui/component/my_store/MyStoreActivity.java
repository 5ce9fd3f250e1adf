/*
 * Hosts a two-tab store screen, swapping an edit-store fragment and a product-list fragment into
 * one container, and gathers images from the camera or gallery for the edit fragment. Tab taps go
 * through onClick, which uses the isEditFragment and isListFragment flags to ignore a tap on the
 * tab already shown; the navigate methods then clear the back stack, restyle the tabs and replace
 * the fragment. Image picking starts in navigateToPickupImage, which opens DialogChooseMethod with
 * this activity as its callback. onSuccess handles the TAKE_IMG choice (camera, returning through
 * onActivityResult) and the CHOOSE_IMG choice (gallery picker). Both paths end in the same steps:
 * a count limit, a .jpg/.png extension test, an animation test, then compression and upload
 * through editStoreFragment.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ICallback;
import vn.com.bramevik.bramevik_android.ui.component.cus_dialog.DialogChooseMethod;
import vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store.EditStoreFragment;
import vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list.ProductStoreListFragment;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;

public class MyStoreActivity extends BaseActivity implements MyStoreContract.View, ICallback {

    final String TAG = "MyStoreActivity";

    /**
     * Each flag is true while its tab may be opened and false while that tab is on screen, so a
     * repeated tap on the current tab is ignored. Example: after start, isEditFragment is false
     * and isListFragment is true. Tapping the info tab then does nothing, while tapping the
     * product tab resets both flags and clears isListFragment.
     */
    public boolean isEditFragment = true;
    public boolean isListFragment = true;

    /**
     * Both fragments are created once with the activity and reused on every tab switch. Compressed
     * images are handed to editStoreFragment whichever tab is visible.
     */
    EditStoreFragment editStoreFragment = new EditStoreFragment();
    ProductStoreListFragment productStoreListFragment = new ProductStoreListFragment();

    /**
     * Counted against the image limit in navigateToPickupImage, getImageCrop and
     * onMultiImageSelected.
     */
    public List<EFile> eFileList = new ArrayList<>();

    @Inject
    MyStorePresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.lnInfo)
    LinearLayout lnInfo;

    @BindView(R.id.lnProduct)
    LinearLayout lnProduct;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.tvProduct)
    TextView tvProduct;

    @BindView(R.id.fragment_content)
    FrameLayout fragment_content;

    /**
     * Request code given to startActivityForResult in openCamera and matched in onActivityResult
     * to recognise the camera's result.
     */
    private static final int CAMERA_PIC_REQUEST = 1234;


    /**
     * Builds an explicit intent for this screen; no extras are attached.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MyStoreActivity.class);
    }

    @Override
    protected void initializeDagger() {
        // initializePresenter reads the presenter field, so this injection through the
        // application's main component has to have run first.
        App app = (App) getApplicationContext();
        app.getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Shares the injected presenter with the base class field of the same name, then attaches
        // this view. The soft keyboard is hidden and kept hidden while the window is open.
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setupAppBar();
        // Makes the edit tab the initial one: both flags are reset, then the edit flag is cleared
        // so a tap on the info tab is a no-op, and the edit fragment is shown.
        unCheckFragment();
        isEditFragment = false;
        navigateToEditFMScreen();
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.edit_store));
    }


    /**
     * Both tab rows route here. A tab only switches when its flag is still true, meaning it is not
     * the one on screen.
     */
    @OnClick({R.id.rlInfo, R.id.rlProduct})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlInfo:
                if (isEditFragment) {
                    unCheckFragment();
                    isEditFragment = false;
                    navigateToEditFMScreen();
                }
                break;
            case R.id.rlProduct:
                if (isListFragment) {
                    unCheckFragment();
                    isListFragment = false;
                    navigateToListFMScreen();
                }
                break;
        }
    }

    /**
     * Marks both tabs as openable; callers then clear the flag of the tab they are about to show.
     */
    private void unCheckFragment() {
        isEditFragment = true;
        isListFragment = true;
    }

    public void navigateToEditFMScreen() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so nothing
        // earlier remains to return to once the container is replaced.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showToolbar();
        unselectAllTab();
        lnInfo.setVisibility(View.VISIBLE);
        tvInfo.setTypeface(null, Typeface.BOLD);
        // Both navigate methods store the same Constants.SERVICE value in the app-wide
        // fragmentHome field.
        App.getInstance().fragmentHome = Constants.SERVICE;
        // replace removes whatever fragment_content holds and adds the edit fragment, tagged with
        // this activity's toString. The transaction is not added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, editStoreFragment, this.toString()).commit();
    }

    public void navigateToListFMScreen() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showToolbar();
        unselectAllTab();
        lnProduct.setVisibility(View.VISIBLE);
        tvProduct.setTypeface(null, Typeface.BOLD);
        App.getInstance().fragmentHome = Constants.SERVICE;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, productStoreListFragment, this.toString()).commit();
    }

    /**
     * Resets both tabs to unselected (indicator hidden, normal text), so each navigate method only
     * has to mark its own tab.
     */
    public void unselectAllTab() {
        lnInfo.setVisibility(View.GONE);
        lnProduct.setVisibility(View.GONE);
        tvInfo.setTypeface(null, Typeface.NORMAL);
        tvProduct.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public void navigateToPickupImage() {
        if (!checkCameraPermission()) {
            return;
        }
        if (!NetworkUtils.isConnected(MyStoreActivity.this)) {
            Toast.makeText(MyStoreActivity.this, R.string.err_no_connected, Toast.LENGTH_SHORT).show();
            return;
        }
        if (eFileList.size() == 11) {
            Toast.makeText(MyStoreActivity.this, getString(R.string.err_img_limit_10), Toast.LENGTH_SHORT).show();
            return;
        }
        // This activity is passed as the dialog's ICallback; onSuccess handles the TAKE_IMG and
        // CHOOSE_IMG strings.
        new DialogChooseMethod(MyStoreActivity.this, this).show();
    }

    /**
     * Validates and uploads images one by one. The batch is refused up front when it would push
     * the total past 11: with 9 held, 2 new images are accepted (11) but 3 are refused (12). The
     * first file that fails the type or animation check stops the loop. Files before it have
     * already been uploaded, and files after it are skipped.
     */
    public void getImageCrop(List<Uri> imagesUri) {
        if ((imagesUri.size() + eFileList.size()) > 11) {
            Toast.makeText(MyStoreActivity.this, getString(R.string.err_img_limit_10), Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < imagesUri.size(); i++) {
            String path = CommonUtils.getPathFile(imagesUri.get(i), MyStoreActivity.this);
            File file = new File(path);
            String fileName = file.getName();
            String ext = null;
            // The extension is kept only when the last dot is neither the first nor the last
            // character. 'IMG_1.JPG' gives '.jpg', while '.png' (leading dot) or 'photo.' give
            // null and are rejected. Lowercasing lets upper-case names pass; '.jpeg' does not
            // contain '.jpg' and is rejected.
            int mid = fileName.lastIndexOf(".");
            if (mid > 0 && mid < fileName.length() - 1) {
                ext = fileName.substring(mid).toLowerCase();
            }
            if (ext == null || (!ext.contains(".jpg") && !ext.contains(".png"))) {
                showToast(R.string.err_type_image);
                return;
            }
            // Reads the whole file into memory in 1024-byte chunks so Movie.decodeByteArray can
            // examine it.
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                byte[] image = new byte[1024];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int reading = 0;

                while ((reading = fileInputStream.read(image)) != -1) {
                    baos.write(image, 0, reading);
                }
                fileInputStream.close();
                byte[] imageBytes = baos.toByteArray();

                // Animated images (GIF) decode as a Movie and are rejected
                Movie gifMovie = Movie.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (gifMovie != null) {
                    showToast(R.string.err_type_image);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Compression or upload failures are logged per file, and the loop moves on to the
            // next image.
            try {
                File fileCompress = ImageUtils.optimizeImage(this, file);
                EFile eFile = new EFile(fileCompress.getPath());
                editStoreFragment.imageUpload(eFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the output file first and passes its URI as EXTRA_OUTPUT, so the camera app writes
     * the full-size photo there. If the file cannot be created, photoFile stays null and no camera
     * is launched.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {

        }

        if (photoFile != null) {
            // getUriForFile only succeeds when this authority matches a declared FileProvider
            // whose paths cover the app's external Pictures directory.
            Uri photoURI = FileProvider.getUriForFile(this, "vn.com.bramevik.bramevik_android.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST);
        }
    }

    /**
     * Creates a uniquely named empty file in the app's external Pictures directory; createTempFile
     * inserts random characters between the JPEG_timestamp_ prefix and the .jpg suffix. The .jpg
     * suffix lets the photo pass the extension test in getImageCrop, and the stored
     * currentPhotoPath is how onActivityResult finds the photo.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every attached fragment receives the result first, so fragments that start their own
        // requests still see their results. The activity then handles its own camera request.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == CAMERA_PIC_REQUEST && resultCode == Activity.RESULT_OK) {
            // Reads the photo from the path set by createImageFile. The local list, not the
            // eFileList field, wraps the single URI so it goes through the same checks as picked
            // images.
            Uri uri = Uri.fromFile(new File(currentPhotoPath));
            List<Uri> eFileList = new ArrayList<>();
            eFileList.add(uri);
            getImageCrop(eFileList);
        }
    }

    /**
     * Handles gallery picks with the same limit, extension, animation and compression steps as
     * getImageCrop, including stopping at the first rejected file.
     */
    public void onMultiImageSelected(List<Uri> uris) {
        if ((uris.size() + eFileList.size()) > 11) {
            Toast.makeText(MyStoreActivity.this, getString(R.string.err_img_limit_10), Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < uris.size(); i++) {
            String path = CommonUtils.getPathFile(uris.get(i), MyStoreActivity.this);
            File file = new File(path);
            String fileName = file.getName();
            String ext = null;
            int mid = fileName.lastIndexOf(".");
            if (mid > 0 && mid < fileName.length() - 1) {
                ext = fileName.substring(mid).toLowerCase();
            }
            if (ext == null || (!ext.contains(".jpg") && !ext.contains(".png"))) {
                showToast(R.string.err_type_image);
                return;
            }
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                byte[] image = new byte[1024];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int reading = 0;

                while ((reading = fileInputStream.read(image)) != -1) {
                    baos.write(image, 0, reading);
                }
                fileInputStream.close();
                byte[] imageBytes = baos.toByteArray();

                // Animated images (GIF) decode as a Movie and are rejected
                Movie gifMovie = Movie.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (gifMovie != null) {
                    showToast(R.string.err_type_image);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                File fileCompress = ImageUtils.optimizeImage(MyStoreActivity.this, file);
                EFile eFile = new EFile(fileCompress.getPath());
                editStoreFragment.imageUpload(eFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public void handleShowErr(String message) {

    }

    /**
     * Layout holding the tab rows, indicators and fragment_content container bound by
     * MyStoreActivity_ViewBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.my_store_activity;
    }

    @Override
    public void onFail(String message) {

    }

    /**
     * Ignores null and non-String results, and any other string does nothing. TAKE_IMG opens the
     * camera after a second permission check. CHOOSE_IMG opens the multi-image picker, whose
     * selection is passed to onMultiImageSelected.
     */
    @Override
    public void onSuccess(Object o) {
        if (o == null) {
            return;
        }
        if (o instanceof String) {
            String typeSelect = String.valueOf(o);
            if (typeSelect.equals("TAKE_IMG")) {
                if (checkCameraPermission()) {
                    openCamera();
                }
            } else if (typeSelect.equals("CHOOSE_IMG")) {
                ImageUtils.selectMultipleImage(MyStoreActivity.this, new ImageUtils.OnMultiImageSelectedListener() {
                    @Override
                    public void onImagesSelected(List<Uri> imagesUri) {
                        onMultiImageSelected(imagesUri);
                    }
                });
            }
        }
    }
}
