/*
 * Pairs the payment screen's view callbacks with its presenter requests: getListTip answers
 * through View.getListTip, and sendRequestPayment answers through createBookingSuccess.
 */
package vn.com.bramevik.bramevik_android.ui.component.info_payment;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.CreateBooking;
import vn.com.bramevik.bramevik_android.data.remote.dto.Tip;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface InfoPaymentContract {
    interface View extends BaseView {
        void getListTip(List<Tip> listTip);

        void createBookingSuccess(CreateBooking createBooking);
    }

    interface Presenter {
        void getListTip();

        void sendRequestPayment(Map<String, String> map);
    }
}
