/*
 * Drives the add-withdrawal screen with four requests: balance, fee, withdrawal and account link.
 * Each request shows a progress dialog, sends the call through the user use case with a callback,
 * and on reply dismisses the dialog. It then either passes the parsed data to the view or maps the
 * server's message text to a toast string. getExtra must run before requestWithdraw and
 * getStripeAccount, because those two pass the stored activity to the use case, while the balance
 * and fee queries pass null.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request;

import android.app.Activity;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.FeeWithdraw;
import vn.com.bramevik.bramevik_android.data.remote.dto.HistoryTransaction;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class AddRequestWithdrawPresenter extends Presenter<AddRequestWithdrawContract.View> implements AddRequestWithdrawContract.Presenter {

    /**
     * The same object handed to the superclass, kept here to reach the withdrawal-specific
     * queries.
     */
    private UserUseCase userUseCase;

    /**
     * Set only by getExtra and null until then; passed to the use case by requestWithdraw and
     * getStripeAccount.
     */
    private Activity activity;

    @Inject
    public AddRequestWithdrawPresenter(
            UserUseCase useCase) {
        super(useCase);
        this.userUseCase = useCase;
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getHistoryTransaction() {
        // The total is hidden before the request, and every callback path except a null reply
        // shows it again.
        getView().showDialog();
        getView().hideTotalCoin();
        // Asks for the first page only: offset 0, limit Constants.DEFAULT_LIMIT_PAGE and empty
        // date bounds. Only the total money from the reply is used, not the listed items.
        Map<String, String> params = new HashMap<>();
        params.put("offset", "0");
        params.put("from_date", "");
        params.put("to_date", "");
        params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        userUseCase.getHistoryTransaction(params,  null, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                // A null reply returns after the dialog is dismissed but before showTotalCoin, so
                // the total stays hidden.
                if(ObjectUtil.isNull(eRespond)) return;
                if(eRespond.getStatus() == HttpURLConnection.HTTP_OK){
                    // The cast expects a 200 reply from this call to be a
                    // HistoryTransactionRespond.
                    HistoryTransaction historyTransaction =  ((HistoryTransaction.HistoryTransactionRespond) eRespond).getData();
                    if(historyTransaction != null) {
                        String total = historyTransaction.getTotalMoney();
                        // A null or empty total leaves the view's previous value in place, but the
                        // total block is still shown below.
                        if(!ObjectUtil.isEmptyStr(total)){
                            getView().getTotalMoney(total);
                        }
                    }
                    getView().showTotalCoin();
                }else{
                    getView().showTotalCoin();
                    // A null message becomes "", which falls through to the default retry toast
                    // instead of throwing in the switch.
                    switch (eRespond.getMessage() == null ? "" : eRespond.getMessage()){
                        case "MISMATCH_PARAMS":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                // A thrown failure shows no toast; it only closes the dialog and restores the
                // total.
                getView().dismissDialog();
                getView().showTotalCoin();
            }
        });
    }

    @Override
    public void getFeeWithdraw(String money) {
        getView().showDialog();

        Map<String, String> params = new HashMap<>();
        // The caller's text is sent unchanged as "amount"; the fee data from a 200 reply reaches
        // the view even when it is null.
        params.put("amount", money);

        userUseCase.getFeeWithdraw( params, null, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                if(ObjectUtil.isNull(eRespond)) return;
                if(eRespond.getStatus() == HttpURLConnection.HTTP_OK){
                    FeeWithdraw feeWithdraw =  ((FeeWithdraw.FeeWithdrawRespond) eRespond).getData();
                    getView().setFeeWithdraw(feeWithdraw);
                }else{
                    // Here "MISMATCH_PARAMS" shows the not-enough-money text, while
                    // requestWithdraw shows the generic retry text for the same message.
                    switch (eRespond.getMessage() == null ? "" : eRespond.getMessage()){
                        case "MISMATCH_PARAMS":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();
            }
        });

    }

    /**
     * Sends the caller-built params unchanged. On 200 it calls withdrawSuccess; otherwise each
     * known message maps to its own string, for example "WITHDRAWAL_OUT_OF_LIMIT_MSG" to
     * text_err_withdrawl_out_of_limit. Both "NOT_ENOUGH_MONEY" and "NOT_ENOUGH_MONEY_MSG" give
     * text_err_not_money.
     */
    public void requestWithdraw(Map<String, String> params) {
        getView().showDialog();
        userUseCase.requestWithdraw( params, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                if(ObjectUtil.isNull(eRespond)) return;
                if(eRespond.getStatus() == HttpURLConnection.HTTP_OK){
                    getView().withdrawSuccess();
                }else{
                    switch (eRespond.getMessage() == null ? "" : eRespond.getMessage()){
                        case "MISMATCH_PARAMS":
                            getView().showToast(R.string.err_try_again);
                            break;
                        case "NOT_ENOUGH_MONEY_MSG":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        case "WITHDRAWAL_OUT_OF_LIMIT_MSG":
                            getView().showToast(R.string.text_err_withdrawl_out_of_limit);
                            break;
                        case "MONEY_RECEIVED_INVALID_MSG":
                            getView().showToast(R.string.text_err_money_received);
                            break;
                        case "FEE_INVALID_MSG":
                            getView().showToast(R.string.text_err_fee_invalid);
                            break;
                        case "STRIPE_UNVERIFIED_MSG":
                            getView().showToast(R.string.text_err_strip_unverified);
                            break;
                        case "NOT_ENOUGH_MONEY":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        case "STRIPE_NOT_RELATIONSHIP_INVALID_MSG":
                            getView().showToast(R.string.text_err_stripe_not_relationship);
                            break;

                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                // Failures are logged under the tag "ERROR" and the dialog is closed; no toast is
                // shown.
                Log.e("ERROR", t.toString());
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getStripeAccount(){
        getView().showDialog();
        userUseCase.getStripeAccount(activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                if(ObjectUtil.isNull(eRespond)) return;
                if(eRespond.getStatus() == HttpURLConnection.HTTP_OK){
                    FeeWithdraw feeWithdraw =  ((FeeWithdraw.FeeWithdrawRespond) eRespond).getData();
                    getView().getStripeAccount(feeWithdraw.getUrl());
                }else{
                    // "MISMATCH_PARAMS" and the default branch both show err_try_again.
                    switch (eRespond.getMessage() == null ? "" : eRespond.getMessage()){
                        case "MISMATCH_PARAMS":
                            getView().showToast(R.string.err_try_again);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();
            }
        });
    }

}
