/*
 * Declares both sides of the cart screen: the presenter loads the cart and sends quantity changes,
 * and the view builds its list, shows errors and redraws from a cart reply.
 */
package vn.com.bramevik.bramevik_android.ui.component.cart;

import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface CartProductContract {
    interface Presenter {
        void sellCartList();

        /**
         * Both number and key are strings; the adapter passes key "1", "2" or "3".
         */
        void updateCartProduct(String idSellProduct, String number, String key);

    }

    interface View extends BaseView {

        void setUpList();
        void handleShowErr(String msg);

        void showCartSellList(SellCartItem respond);

    }
}
