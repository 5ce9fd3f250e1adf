/*
 * Pairs the service-info screen's view callbacks with the presenter's two requests. The presenter
 * drives the View: it fills the screen through displayServiceInfo and reports each upload through
 * returnImagePath or removeFileUploadFailed.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceChildItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface ServiceInfoContract {
    interface View extends BaseView {
        void returnImagePath(String imagePath);

        void removeFileUploadFailed(EFile eFile);

        void navigateToSlidingImageActivity(List<String> pathList, int currentItem);

        void setupServiceInfo();

        void handleGetServiceInfo();

        void displayServiceInfo(ServiceInfoItem serviceInfoItem);

        void displayServiceChild(List<ServiceChildItem> childItemList);
    }

    interface Presenter {
        /**
         * A null list only fetches the current info. A non-empty one also sends those image paths.
         */
        void sendRequestUpdateServiceInfo(List<String> pathList);

        void sendRequestUploadTmp(EFile eFile);
    }
}
