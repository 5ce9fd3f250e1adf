/*
 * Screen where a user enters an email to ask for a password reset. The injected presenter is bound
 * to this view. A tap on the submit button checks connectivity and validates the email; it then
 * hides any earlier error and passes the trimmed address to the presenter. Toasts and errors come
 * back to this activity through the view contract.
 */
package vn.com.bramevik.bramevik_android.ui.component.forgot_password;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.View {

    @Inject
    ForgotPasswordPresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.btnSubmitEmail)
    Button btnSubmitEmail;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
        setTitleToolbar(getString(R.string.forgot_password_title));
    }

    @Override
    protected void initializePresenter() {
        // Hands the injected presenter to the base class field of the same name, which this
        // class's own field hides.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btnSubmitEmail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmitEmail:
                // When offline, a tap only shows a toast; no validation or request happens.
                if (!NetworkUtils.isConnected(this)) {
                    showToast(R.string.err_no_connected);
                } else {
                    // A failed validation shows its own error text, so the error is cleared only
                    // on the path that goes on to send.
                    if (validateInfo()) {
                        hideErrorMessage();
                        presenter.sendRequestForgotPassword(etEmail.getText().toString().trim());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(int msg) {
        CommonUtils.showAppToast(ForgotPasswordActivity.this, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.forgot_password_activity_layout;
    }

    @Override
    protected void onConnectedService() {
    }

    @Override
    protected void onDisconnectedService() {
    }

    /**
     * tvErrorMessage is bound as an optional view and is null when the layout lacks it; the catch
     * swallows the resulting NullPointerException.
     */
    public void hideErrorMessage() {
        try {
            tvErrorMessage.setVisibility(View.INVISIBLE);
        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean validateInfo() {
        boolean isSubmitEmailSuccess = true;

        // isValidEmail returns a map; a PARAM_ERROR_MESSAGE key marks the trimmed address as
        // invalid, and the value under that key is passed to showErrorMessage.
        if (CommonUtils.isValidEmail(etEmail.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE")) {
            showErrorMessage(CommonUtils.isValidEmail(etEmail.getText().toString().trim()).get("PARAM_ERROR_MESSAGE"));
            isSubmitEmailSuccess = false;
        }

        return isSubmitEmailSuccess;
    }
}
