/*
 * Loads one page of wallet transaction history and pushes the result into the view. The view calls
 * getHistoryTransaction. It builds the query map, and UserUseCase runs the request, with the type
 * filter passed as a separate list. The callback reports back to the view in a fixed order: the
 * loading dialog and pull-to-refresh stop first, then the list, total and checkData are handled,
 * or a toast is shown. Paging state is not kept here: it lives in the app-wide
 * offsetTransactionList counter, which grows by one page each time a non-empty page arrives.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_history_wallet;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.HistoryTransaction;
import vn.com.bramevik.bramevik_android.data.remote.dto.ItemHistoryTransaction;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Presenter for the wallet history screen. It talks to the view only through getView(), including
 * inside the async callback.
 */
public class HistoryWalletPresenter extends Presenter<HistoryWalletContract.View> implements HistoryWalletContract.Presenter {


    private Activity activity;
    /**
     * Same instance handed to the base presenter; kept here to issue the history request.
     */
    private UserUseCase userUseCase;

    @Inject
    public HistoryWalletPresenter(UserUseCase userUseCase) {
        super(userUseCase);
        this.userUseCase = userUseCase;
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getHistoryTransaction(String offset, String fromDate, String to_date, List<String> types) {
        getView().showDialog();
        // The total is hidden while loading. Every path below shows it again.
        getView().hideTotalCoin();
        Map<String, String> params = new HashMap<>();
        params.put("offset", offset);
        params.put("from_date", fromDate);
        params.put("to_date", to_date);
        // The same constant advances the offset below, so offsets step by whole pages: with a
        // limit of 10 they go 0, 10, 20.
        params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        userUseCase.getHistoryTransaction(params, types, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // Stopping the dialog and refresh before any early return means the spinner always
                // ends, even when the response is null.
                getView().dismissDialog();
                getView().stopRefresh();
                if (ObjectUtil.isNull(respond)) {
                    getView().showTotalCoin();
                    return;
                }
                if (respond.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast holds only if the use case answers this request with a
                    // HistoryTransactionRespond.
                    HistoryTransaction historyTransaction = ((HistoryTransaction.HistoryTransactionRespond) respond).getData();
                    if (historyTransaction != null) {
                        List<ItemHistoryTransaction> histories = historyTransaction.getListHistory();
                        String totalMoney = historyTransaction.getTotalMoney();
                        // An empty or null page leaves the list untouched and the offset
                        // unchanged, so a repeat request asks for the same offset again.
                        if (!ObjectUtil.isEmptyList(histories)) {
                            getView().getListHistoryTransaction(histories);
                            // The counter moves by a full page even when fewer items came back; 3
                            // items with a limit of 10 still adds 10.
                            App.getInstance().offsetTransactionList += Constants.DEFAULT_LIMIT_PAGE;
                        }
                        // A blank total keeps whatever total the view already shows.
                        if (!ObjectUtil.isEmptyStr(totalMoney)) {
                            getView().getTotalMoney(totalMoney);
                        }
                    }
                    // checkData runs even when data was null or empty, letting the view decide on
                    // its empty state.
                    getView().checkData();
                    getView().showTotalCoin();
                } else {
                    getView().showTotalCoin();
                    // Switching on a null String throws, so a null message is mapped to "" and
                    // falls to the generic toast.
                    switch (respond.getMessage() == null ? "" : respond.getMessage()) {
                        case "MISMATCH_PARAMS":
                            getView().showToast(R.string.text_err_not_money);
                            break;
                        default:
                            getView().showToast(R.string.err_try_again);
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


}
