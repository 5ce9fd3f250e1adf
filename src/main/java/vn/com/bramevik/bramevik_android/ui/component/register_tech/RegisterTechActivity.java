/*
 * Collects a signed-in user's details to register them as a technician. The form is prefilled from
 * the app's signed-in user, the country calling code and gender come from spinners, the work
 * address comes from a search screen, and the avatar comes from a square-crop activity. Service
 * photos come from the camera or the gallery, and everything is validated and sent through the
 * injected presenter. Service photos are tracked in two lists: eFileList backs the grid adapter,
 * and serviceImagePathList collects the paths handed to returnImagePath. Both lists are seeded
 * with a "default" entry at index 0 for the add tile, which registration drops before sending.
 * onActivityResult routes results by request code to the avatar upload, the address update or the
 * camera-photo path.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_tech;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Movie;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ICallback;
import vn.com.bramevik.bramevik_android.ui.component.cus_dialog.DialogChooseMethod;
import vn.com.bramevik.bramevik_android.ui.component.profile.NumberCodeAdapter;
import vn.com.bramevik.bramevik_android.ui.component.profile.SexAdapter;
import vn.com.bramevik.bramevik_android.ui.component.register_client.CountryCodesAdapter;
import vn.com.bramevik.bramevik_android.ui.component.search_address.SearchActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Serves as the presenter's view, as the listener for add and delete taps on the service-image
 * grid, and as the ICallback that DialogChooseMethod is given, whose onSuccess reacts to the
 * "TAKE_IMG" and "CHOOSE_IMG" messages.
 */
