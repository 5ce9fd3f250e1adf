/*
 * Screen for entering a withdrawal amount, seeing its fee and sending the request. Typing in
 * etMoney is debounced: each edit clears the last fee figures and restarts a one-second Timer.
 * When the Timer fires with a positive amount, the presenter fetches the fee, and the result comes
 * back in setFeeWithdraw, which sets fee, received and feeWithdraw. Accept needs that result and
 * checks the amount against its minimum and maximum before the presenter sends the request;
 * withdrawSuccess then returns RESULT_OK and closes. Change-info asks the presenter for a link and
 * opens it in WebviewStripeActivity under request code 1504, which onActivityResult checks.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.FeeWithdraw;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe.WebviewStripeActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;

public class AddRequestWithdrawActivity extends BaseActivity implements AddRequestWithdrawContract.View {

    @Inject
    AddRequestWithdrawPresenter presenter;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBackHome)
    ImageView imgBackHome;
    @BindView(R.id.tvRevenue)
    TextView tvRevenue;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.tvReceived)
    TextView tvReceived;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnAccept)
    Button btnAccept;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvChangeInfo)
    TextView tvChangeInfo;

    /**
     * Holds the last fee lookup for the current text. It is null until a lookup arrives and is
     * cleared on every edit; Accept does nothing while it is null.
     */
    FeeWithdraw feeWithdraw;

    /**
     * A new Timer is made on each edit because a cancelled Timer cannot schedule again; the Timer
     * is cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Debounce delay for the fee lookup, in milliseconds.
     */
    private final long DELAY = 1000;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AddRequestWithdrawActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_request_withdrawal;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    protected void initializePresenter() {
        // Hands the presenter to BaseActivity and registers this screen as its view before any of
        // the presenter calls below.
        super.presenter = presenter;
        presenter.setView(this);

        CommonUtils.hideKeyboard(this);
        setupAppBar();
        setFeeNull();

        if (isInternetConnected()) {
            presenter.getHistoryTransaction();
        }

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Example: typing 1, 2 and 0 within a second cancels the first two tasks, so a
                // single lookup runs for "120" one second after the last key.
                timer.cancel();
                timer = new Timer();
                // Cleared at once so that Accept cannot use the fee of an earlier amount while the
                // new lookup is pending.
                feeWithdraw = null;
                fee = 0;
                received = 0;
                // The text is copied now because the Editable can change before the task runs.
                final String text = s.toString();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Log.e("ABB", text);
                        // Runs on the timer thread. Empty or unparseable text and amounts of zero
                        // or less skip the lookup and only refresh the fee display.
                        if (!text.equals("")) {
                            if (parseAmount(text) > 0) {
                                // Posted to the main looper so the presenter is called from the UI
                                // thread rather than from the timer thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isInternetConnected()) {
                                            presenter.getFeeWithdraw(text);
                                        }
                                    }
                                });
                            } else {
                                setFeeNull();
                            }

                        } else {
                            setFeeNull();
                        }
                    }
                }, DELAY);

            }
        });
    }

    /**
     * Shows the current fee and received fields rather than zeroing them. After a lookup they keep
     * the last fetched figures until the amount is edited.
     */
    public void setFeeNull() {
        // May be called from the timer thread, so the views are updated on the UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvFee.setText(CommonUtils.getFormatMoneyDetail(fee) + " " + getText(R.string.unit));
                tvReceived.setText(CommonUtils.getFormatMoneyDetail(received) + " " + getText(R.string.unit));
            }
        });
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.add_request));

    }

    /**
     * Returns 0 for text that is not a number, so callers treat such input like an amount of zero.
     * For example, "12.5" gives 12.5, while "abc" and "" give 0.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any pending lookup so that no fee request fires after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.btnCancel, R.id.btnAccept, R.id.tvChangeInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btnAccept:
                if (!Objects.isNull(feeWithdraw)) {
                    // Uses the current text. Editing the amount clears the last fee lookup.
                    Double moneyWithDraw = parseAmount(etMoney.getText().toString());
                    // Both bounds are inclusive: an amount equal to getValueMin or getValueMax
                    // passes. In the error text, "*" is replaced by the formatted minimum and "#"
                    // by the formatted maximum.
                    if (moneyWithDraw < feeWithdraw.getValueMin() || moneyWithDraw > feeWithdraw.getValueMax()){
                        Toast.makeText(this, getString(R.string.err_withdrawal_limit_min).replace("*", CommonUtils.getFormatMoneyDetail(feeWithdraw.getValueMin())).replace("#", CommonUtils.getFormatMoneyDetail(feeWithdraw.getValueMax())), Toast.LENGTH_SHORT).show();
                    } else {
                        if (isInternetConnected()) {
                            // The amount is sent as typed, while fee and received are sent as Java
                            // double strings such as "5.0".
                            Map<String, String> withdraw = new HashMap<>();
                            withdraw.put("amount", etMoney.getText().toString());
                            withdraw.put("fee_amount", fee + "");
                            withdraw.put("money_received", received + "");

                            presenter.requestWithdraw(withdraw);
                        }
                    }
                }

                break;
            case R.id.tvChangeInfo:
                presenter.getStripeAccount();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 1504 matches the one used in getStripeAccount, so the toast shows only
        // after a successful return from that web view.
        if (resultCode == RESULT_OK && requestCode == 1504) {
            Toast.makeText(this, getString(R.string.update_info_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showTotalCoin() {
        if (tvRevenue != null) {
            tvRevenue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideTotalCoin() {
        if (tvRevenue != null) {
            tvRevenue.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Null or empty money shows "0"; any other value must parse as a double, or parseDouble
     * throws.
     */
    @Override
    public void getTotalMoney(String money) {
        if (money != null && !money.isEmpty()) {
            tvRevenue.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(money)) + " " + getString(R.string.text_coin));
        } else {
            tvRevenue.setText("0" + " " + getString(R.string.text_coin));
        }
    }

    /**
     * Fee and received for the current amount; both are reset to 0 on each edit and set by
     * setFeeWithdraw.
     */
    double fee = 0;
    double received = 0;

    @Override
    public void setFeeWithdraw(FeeWithdraw feeWithdraw) {
        this.feeWithdraw = feeWithdraw;
        fee = feeWithdraw.getFee();
        tvFee.setText(CommonUtils.getFormatMoneyDetail(fee) + " " + getString(R.string.text_coin));

        received = parseAmount(etMoney.getText().toString()) - fee;
        tvReceived.setText(CommonUtils.getFormatMoneyDetail(received) + " " + getString(R.string.text_coin));
    }

    @Override
    public void withdrawSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getStripeAccount(String link) {
        startActivityForResult(WebviewStripeActivity.getStartIntent(this, link), 1504);
    }
}
