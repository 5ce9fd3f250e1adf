/*
 * Defines the two sides of the product screen's view–presenter exchange. Presenter methods start
 * requests for settings, the profile, sell categories, the products of one category and exchange
 * rates. View methods show the results, such as the slogan from a Setting or the products for a
 * category id, or show an error message.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.ExchangeRateItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceSellItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface ProductListContract {
    interface View extends BaseView {
        void handleShowErr(String message);
        void setUpList();
        void setupServiceList();
        void setupExchangeRateList();

        void displayProfile();
        void showSlogan(Setting setting);
        void showCategorySellList(List<ServiceSellItem> serviceSellItemList);
        void showSellProductList(List<SellProductItem> sellProductList, String categoryID);
        void showExchangeRateList(List<ExchangeRateItem> exchangeRateList);
    }

    interface Presenter {
        void sendRequestGetSetting();
        void sendRequestGetProfile();
        void sellCategoryList(String sellType);
        void sellProductList(String getType, String sellCategory);
        void exchangeRateList(String dateRate);
    }
}
