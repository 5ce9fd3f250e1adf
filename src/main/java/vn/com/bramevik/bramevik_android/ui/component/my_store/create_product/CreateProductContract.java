/*
 * Defines the two sides of the product form screen. The presenter uploads images, saves the form
 * map and loads categories, and reports back to the view through returnImagePath,
 * saveServiceSuccess and categoryByAccountSuccess. The view owns the list setup, image picking and
 * removal, and the building of the save request.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.create_product;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProductServiceItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceSellItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface CreateProductContract {
    interface View extends BaseView {
        void setUpListImg();

        void navigateToPickupImage();

        void onRevmoveImage(int position);

        void saveServiceSuccess(ProductServiceItem productServiceItem);

        /**
         * Receives the uploaded file, matched by local path. An empty link means the entry is
         * removed.
         */
        void returnImagePath(EFile eFile);

        void saveServiceProduct();

        void categoryByAccountSuccess(List<ServiceSellItem> serviceSellItemList);
    }

    interface Presenter {
        void sendImageTpm(EFile eFile);

        /**
         * The map holds form fields by string key, and an id_service key marks an edit.
         */
        void saveService(Map<String, String> map);

        void categoryByAccount();
    }
}
