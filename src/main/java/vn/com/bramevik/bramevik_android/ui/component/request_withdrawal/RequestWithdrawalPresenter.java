/*
 * Turns the withdrawal screen's requests into UserUseCase calls and sends each response back to
 * the view. Both fetches build a string map with the offset and the shared page limit and show a
 * progress dialog; on completion they dismiss it and stop the refresh spinner. On HTTP 200 each
 * response is cast to the respond type expected for that call, and non-200 messages become toasts.
 * getWithdrawList also advances the shared App offset, which the activity reads for its next
 * load-more.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal;

import android.app.Activity;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.HistoryTransaction;
import vn.com.bramevik.bramevik_android.data.remote.dto.WithdrawItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class RequestWithdrawalPresenter extends Presenter<RequestWithdrawalContract.View> implements RequestWithdrawalContract.Presenter {

    private UserUseCase userUseCase;
    /**
     * Set only through getExtra and passed to the withdraw-list and cancel calls; it is null until
     * getExtra runs.
     */
    private Activity activity;

    @Inject
    public RequestWithdrawalPresenter(UserUseCase userUseCase) {
        super(userUseCase);
        this.userUseCase = userUseCase;
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getHistoryTransaction(String offset, String fromDate, String toDate, List<String> filter) {
        // The total label stays hidden while the request runs; every outcome below, including a
        // null response and a failure, shows it again.
        getView().showDialog();
        getView().hideTotalCoin();
        Map<String, String> data = new HashMap<>();
        data.put("offset", offset);
        data.put("from_date", fromDate);
        data.put("to_date", toDate);
        data.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));

        userUseCase.getHistoryTransaction(data, filter, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                getView().stopRefresh();
                if (ObjectUtil.isNull(respond)) { getView().showTotalCoin(); return; }
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // Relies on the use case delivering a HistoryTransactionRespond for this call;
                    // any other ERespond type throws ClassCastException here.
                    HistoryTransaction.HistoryTransactionRespond res = (HistoryTransaction.HistoryTransactionRespond) respond;
                    HistoryTransaction h = res.getData();
                    if (h != null) {
                        String money = h.getTotalMoney();
                        // An empty total leaves the label's previous text in place.
                        if (!ObjectUtil.isEmptyStr(money)) {
                            getView().getTotalMoney(money);
                        }
                    }
                    getView().checkData();

                    getView().showTotalCoin();
                } else {
                    getView().showTotalCoin();
                    // A null message is mapped to an empty string because switching on a null
                    // String throws NullPointerException; it then falls through to the default
                    // toast.
                    switch (respond.getMessage() == null ? "" : respond.getMessage()) {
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
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().stopRefresh();
                getView().showTotalCoin();
            }
        });
    }

    @Override
    public void getWithdrawList(String offset) {
        getView().showDialog();
        Map<String, String> data = new HashMap<>();
        data.put("offset", offset);
        data.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        userUseCase.getWithdrawList(data, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                getView().stopRefresh();
                if (ObjectUtil.isNull(respond)) return;
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    WithdrawItem.ListWithdrawItemRespond temp = (WithdrawItem.ListWithdrawItemRespond) respond;
                    List<WithdrawItem> items = temp.getData();
                    // A page that isEmptyList reports as empty leaves both the list and the offset
                    // unchanged. A non-empty page advances the offset by one full limit whatever
                    // its size, so successive offsets run 0, limit, 2 × limit.
                    if (!ObjectUtil.isEmptyList(items) && !ObjectUtil.isEmptyList(items)) {
                        getView().getListWithdraw(items);
                        App.getInstance().offsetTransactionList = App.getInstance().offsetTransactionList + Constants.DEFAULT_LIMIT_PAGE;
                    }
                    // Runs even for an empty page, so the no-data label reflects the very first
                    // request.
                    getView().checkData();

                } else {
                    getView().showTotalCoin();
                    switch (respond.getMessage() == null ? "" : respond.getMessage()) {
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
            public void onFail(Throwable e) {
                Log.e("ERROR", e.toString());
                getView().dismissDialog();
                getView().stopRefresh();
            }
        });
    }

    @Override
    public void cancelWithdraw(Map<String,String> data) {
        // No progress dialog is shown here; a 200 hands off to the view, which clears the list and
        // reloads it.
        userUseCase.cancelWithdraw(data, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (ObjectUtil.isNull(respond)) return;
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    getView().cancelWithdrawSuccess();
                } else {
                    getView().showTotalCoin();
                    // Known and unknown messages show the same retry toast.
                    switch (respond.getMessage() == null ? "" : respond.getMessage()) {
                        case "OBJ_ID_NOT_EXISTED_MSG":
                            getView().showToast(R.string.err_try_again);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
                            break;
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                Log.e("ERROR", e.toString());
                getView().dismissDialog();
            }
        });
    }
}
