/*
 * Pairs the withdrawal screen with its presenter: the presenter side takes offsets and dates as
 * strings and cancel data as a string map, and the view side receives loaded items, the total as a
 * string, and refresh, empty-state and label-visibility signals.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.WithdrawItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface RequestWithdrawalContract {
    interface View extends BaseView {
        void getListWithdraw(List<WithdrawItem> items);

        void getTotalMoney(String money);

        void stopRefresh();

        void checkData();

        void showTotalCoin();

        void hideTotalCoin();

        void cancelWithdrawSuccess();

    }

    interface Presenter {
        void getHistoryTransaction(String offset, String fromDate, String toDate, List<String> filter);

        void getWithdrawList(String offset);

        void cancelWithdraw(Map<String,String> data);
    }
}
