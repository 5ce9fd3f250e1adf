/*
 * Contract pairing the edit-store view with its presenter. The view handles the image list, the
 * camera-permission check, the address result, and showing service children and service info. The
 * presenter uploads a temporary image and sends store-info or service-info updates, both carrying
 * a list of service ids.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store;

import android.content.Intent;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceChildItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface EditStoreContract {
    interface View extends BaseView {

        void setupNumberCode();

        void setupServiceInfo();
        void setUpListImg();

        boolean checkCameraPermission();

        /**
         * Takes back the EFile passed to sendImageTpm once its upload finishes.
         */
        void returnImagePath(EFile file);

        void onRevmoveImage(int potision);

        void handleGetServiceInfo();
        void updateAddress(int resultCode, Intent data);
        void displayServiceChild(List<ServiceChildItem> result);
        void displayServiceInfo(ServiceInfoItem result);
    }

    interface Presenter {
        void sendImageTpm(EFile file);
        /**
         * The body map is sent together with the selected service ids.
         */
        void sendRequestUpdateStoreInfo(Map<String, String> body, List<String> serviceIds);
        void sendRequestUpdateServiceInfo(List<String> serviceIds);
    }
}
