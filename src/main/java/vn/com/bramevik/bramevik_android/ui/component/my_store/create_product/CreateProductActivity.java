/*
 * Screen for creating a new product, or editing one passed in the start intent. It loads the
 * account's categories into a spinner, lets the user attach an image from the camera or gallery,
 * uploads each image as soon as it is picked, and sends the form to the presenter as a string map.
 * Image state lives in eFileList, whose index 0 is a placeholder entry added by setUpListImg, so
 * the real image sits at index 1 and the on-screen count is size minus one. Upload results come
 * back through returnImagePath, which stores the server link or drops the entry, and validation
 * needs that link before saving. Edit data is filled in only after the categories arrive, so the
 * spinner can be matched to the product's parent category.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.create_product;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Movie;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.listeners.IPickResult;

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
import vn.com.bramevik.bramevik_android.data.remote.dto.ProductServiceItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceSellItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ICallback;
import vn.com.bramevik.bramevik_android.ui.component.add_address.AdapterSpinner;
import vn.com.bramevik.bramevik_android.ui.component.cus_dialog.DialogChooseMethod;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.ParamsConstants;

/**
 * Acts as the contract's view, as the image picker's result receiver, and as the callback for the
 * choose-method dialog, which reports which source the user tapped.
 */
public class CreateProductActivity extends BaseActivity implements CreateProductContract.View, IPickResult, ICallback {
    /**
     * view
     */
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.tvAvatar)
    TextView tvAvatar;
    @BindView(R.id.rcAvatar)
    RecyclerView rcAvatar;
    @BindView(R.id.etProductName)
    EditText etProductName;
    @BindView(R.id.etProductNameEng)
    EditText etProductNameEng;
    @BindView(R.id.spCatetgory)
    Spinner spCatetgory;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.lnView)
    LinearLayout lnView;


    /**
     * adapter
     */
    ProductImageAdapter productImageAdapter;

    /**
     * data
     */
    ProductServiceItem productServiceItem;
    /**
     * Index 0 is always the placeholder from setUpListImg, and real images are appended after it.
     * Every method that indexes this list or shows its count depends on that offset.
     */
    private List<EFile> eFileList = new ArrayList<>();
    private List<String> imgDeleteID = new ArrayList<>();
    /**
     * Kept parallel to categoryList, but with one extra trailing entry, the localized "choose"
     * string. Its last position therefore has no category behind it.
     */
    List<String> nameCategoryList = new ArrayList<>();
    List<ServiceSellItem> categoryList = new ArrayList<>();
    /**
     * Set by the spinner listener or by setDataProduct. isValid rejects the save while the name is
     * null or still the "choose" text.
     */
    String categoryName;
    String categoryId;
    /**
     * Decides whether the saved map carries id_service and which success message is shown.
     */
    boolean isEdit = false;

    /**
     * take pic
     */
    private static final int CAMERA_PIC_REQUEST = 1234;

    @Inject
    CreateProductPresenter presenter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CreateProductActivity.class);
    }

    /**
     * The extra key must match the one read in initializePresenter, or the screen silently opens
     * in create mode.
     */
    public static Intent getStartIntentToEdit(Context context, ProductServiceItem productServiceItem) {
        Intent intent = new Intent(context, CreateProductActivity.class);
        intent.putExtra("PRODUCT_SERVICRE_ITEM", productServiceItem);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    /**
     * The view is attached to the presenter before any call that can answer back. Edit mode is
     * decided before the category request, because that request's success handler branches on
     * isEdit.
     */
    @Override
    protected void initializePresenter() {
        presenter.setView(this);
        super.presenter = presenter;
        presenter.getExtra(this);
        // hidden the keyboard
        CommonUtils.hideKeyboard(this);
        // keep the soft keyboard hidden when the screen opens
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // edit mode when a product was passed in
        if (getIntent() != null) {
            productServiceItem = (ProductServiceItem) getIntent().getSerializableExtra("PRODUCT_SERVICRE_ITEM");
            if (!ObjectUtil.isNull(productServiceItem)) {
                isEdit = true;
            } else {
                isEdit = false;
            }
        }
        // Must run before categoryByAccount, so that the placeholder is at index 0 before
        // setDataProduct appends the existing image.
        setUpListImg();
        //setup spinner
        setSpinner();
        // set text for text view
        tvAvatar.setText(getString(R.string.product_image_list) + " (" + (eFileList.size() - 1) + "/" + 1 + ")");

        // load categories
        presenter.categoryByAccount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.create_product_activity;
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @OnClick({R.id.tvAction, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                onBackPressed();
                break;
            case R.id.tvAction:
                // The && short-circuits, so the connectivity check runs only after every form rule
                // passes.
                if (isValid() && isInternetConnected()) {
                    saveServiceProduct();
                }
                break;
        }
    }

    @Override
    public void setUpListImg() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcAvatar.setLayoutManager(gridLayoutManager);
        productImageAdapter = new ProductImageAdapter(this, this);
        rcAvatar.setAdapter(productImageAdapter);
        // Adds the placeholder entry. It is never removed by returnImagePath, whose loop skips
        // index 0.
        eFileList.add(new EFile());
        productImageAdapter.setList(eFileList);
    }

    @Override
    public void saveServiceSuccess(ProductServiceItem productServiceItem) {
        // A null result leaves the screen open with no message. Otherwise the saved item is handed
        // back to the caller under the "ProductServiceItem" extra with RESULT_OK.
        if (productServiceItem != null) {
            if (isEdit) {
                showToast(R.string.edit_product_success);
            } else {
                showToast(R.string.create_product_success);
            }
            Intent intent = new Intent();
            intent.putExtra("ProductServiceItem", productServiceItem);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void navigateToPickupImage() {
        // A size of 2 means the placeholder plus one image, which is the limit shown as "/1", so
        // the picker is not opened again.
        if (eFileList.size() == 2) {
            return;
        }

        if (!checkCameraPermission()) {
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, R.string.err_no_connected, Toast.LENGTH_SHORT).show();
            return;
        }
        DialogChooseMethod dialogChooseMethod = new DialogChooseMethod(this, this);
        dialogChooseMethod.show();
    }

    @Override
    public void onRevmoveImage(int position) {
        // The position indexes eFileList directly, placeholder included, so position 1 is the
        // first real image.
        eFileList.remove(position);
        productImageAdapter.setList(eFileList);
        tvAvatar.setText(getString(R.string.product_image_list) + " (" + (eFileList.size() - 1) + "/" + 1 + ")");
    }

    @Override
    public void onPickResult(PickResult r) {
        // On success the local file is shown at once and its upload starts. The entry gets its
        // link later through returnImagePath.
        if (r.getError() == null) {
            EFile eFile = new EFile(r.getPath());
            eFileList.add(eFile);
            productImageAdapter.setList(eFileList);
            presenter.sendImageTpm(eFile);
        } else {
            Toast.makeText(this, r.getError().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean checkCameraPermission() {
        // Each check returns 0 when granted and a negative value when denied, so the sum is 0 only
        // when both are granted. For example, storage granted with camera denied gives 0 + -1 =
        // -1.
        int status = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (status != 0) {
            // When a rationale is due, the request waits behind an indefinite Snackbar action.
            // Either way the method returns false, and the caller must be invoked again after the
            // user grants access.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.allow_permission_content), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.enable_permission), new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 123);
                        }
                    }
                }).show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 123);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void returnImagePath(EFile eFile) {
        // Finds the uploaded entry by its local path, starting after the placeholder. An empty
        // link means the upload produced nothing, so the entry is removed; otherwise the link is
        // stored on the existing entry.
        for (int i = 0; i < eFileList.size(); i++) {
            if (i == 0) {
                continue;
            }
            if (eFileList.get(i).getLocalPath().equals(eFile.getLocalPath())) {
                if (TextUtils.isEmpty(eFile.getLink())) {
                    eFileList.remove(i);
                } else {
                    eFileList.get(i).setLink(eFile.getLink());
                }
                productImageAdapter.setList(eFileList);
                break;
            }
        }
        // The count is refreshed here rather than in the pick handlers, so it changes only once an
        // upload has answered.
        tvAvatar.setText(getString(R.string.product_image_list) + " (" + (eFileList.size() - 1) + "/" + 1 + ")");
    }

    boolean isValid() {
        // Needs a real image at index 1 that already carries an upload link. A picked image that
        // is still uploading fails this check.
        if (eFileList.size() < 2 || TextUtils.isEmpty(eFileList.get(1).getLink())) {
            showToast(R.string.please_choose_image_product);
            return false;
        }
        if (ObjectUtil.isEmptyStr(etProductName.getText().toString())) {
            showToast(R.string.please_enter_name_product);
            return false;
        }
        if (ObjectUtil.isEmptyStr(etProductNameEng.getText().toString())) {
            showToast(R.string.please_enter_name_product_eng);
            return false;
        }
        // Rejects both a category that was never set and the trailing "choose" placeholder.
        if (categoryName == null || categoryName.equals(getString(R.string.choose))) {
            showToast(R.string.please_choose_category);
            return false;
        }
        if (ObjectUtil.isEmptyStr(etPrice.getText().toString())) {
            showToast(R.string.please_enter_price);
            return false;
        }
        return true;
    }

    @Override
    public void saveServiceProduct() {
        Map<String, String> map = new HashMap<>();
        // id_service is sent only when editing, so its presence tells the presenter to update
        // rather than create.
        if (isEdit) {
            map.put("id_service", productServiceItem.getId());
        }
        map.put(ParamsConstants.PARAM_ID_CATEGORY, categoryId);
        map.put("name", etProductName.getText().toString());
        map.put("name_en", etProductNameEng.getText().toString());
        map.put("price", etPrice.getText().toString());
        // img_src comes from index 1 only. Entries after it, possible after a multi-select, are
        // not sent.
        if (eFileList.size() > 1) {
            map.put("img_src", eFileList.get(1).getLink());
        }
        presenter.saveService(map);
    }


    @Override
    public void categoryByAccountSuccess(List<ServiceSellItem> serviceSellItemList) {
        // A null list leaves the spinner and both category lists untouched.
        if (serviceSellItemList != null) {
            categoryList.clear();
            nameCategoryList.clear();
            for (int i = 0; i < serviceSellItemList.size(); i++) {
                nameCategoryList.add(serviceSellItemList.get(i).getName());
            }
            // Appended after the real names, so for n categories the "choose" entry sits at
            // position n and has no counterpart in categoryList.
            nameCategoryList.add(getString(R.string.choose));
            categoryList.addAll(serviceSellItemList);
            AdapterSpinner adapter = new AdapterSpinner(this, nameCategoryList, R.layout.spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spCatetgory.setAdapter(adapter);
            // setDataProduct runs here rather than in initializePresenter because it needs
            // categoryList filled to find the product's category.
            if (isEdit) {
                setDataProduct();
            } else {
                // New products position the spinner by the adapter's count instead of at a real
                // category.
                int position = adapter.getCount();
                spCatetgory.setSelection(position);
            }
        }
    }


    public void setSpinner() {
        spCatetgory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the spinner still handle the touch after the keyboard is
                // hidden.
                CommonUtils.hideKeyboard(CreateProductActivity.this);
                return false;
            }
        });

        spCatetgory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The name is always taken, but the id changes only when a real category exists at
                // that position. Picking "choose" therefore keeps the previous id and relies on
                // isValid rejecting the name.
                categoryName = nameCategoryList.get(position);
                if (categoryList.size() > position && !ObjectUtil.isNull(categoryList.get(position)) && !ObjectUtil.isEmptyStr(categoryList.get(position).getId())) {
                    categoryId = categoryList.get(position).getId();
                }
                // Real categories get black text. The last position, the "choose" entry, keeps the
                // layout's own color.
                if (position != nameCategoryList.size() - 1) {
                    ((TextView) parent.getChildAt(0)).setTextColor(getColor(R.color.colorTextBlack));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // set data product when update
    public void setDataProduct() {
        // Each field is filled only when the product has a non-empty value, so blank values leave
        // the inputs as they are.
        if (!ObjectUtil.isNull(productServiceItem)) {
            if (!ObjectUtil.isEmptyStr(productServiceItem.getName())) {
                etProductName.setText(productServiceItem.getName());
            }
            if (!ObjectUtil.isEmptyStr(productServiceItem.getName_en())) {
                etProductNameEng.setText(productServiceItem.getName_en());
            }
            if (!ObjectUtil.isEmptyStr(productServiceItem.getPrice())) {
                // The stored price string is parsed as a double and reformatted for display.
                etPrice.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(productServiceItem.getPrice())));
            }
            if (!ObjectUtil.isEmptyStr(productServiceItem.getCrop_img_src())) {
                EFile eFile = new EFile();
                eFile.setLink(productServiceItem.getCrop_img_src());
                // The existing image has only a link and no local path, and lands at index 1 after
                // the placeholder, so it already satisfies isValid.
                eFileList.add(eFile);
                productImageAdapter.setList(eFileList);
                tvAvatar.setText(getString(R.string.product_image_list) + " (" + (eFileList.size() - 1) + "/" + 1 + ")");
            }
            if (!ObjectUtil.isNull(productServiceItem.getCate_parent())) {
                // indexOf gives the list position that matches the spinner position. The name and
                // id are set directly as well, alongside whatever the selection listener reports.
                for (ServiceSellItem serviceSellItem : categoryList) {
                    int position = categoryList.indexOf(serviceSellItem);
                    if (serviceSellItem.getId().equals(productServiceItem.getCate_parent().getId())) {
                        spCatetgory.setSelection(position);
                        categoryName = serviceSellItem.getName();
                        categoryId = serviceSellItem.getId();
                    }
                }
            }
        }
    }

    /**
     * Handles images returned by the camera path. Each URI is resolved to a file, checked,
     * compressed, appended to eFileList and uploaded, and the adapter is refreshed once after the
     * loop.
     */
    public void getImageCrop(List<Uri> returnValue) {
        for (int i = 0; i < returnValue.size(); i++) {
            String pathFile = CommonUtils.getPathFile(returnValue.get(i), this);
            File file = new File(pathFile);
            String fileName = file.getName();
            String fileNameLowerCase = null;
            int lastIdOfDot = fileName.lastIndexOf('.');
            // The dot must be neither the first nor the last character. "Photo.JPG" gives ".jpg"
            // and passes; "image." and ".png" give null and are rejected.
            if (lastIdOfDot > 0 && lastIdOfDot < fileName.length() - 1) {
                fileNameLowerCase = fileName.substring(lastIdOfDot).toLowerCase();
            }
            if (fileNameLowerCase == null || (!fileNameLowerCase.contains(".jpg") && !fileNameLowerCase.contains(".png"))) {
                showToast(R.string.err_type_image);
                // The return ends the whole loop, so later URIs are dropped and the adapter
                // refresh at the end is skipped.
                return;
            } else {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] b = new byte[1024];
                    int readNum;
                    // Reads the file in 1024-byte chunks until read returns -1, so the whole image
                    // is in memory for the decode below.
                    while ((readNum = fis.read(b)) != -1) {
                        bos.write(b, 0, readNum);
                    }
                    fis.close();
                    byte[] data = bos.toByteArray();
                    // animated images are rejected
                    Movie mMovie = Movie.decodeByteArray(data, 0, data.length);
                    // A non-null Movie means the bytes decoded as an animated image, which is
                    // refused. A read failure is only logged, and the file still goes on to
                    // compression.
                    if (mMovie != null) {
                        showToast(R.string.err_type_image);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            try {
                // Any failure while compressing or starting the upload skips just this image.
                File fileCompress = ImageUtils.optimizeImage(this, file);
                EFile sendFile = new EFile(fileCompress.getPath());
                eFileList.add(sendFile);
                presenter.sendImageTpm(sendFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        productImageAdapter.setList(eFileList);
    }

    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority string must match the provider declared for the app. The camera writes
            // its full-size photo to this URI rather than returning it in the result intent.
            Uri photoURI = FileProvider.getUriForFile(this,
                    "vn.com.bramevik.bramevik_android.fileprovider",
                    photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // If createImageFile threw, nothing is launched and the user gets no message.
            startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The app-specific pictures directory holds the camera output.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Keep the path to read the photo back in onActivityResult
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }


    /**
     * Handles gallery selections with the same checks, compression and upload as getImageCrop. A
     * rejected file likewise stops the loop and skips the adapter refresh.
     */
    public void onMultiImageSelected(List<Uri> returnValue) {
        for (int i = 0; i < returnValue.size(); i++) {
            String pathFile = CommonUtils.getPathFile(returnValue.get(i), this);
            File file = new File(pathFile);
            String fileName = file.getName();
            String fileNameLowerCase = null;
            int lastIdOfDot = fileName.lastIndexOf('.');
            if (lastIdOfDot > 0 && lastIdOfDot < fileName.length() - 1) {
                fileNameLowerCase = fileName.substring(lastIdOfDot).toLowerCase();
            }
            if (fileNameLowerCase == null || (!fileNameLowerCase.contains(".jpg") && !fileNameLowerCase.contains(".png"))) {
                showToast(R.string.err_type_image);
                return;
            } else {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] b = new byte[1024];
                    int readNum;
                    while ((readNum = fis.read(b)) != -1) {
                        bos.write(b, 0, readNum);
                    }
                    fis.close();
                    byte[] data = bos.toByteArray();
                    // animated images are rejected
                    Movie mMovie = Movie.decodeByteArray(data, 0, data.length);
                    if (mMovie != null) {
                        showToast(R.string.err_type_image);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            try {
                File fileCompress = ImageUtils.optimizeImage(this, file);
                EFile sendFile = new EFile(fileCompress.getPath());
                eFileList.add(sendFile);
                presenter.sendImageTpm(sendFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        productImageAdapter.setList(eFileList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled captures are ignored. A captured photo is fed through
        // getImageCrop as a single-item list built from its file path.
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
            Uri uri = Uri.fromFile(new File(currentPhotoPath));
            List<Uri> returnValue = new ArrayList<>();
            returnValue.add(uri);
            getImageCrop(returnValue);
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data != null && data instanceof String) {
            String message = String.valueOf(data);
            // The dialog reports its choice as a string. "TAKE_IMG" opens the camera once
            // permissions pass, and "CHOOSE_IMG" opens the multi-image gallery picker.
            if (message.equals("TAKE_IMG")) {
                if (checkCameraPermission()) {
                    openCamera();
                }
            } else {
                if (message.equals("CHOOSE_IMG")) {
                    ImageUtils.selectMultipleImage(this, new ImageUtils.OnMultiImageSelectedListener() {
                        @Override
                        public void onImagesSelected(List<Uri> returnValue) {
                            onMultiImageSelected(returnValue);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onFail(String message) {

    }
}
