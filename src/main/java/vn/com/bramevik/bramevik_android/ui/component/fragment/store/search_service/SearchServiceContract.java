/*
 * Pairs the service search screen's two roles. The View sets up its list and shows a page of
 * TechnicalItem results or an error message. The Presenter fetches that list from a map of request
 * parameters.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface SearchServiceContract {

    interface View extends BaseView {
        void setUpList();

        void showServiceList(List<TechnicalItem> list);

        void handleShowErr(String msg);
    }

    interface Presenter {
        void sendRequestGetServiceList(Map<String, String> map);

    }
}
