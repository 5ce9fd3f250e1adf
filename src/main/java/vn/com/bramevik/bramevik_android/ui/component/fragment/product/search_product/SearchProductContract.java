/*
 * Declares what the search presenter and activity offer each other. The view sets up its list,
 * shows errors and receives pages of products with a total; the presenter loads a page by offset
 * and keyword.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface SearchProductContract {
    interface View extends BaseView {
        void setUpList();

        void handleShowErr(String errMsgId);

        void showSellProductList(List<SellProductItem> list, String total_all);
    }

    interface Presenter {
        void sellProductList(String offset, String keyWord);
    }
}
