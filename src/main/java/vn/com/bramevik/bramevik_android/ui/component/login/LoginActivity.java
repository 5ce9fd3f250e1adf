/*
 * Runs the login screen. It reads the username and password, sends taps to the presenter, to the
 * register or forgot-password screens, or to a language switch, and handles results from those
 * screens. initializeDagger injects the presenter, reads the REMOVE_IS extra and colours the
 * language labels; initializePresenter then binds the presenter to this view. Every tap except the
 * language labels checks connectivity first and shows a toast when offline. On success the screen
 * opens home when REMOVE_IS is set and otherwise returns RESULT_OK, while back always returns
 * RESULT_CANCELED.
 */
package vn.com.bramevik.bramevik_android.ui.component.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.forgot_password.ForgotPasswordActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_client.RegisterClientActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.data.social.GooglePlusAPI;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @Inject
    LoginPresenter presenter;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.llButtonLoginGG)
    LinearLayout llButtonLoginGG;
    @BindView(R.id.llButtonLoginFB)
    LinearLayout llButtonLoginFB;
    @BindView(R.id.tvLangVN)
    TextView tvLangVN;
    @BindView(R.id.tvLangEN)
    TextView tvLangEN;

    /**
     * Request code for the register screen. A RESULT_OK for it closes this screen through
     * returnActivity.
     */
    int REGISTER_CODE_REQUEST = 10;
    /**
     * Set from the REMOVE_IS extra that getStartIntentLoginIsRemove adds; returnActivity uses it
     * to choose between opening the home screen and reporting back to the caller.
     */
    boolean isRemove = false;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
        // A launch without the extra leaves isRemove false.
        if (getIntent() != null) {
            if (getIntent().hasExtra("REMOVE_IS")) {
                isRemove = getIntent().getBooleanExtra("REMOVE_IS", false);
            }
        }
        displayLanguage();
    }

    @Override
    protected void initializePresenter() {
        // Sets the base activity's presenter field so that the base class and this screen share
        // one instance.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
    }


    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @OnClick({R.id.tvLogin, R.id.tvRegister, R.id.tvForgetPassword, R.id.llButtonLoginGG, R.id.llButtonLoginFB, R.id.tvLangVN, R.id.tvLangEN})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tvLogin:
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                    return;
                }
                // Both fields are trimmed, so leading and trailing spaces in the password are
                // dropped before sending; empty values are not checked here.
                String username = etUsername.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                presenter.sendRequestLogin(username, password);
                break;
            case R.id.tvRegister:
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                    return;
                }
                navigateToRegisterScreen();
                break;
            case R.id.tvForgetPassword:
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                    return;
                }
                navigateToForgotScreen();
                break;
            case R.id.llButtonLoginFB:
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                    return;
                }
                presenter.sendRequestLoginFB();
                break;
            case R.id.llButtonLoginGG:
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                    return;
                }
                presenter.sendRequestLoginGG();
                break;
            case R.id.tvLangVN:
                // The colours change before the early return, so tapping the current language
                // still recolours the labels; a different choice is saved, applied to resources,
                // and the screen is recreated.
                tvLangEN.setTextColor(getResources().getColor(R.color.colorTextRed));
                tvLangVN.setTextColor(getResources().getColor(R.color.colorTextBlack));
                if (App.getInstance().getLanguageCurrent().equals("vi")) return;
                App.getInstance().saveLanguage("vi");
                CommonUtils.updateResources(LoginActivity.this, "vi");
                updateUI();
                break;
            case R.id.tvLangEN:
                tvLangEN.setTextColor(getResources().getColor(R.color.colorTextBlack));
                tvLangVN.setTextColor(getResources().getColor(R.color.colorTextRed));
                if (App.getInstance().getLanguageCurrent().equals("en")) return;
                App.getInstance().saveLanguage("en");
                CommonUtils.updateResources(LoginActivity.this, "en");
                updateUI();
                break;
        }
    }

    /**
     * Restarts the screen with its own intent so views inflate again under the new locale; reusing
     * the intent keeps the REMOVE_IS extra.
     */
    void updateUI() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    public void loginSuccess(User user) {
    }

    @Override
    public void navigateToHomeScreen() {
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        // Finishing removes login from the back stack, so pressing back from home does not return
        // here.
        finish();
    }

    @Override
    public void navigateToForgotScreen() {
        startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
    }

    @Override
    public void navigateToRegisterScreen() {
        // The request code lets onActivityResult recognise the register screen's result.
        startActivityForResult(new Intent(LoginActivity.this, RegisterClientActivity.class), REGISTER_CODE_REQUEST);
    }

    /**
     * Intents built here make returnActivity open the home screen instead of returning a result to
     * the caller.
     */
    public static Intent getStartIntentLoginIsRemove(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("REMOVE_IS", true);
        return intent;
    }

    @Override
    public void displayLanguage() {
        // Red marks the language not in use and black the current one; any code other than vi or
        // en is coloured as vi.
        switch (App.getInstance().getLanguageCurrent()) {
            case "vi":
                tvLangEN.setTextColor(getResources().getColor(R.color.colorTextRed));
                tvLangVN.setTextColor(getResources().getColor(R.color.colorTextBlack));
                break;
            case "en":
                tvLangEN.setTextColor(getResources().getColor(R.color.colorTextBlack));
                tvLangVN.setTextColor(getResources().getColor(R.color.colorTextRed));
                break;
            default:
                tvLangEN.setTextColor(getResources().getColor(R.color.colorTextRed));
                tvLangVN.setTextColor(getResources().getColor(R.color.colorTextBlack));
                break;
        }
    }

    @Override
    public void returnActivity() {
        if (isRemove) {
            navigateToHomeScreen();
        } else {
            // The OK result carries an empty intent, so the caller gets no data.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result first. Request code RC_SIGN_IN is then also passed as the
        // social login result.
        presenter.onActivityResult(requestCode, resultCode, data);
        // After the social-login branch, only a RESULT_OK from the register request is handled
        // further.
        if (requestCode == GooglePlusAPI.RC_SIGN_IN) {
            presenter.setLoginSocialResult(data);
        } else if (requestCode == REGISTER_CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            // This runs only when registration reports RESULT_OK.
            returnActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED and closes the screen even when REMOVE_IS is set.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }
}
