/*
 * Shows the signed-in user's profile and sends edits to the injected presenter: it fills the form
 * from App's signedUser, collects the edited values into a string map on Update, and hands cropped
 * avatar files to the presenter for upload. initializeDagger must run setupNumberCode before
 * displayProfile, because displayProfile walks the two country-code adapters and the gender array
 * that setupNumberCode builds. Spinner listeners keep countryCodeId1/2, countryCode1/2 and
 * genderIndex current, and the Update handler reads them when building the request. Address
 * search, image cropping and permission prompts return through onActivityResult and
 * onRequestPermissionsResult. Those callbacks update latLngWork, fileCrop and originFile.
 */
package vn.com.bramevik.bramevik_android.ui.component.profile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_client.CountryCodesAdapter;
import vn.com.bramevik.bramevik_android.ui.component.search_address.SearchActivity;
import vn.com.bramevik.bramevik_android.utils.AlertUtils;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ImageUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class ProfileActivity extends BaseActivity implements ProfileContract.View {
    @BindView(R.id.etFullname)
    EditText etFullname;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPhoneRef)
    EditText etPhoneRef;
    @BindView(R.id.etAboutMyself)
    EditText etAboutMyself;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etConfirmNewPassword)
    EditText etConfirmNewPassword;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    /**
     * Dagger field injection needs a non-private field, so this is public. initializePresenter
     * then copies it into the base class and registers this view with it.
     */
    @Inject
    public ProfilePresenter presenter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.spCode1)
    Spinner spCode1;
    @BindView(R.id.spCode2)
    Spinner spCode2;
    @BindView(R.id.spSex)
    Spinner spSex;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.llTechInfoSub)
    LinearLayout llTechInfoSub;
    @BindView(R.id.imgProfileAvatar)
    ImageView imgProfileAvatar;
    @BindView(R.id.etCertificate)
    TextView etCertificate;
    @BindView(R.id.tvDeleteUser)
    TextView tvDeleteUser;
    /**
     * A TextView used as an arrow: "^" when the change-password section is open, ">" when it is
     * closed.
     */
    @BindView(R.id.imgCheckbox)
    TextView imgCheckbox;
    @BindView(R.id.llCheckbox)
    LinearLayout llCheckbox;
    @BindView(R.id.llChangePass)
    LinearLayout llChangePass;
    @BindView(R.id.imgScanQR)
    ImageView imgScanQR;

    @BindView(R.id.lnQR)
    LinearLayout lnQR;

    @BindView(R.id.lnShareLink)
    LinearLayout lnShareLink;

    @BindView(R.id.tvMGT)
    TextView tvMGT;

    /**
     * When true, validateInfo also checks the three password fields and the Update request carries
     * hashed current and new passwords. displayProfile resets it to false.
     */
    boolean isChangePass = false;
    private SexAdapter sexAdapter;
    private NumberCodeAdapter numberCodeAdapter1;
    private NumberCodeAdapter numberCodeAdapter2;
    /**
     * ccList1 backs spCode1 for the user's own phone, and ccList2 backs spCode2 for the reference
     * phone. Both hold the same regions in the same sorted order.
     */
    private CountryCodesAdapter ccList1;
    private CountryCodesAdapter ccList2;
    private User user;
    /**
     * Numeric calling code as text, for example "1" for CA. It is passed to
     * CommonUtils.normalizePhoneNumber and is set both by the spinner listeners and by the
     * selection loops in displayProfile.
     */
    private String countryCodeId1;
    private String countryCodeId2;

    /**
     * Entries of R.array.GenderList. Each is split on commas, and the part at index 1 is the value
     * compared with the user's gender and sent as "gender".
     */
    private String[] sexList;
    /**
     * Position in spSex. 0 means no "gender" key is sent on Update, and the value is not reset
     * when displayProfile runs again.
     */
    private int genderIndex = 0;
    /**
     * Region code such as "CA". It is set only by the spinner listeners and is sent as
     * short_name_phone or short_name_phone_ref.
     */
    private String countryCode1;
    private String countryCode2;
    /**
     * Copied from App in displayProfile. When true, email and full name are locked, the password
     * section is hidden, and Update omits email and password keys.
     */
    private boolean isLoginSocial;
    private Toolbar toolbar;

    /**
     * Request code shared by every storage-plus-camera permission request in this class, and
     * checked in onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    /**
     * originFile is the uncropped picture when its path can be resolved, and fileCrop is the
     * cropper's output. fileCrop is deleted after a successful upload.
     */
    private File originFile;
    private File fileCrop;

    /**
     * Coordinates geocoded from the chosen work address. While null, Update sends no "lat" or
     * "long" keys.
     */
    private LatLng latLngWork = null;
    @BindView(R.id.tvWorkAddress)
    TextView tvWorkAddress;
    private String workAddress = "";
    /**
     * Referral code appended to Settings.URL_SERVER when sharing. If the user has no code it stays
     * empty, so only the server URL is shared.
     */
    private String codeIntroduce="";

    /**
     * Asks PhoneNumberUtil for its region codes through reflection, so either method name works.
     * Any other failure yields an empty set, which leaves both country spinners empty and the CA
     * default unselected.
     */
    private Set<String> getSupportedRegions(PhoneNumberUtil phoneUtil) {
        try {
            try {
                Method m = phoneUtil.getClass().getMethod("getSupportedRegions");
                // The unchecked cast assumes the method returns a Set of region strings, as
                // PhoneNumberUtil's region list does.
                return (Set<String>) m.invoke(phoneUtil);
            } catch (NoSuchMethodException e_v7) {
                // Fallback for library versions that only expose getSupportedCountries
                Method m = phoneUtil.getClass().getMethod("getSupportedCountries");
                return (Set<String>) m.invoke(phoneUtil);
            }
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    /**
     * Injection runs first so the presenter field is filled. setupNumberCode must come before
     * displayProfile, which would otherwise iterate null adapters and a null sexList.
     */
    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
        toolbar = getToolbar();
        setSupportActionBar(toolbar);
        setTitleToolbar(getString(R.string.info_profile));
        setupNumberCode();
        displayProfile();
    }

    @Override
    protected void initializePresenter() {
        // Hands the presenter to BaseActivity's own field before this view is registered with it.
        super.presenter = presenter;
        presenter.setView(this);
        // Keeps the soft keyboard closed on entry so the form opens without an input focused.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        CommonUtils.hideKeyboard(this);
        presenter.getExtra(this);
        checkHasParentId();
    }

    /**
     * The QR row and share-link row appear only when User.checkParentId returns true for the
     * stored settings. Otherwise both are GONE.
     */
    private void checkHasParentId() {
        if (User.checkParentId(App.getInstance().getSettingPreference())){
            lnQR.setVisibility(View.VISIBLE);
            lnShareLink.setVisibility(View.VISIBLE);
        }else{
            lnQR.setVisibility(View.GONE);
            lnShareLink.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_update_activity;
    }


    /**
     * One ButterKnife handler for all seven clickable views, dispatched on the view id.
     */
    @OnClick({R.id.llCheckbox, R.id.btnUpdate, R.id.imgProfileAvatar, R.id.tvDeleteUser, R.id.tvWorkAddress, R.id.imgScanQR, R.id.lnShareLink})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCheckbox:
                // Flips the flag, then mirrors it in the arrow text and the visibility of the
                // password section.
                if (isChangePass)
                    isChangePass = false;
                else
                    isChangePass = true;
                if (isChangePass) {
                    imgCheckbox.setText("^");
                    llChangePass.setVisibility(View.VISIBLE);
                } else {
                    imgCheckbox.setText(">");
                    llChangePass.setVisibility(View.GONE);
                }
                break;
            case R.id.btnUpdate:
                // Nothing is built or sent unless the inherited connectivity check passes and
                // every validation in validateInfo succeeds.
                if (!isInternetConnected()) return;
                if (validateInfo()) {
                    try {
                        HashMap<String, String> param = new HashMap<>();
                        // Passwords are sent only for non-social logins with the section open.
                        // Both go through CommonUtils.hashPassword, so the map never holds the
                        // typed text.
                        if (!isLoginSocial) {
                            if (isChangePass) {
                                String passNew = etNewPassword.getText().toString().trim();
                                String passOld = etOldPassword.getText().toString().trim();
                                param.put("new_password", CommonUtils.hashPassword(passNew));
                                param.put("current_password", CommonUtils.hashPassword(passOld));
                            }

                        }
                        param.put("fullname", etFullname.getText().toString().trim());
                        // The email field is disabled for social logins, so its value is left out.
                        if (!isLoginSocial)
                            param.put("email", etEmail.getText().toString().trim());
                        String phone = etPhone.getText().toString().trim();
                        // An empty phone sends neither "phone" nor "short_name_phone". Otherwise
                        // the number is normalized with spinner 1's calling code, for example "1"
                        // for CA.
                        if (!ObjectUtil.isEmptyStr(phone)) {
                            param.put("phone", CommonUtils.normalizePhoneNumber(phone, countryCodeId1));
                            param.put("short_name_phone", countryCode1);
                        }
                        String phoneRef = etPhoneRef.getText().toString().trim();
                        if (!ObjectUtil.isEmptyStr(phoneRef)) {
                            param.put("phone_ref", CommonUtils.normalizePhoneNumber(phoneRef, countryCodeId2));
                            param.put("short_name_phone_ref", countryCode2);
                        }
                        param.put("about", etAboutMyself.getText().toString().trim());

                        // Only TECHNICAL accounts send a certificate number, matching the
                        // validation that requires it for that type.
                        if (App.getInstance().signedUser.getType_name().equals("TECHNICAL")) {
                            param.put("certificate_number", etCertificate.getText().toString().trim());
                        }
                        if (!ObjectUtil.isNull(latLngWork)) {
                            param.put("lat", String.valueOf(latLngWork.latitude));
                            param.put("long", String.valueOf(latLngWork.longitude));
                        }
                        // Sends the value part of the chosen entry. An entry "a,b" sends "b", and
                        // position 0 sends nothing.
                        if (genderIndex != 0) {
                            param.put("gender", sexList[genderIndex].split(",")[1]);
                        }
                        // The address is sent on every update, even when empty, unlike the
                        // coordinates above it.
                        param.put("address", tvWorkAddress.getText().toString().trim());
                        presenter.sendRequestUpdateProfile(param);
                    } catch (Exception e) {
                        Log.e("ABC", e.getMessage());
                        showToast(R.string.err_try_again);
                    }
                }
                break;
            case R.id.imgProfileAvatar:
                // Changing the avatar needs a network connection and both permissions. When
                // permission is missing, a request starts and the user must tap again after
                // granting, because the permission callback does not open the cropper.
                if (!NetworkUtils.isConnected(ProfileActivity.this)) {
                    showToast(R.string.err_no_connected);
                    showToast(R.string.err_no_connected);
                    return;
                }
                if (!checkCameraPermission()) return;
                changeUserAvatar();
                break;
            case R.id.tvDeleteUser:
                // The accept callback dismisses the dialog and parses the wallet balance as a
                // double. A balance such as -5.0 blocks deletion with a toast, while 0 or more
                // calls presenter.sendDeleteAccount.
                AlertUtils.showDialogDeleteUser(ProfileActivity.this, new AlertUtils.ClickPayment() {
                    @Override
                    public void clickCanclePayment(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickAcceptPayment(AlertDialog dialog, String value, String feedbackServer) {
                        dialog.dismiss();
                        double costInStr = Double.parseDouble(user.getWallet());
                        if (costInStr < 0) {
                            showToast(R.string.your_wallet_is_negative_so_you_can_us_this_function);
                            return;
                        }
                        presenter.sendDeleteAccount();
                    }
                });
                break;
            case R.id.tvWorkAddress:
                // Opens the address search seeded with the current text. The pick comes back to
                // onActivityResult under Constants.REQ_CODE_ADDRESS.
                searchAddress(tvWorkAddress.getText().toString());
                break;
            case R.id.imgScanQR: {
                clickZoomImageQR();
                break;
            }
            // Shares Settings.URL_SERVER followed by codeIntroduce as plain text through a
            // chooser. Any exception, such as no app to handle it, is ignored.
            case R.id.lnShareLink: {
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = Settings.URL_SERVER+codeIntroduce;
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_title_subject));
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.text_share_with)));
                } catch (Exception e) {
                }

            }

            break;

        }
    }

    public void searchAddress(String address) {
        Intent intent = SearchActivity.getStartIntent(ProfileActivity.this, address);
        startActivityForResult(intent, Constants.REQ_CODE_ADDRESS);
    }

    /**
     * Runs three groups of checks and returns false if any group fails. Each failure reports a
     * string resource through showErrorMessage, so more than one message can be raised in a single
     * call.
     */
    @Override
    public boolean validateInfo() {
        boolean result = true;
        // A missing certificate for a TECHNICAL account is reported in place of the phone check.
        // Because of the else-if chain, the phone is not checked in that case.
        if (ObjectUtil.isEmptyStr(etCertificate.getText().toString()) &&
                App.getInstance().signedUser.getType_name().equals("TECHNICAL")) {
            result = false;
            showErrorMessage(R.string.err_empty_certificate);
        } else if (!CommonUtils.isValidPhone(etPhone.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE")) {

        } else {
            result = false;
            int messageId = (int) CommonUtils.isValidPhone(etPhone.getText().toString().trim()).get("PARAM_ERROR_MESSAGE");
            showErrorMessage(messageId);
        }
        // Only the first password problem is reported: the old password, then the new one (checked
        // with the flag true), then whether the trimmed confirmation equals the trimmed new
        // password.
        if (isChangePass) {
            if (CommonUtils.isValidPassword(etOldPassword.getText().toString().trim(), false).containsKey("PARAM_ERROR_MESSAGE")) {
                result = false;
                int messageId = (int) CommonUtils.isValidPassword(etOldPassword.getText().toString().trim(), false).get("PARAM_ERROR_MESSAGE");
                showErrorMessage(messageId);
            } else if (CommonUtils.isValidPassword(etNewPassword.getText().toString().trim(), true).containsKey("PARAM_ERROR_MESSAGE")) {
                result = false;
                int messageId = (int) CommonUtils.isValidPassword(etNewPassword.getText().toString().trim(), true).get("PARAM_ERROR_MESSAGE");
                showErrorMessage(messageId);
            } else if (!etConfirmNewPassword.getText().toString().trim().equals(etNewPassword.getText().toString().trim())) {
                result = false;
                showErrorMessage(R.string.err_invalid_confirm_password);
            }
        }
        // Email is optional. It is validated only when the trimmed text is non-empty.
        if (!ObjectUtil.isEmptyStr(etEmail.getText().toString().trim())) {
            if (CommonUtils.isValidEmail(etEmail.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE")) {
                result = false;
                int messageId = (int) CommonUtils.isValidEmail(etEmail.getText().toString().trim()).get("PARAM_ERROR_MESSAGE");
                showErrorMessage(messageId);
            }
        }
        return result;
    }

    /**
     * Returns true only when both permissions are granted. PERMISSION_GRANTED is 0 and
     * PERMISSION_DENIED is -1, so the sum equals 0 only when both are granted; granted plus denied
     * gives -1 and triggers a request.
     */
    @Override
    public boolean checkCameraPermission() {
        if ((ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.CAMERA))
                != PackageManager.PERMISSION_GRANTED) {

            // If the system says a rationale should be shown for either permission, the request
            // waits behind an indefinite Snackbar action. Otherwise it is made at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(ProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(ProfileActivity.this, Manifest.permission.CAMERA)) {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.allow_permission_content),
                        Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.enable_permission), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // requestPermissions is the API 23 Activity method, hence the version
                            // guard around each call.
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                                    , Manifest.permission.CAMERA}, PERMISSIONS_MULTIPLE_REQUEST);
                        }
                    }
                }).show();
            } else {
                // Show Dialog
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.CAMERA}, PERMISSIONS_MULTIPLE_REQUEST);
                }
            }
            // False tells the click handler to stop, and the caller does not retry after the
            // result arrives.
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Indexes follow the order of the requested array, so 0 is storage and 1 is camera. If
        // either is denied, an indefinite Snackbar offers to ask again.
        if (requestCode == PERMISSIONS_MULTIPLE_REQUEST && grantResults.length > 0) {
            boolean cameraPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (!(cameraPermission && storagePermission)) {
                Snackbar.make(findViewById(android.R.id.content), "Please Grant Permissions to upload profile photo",
                        Snackbar.LENGTH_INDEFINITE).setAction("ENABLE", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                                    , Manifest.permission.CAMERA}, PERMISSIONS_MULTIPLE_REQUEST);
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * onActivityResult passes the result code into this parameter, so the comparison with
     * RESULT_OK tests the search result. The chosen text is shown and then geocoded into
     * latLngWork.
     */
    @Override
    public void updateAddress(int requestCode, Intent data) {
        if (requestCode == RESULT_OK) {
            workAddress = data.getStringExtra("ADDRESS");
            data.getStringExtra("LAT_ADDRESS");
            data.getStringExtra("LNG_ADDRESS");
            tvWorkAddress.setText(workAddress);
            // Geocoding happens synchronously here, before the method returns.
            getLocationFromAddress(workAddress);
        }
    }

    @Override
    public void deleteAccountSuccess() {
        // The stored login ends here, as it does on log out.
        User.clearLoginInfo();
        App.getInstance().isLoginSocial = false;
        App.getInstance().notificationItemArrayList.clear();
        // NEW_TASK together with CLEAR_TASK starts login in a fresh task, removing this activity
        // and the rest of the back stack.
        Intent i = LoginActivity.getStartIntentLoginIsRemove(this);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Uses the first of up to 5 geocoder matches. When there is no match or the lookup throws,
     * latLngWork is null and no coordinates are sent.
     */
    private void getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(this);
        List<Address> address;
        // Reset first, so a failed lookup leaves no coordinates instead of those from an earlier
        // address.
        latLngWork = null;
        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return;
            }
            // An empty result list throws IndexOutOfBoundsException here, and the catch absorbs
            // it.
            Address location = address.get(0);
            latLngWork = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
        }
    }


    /**
     * Refills the whole form from App.signedUser. Text fields change only when the user's value is
     * non-empty, so blank values leave the current text in place. Country spinners get the CA
     * default first and then the user's stored codes.
     */
    @Override
    public void displayProfile() {
        etNewPassword.getText().clear();
        etOldPassword.getText().clear();
        etConfirmNewPassword.getText().clear();
        // Forces the password section closed to match the just-cleared password fields, so the
        // branch below always collapses it.
        isChangePass = false;
        if (isChangePass) {
            imgCheckbox.setText("^");
            llChangePass.setVisibility(View.VISIBLE);
        } else {
            imgCheckbox.setText(">");
            llChangePass.setVisibility(View.GONE);
        }
        user = App.getInstance().signedUser;
        isLoginSocial = App.getInstance().isLoginSocial;
        tvErrorMessage.setText("");
        // With no signed-in user, the method stops after resetting the password section and error
        // text, leaving other fields untouched.
        if (ObjectUtil.isNull(user)) {
            return;
        }
        // CLIENT accounts hide the technical block and the about field. All other types show them
        // and load the about text.
        if (user.getType_name().equals(User.UserType.CLIENT.name())) {
            llTechInfoSub.setVisibility(View.GONE);
            etAboutMyself.setVisibility(View.GONE);
        } else {
            llTechInfoSub.setVisibility(View.VISIBLE);
            etAboutMyself.setVisibility(View.VISIBLE);
            etAboutMyself.setText(user.getAbout_content());
        }
        // Hiển thị số điểm
        tvPoint.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(user.getWallet())) + " " + getString(R.string.unit));
        // Chuyển qua trạng thái không cho nhân viên sửa nếu là đăng nhập từ mạng xã hội
        if (isLoginSocial) {
            // Social logins lock email, full name and the reference-code spinner and hide the
            // password toggle. The own phone and spCode1 stay editable.
            etEmail.setEnabled(false);
            etFullname.setEnabled(false);
            etEmail.setTextColor(getResources().getColor(R.color.colorHintInput));
            etFullname.setTextColor(getResources().getColor(R.color.colorHintInput));
            spCode2.setEnabled(false);
            llCheckbox.setVisibility(View.GONE);
        }
        // Hiển thị ảnh avatar
        if (!ObjectUtil.isNull(imgProfileAvatar) && !ObjectUtil.isEmptyStr(user.getAvatar())) {
            displayAvatar(user.getAvatar());
        }

        // A QR address from getQR is loaded with DATA disk caching and falls back to the default
        // logo on error. Without one, the logo is shown directly.
        if (user.getQR() != null) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.img_default_logo)
                    .dontTransform();
            Glide.with(getApplicationContext())
                    .load(user.getQR()).apply(options)
                    .into(imgScanQR);

        } else {
            RequestOptions options = new RequestOptions()
                    .fitCenter().dontTransform();
            Glide.with(ProfileActivity.this)
                    .load(R.drawable.img_default_logo).apply(options)
                    .into(imgScanQR);
        }

        // Hiển thị user name
        if (!ObjectUtil.isNull(tvUserName) && !ObjectUtil.isEmptyStr(user.getUsername())) {
            tvUserName.setText(user.getUsername());
        }

        // codeIntroduce keeps its current value unless the user has a non-empty code. It feeds
        // both the share link and the "MGT: " label below.
        if (!ObjectUtil.isNull(user.getCodeIntroduce()) && !ObjectUtil.isEmptyStr(user.getCodeIntroduce())) {
            codeIntroduce = user.getCodeIntroduce();
        }

        // Hiển thị các thông tin khác
        if (!ObjectUtil.isNull(etFullname) && !ObjectUtil.isEmptyStr(user.getFullname())) {
            etFullname.setText(user.getFullname());
        }
        if (!ObjectUtil.isNull(etEmail) && !ObjectUtil.isEmptyStr(user.getEmail())) {
            etEmail.setText(user.getEmail());
        }
        if (!ObjectUtil.isNull(etPhone) && !ObjectUtil.isEmptyStr(user.getPhone())) {
            etPhone.setText(user.getPhone());
        }
        if (!ObjectUtil.isNull(tvWorkAddress) && !ObjectUtil.isEmptyStr(user.getAddress())) {
            tvWorkAddress.setText(user.getAddress());
        }
        if (!ObjectUtil.isNull(etCertificate) && !ObjectUtil.isEmptyStr(user.getCertificate())) {
            etCertificate.setText(user.getCertificate());
        }
        // Once a reference phone exists, the field and spCode2 are locked, so it cannot be changed
        // from this screen.
        if (!ObjectUtil.isNull(etPhoneRef) && !ObjectUtil.isEmptyStr(user.getPhone_ref())) {
            etPhoneRef.setText(user.getPhone_ref());
            // Nếu đã có số điện thoại đồng sự thì không cho chỉnh sửa nữa
            etPhoneRef.setEnabled(false);
            etPhoneRef.setTextColor(getResources().getColor(R.color.colorHintInput));
            spCode2.setEnabled(false);
        }
        if (!ObjectUtil.isNull(user.getCodeIntroduce()) && !ObjectUtil.isEmptyStr(user.getCodeIntroduce())) {
            tvMGT.setText("MGT: " + user.getCodeIntroduce());
        }
        // Hiển thị quốc gia
        // Hiển thị mã vùng mặc định CA
        for (int i = 0; i < ccList1.getCount(); i++) {
            CountryCodesAdapter.CountryCode cc = ccList1.getItem(i);
            String strCode = String.valueOf(cc.countryCode);
            String strCodeName = String.valueOf(cc.regionCode);
            // Calling code 1 is shared by several regions, so the region must also equal "CA" to
            // pick the default entry.
            String prefixCountryCode = "+1";
            if (prefixCountryCode.equals("+" + strCode) && "CA".equals(strCodeName)) {
                countryCodeId1 = strCode;
                spCode1.setSelection(i);
                break;
            }
        }

        // Same CA default for the reference-phone spinner and countryCodeId2.
        for (int i = 0; i < ccList2.getCount(); i++) {
            CountryCodesAdapter.CountryCode cc = ccList2.getItem(i);
            String strCode = String.valueOf(cc.countryCode);
            String strCodeName = String.valueOf(cc.regionCode);
            String prefixCountryCode = "+1";
            if (prefixCountryCode.equals("+" + strCode) && "CA".equals(strCodeName)) {
                countryCodeId2 = strCode;
                spCode2.setSelection(i);
                break;
            }
        }


        // Hiển thị giới tinh
        for (int i = 0; i < sexList.length; i++) {
            String gender = sexList[i].split(",")[1];
            String genderUser = String.valueOf(user.getGender());
            if (gender.toUpperCase().equals(genderUser.toUpperCase())) {
                genderIndex = i;
                spSex.setSelection(genderIndex);
                break;
            }
        }

        // Hiển thị mã vùng
        String phoneCode = user.getPhone_code();
        // The stored code includes the plus sign, so it is compared with "+" plus the numeric
        // code, together with the region code. For example, "+1" with "CA" selects Canada, and no
        // match keeps the CA default.
        String shortNamePhone = user.getShort_name_phone();


        String phoneCodeRef = user.getPhone_code_ref();
        String shortNamePhoneRef = user.getShort_name_phone_ref();
        if (!ObjectUtil.isEmptyStr(phoneCode)) {
            for (int i = 0; i < ccList1.getCount(); i++) {
                CountryCodesAdapter.CountryCode cc = ccList1.getItem(i);
                String strCode = String.valueOf(cc.countryCode);
                String strCodeName = String.valueOf(cc.regionCode);

                if ((phoneCode).equals("+" + strCode) && (shortNamePhone).equals(strCodeName)) {
                    countryCodeId1 = strCode;
                    spCode1.setSelection(i);
                    break;
                }
            }
        }

        // Same lookup for the reference phone, updating countryCodeId2 and spCode2.
        if (!ObjectUtil.isEmptyStr(phoneCodeRef)) {
            for (int i = 0; i < ccList2.getCount(); i++) {
                CountryCodesAdapter.CountryCode cc = ccList2.getItem(i);
                String strCode = String.valueOf(cc.countryCode);
                String strCodeName = String.valueOf(cc.regionCode);

                if ((phoneCodeRef).equals("+" + strCode) && (shortNamePhoneRef).equals(strCodeName)) {
                    countryCodeId2 = strCode;
                    spCode2.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Builds the gender list and two country adapters filled from the same region set. Each
     * adapter is sorted by regionName, then the spinners get their adapters and listeners.
     */
    @Override
    public void setupNumberCode() {
        sexList = getResources().getStringArray(R.array.GenderList);
        ccList1 = new CountryCodesAdapter(
                this,
                android.R.layout.simple_list_item_1,
                android.R.layout.simple_spinner_dropdown_item);
        ccList2 = new CountryCodesAdapter(
                this,
                android.R.layout.simple_list_item_1,
                android.R.layout.simple_spinner_dropdown_item);
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Set<String> regions = getSupportedRegions(phoneUtil);
        // Set iteration order is arbitrary, so the sorts that follow fix the display order by
        // region name.
        for (String region : regions) {
            ccList1.add(region);
            ccList2.add(region);
        }
        ccList1.sort(
                new Comparator<CountryCodesAdapter.CountryCode>() {
                    @Override
                    public int compare(CountryCodesAdapter.CountryCode lhs, CountryCodesAdapter.CountryCode rhs) {
                        return lhs.regionName.compareTo(rhs.regionName);
                    }
                });
        ccList2.sort(
                new Comparator<CountryCodesAdapter.CountryCode>() {
                    @Override
                    public int compare(CountryCodesAdapter.CountryCode lhs, CountryCodesAdapter.CountryCode rhs) {
                        return lhs.regionName.compareTo(rhs.regionName);
                    }
                });
        sexAdapter = new SexAdapter(this, R.layout.number_code_item, sexList);
        spCode1.setAdapter(ccList1);
        spCode2.setAdapter(ccList2);

        spCode1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ccList1.setSelected(i);
                CountryCodesAdapter.CountryCode cc = ccList1.getItem(i);
                // For example, choosing Canada sets countryCodeId1 to "1" and countryCode1 to
                // "CA", which Update later sends.
                countryCodeId1 = String.valueOf(cc.countryCode);
                countryCode1 = String.valueOf(cc.regionCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spCode2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ccList2.setSelected(i);
                CountryCodesAdapter.CountryCode cc = ccList2.getItem(i);
                countryCodeId2 = String.valueOf(cc.countryCode);
                countryCode2 = String.valueOf(cc.regionCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Tracks the spinner position directly, and position 0 means the Update request
                // carries no gender.
                genderIndex = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spSex.setAdapter(sexAdapter);
    }

    /**
     * Opens the cropper with guidelines and a fixed 1:1 ratio. The result returns to
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    @Override
    public void changeUserAvatar() {
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(this);
    }

    /**
     * Loads the signed-in user's avatar, using the default icon on error or when there is no
     * avatar. If the view has no size yet, the load is posted to run after layout. Application
     * context ties the request to the app rather than this activity.
     */
    @Override
    public void displayAvatar(String urlImage) {
        if (imgProfileAvatar != null)
            if (!ObjectUtil.isEmptyStr(user.getAvatar())) {
                if (imgProfileAvatar.getWidth() == 0 || imgProfileAvatar.getHeight() == 0) {
                    imgProfileAvatar.post(new Runnable() {
                        @Override
                        public void run() {
                            RequestOptions options = new RequestOptions()
                                    .error(R.drawable.ic_avatar_default)
                                    .dontTransform();
                            Glide.with(getApplicationContext())
                                    .load(user.getAvatar()).apply(options)
                                    .into(imgProfileAvatar);
                        }
                    });
                } else {
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.ic_avatar_default)
                            .dontTransform();
                    Glide.with(getApplicationContext())
                            .load(user.getAvatar()).apply(options)
                            .into(imgProfileAvatar);
                }
            } else {
                Glide.with(getApplicationContext())
                        .load(R.drawable.ic_avatar_default)
                        .into(imgProfileAvatar);
            }
    }

    /**
     * Removes the cropped file after the presenter reports success. The original picture is left
     * in place.
     */
    @Override
    public void uploadAvatarSuccessful() {
        if (fileCrop != null && fileCrop.exists()) {
            fileCrop.delete();
            fileCrop = null;
        }
    }

    /**
     * A successful crop sends two files. "file" is the original picture when its path resolves to
     * an existing file, otherwise the cropped one. "crop_file" is always the cropped one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (data != null) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    try {
                        Uri resultUri = result.getUri();
                        Uri imageUri = result.getOriginalUri();

                        originFile = null;
                        try {
                            // Path resolution may fail or return empty. Any Throwable is only
                            // printed, and the cropped file stands in as "file".
                            String strFilePath = CommonUtils.getPathFile(imageUri, ProfileActivity.this);
                            if (!TextUtils.isEmpty(strFilePath)) {
                                originFile = new File(strFilePath);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        fileCrop = new File(resultUri.getPath());
                        Map<String, File> params = new HashMap<>();
                        if (originFile != null && originFile.exists()) {
                            params.put("file", originFile);
                        } else {
                            params.put("file", fileCrop);
                        }
                        params.put("crop_file", fileCrop);
                        presenter.updateAvatar(params);

                    } catch (Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(this, getString(R.string.text_no_data_intent) + "(" + e.getMessage() + ")", Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    Toast.makeText(this, getString(R.string.text_no_data_intent) + "(" + error.getMessage() + ")", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getString(R.string.text_no_data_intent), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Request code 1 is accepted and ignored. Address results are forwarded only when the
            // search finished with RESULT_OK.
            if (requestCode == 1) {
            } else if (requestCode == Constants.REQ_CODE_ADDRESS) {
                if (resultCode == RESULT_OK) {
                    updateAddress(resultCode, data);
                }
            }
        }
    }

    /**
     * Builds a single-entry list from Settings.URL_SERVER plus getImageQr. When there is no image
     * path the list stays empty and nothing opens.
     */
    private void clickZoomImageQR() {
        List<String> listImageURL = new ArrayList<>();
        if (!ObjectUtil.isNull(user.getImageQr()) &&
                !ObjectUtil.isEmptyStr(user.getImageQr())) {
            listImageURL.add(Settings.URL_SERVER + user.getImageQr());
        }
        if (!ObjectUtil.isEmptyList(listImageURL)) {
            navigateToSlidingZoomImageActivity(listImageURL, 0);
        }
    }

    /**
     * Opens the image viewer at the given position through ImageUtils.
     */
    private void navigateToSlidingZoomImageActivity(List<String> listImageURL, int mPosition) {
        ImageUtils.onReviewImage(this, listImageURL, mPosition);
    }

    /**
     * Required service hooks from BaseActivity, and this screen does nothing on connect or
     * disconnect.
     */
    @Override
    protected void onConnectedService() {
    }

    @Override
    protected void onDisconnectedService() {
    }

}
