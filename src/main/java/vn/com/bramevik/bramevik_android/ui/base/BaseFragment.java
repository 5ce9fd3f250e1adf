/*
 * Base class for screens shown as fragments. onCreateView inflates the subclass layout and binds
 * its views, then runs the subclass's two setup hooks in order. If a presenter was assigned, it
 * hands that presenter the host activity, this fragment and the argument bundle. The class also
 * implements the shared view callbacks that presenters use: toasts, a single progress dialog, a
 * connectivity check, and turning server error codes into localized text in the error label, in a
 * given TextView or in a toast.
 */
package vn.com.bramevik.bramevik_android.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

/**
 * Stays abstract because displayUI, setTitleToolbar, validateInfo and the two-argument
 * showErrorMessage from BaseView are not implemented here, so every concrete subclass must supply
 * them.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Set in onCreateView by casting the host, so the host must be a BaseActivity or that cast
     * throws ClassCastException.
     */
    protected BaseActivity activity;
    protected App app;

    /**
     * Holds the binding that ButterKnife.bind returns for the inflated view.
     */
    private Unbinder unbinder;

    /**
     * Expected to be assigned by initializePresenter; if it stays null, onCreateView skips all
     * presenter wiring.
     */
    protected Presenter presenter;

    /**
     * Bound as optional, so it is null when the layout has no view with this id; showErrorMessage
     * checks for that.
     */
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;

    /**
     * Only the most recent dialog is kept, because showDialog dismisses the previous one before it
     * creates a new one.
     */
    ProgressDialog progressDialog;

    /**
     * Called from onCreateView after the views are bound and before initializePresenter.
     */
    protected abstract void initializeDagger();

    /**
     * Called right after initializeDagger; this is the place to assign presenter before
     * onCreateView wires it.
     */
    protected abstract void initializePresenter();

    /**
     * Layout resource that onCreateView inflates; it may include a tvErrorMessage view.
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // May be null when the fragment was created without arguments; it is passed unchanged to
        // presenter.initialize.
        Bundle args = getArguments();

        activity = (BaseActivity) getActivity();
        app = (App) activity.getApplicationContext();
        // With attachToRoot false, container only supplies layout parameters, and the returned
        // view is attached by the fragment framework.
        View view = inflater.inflate(getLayoutId(), container, false);

        // Binding runs before both hooks, so bound fields are already set when initializeDagger
        // and initializePresenter run.
        unbinder = ButterKnife.bind(this, view);

        initializeDagger();

        initializePresenter();

        // Order matters: the activity and fragment, and with them the settings preferences, are
        // set before initialize runs, so initialize can use them.
        if (presenter != null) {
            presenter.setActivity(activity);
            presenter.setFragment(this);
            presenter.initialize(args);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showToast(int resource) {
        CommonUtils.showAppToast(getActivity(), resource);
    }

    @Override
    public void showErrorMessage(int resource) {
        if (ObjectUtil.isNull(tvErrorMessage)) {
            return;
        }
        // Any exception is dropped, for example Resources.NotFoundException for an unknown id or
        // IllegalStateException when the fragment is detached, so a failed message leaves the
        // label as it was.
        try {
            tvErrorMessage.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(getString(resource));
        } catch (Exception e) {

        }
    }

    @Override
    public void showDialog() {
        // Dismissing first keeps a single dialog on screen; otherwise the earlier dialog's
        // reference would be overwritten while it stays visible.
        dismissDialog();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.mess_loading));
        progressDialog.show();
    }

    @Override
    public void dismissDialog() {
        // Does nothing until showDialog has run once.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean isInternetConnected() {
        // Returns true when connected; when offline it also shows the no-connection toast, so a
        // caller can simply stop on false.
        boolean result = true;

        if (!NetworkUtils.isConnected(getContext())) {
            result = false;
            showToast(R.string.err_no_connected);
        }

        return result;
    }

    @Override
    public void handleErrorResult(String errorCode) {
        // The dialog is dismissed before the empty-code check, so it closes on every path.
        dismissDialog();
        // An empty code shows the retry toast and leaves the label as it is.
        if (ObjectUtil.isEmptyStr(errorCode)) {
            showToast(R.string.err_try_again);
            return;
        }

        // Exact, case-sensitive match: "USER_IS_BANNED" sets err_user_is_banned, while
        // "user_is_banned" or any unknown code falls to err_server. Unlike showErrorMessage, this
        // only sets the text and does not change visibility.
        switch (errorCode) {
            case "WRONG_CAPTCHA":
                tvErrorMessage.setText(getString(R.string.err_wrong_captcha));
                break;
            case "USER_IS_EXISTED":
                tvErrorMessage.setText(getString(R.string.err_user_is_existed));
                break;
            case "EMAIL_IS_EXISTED":
                tvErrorMessage.setText(getString(R.string.err_email_is_exist));
                break;
            case "PHONE_IS_EXISTED":
                tvErrorMessage.setText(getString(R.string.err_phone_is_exist));
                break;
            // Maps to err_invalid_username_or_password here, while the TextView variant maps the
            // same code to err_wrong_password.
            case "INVALID_USERNAME_OR_PASSWORD":
                tvErrorMessage.setText(getString(R.string.err_invalid_username_or_password));
                break;
            case "USER_IS_NOT_ACTIVATED":
                tvErrorMessage.setText(getString(R.string.err_user_is_not_activated));
                break;
            case "USER_IS_BANNED":
                tvErrorMessage.setText(getString(R.string.err_user_is_banned));
                break;
            case "USER_IS_NOT_EXISTED":
                tvErrorMessage.setText(getString(R.string.err_user_is_not_existed));
                break;
            case "INVALID_TOKEN":
                tvErrorMessage.setText(getString(R.string.err_invalid_token));
                break;
            case "INVALID_CURRENT_PASSWORD":
                tvErrorMessage.setText(getString(R.string.err_invalid_current_pass));
                break;
            case "NOT_LOGIN":
                tvErrorMessage.setText(getString(R.string.err_not_login));
                break;
            case "LIMIT_IMAGE_SERVICE":
                tvErrorMessage.setText(getString(R.string.err_min_image_service));
                break;
            case "REFERRER_PHONE_IS_NOT_EXISTED":
                tvErrorMessage.setText(getString(R.string.err_referrer_phone_not_existed));
                break;
            case "PHONE_IS_DUPLICATED":
                tvErrorMessage.setText(getString(R.string.err_duplicated_phone));
                break;
            case "DEVICE_EXIST_REGISTER_ACCOUNT_MSG":
                tvErrorMessage.setText(getString(R.string.err_device_exist));
                break;
            default:
                tvErrorMessage.setText(getString(R.string.err_server));
        }
    }

    @Override
    public void handleErrorToast(String errorCode) {
        // Same opening as handleErrorResult: the dialog closes, and an empty code gives the retry
        // toast.
        dismissDialog();
        if (ObjectUtil.isEmptyStr(errorCode)) {
            showToast(R.string.err_try_again);
            return;
        }

        // Every outcome is a toast, including unknown codes, which show err_server; the error
        // label is never touched.
        switch (errorCode) {
            // Both codes fall through to the same product-not-found toast.
            case "ID_DELIVERY_NOT_EXISTED_MSG":
            case "PRODUCT_NOT_FOUND_MSG":
                showToast(R.string.err_product_not_found);
                break;
            case "NUMBER_BUY_INVALID_MSG":
                showToast(R.string.err_invalid_purchase_quantity);
                break;
            case "QUANTITY_EXCEEDED_MSG":
                showToast(R.string.err_quantity_products_in_stock_is_not_enough);
                break;
            case "TOTAL_PRICE_PRODUCT_INVALID_MSG":
                showToast(R.string.err_total_product_price);
                break;
            case "TOTAL_FEE_SHIP_INVALID_MSG":
                showToast(R.string.err_shipping_fee);
                break;
            case "TOTAL_PRICE_PAYMENT_INVALID_MSG":
                showToast(R.string.err_total_payment);
                break;
            case "NOT_ENOUGH_MONEY":
                showToast(R.string.err_wallet_not_enough_to_pay);
                break;
            case "LIMIT_IMAGE_SERVICE":
                showToast(R.string.err_min_image_service);
                break;
            default:
                showToast(R.string.err_server);
        }
    }


    @Override
    public void handleErrorResult(String errorCode, TextView textView) {
        dismissDialog();
        // The empty-code check comes before the null check, so an empty code still gives a toast
        // even when textView is null.
        if (ObjectUtil.isEmptyStr(errorCode)) {
            showToast(R.string.err_try_again);
            return;
        }

        // A null target returns silently after the dialog has already been dismissed.
        if (ObjectUtil.isNull(textView)) {
            return;
        }
        // Only the first eleven codes of the label variant are handled; LIMIT_IMAGE_SERVICE,
        // REFERRER_PHONE_IS_NOT_EXISTED, PHONE_IS_DUPLICATED and DEVICE_EXIST_REGISTER_ACCOUNT_MSG
        // show err_server here.
        switch (errorCode) {
            case "WRONG_CAPTCHA":
                textView.setText(getString(R.string.err_wrong_captcha));
                break;
            case "USER_IS_EXISTED":
                textView.setText(getString(R.string.err_user_is_existed));
                break;
            case "EMAIL_IS_EXISTED":
                textView.setText(getString(R.string.err_email_is_exist));
                break;
            case "PHONE_IS_EXISTED":
                textView.setText(getString(R.string.err_phone_is_exist));
                break;
            case "INVALID_USERNAME_OR_PASSWORD":
                textView.setText(getString(R.string.err_wrong_password));
                break;
            case "USER_IS_NOT_ACTIVATED":
                textView.setText(getString(R.string.err_user_is_not_activated));
                break;
            case "USER_IS_BANNED":
                textView.setText(getString(R.string.err_user_is_banned));
                break;
            case "USER_IS_NOT_EXISTED":
                textView.setText(getString(R.string.err_user_is_not_existed));
                break;
            case "INVALID_TOKEN":
                textView.setText(getString(R.string.err_invalid_token));
                break;
            case "INVALID_CURRENT_PASSWORD":
                textView.setText(getString(R.string.err_invalid_current_pass));
                break;
            case "NOT_LOGIN":
                textView.setText(getString(R.string.err_not_login));
                break;
            default:
                textView.setText(getString(R.string.err_server));
        }
    }
}
