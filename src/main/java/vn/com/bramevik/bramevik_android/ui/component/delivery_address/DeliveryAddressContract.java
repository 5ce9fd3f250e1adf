/*
 * Defines how the delivery-address screen and its presenter talk to each other. The presenter
 * makes three requests: a paged list, a delete and a "select last". Each request ends in the
 * matching View method. Delete and select-last carry the row position through unchanged to their
 * success callbacks.
 */
package vn.com.bramevik.bramevik_android.ui.component.delivery_address;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface DeliveryAddressContract {
    interface View extends BaseView {

        void handleShowErr(String err);

        void setUpList();

        /**
         * Called from a row when the user picks an address that is not already checked.
         */
        void onCheckAddress(SellInfoDeliveryItem sellInfoDeliveryItem, int position);

        void deliveryDelete(SellInfoDeliveryItem sellInfoDeliveryItem, int position);

        void goToEdit(SellInfoDeliveryItem sellInfoDeliveryItem, int position);

        void sellInfoDeliveryList(List<SellInfoDeliveryItem> sellInfoDeliveryItems);

        /**
         * The position is the one passed to Presenter.sellInfoDeliveryDelete.
         */
        void sellInfoDeliveryDeleteSuccess(int position);

        void sellInfoDeliverySelectedLastSuccess(int position);
    }

    interface Presenter {

        /**
         * The offset is sent as is; the presenter always pairs it with a limit of 20.
         */
        void sellInfoDeliveryList(String offset);

        void sellInfoDeliveryDelete(Map<String, String> stringStringMap, int position);

        void sellInfoDeliverySelectedLast(Map<String, String> stringStringMap, int position);
    }
}
