/*
 * Defines the two sides of the product detail screen. The View, implemented by
 * ProductDetailActivity, receives data, errors and navigation requests. The Presenter loads the
 * product, sends buy requests, edits the cart and reads the cart total.
 */
package vn.com.bramevik.bramevik_android.ui.component.product_detail;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TotalItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface ProductDetailContract {
    interface View extends BaseView {
        void handleShowErr(String err);
        void showProductDetail(SellProductItem sellProductItem);
        void disableCopyPasteEditText();
        void navigateToPaymentScreen();
        void navigateToCartScreen();
        void showDialogPaymentNotice();
        void runBanner(List<String> imageList);
        void navigateToSlidingImageActivity(List<String> imageList,int position);
        void addProductToCard();
        void addProductSuccess(SellCartItem sellCartItem);
        void sellCartTotalSuccess(TotalItem totalItem);
        void navigateToLoginScreen();
    }

    interface Presenter {
        void sellProductDetail(String id);
        void sendRequestBookingClient(Map<String, String> map);
        /**
         * Quantity and edit type travel as strings; the activity passes the quantity field's text
         * and "1".
         */
        void updateCartProduct(String productId, String quantity, String typeOfEdit);
        /**
         * The activity expects the answer through View.sellCartTotalSuccess.
         */
        void sellCartTotal();
    }
}
