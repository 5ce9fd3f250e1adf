/*
 * Defines the two sides of the transaction screen: Presenter holds the requests the activity
 * makes, View the callbacks through which results return. In the activity, the flag it gives
 * getVat is the one read in getVatItem to choose between sending an accept update and only showing
 * tax.
 */
package vn.com.bramevik.bramevik_android.ui.component.detail_transaction;

import vn.com.bramevik.bramevik_android.data.remote.dto.DetailPayment;
import vn.com.bramevik.bramevik_android.data.remote.dto.VatItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface DetailTransactionContract {

    interface Presenter {

        void getDetailBooking(String orderId);

        /**
         * The VAT is passed as text; the activity sends "" when no VAT applies.
         */
        void updatePaymentOrder(String orderId, String status, String totalPay,String price_vat);
        void sendRequestConfirmPayment(String orderId , String type , String otpCode);
        /**
         * The activity passes the artisan id here as token.
         */
        void getVat(String token,String price  , boolean type);
    }

    interface View extends BaseView {
        void getDetailPayment(DetailPayment detailPayment);
        void confirmPaymentSuccess(boolean isCancel);
        void getVatItem(VatItem vatItem , boolean type);
    }
}
