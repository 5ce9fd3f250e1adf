/*
 * Declares both sides of the screen: the Presenter's single request method, which takes a paging
 * offset, from and to times and a status list, and the View callbacks through which rows, the
 * total and loading state come back.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_history_wallet;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.ItemHistoryTransaction;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface HistoryWalletContract {
    interface  View extends BaseView {
        void getListHistoryTransaction(List<ItemHistoryTransaction> list);
        void getTotalMoney(String money);
        void stopRefresh();
        void checkData();
        void showTotalCoin();
        void hideTotalCoin();
    }
    interface Presenter {
        void getHistoryTransaction(String offset, String fromTime, String toTime, List<String> status);
    }
}
