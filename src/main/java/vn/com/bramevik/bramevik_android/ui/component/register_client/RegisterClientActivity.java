/*
 * Registration form screen: it collects a username, a password, a phone and an optional reference
 * phone with their country codes, an optional email, gender, full name and a captcha, validates
 * them and hands a parameter map to RegisterClientPresenter. The country-code spinners are filled
 * from the regions libphonenumber supports, sorted by region name, and default to Canada (+1).
 * Their selection listeners keep the calling-code and region-code fields in step. A captcha is
 * requested at start and whenever the refresh icon is tapped. displayCaptcha and returnActivity
 * implement the contract's View side.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.ByteArrayOutputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.profile.NumberCodeAdapter;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class RegisterClientActivity extends BaseActivity implements RegisterClientContract.View {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPhoneRef)
    EditText etPhoneRef;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.imgRefresh)
    ImageView imgRefresh;
    @BindView(R.id.imgCaptcha)
    ImageView imgCaptcha;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.spCode1)
    Spinner spCode1;
    @BindView(R.id.spCode2)
    Spinner spCode2;
    @BindView(R.id.spSex)
    Spinner spSex;
    @BindView(R.id.etFullname)
    EditText etFullname;

    /**
     * Filled by the members injector through direct field assignment, which needs the field to be
     * non-private.
     */
    @Inject
    RegisterClientPresenter presenter;

    private String[] countryCodeList;
    private NumberCodeAdapter numberCodeAdapter1;
    private NumberCodeAdapter numberCodeAdapter2;

    private String[] sexList;
    /**
     * Position in sexList; position 0 means no gender is sent.
     */
    private int genderIndex = 0;
    private vn.com.bramevik.bramevik_android.ui.component.profile.SexAdapter sexAdapter;

    /**
     * Calling codes as digit strings, passed to normalizePhoneNumber; countryCode1 and
     * countryCode2 hold the matching region codes, sent as short_name_phone and
     * short_name_phone_ref.
     */
    private String countryCodeId1;
    private String countryCodeId2;
    private String countryCode1;
    private String countryCode2;

    // Older libphonenumber versions expose getSupportedCountries instead of getSupportedRegions
    @SuppressWarnings("unchecked")
    private Set<String> getSupportedRegions(PhoneNumberUtil phoneUtil) {
        // The inner try uses whichever of the two method names the library exposes; the outer
        // catch turns any reflection failure into an empty set, which leaves both country spinners
        // empty.
        try {
            try {
                return (Set<String>) phoneUtil.getClass().getMethod("getSupportedRegions").invoke(phoneUtil);
            } catch (NoSuchMethodException e) {
                return (Set<String>) phoneUtil.getClass().getMethod("getSupportedCountries").invoke(phoneUtil);
            }
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
        setTitleToolbar(getString(R.string.register));
        // Spinner setup runs here, once the component has injected the presenter.
        setupNumberCode();
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
        presenter.sendRequestGetCaptcha();
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @OnClick({R.id.tvRegister, R.id.imgRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRegister:
                // Without a network connection the form is neither validated nor sent.
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                    break;
                }
                // When validateInfo returns false, it has already shown its own error message.
                if (validateInfo()) {
                    try {
                        HashMap<String, String> paramMap = new HashMap<>();
                        paramMap.put("username", etUsername.getText().toString().trim());
                        // Only the hashed form of the password goes into the map.
                        paramMap.put("password", CommonUtils.hashPassword(etPassword.getText().toString().trim()));
                        // Normalized with the first spinner's calling code, e.g. countryCodeId1
                        // "1" when the Canada default is kept.
                        paramMap.put("phone", CommonUtils.normalizePhoneNumber(etPhone.getText().toString().trim(), countryCodeId1));
                        String phoneRef = etPhoneRef.getText().toString().trim();
                        // The reference phone is optional and is added only when one was typed.
                        if (!ObjectUtil.isEmptyStr(phoneRef))
                            paramMap.put("phone_ref", CommonUtils.normalizePhoneNumber(phoneRef, countryCodeId2));
                        // Email is optional as well, but a non-empty invalid address stops the
                        // submit with an error instead of being dropped.
                        if (!ObjectUtil.isEmptyStr(etEmail.getText().toString().trim()))
                            if (!CommonUtils.isEmailValid(etEmail.getText().toString().trim())) {
                                showErrorMessage(R.string.err_invalid_email);
                                return;
                            } else
                                paramMap.put("email", etEmail.getText().toString().trim());
                        // Sends the second comma field of the chosen gender item; for an item
                        // "a,b,c" that is "b".
                        if (genderIndex != 0)
                            paramMap.put("gender", sexList[genderIndex].split(",")[1]);
                        paramMap.put("short_name_phone", countryCode1);
                        // Both region codes are always sent, even when no reference phone was
                        // typed.
                        paramMap.put("short_name_phone_ref", countryCode2);
                        paramMap.put("fullname", etFullname.getText().toString().trim());
                        paramMap.put("captcha", etCaptcha.getText().toString().trim());
                        presenter.sendRequestRegister(paramMap);
                    } catch (Exception e) {
                        // Any exception while building the map, such as a gender item with no
                        // second field, ends in a retry toast, and nothing is sent.
                        showToast(R.string.err_try_again);
                    }
                }
                break;
            // Refreshing asks the presenter for a new captcha image, but only while connected.
            case R.id.imgRefresh:
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                    break;
                } else
                    presenter.sendRequestGetCaptcha();
                break;
        }
    }

    @Override
    public void displayCaptcha(Bitmap bitmap) {
        // A null imgCaptcha means the image is dropped.
        if (ObjectUtil.isNull(imgCaptcha))
            return;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Re-encodes the bitmap as PNG bytes, for which the quality value has no effect because
        // PNG is lossless; Glide then loads those bytes into the image view.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        Glide.with(this).asBitmap().load(byteArray).into(imgCaptcha);
    }

    @Override
    public void setupNumberCode() {
        sexList = getResources().getStringArray(R.array.GenderList);
        // Two separate adapters, so each spinner's setSelected highlight stays independent.
        CountryCodesAdapter ccList1 = new CountryCodesAdapter(this, android.R.layout.simple_list_item_1, android.R.layout.simple_spinner_dropdown_item);
        CountryCodesAdapter ccList2 = new CountryCodesAdapter(this, android.R.layout.simple_list_item_1, android.R.layout.simple_spinner_dropdown_item);
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Set<String> supportedRegions = getSupportedRegions(phoneUtil);
        // Both lists get the same region codes, and each is then sorted by regionName.
        for (String regionCode : supportedRegions) {
            ccList1.add(regionCode);
            ccList2.add(regionCode);
        }
        ccList1.sort(new Comparator<CountryCodesAdapter.CountryCode>() {
            @Override
            public int compare(CountryCodesAdapter.CountryCode country1, CountryCodesAdapter.CountryCode country2) {
                return country1.regionName.compareTo(country2.regionName);
            }
        });
        ccList2.sort(new Comparator<CountryCodesAdapter.CountryCode>() {
            @Override
            public int compare(CountryCodesAdapter.CountryCode country1, CountryCodesAdapter.CountryCode country2) {
                return country1.regionName.compareTo(country2.regionName);
            }
        });
        // Gender rows use number_code_item, which SexAdapter needs to contain tvCode.
        sexAdapter = new vn.com.bramevik.bramevik_android.ui.component.profile.SexAdapter(this, R.layout.number_code_item, sexList);
        spCode1.setAdapter(ccList1);
        spCode2.setAdapter(ccList2);
        spSex.setAdapter(sexAdapter);
        spSex.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the position is kept; the value is read from sexList at submit time.
                genderIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spCode1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Marks the chosen row in the adapter and copies its calling code and region code
                // into the fields used at submit.
                ccList1.setSelected(position);
                CountryCodesAdapter.CountryCode cc = ccList1.getItem(position);
                countryCodeId1 = String.valueOf(cc.countryCode);
                countryCode1 = String.valueOf(cc.regionCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spCode2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ccList2.setSelected(position);
                CountryCodesAdapter.CountryCode cc = ccList2.getItem(position);
                countryCodeId2 = String.valueOf(cc.countryCode);
                countryCode2 = String.valueOf(cc.regionCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Default selection is the first entry with calling code 1 and region CA; comparing "+1"
        // with "+" + countryCode is the same as requiring countryCode to equal "1". If there is no
        // such entry, no default is chosen.
        for (int i = 0; i < ccList1.getCount(); i++) {
            CountryCodesAdapter.CountryCode cc = ccList1.getItem(i);
            String countryCode = String.valueOf(cc.countryCode);
            String countryName = String.valueOf(cc.regionCode);
            if ("+1".equals("+" + countryCode) && "CA".equals(countryName)) {
                countryCodeId1 = countryCode;
                // countryCodeId1 is set directly here, but countryCode1 is only filled when the
                // selection listener fires for this position.
                spCode1.setSelection(i);
                break;
            }
        }


        // Same default search for the reference-phone spinner.
        for (int i = 0; i < ccList2.getCount(); i++) {
            CountryCodesAdapter.CountryCode cc = ccList2.getItem(i);
            String countryCode = String.valueOf(cc.countryCode);
            String countryName = String.valueOf(cc.regionCode);
            if ("+1".equals("+" + countryCode) && "CA".equals(countryName)) {
                countryCodeId2 = countryCode;
                spCode2.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void returnActivity() {
        // The result carries no data; the caller only receives RESULT_OK.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean validateInfo() {
        // Checks run in this order and stop at the first failure: username, phone, password,
        // confirmation, captcha; email is checked later, in onClick. Each validator returns a map
        // that holds PARAM_ERROR_MESSAGE on failure and is called a second time to fetch that
        // message. A password the validator rejects gets the length message when the untrimmed
        // text is shorter than 6 characters, e.g. "abc12", and the validator's own message
        // otherwise. The confirmation must equal the trimmed password exactly, and the captcha
        // must be non-empty.
        if (CommonUtils.isValidUserName(etUsername.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE"))
            showErrorMessage(CommonUtils.isValidUserName(etUsername.getText().toString().trim()).get("PARAM_ERROR_MESSAGE"));
        else if (CommonUtils.isValidPhone(etPhone.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE"))
            showErrorMessage(CommonUtils.isValidPhone(etPhone.getText().toString().trim()).get("PARAM_ERROR_MESSAGE"));
        else if (CommonUtils.isValidPassword(etPassword.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE"))
            if (etPassword.getText().toString().length() < 6)
                showErrorMessage(R.string.err_password_invalid_length);
            else
                showErrorMessage(CommonUtils.isValidPassword(etPassword.getText().toString().trim()).get("PARAM_ERROR_MESSAGE"));
        else if (!etPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim()))
            showErrorMessage(R.string.err_invalid_confirm_password);
        else if (TextUtils.isEmpty(etCaptcha.getText().toString().trim()))
            showErrorMessage(R.string.err_empty_captcha);
        else
            return true;
        // Reached after any failed check, each of which has already shown an error.
        return false;
    }
}
