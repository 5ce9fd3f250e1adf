/*
 * Defines the calls between the withdrawal-request screen and its presenter: the presenter's three
 * requests, and the View callbacks that show their results.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request;

import vn.com.bramevik.bramevik_android.data.remote.dto.FeeWithdraw;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface AddRequestWithdrawContract {
    interface Presenter {
        void getHistoryTransaction();

        void getFeeWithdraw(String key);

        void getStripeAccount();
    }

    interface View extends BaseView {
        void showTotalCoin();

        void hideTotalCoin();

        void getTotalMoney(String money);

        /**
         * Receives the fee lookup for the typed amount.
         */
        void setFeeWithdraw(FeeWithdraw feeWithdraw);

        void withdrawSuccess();

        void getStripeAccount(String link);
    }
}