public class RegisterTechActivity extends BaseActivity implements RegisterTechContract.View,
        ServiceImageAdapter.ItemClickListener, ICallback {

    final String TAG = RegisterTechActivity.class.getSimpleName();

    @Inject
    RegisterTechPresenter presenter;

    @BindView(R.id.spSex)
    Spinner spSex;

    @BindView(R.id.spCode1)
    Spinner spCode1;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;

    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;

    @BindView(R.id.etFullname)
    EditText etFullname;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etCertificate)
    EditText etCertificate;

    @BindView(R.id.etUsername)
    EditText etUsername;

    @BindView(R.id.etWorkAddress)
    TextView etWorkAddress;

    @BindView(R.id.etServiceType)
    EditText etServiceType;

    @BindView(R.id.etAboutMyself)
    EditText etAboutMyself;

    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;

    @BindView(R.id.rvServiceImage)
    RecyclerView rvServiceImage;

    @BindView(R.id.imgAddAvatar)
    ImageView imgAddAvatar;

    private NumberCodeAdapter numberCodeAdapter1;
    private String[] countryCodeList;
    private String[] sexList;
    private SexAdapter sexAdapter;
    private CountryCodesAdapter ccList1;
    private User user;
    /**
     * Numeric calling code without a leading "+", for example "1" for Canada. It is set by the
     * country spinner listener and by displayInfo, and it is passed with the phone text to
     * normalizePhoneNumber.
     */
    private String countryCodeId1;
    private boolean isLoginSocial;
    /**
     * Position in sexList of the chosen gender. Position 0 sends no gender field on registration.
     */
    private int genderIndex = 0;
    /**
     * Region code of the selected country entry, sent as short_name_phone with both the
     * registration and the phone-only update.
     */
    private String shortNamePhone = "";
    /**
     * Tells onActivityResult whether a crop result is the new avatar. changeTechnicianAvatar sets
     * it and onItemClickAdd clears it, so the last action started decides.
     */
    private boolean isChangeAvatar = false;
    private File fileCrop;
    /**
     * Index 0 always holds the "default" placeholder from setupServiceImageList. Real entries are
     * the paths appended by returnImagePath.
     */
    private List<String> serviceImagePathList = new ArrayList<>();
    private ServiceImageAdapter serviceImageAdapter;
    /**
     * Backing list of the grid adapter. Index 0 is the add tile, and later entries are tiles for
     * optimized photos whose temporary upload has been requested.
     */
    private List<EFile> eFileList;
    private String workAddress = "";
    /**
     * Set only by a successful geocode in getLocationFromAddress. While null, no lat or long is
     * sent.
     */
    private LatLng latLngWork = null;

    private static final int CAMERA_PIC_REQUEST = 1234;

    /**
     * Finds the region list by reflection, so it works whether PhoneNumberUtil offers
     * getSupportedRegions or only getSupportedCountries. Any other failure yields an empty set,
     * which leaves the country spinner with no entries.
     */
    private Set<String> getSupportedRegions(PhoneNumberUtil phoneNumberUtil) {
        try {
            Method getSupportedRegions = phoneNumberUtil.getClass().getMethod("getSupportedRegions");
            return (Set<String>) getSupportedRegions.invoke(phoneNumberUtil);
        } catch (NoSuchMethodException e) {
            // Fall back to getSupportedCountries() when getSupportedRegions() is not available.
            try {
                Method getSupportedCountries = phoneNumberUtil.getClass().getMethod("getSupportedCountries");
                return (Set<String>) getSupportedCountries.invoke(phoneNumberUtil);
            } catch (Exception e2) {
                return new HashSet<>();
            }
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_tech_activity;
    }

    /**
     * Besides injection, builds the screen. setupNumberCode must run before displayInfo, because
     * displayInfo walks ccList1 and sexList to preselect entries, and both are null until
     * setupNumberCode fills them.
     */
    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext())
                .getMainComponent()
                .inject(this);
        setTitleToolbar(getString(R.string.register));
        setupNumberCode();
        displayInfo();
        setupServiceImageList();
    }

    @Override
    protected void initializePresenter() {
        // Hands the presenter to BaseActivity's field and attaches this view, so presenter
        // callbacks can reach this screen.
        super.presenter = presenter;
        this.presenter.setView(this);
        CommonUtils.hideKeyboard(this);
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    /**
     * Handles the avatar button, the address field and the register button. Each network-bound
     * action first checks connectivity and stops with a toast when offline.
     */
    @OnClick({R.id.imgAddAvatar, R.id.tvRegister, R.id.etWorkAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgAddAvatar:
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                    return;
                }
                // When the permissions are missing, checkCameraPermission has already asked for
                // them or shown a snackbar. The user must tap again after granting.
                if (!this.checkCameraPermission()) return;
                changeTechnicianAvatar();
                break;
            case R.id.imgRefresh:
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                    return;
                }
                break;
            case R.id.etWorkAddress:
                // The current field text is passed along to the search screen, and its result
                // comes back through onActivityResult with REQ_CODE_ADDRESS.
                searchAddress(etWorkAddress.getText().toString());
                break;
            case R.id.tvRegister:
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                    return;
                }
                // validateInfo shows its own error message, so a failed check just skips the
                // request.
                if (validateInfo()) {
                    //call service save technician
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("username", etUsername.getText().toString().trim());
                        // Only social-login users send a password, matching displayInfo, which
                        // shows the password fields only in that case.
                        if (isLoginSocial) {
                            params.put("password", CommonUtils.hashPassword(etPassword.getText().toString().trim()));
                        }
                        params.put("fullname", etFullname.getText().toString().trim());
                        if (!ObjectUtil.isEmptyStr(etEmail.getText().toString())) {
                            params.put("email", etEmail.getText().toString().trim());
                        }
                        String phone = CommonUtils.normalizePhoneNumber(etPhone.getText().toString().trim(), countryCodeId1);
                        params.put("phone", phone);
                        params.put("short_name_phone", shortNamePhone);
                        // Each sexList entry is "label,value" and only the part after the comma is
                        // sent. For example, an entry "Male,MALE" would send "MALE".
                        if (genderIndex != 0) {
                            params.put("gender", sexList[genderIndex].split(",")[1]);
                        }
                        params.put("certificate_number", etCertificate.getText().toString().trim());
                        params.put("address", etWorkAddress.getText().toString().trim());
                        params.put("services", etServiceType.getText().toString().trim());
                        params.put("about", etAboutMyself.getText().toString().trim());
                        // Coordinates go along only when geocoding the picked address succeeded.
                        if (!ObjectUtil.isNull(latLngWork)) {
                            params.put("lat", String.valueOf(latLngWork.latitude));
                            params.put("long", String.valueOf(latLngWork.longitude));
                        }
                        // Works on a copy so dropping the placeholder leaves serviceImagePathList
                        // intact for later taps. For example, ["default","a.jpg","b.jpg"] becomes
                        // ["a.jpg","b.jpg"].
                        List<String> serviceImagePathListCopy = new ArrayList<>();
                        serviceImagePathListCopy.addAll(this.serviceImagePathList);
                        serviceImagePathListCopy.remove(0);
                        // With only the placeholder present, the copy is empty and the
                        // "LIMIT_IMAGE_SERVICE" error is shown instead of sending.
                        if (ObjectUtil.isEmptyList(serviceImagePathListCopy) || serviceImagePathListCopy.size() < 1){
                            handleErrorResult("LIMIT_IMAGE_SERVICE");
                            return;
                        }
                        presenter.sendRequestRegisterTech(params, serviceImagePathListCopy);

                    } catch (Exception e) {
                        // Any exception while building or sending the request ends in a generic
                        // retry toast.
                        showToast(R.string.err_try_again);
                    }
                }
                // Runs after the register branch whether or not validation passed. When the signed
                // user has no phone on file and one was typed, the phone is also sent on its own
                // through updatePhoneProfile.
                if (!ObjectUtil.isNull(this.user) && ObjectUtil.isEmptyStr(this.user.getPhone()) && !ObjectUtil.isEmptyStr(etPhone.getText().toString())) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", CommonUtils.normalizePhoneNumber(etPhone.getText().toString(), countryCodeId1));
                    params.put("short_name_phone", shortNamePhone);
                    presenter.updatePhoneProfile(params);
                }
                break;
            default:
                break;
        }
    }

    public void searchAddress(String address) {
        // REQ_CODE_ADDRESS is the request code that onActivityResult routes to updateAddress.
        startActivityForResult(SearchActivity.getStartIntent(this, address), Constants.REQ_CODE_ADDRESS);
    }

    /**
     * Resets latLngWork first, so a failed lookup leaves no stale coordinates from an earlier
     * address.
     */
    public void getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(this);
        List<Address> address;
        this.latLngWork = null;
        try {
            // Only the first of up to 5 matches is used. An empty result throws at get(0) and is
            // swallowed, so latLngWork stays null and no coordinates are sent.
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return;
            }
            Address location = address.get(0);
            this.latLngWork = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
        }
    }

    @Override
    public boolean checkCameraPermission() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
        // storage read and camera are granted. For example, granted plus denied gives -1, which
        // takes the request path.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)) != PackageManager.PERMISSION_GRANTED) {
            // When neither permission needs a rationale, the request is made directly. Otherwise
            // an indefinite snackbar offers an action that makes the same request with code 123.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 123);
                }
            } else {
                Snackbar.make(findViewById(android.R.id.content),
                        getString(R.string.allow_permission_content),
                        Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.enable_permission), v -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 123);
                    }
                }).show();
            }
            // Returns false even after starting a request. The grant is not waited for here, so
            // callers simply stop.
            return false;
        } else return true;
    }

    /**
     * Loads the gender array, fills the country adapter with one entry per supported region, sorts
     * the entries by regionName, and wires both spinners to keep the selection fields current.
     */
    @Override
    public void setupNumberCode() {
        sexList = getResources().getStringArray(R.array.GenderList);
        ccList1 = new CountryCodesAdapter(this, android.R.layout.simple_list_item_1,
                android.R.layout.simple_spinner_dropdown_item);
        final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        for (String regionCode : getSupportedRegions(phoneNumberUtil)) {
            ccList1.add(regionCode);
        }
        ccList1.sort(new Comparator<CountryCodesAdapter.CountryCode>() {
            @Override
            public int compare(CountryCodesAdapter.CountryCode lhs, CountryCodesAdapter.CountryCode rhs) {
                return lhs.regionName.compareTo(rhs.regionName);
            }
        });
        spCode1.setAdapter(ccList1);
        sexAdapter = new SexAdapter(this, R.layout.number_code_item, sexList);

        // Keeps countryCodeId1 and shortNamePhone in step with the selected country entry, and
        // marks that entry as selected in the adapter.
        spCode1.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ccList1.setSelected(position);
                        CountryCodesAdapter.CountryCode cc = ccList1.getItem(position);
                        countryCodeId1 = String.valueOf(cc.countryCode);
                        shortNamePhone = cc.regionCode;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // Stores only the position; the value sent is read from sexList at registration time.
        spSex.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        genderIndex = position;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        spSex.setAdapter(sexAdapter);
    }

    /**
     * Prefills the form from App's signedUser and stops early when there is none, leaving the
     * spinners at their first entries. The username, password and phone fields are then locked or
     * opened according to the login type. Finally the country code and gender are preselected from
     * the user's stored values.
     */
    @Override
    public void displayInfo() {
        this.user = App.getInstance().signedUser;
        if (!ObjectUtil.isNull(tvErrorMessage))
            tvErrorMessage.setVisibility(View.VISIBLE);
        if (ObjectUtil.isNull(this.user))
            return;

        if (!ObjectUtil.isEmptyStr(user.getPhone()) && !ObjectUtil.isNull(etPhone))
            etPhone.setText(this.user.getPhone());

        // Non-social users keep their existing username, locked and greyed, and the password
        // fields are hidden. Social users type a username and password.
        isLoginSocial = App.getInstance().isLoginSocial;
        if (!isLoginSocial) {
            if (!ObjectUtil.isNull(etUsername)) {
                etUsername.setText(this.user.getUsername());
                etUsername.setEnabled(false);
                etUsername.setTextColor(getResources().getColor(R.color.colorHintInput));
                etPassword.setVisibility(View.GONE);
                etConfirmPassword.setVisibility(View.GONE);
            }

            // A phone already filled from the profile is locked together with its country spinner,
            // so the stored number cannot be changed here.
            if (ObjectUtil.isEmptyStr(etPhone.getText().toString())) {
                spCode1.setEnabled(true);
                etPhone.setEnabled(true);
            } else {
                spCode1.setEnabled(false);
                etPhone.setEnabled(false);
            }
        } else {
            if (!ObjectUtil.isNull(etUsername)) {
                etUsername.setEnabled(true);
                etUsername.setTextColor(getResources().getColor(R.color.colorTextHint));
                etPassword.setVisibility(View.VISIBLE);
                etConfirmPassword.setVisibility(View.VISIBLE);
            }

            if (ObjectUtil.isEmptyStr(etPhone.getText().toString())) {
                spCode1.setEnabled(true);
                etPhone.setEnabled(true);
            } else {
                spCode1.setEnabled(false);
                etPhone.setEnabled(false);
            }
        }
        if (!ObjectUtil.isEmptyStr(this.user.getFullname()) && !ObjectUtil.isNull(etFullname))
            etFullname.setText(this.user.getFullname());
        if (!ObjectUtil.isEmptyStr(this.user.getEmail()) && !ObjectUtil.isNull(etEmail))
            etEmail.setText(this.user.getEmail());
        // Glide's override needs the view's measured size. Before layout the width and height are
        // 0, so the load is posted to run after the view has been measured.
        if (imgAvatar != null) {
            if (!ObjectUtil.isEmptyStr(this.user.getAvatar())) {
                if (imgAvatar.getWidth() != 0 && imgAvatar.getHeight() != 0) {
                    RequestOptions options = new RequestOptions()
                            .override(imgAvatar.getWidth(), imgAvatar.getHeight()).dontTransform();
                    Glide.with(this.getApplicationContext())
                            .load(this.user.getAvatar())
                            .apply(options)
                            .into(imgAvatar);
                } else {
                    imgAvatar.post(new Runnable() {
                        @Override
                        public void run() {
                            RequestOptions options = new RequestOptions()
                                    .override(imgAvatar.getWidth(), imgAvatar.getHeight()).dontTransform();
                            Glide.with(getApplicationContext())
                                    .load(user.getAvatar())
                                    .apply(options)
                                    .into(imgAvatar);
                        }
                    });
                }
            } else {
                Glide.with(this.getApplicationContext())
                        .load(R.drawable.ic_avatar_default)
                        .into(imgAvatar);
            }
        }

        // set thẻ code mặc định lúc khởi tạo ứng dụng
        for (int i = 0; i < ccList1.getCount(); i++) {
            CountryCodesAdapter.CountryCode countryCode = ccList1.getItem(i);
            String code = String.valueOf(countryCode.countryCode);
            String shortName = String.valueOf(countryCode.regionCode);
            // Selects the default entry, the one whose calling code is 1 and whose region is "CA".
            // For example, an entry with countryCode 1 and regionCode "US" is skipped.
            if ("+1".equals("+" + code) && "CA".equals(shortName)) {
                countryCodeId1 = code;
                shortNamePhone = countryCode.regionCode;
                spCode1.setSelection(i);
                break;
            }
        }

        // set the code tren số điện thoại nếu đã có
        String phone_code = user.getPhone_code();
        String short_name_phone = user.getShort_name_phone();
        // A stored phone code such as "+84" is matched against "+" plus each entry's code,
        // together with the stored region name. A match overrides the default selection made
        // above.
        if (!ObjectUtil.isEmptyStr(phone_code)) {
            for (int i = 0; i < ccList1.getCount(); i++) {
                CountryCodesAdapter.CountryCode countryCode = ccList1.getItem(i);
                String code = String.valueOf(countryCode.countryCode);
                String shortName = String.valueOf(countryCode.regionCode);
                if (phone_code.equals("+" + code) && short_name_phone.equals(shortName)) {
                    countryCodeId1 = code;
                    String name = countryCode.regionCode;
                    spCode1.setSelection(i);
                    break;
                }
            }
        }

        // set gioi tinh mac dinh
        for (int i = 0; i < sexList.length; i++) {
            String gender = sexList[i].split(",")[1];
            String tmpGender = String.valueOf(user.getGender());
            if (gender.toUpperCase().equals(tmpGender.toUpperCase())) {
                genderIndex = i;
                spSex.setSelection(i);
                break;
            }
        }
    }

    /**
     * Marks the next crop result as the avatar and opens the crop screen with guidelines and a
     * fixed 1:1 ratio.
     */
    @Override
    public void changeTechnicianAvatar() {
        isChangeAvatar = true;
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(this);
    }

    /**
     * Seeds both lists with a "default" entry so that index 0 is the add tile in a five-column
     * grid. The register click relies on this when it removes index 0.
     */
    @Override
    public void setupServiceImageList() {
        serviceImagePathList.add("default");
        eFileList = new ArrayList<>();
        EFile file = new EFile("default");
        eFileList.add(file);
        this.serviceImageAdapter = new ServiceImageAdapter(this, eFileList);
        serviceImageAdapter.setClickListener(this);
        rvServiceImage.setLayoutManager(new GridLayoutManager(this, 5));
        rvServiceImage.setAdapter(serviceImageAdapter);
    }

    /**
     * Appends after the placeholder. onItemClickDelete later removes entries by the tile's link
     * value.
     */
    @Override
    public void returnImagePath(String imagePath) {
        serviceImagePathList.add(imagePath);
    }

    /**
     * Shows a full-width confirmation dialog. Closing it dismisses the dialog and finishes the
     * activity.
     */
    @Override
    public void showDialogSuccess() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.register_tech_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void updateAddress(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            workAddress = data.getStringExtra("ADDRESS");
            String lat = data.getStringExtra("LAT_ADDRESS");
            String lng = data.getStringExtra("LNG_ADDRESS");
            etWorkAddress.setText(workAddress);
            getLocationFromAddress(workAddress);
        }
    }

    /**
     * Runs the checks as one else-if chain in the order username, phone, certificate, work
     * address, service type and password, so only the first failure is reported. The email check
     * runs separately afterwards and can replace that message. Each validator returns a map whose
     * "PARAM_ERROR_MESSAGE" key carries the error, and each is called again to read the message.
     */
    @Override
    public boolean validateInfo() {
        boolean flag = true;

        //username valid
        if (CommonUtils.isValidUserName(etUsername.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE")) {
            showErrorMessage(CommonUtils.isValidUserName(etUsername.getText().toString().trim()).get("PARAM_ERROR_MESSAGE"));
            flag = false;
        }
        //phone valid
        else if (CommonUtils.isValidPhone(etPhone.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE")) {
            showErrorMessage(CommonUtils.isValidPhone(etPhone.getText().toString().trim()).get("PARAM_ERROR_MESSAGE"));
            flag = false;
        }
        else if (ObjectUtil.isEmptyStr(etCertificate.getText().toString().trim()) &&
                !ObjectUtil.isNull(App.getInstance().signedUser) &&
                App.getInstance().signedUser.getType_name().equals("CLIENT")) {
            showErrorMessage(R.string.err_empty_certificate);
            flag = false;
        }
        else if (ObjectUtil.isEmptyStr(etWorkAddress.getText().toString().trim())){
            showErrorMessage(R.string.err_empty_work_address);
            flag = false;
        }
        else if (ObjectUtil.isEmptyStr(etServiceType.getText().toString().trim())){
            showErrorMessage(R.string.err_empty_type_service);
            flag = false;
        }
        //password valid
        else if (isLoginSocial) {
            //password verification
            if (CommonUtils.isValidPassword(etPassword.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE")) {
                showErrorMessage(CommonUtils.isValidPassword(etPassword.getText().toString().trim()).get("PARAM_ERROR_MESSAGE"));
                flag = false;
            } else if (!etPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
                showErrorMessage(R.string.err_invalid_confirm_password);
                flag = false;
            }
        }

        //Email valid
        if (!ObjectUtil.isEmptyStr(etEmail.getText().toString().trim()) &&
                CommonUtils.isValidEmail(etEmail.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE")) {
            showErrorMessage(CommonUtils.isValidEmail(etEmail.getText().toString().trim()).get("PARAM_ERROR_MESSAGE"));
            flag = false;
        }
        return flag;
    }

    /**
     * Routes results by request code. Crop results update the avatar, codes 1 and REQ_CODE_ADDRESS
     * update the address, and a successful camera capture goes to getImageCrop.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Both the original file, resolved from the crop's original URI, and the cropped file
            // go to updateAvatar. A crop result while isChangeAvatar is false is ignored.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                String path = CommonUtils.getPathFile(result.getOriginalUri(), this);
                File fileOrgin = new File(path);
                if (isChangeAvatar) {
                    fileCrop = new File(resultUri.getPath());
                    try {
                        Map<String, File> map = new HashMap<>();
                        map.put("file", fileOrgin);
                        map.put("crop_file", fileCrop);
                        presenter.updateAvatar(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        } else if (requestCode == 1) {
            // updateAddress checks RESULT_OK itself, so this path passes every result code
            // through.
            updateAddress(resultCode, data);
        } else if (requestCode == Constants.REQ_CODE_ADDRESS) {
            if (resultCode == RESULT_OK) {
                updateAddress(resultCode, data);
            }
        }else if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
            // currentPhotoPath holds the file that createImageFile made for the camera to write
            // into.
            Uri uri = Uri.fromFile(new File(currentPhotoPath));
            List<Uri> list = new ArrayList<>();
            list.add(uri);
            getImageCrop(list);
        }
    }


    @Override
    public void onItemClickDelete(int position) {
        // The tile's own uploaded path leaves serviceImagePathList, wherever its upload put it; a
        // tile whose upload failed has none.
        serviceImagePathList.remove(eFileList.get(position).getLink());
        // eFileList positions match adapter positions, so the tile is removed by index after its
        // link is removed by value.
        eFileList.remove(position);
        serviceImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickAdd(int position) {
        // Clears the avatar flag so a later crop result is not taken as the avatar.
        isChangeAvatar = false;
        if (!NetworkUtils.isConnected(this)) {
            showToast(R.string.err_no_connected);
            return;
        }
        if (!checkCameraPermission()) return;
        // Only the add tile at position 0 opens the camera-or-gallery chooser. Taps at other
        // positions do nothing here.
        if (position == 0) {
            if (!NetworkUtils.isConnected(this)) {
                Toast.makeText(this, R.string.err_no_connected, Toast.LENGTH_SHORT).show();
                return;
            }
            DialogChooseMethod dialogChooseMethod = new DialogChooseMethod(this, this);
            dialogChooseMethod.show();
        }
    }

    /**
     * Despite its name, this does not crop. It accepts ".jpg" and ".png" files by their last
     * extension, rejects animated images, shrinks each accepted file, adds a tile for it and
     * requests its temporary upload.
     */
    public void getImageCrop(List<Uri> uris) {
        for (int i = 0; i < uris.size(); i++) {
            String path = CommonUtils.getPathFile(uris.get(i), this);
            File file = new File(path);
            String type_img = file.getName();
            String extension = null;
            int dotIndex = type_img.lastIndexOf('.');
            // A dot must be neither first nor last. For example, "IMG_1.JPG" gives ".jpg", while
            // ".png" and "photo." give no extension and are rejected with a toast.
            if ((dotIndex > 0) && (dotIndex < (type_img.length() - 1))) {
                extension = type_img.substring(dotIndex).toLowerCase();
            }
            if (extension != null && (extension.contains(".jpg") || extension.contains(".png"))) {
                InputStream input = null;
                try {
                    input = new FileInputStream(file);
                    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                    int bufferSize = 1024;
                    byte[] buffer = new byte[bufferSize];
                    int len = 0;
                    while ((len = input.read(buffer)) != -1) {
                        byteBuffer.write(buffer, 0, len);
                    }
                    input.close();
                    byte[] imageBytes = byteBuffer.toByteArray();
                    // Animated images decode as a Movie and are rejected
                    Movie movie = Movie.decodeByteArray(imageBytes, 0, imageBytes.length);
                    if (movie != null) {
                        showToast(R.string.err_type_image);
                        // A rejected file ends the whole loop early. Tiles added earlier in the
                        // same batch then appear only at the next adapter refresh.
                        return;
                    }
                } catch (IOException e) {
                    // A read failure is only printed, and the file still goes on to optimization
                    // and upload.
                    e.printStackTrace();
                }


                try {
                    File fileCompress = ImageUtils.optimizeImage(this, file);
                    EFile eFile = new EFile(fileCompress.getPath());
                    eFileList.add(eFile);
                    presenter.sendRequestUploadTmp(eFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                showToast(R.string.err_type_image);
                return;
            }
        }
        // A single refresh after the loop shows all tiles added in this batch.
        serviceImageAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the camera with a FileProvider URI, so the photo is written to the file from
     * createImageFile. The authority string must match the provider declared for the app. If the
     * file cannot be created, nothing is started.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            Uri photoURI = FileProvider.getUriForFile(this,
                    "vn.com.bramevik.bramevik_android.fileprovider",
                    photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST);
        }
    }

    /**
     * Makes a uniquely named JPEG file in the app's own external pictures directory and stores its
     * absolute path for the camera result.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random characters between prefix and suffix, so two captures in the
        // same second still get distinct names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Remember the path so the camera result can be read back
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Applies the same extension check, animation rejection, optimization and upload request as
     * getImageCrop, to the URIs picked from the gallery.
     */
    public void onMultiImageSelected(List<Uri> uris) {
        for (int i = 0; i < uris.size(); i++) {
            String path = CommonUtils.getPathFile(uris.get(i), this);
            File file = new File(path);
            String type_img = file.getName();
            String extension = null;
            int dotIndex = type_img.lastIndexOf('.');
            if ((dotIndex > 0) && (dotIndex < (type_img.length() - 1))) {
                extension = type_img.substring(dotIndex).toLowerCase();
            }
            if (extension != null && (extension.contains(".jpg") || extension.contains(".png"))) {
                InputStream input = null;
                try {
                    input = new FileInputStream(file);
                    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                    int bufferSize = 1024;
                    byte[] buffer = new byte[bufferSize];
                    int len = 0;
                    while ((len = input.read(buffer)) != -1) {
                        byteBuffer.write(buffer, 0, len);
                    }
                    input.close();
                    byte[] imageBytes = byteBuffer.toByteArray();
                    // Animated images decode as a Movie and are rejected
                    Movie movie = Movie.decodeByteArray(imageBytes, 0, imageBytes.length);
                    if (movie != null) {
                        showToast(R.string.err_type_image);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


                try {
                    File fileCompress = ImageUtils.optimizeImage(this, file);
                    EFile eFile = new EFile(fileCompress.getPath());
                    eFileList.add(eFile);
                    presenter.sendRequestUploadTmp(eFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                showToast(R.string.err_type_image);
                return;
            }
        }
        serviceImageAdapter.notifyDataSetChanged();
    }

    /**
     * Reacts to the chooser's string messages. "TAKE_IMG" opens the camera after checking
     * permissions again, "CHOOSE_IMG" opens multi-image selection and forwards the picked URIs to
     * onMultiImageSelected, and any other value is ignored.
     */
    @Override
    public void onSuccess(Object obj) {
        if (obj != null) {
            if (obj instanceof String) {
                String mess = String.valueOf(obj);
                if (mess.equals("TAKE_IMG")) {
                    if (checkCameraPermission())
                        openCamera();
                } else if (mess.equals("CHOOSE_IMG")) {
                    ImageUtils.selectMultipleImage(RegisterTechActivity.this, new ImageUtils.OnMultiImageSelectedListener() {
                        @Override
                        public void onImagesSelected(List<Uri> uris) {
                            onMultiImageSelected(uris);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onFail(String notificationMessage) {

    }
}
