/*
 * Defines the two sides of the product list screen. The Presenter takes parameter maps for the
 * list and delete requests. The View receives the loaded items and the delete confirmation, and it
 * also handles the row actions that come from the adapter.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.ProductServiceItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface ProductStoreListContract {

    interface Presenter {
        void listService(Map<String, String> data);
        void deleteTechService(Map<String, String> data);
    }

    interface View extends BaseView {

        void listService(List<ProductServiceItem> list);
        void setUpList();
        void getProductServiceList(String offset);
        void onNavigationToCreateProduct();
        void onNavigationToEditProduct(int position);
        void removeProduct(int position);
        void deleteTechServiceSucces();
    }
}
