/*
 * Shows one payment transaction and lets the signed-in user accept, pay or cancel it. Startup runs
 * initializePresenter, which attaches this view to the injected presenter and reads the intent
 * extras; an order id from either start path triggers presenter.getDetailBooking, whose answer
 * returns through getDetailPayment to fill the labels and switch panels by status and by whether
 * the signed-in user owns the account. Button clicks call presenter.updatePaymentOrder directly or
 * first presenter.getVat, whose answer arrives in getVatItem, where the boolean flag decides
 * between sending an accept update and only showing tax. A successful update arrives in
 * confirmPaymentSuccess, which reloads the order.
 */
package vn.com.bramevik.bramevik_android.ui.component.detail_transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.DetailPayment;
import vn.com.bramevik.bramevik_android.data.remote.dto.VatItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity;
import vn.com.bramevik.bramevik_android.utils.AlertUtils;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.TimeUtils;

/**
 * Acts as the contract view for presenter callbacks and as the OTP dialog listener, handled by
 * clickAccept and clickCancle.
 */
public class DetailTransactionActivity extends BaseActivity
        implements DetailTransactionContract.View, AlertUtils.ClickAuthenticationOtp {
    /**
     * Filled in initializeDagger; initializePresenter also stores it in the base class's presenter
     * field and gives it this view.
     */
    @Inject
    DetailTransactionPresenter presenter;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBackHome)
    ImageView imgBackHome;
    @BindView(R.id.lnAccept)
    LinearLayout lnAccept;
    @BindView(R.id.lnDetail)
    LinearLayout lnDetail;
    @BindView(R.id.lnCancel)
    LinearLayout lnCancel;
    @BindView(R.id.btnCancle)
    Button btnCancle;
    @BindView(R.id.btnPayment)
    Button btnPayment;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvNameUserPayment)
    TextView tvNameUserPayment;
    @BindView(R.id.tvNameUserBenefi)
    TextView tvNameUserBenefi;
    @BindView(R.id.tvTypePayment)
    TextView tvTypePayment;
    @BindView(R.id.tvTotalPayment)
    TextView tvTotalPayment;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvTotalMoneyPayment)
    TextView tvTotalMoneyPayment;
    @BindView(R.id.lnCode)
    LinearLayout lnCode;
    @BindView(R.id.tvCodeOtp)
    TextView tvCodeOtp;
    @BindView(R.id.lnPayment)
    LinearLayout lnPayment;
    @BindView(R.id.lnTip)
    LinearLayout lnTip;

    @BindView(R.id.tvSumTitle)
    TextView tvSumTitle;
    @BindView(R.id.lnInput)
    LinearLayout lnInput;
    /**
     * Amount typed by a payer who is not the account owner on a non-redeem order; onClick and
     * getVatItem both read its text as the payment amount.
     */
    @BindView(R.id.edtCoin)
    EditText edtCoin;
    @BindView(R.id.lnSum)
    LinearLayout lnSum;
    @BindView(R.id.lnTax)
    LinearLayout lnTax;
    @BindView(R.id.tvTax)
    TextView tvTax;

    /**
     * Shows the redeem or cash back label, chosen from isRedeem in getDetailPayment.
     */
    @BindView(R.id.tvType)
    TextView tvType;

    /**
     * Order id taken from the loaded DetailPayment and sent with update and OTP confirm calls; it
     * can differ from orderIdTransaction, which is the id used to fetch details.
     */
    private String orderId = null;

    /**
     * Id passed to getDetailBooking, from the order_id or ID_PUSH_NOTIFICATION extra;
     * confirmPaymentSuccess reuses it to reload after an update.
     */
    private String orderIdTransaction = null;
    /**
     * Read from the type_transaction extra; true makes getDataIntent fetch the order at once.
     */
    private boolean isDetail = false;
    /**
     * When true, back opens wallet history instead of finishing.
     */
    private boolean isScanPayment = false;
    /**
     * Last non-empty OTP entered in the dialog.
     */
    private String codeOtp = null;
    /**
     * Last loaded payment; onClick, getVatItem and confirmPaymentSuccess read it, so they rely on
     * getDetailPayment having run first.
     */
    DetailPayment detailPayment;

    /**
     * Carries only the notification id, which getDataIntent treats as the transaction id and
     * always fetches, whatever isDetail is.
     */
    public static Intent getStartIntentPushNotification(Context context, String idPushNotification) {
        Intent intent = new Intent(context, DetailTransactionActivity.class);
        intent.putExtra("ID_PUSH_NOTIFICATION", idPushNotification);
        return intent;
    }

    /**
     * isDetail true makes the screen load the order at once. isScanPayment makes back open the
     * wallet history instead of finishing.
     */
    public static Intent getStartIntent(Activity context, String orderId, boolean isDetail,
                                        boolean isScanPayment) {
        // These extra keys must match the ones getDataIntent reads.
        Intent intent = new Intent(context, DetailTransactionActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("type_transaction", isDetail);
        intent.putExtra("IS_SCAN_PAYMENT", isScanPayment);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The view is attached before getDataIntent, because that call may start a fetch whose
        // answer comes back through this view.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
        setupAppBar();
        getDataIntent();
    }

    private void getDataIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("order_id")) {
                orderIdTransaction = getIntent().getStringExtra("order_id");
            }

            if (getIntent().hasExtra("type_transaction")) {
                isDetail = getIntent().getBooleanExtra("type_transaction", false);
            }

            // Runs before the notification check, so when isDetail is false and there is no
            // notification id nothing is loaded; when both ids are present, two fetches go out and
            // orderIdTransaction ends as the notification id.
            if (isDetail) presenter.getDetailBooking(orderIdTransaction);
            if (getIntent().hasExtra("ID_PUSH_NOTIFICATION")) {
                orderIdTransaction = getIntent().getStringExtra("ID_PUSH_NOTIFICATION");
                presenter.getDetailBooking(orderIdTransaction);
            }
            if (getIntent().hasExtra("IS_SCAN_PAYMENT")) {
                // Read last and used only by onBackPressed.
                isScanPayment = getIntent().getBooleanExtra("IS_SCAN_PAYMENT", false);
            }

        }
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.text_title_detail_transaction));
    }


    @OnClick({R.id.imgBackHome, R.id.btnCancle, R.id.btnPayment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBackHome:
                onBackPressed();
                break;
            // Account owner confirms with "client_accept" and the total price, skipping VAT.
            // Otherwise the amount is the total price for redeem orders ("2") or the typed text,
            // and it goes to getVat with flag true; the actual update is sent from getVatItem.
            // Example: edtCoin holds "150", so getVat(artisanId, "150", true), then
            // updatePaymentOrder(orderId, "accept", "150", priceVat).
            case R.id.btnPayment:
                if (App.getInstance().signedUser.getId() != null && App.getInstance().signedUser.getId().equals(detailPayment.getAccountId())) {
                    presenter.updatePaymentOrder(orderId, "client_accept", detailPayment.getTotalPrice(), "");
                } else if (detailPayment.getIsRedeem().equals("2")) {
                    presenter.getVat(detailPayment.getArtisanId(), detailPayment.getTotalPrice(), true);
                } else {
                    if (!edtCoin.getText().toString().isEmpty()) {
                        presenter.getVat(detailPayment.getArtisanId(), edtCoin.getText().toString(), true);
                    } else {
                        // Empty input sends no request.
                        showToast(R.string.please_enter_price);
                    }
                }
                break;
            // Owner cancels with the total price, anyone else with "0"; both send an empty VAT
            // string.
            case R.id.btnCancle:
                if (App.getInstance().signedUser.getId() != null && App.getInstance().signedUser.getId().equals(detailPayment.getAccountId())) {
                    presenter.updatePaymentOrder(orderId, "cancel", detailPayment.getTotalPrice(), "");
                } else {
                    presenter.updatePaymentOrder(orderId, "cancel", "0", "");
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Starts wallet history with true and leaves this screen on the stack; without the flag
        // the screen just closes.
        if (isScanPayment) {
            startActivity(HistoryWalletActivity.getStartIntent(this, true));
        } else finish();
    }


    @Override
    public void getDetailPayment(DetailPayment detailPayment) {
        // Resets title, sum label, tax and tip rows first, so each reload starts from the same
        // base before the status-specific changes.
        tvTitle.setText(getText(R.string.text_title_detail_transaction));
        tvSumTitle.setText(getString(R.string.text_tottal_payment));
        lnTax.setVisibility(View.GONE);
        lnTip.setVisibility(View.VISIBLE);
        this.detailPayment = detailPayment;
        // Only "2" gives the redeem label; every other value shows cash back.
        if (detailPayment.getIsRedeem().equals("2")) {
            tvType.setText(getString(R.string.redeem));

        } else tvType.setText(getString(R.string.cash_back));
        // A null order id keeps the previous value.
        if (detailPayment.getOrderId() != null) {
            orderId = detailPayment.getOrderId();
        }
        // Money is formatted with the coin unit; a null value shows "0".
        if (detailPayment.getMoney() != null) {
            tvTotalMoney.setText(CommonUtils.getFormatMoney(detailPayment.getMoney().doubleValue()) + " " + getString(R.string.text_coin));
        } else {
            tvTotalMoney.setText("0 " + getString(R.string.text_coin));
        }

        // Three cases follow: wait_accept, cancel, and any other status; a null status leaves
        // panel visibility unchanged.
        if (detailPayment.getStatus() != null) {
            if (detailPayment.getStatus().equalsIgnoreCase("wait_accept")) {
                tvTitle.setText(getText(R.string.text_request_payment));
                if (detailPayment.getTypePayment() != null) {
                    if (detailPayment.getTypePayment().equalsIgnoreCase("cash")) {
                        // The resource string marks its line break with "@", replaced here by a
                        // newline.
                        tvSumTitle.setText(getString(R.string.text_payment_not_all_space).replace("@", "\n"));
                    } else tvSumTitle.setText(getString(R.string.text_payment_all));
                }

                lnCode.setVisibility(View.GONE);
                lnPayment.setVisibility(View.GONE);
                lnTip.setVisibility(View.GONE);
                lnSum.setVisibility(View.VISIBLE);

                // Owner sees the accept row only when statusAttach is "1"; otherwise the sum row
                // turns INVISIBLE, keeping its space in the layout.
                if (App.getInstance().signedUser.getId() != null && App.getInstance().signedUser.getId().equals(detailPayment.getAccountId())) {
                    if (detailPayment.getStatusAttach() != null && detailPayment.getStatusAttach().equals("1")) {
                        lnAccept.setVisibility(View.VISIBLE);
                    } else {
                        lnAccept.setVisibility(View.GONE);
                        lnSum.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // For other users statusAttach "1" hides input and accept; otherwise accept
                    // shows, and input shows only when no total price exists, so the payer types
                    // the amount.
                    if (detailPayment.getStatusAttach() != null && detailPayment.getStatusAttach().equals("1")) {
                        lnInput.setVisibility(View.GONE);
                        lnAccept.setVisibility(View.GONE);
                    } else {
                        if("cash".equalsIgnoreCase(detailPayment.getTypePayment())){
                            tvSumTitle.setText(getString(R.string.text_payment_not_all));
                        } else tvSumTitle.setText(getString(R.string.text_payment_all));
                        if (detailPayment.getTotalPrice() != null) {
                            lnInput.setVisibility(View.GONE);
                        } else {
                            lnInput.setVisibility(View.VISIBLE);
                        }
                        lnAccept.setVisibility(View.VISIBLE);
                    }

                }

                lnDetail.setVisibility(View.GONE);
                // Flag false makes getVatItem only update the tax and payment rows, with no update
                // sent.
                presenter.getVat(detailPayment.getArtisanId(), detailPayment.getTotalPrice(), false);
            } else if (detailPayment.getStatus().equalsIgnoreCase("cancel")) {
                // Cancelled orders show the cancel panel and detail rows, without accept or input.
                lnCancel.setVisibility(View.VISIBLE);
                lnAccept.setVisibility(View.GONE);
                lnDetail.setVisibility(View.VISIBLE);
                lnPayment.setVisibility(View.VISIBLE);
                lnTip.setVisibility(View.VISIBLE);
                lnSum.setVisibility(View.VISIBLE);
                lnInput.setVisibility(View.GONE);
            } else {
                // Any other status shows the detail block with no action rows.
                lnCancel.setVisibility(View.GONE);
                lnAccept.setVisibility(View.GONE);
                lnDetail.setVisibility(View.VISIBLE);
            }
        }


        if (detailPayment.getCreateTimeMi() != null) {
            try {
                // Creation time comes as a string of a long; a parse failure leaves tvTime
                // unchanged.
                long timeCreate = Long.parseLong(detailPayment.getCreateTimeMi());
                tvTime.setText(TimeUtils.convertLongToTimeStringDetailTransaction(timeCreate));
            } catch (Exception ex) {

            }
        }
        if (detailPayment.getTypePayment() != null) {
            if (detailPayment.getTypePayment().equalsIgnoreCase("cash")) {
                tvTypePayment.setText(getString(R.string.text_cash_payment));
            } else {
                tvTypePayment.setText(getString(R.string.text_coin));
            }
        }
        if (detailPayment.getNameUserPayment() != null) {
            tvNameUserPayment.setText(detailPayment.getNameUserPayment());

        }
        if (detailPayment.getNameUserBenefi() != null) {
            tvNameUserBenefi.setText(detailPayment.getNameUserBenefi());
        }

        // Cash amounts get the text_dola string in front, others the coin unit after.
        if (detailPayment.getPrice() != null && detailPayment.getTypePayment() != null) {
            if (detailPayment.getTypePayment().equalsIgnoreCase("cash")) {
                tvTotalPayment.setText(getString(R.string.text_dola) + CommonUtils.getFormatMoneyDetail(Double.parseDouble(detailPayment.getPrice())));
            } else {
                tvTotalPayment.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(detailPayment.getPrice())) + " " + getString(R.string.text_coin));
            }

        }
        // Tip is shown with the percent unit, "0" when missing.
        if (detailPayment.getTip() != null) {
            tvTip.setText(detailPayment.getTip() + getString(R.string.text_unit_percent));
        } else {
            tvTip.setText("0" + getString(R.string.text_unit_percent));
        }
        if (detailPayment.getTip() != null) {
            tvTip.setText(detailPayment.getTip() + getString(R.string.text_unit_percent));
        } else {
            tvTip.setText("0" + getString(R.string.text_unit_percent));
        }

        // Total uses the same cash or coin formatting as the price.
        if (detailPayment.getTotalPrice() != null && detailPayment.getTypePayment() != null) {
            if (detailPayment.getTypePayment().equalsIgnoreCase("cash")) {
                tvTotalMoneyPayment.setText(getString(R.string.text_dola) + CommonUtils.getFormatMoneyDetail(Double.parseDouble(detailPayment.getTotalPrice())));
            } else {

                tvTotalMoneyPayment.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(detailPayment.getTotalPrice())) + " " + getString(R.string.text_coin));
            }
        }

    }

    @Override
    public void confirmPaymentSuccess(boolean isCancel) {
        // RESULT_OK tells the calling screen something changed; the detail is then fetched again
        // by orderIdTransaction.
        setResult(RESULT_OK);
        presenter.getDetailBooking(orderIdTransaction);
        // Only the account owner sees the success dialog; isCancel picks its message, and the
        // dialog's cancel button just closes it.
        if (App.getInstance().signedUser.getId() != null && App.getInstance().signedUser.getId().equals(detailPayment.getAccountId())) {
            AlertUtils.showDialogPaymentSuccess(this, isCancel ? getString(R.string.cancellation_payment_successfully) : getString(R.string.text_payment_success), new AlertUtils.ClickPayment() {
                @Override
                public void clickCanclePayment(AlertDialog alert) {
                    alert.dismiss();
                }

                @Override
                public void clickAcceptPayment(AlertDialog alert, String coin, String pass) {

                }
            });

        }
    }

    @Override
    public void getVatItem(VatItem vatItem, boolean type) {
        // Flag true sends the accept update with the total price for redeem orders or the typed
        // amount otherwise, plus the VAT as text.
        if(type) presenter.updatePaymentOrder(orderId, "accept","2".equals(detailPayment.getIsRedeem()) ? detailPayment.getTotalPrice() : edtCoin.getText().toString(),""+vatItem.getPriceVat());
        else {
            dismissDialog();
            // Cash orders hide tax and payment rows. Non-cash orders with statusAttach "1" show
            // price minus VAT and the VAT itself; example: price "100", priceVat 10 shows 90 and
            // 10 coin. Other cases leave both rows unchanged.
            if(detailPayment.getTypePayment().equalsIgnoreCase("cash")) {
                lnTax.setVisibility(View.GONE);
                lnPayment.setVisibility(View.GONE);
            }
            else {
                if (detailPayment.getStatusAttach() != null && detailPayment.getStatusAttach().equals("1")) {
                    dismissDialog();
                    lnTax.setVisibility(View.VISIBLE);
                    lnPayment.setVisibility(View.VISIBLE);
                    tvTotalPayment.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(detailPayment.getPrice()) - vatItem.getPriceVat()) + " " + getString(R.string.text_coin));
                    tvTax.setText(CommonUtils.getFormatMoneyDetail(vatItem.getPriceVat()) + " " + getString(R.string.text_coin));
                }
            }

        }

    }

    @Override
    public void clickCancle(AlertDialog alertDialog) {
        alertDialog.dismiss();
    }

    @Override
    public void clickAccept(AlertDialog alertDialog, Object code) {
        // Only a String code acts; a null or other object is ignored.
        if (code != null && code instanceof String) {
            codeOtp = (String) code;
            // An empty code keeps the dialog open and shows a hint; a non-empty one closes it and
            // confirms the order with "accept".
            if (codeOtp != null && !codeOtp.isEmpty()) {
                alertDialog.dismiss();
                presenter.sendRequestConfirmPayment(orderId, "accept", codeOtp);
            } else {
                Toast.makeText(this, getString(R.string.text_hint_input_code_otp), Toast.LENGTH_SHORT).show();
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
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public int getLayoutId() {
        // Layout whose ids the binding class looks up.
        return R.layout.activity_detail_transaction;
    }


}
