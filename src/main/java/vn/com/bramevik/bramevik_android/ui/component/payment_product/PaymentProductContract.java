/*
 * Views and presenters of the checkout screen talk through this contract: the presenter loads
 * delivery info and the cart and sends the order, and reports back through the View callbacks.
 */
package vn.com.bramevik.bramevik_android.ui.component.payment_product;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

/**
 * MVP contract between the checkout screen and its presenter.
 */
public interface PaymentProductContract {
    interface View extends BaseView {

        void setUpListProduct();

        void orderBooking();

        void orderBookingSuccess();

        void handleShowErr(String message);

        /**
         * Gets the data list of an HTTP 200 reply to the delivery info request.
         */
        void sellInfoDeliveryList(List<SellInfoDeliveryItem> sellInfoDeliveryList);

        /**
         * Called only with a non-null cart from an HTTP 200 reply.
         */
        void showCartSellList(SellCartItem sellCartItem);
    }

    interface Presenter {

        /**
         * The offset is passed to the server as a string, beside a fixed page limit.
         */
        void sellInfoDeliveryList(String offset);

        void sellCartList();

        void orderBooking(Map<String, String> params, List<SellProductItem> sellProductItems);
    }
}
