/*
 * Pairs the store list screen's view callbacks with the requests its presenter takes.
 * StoreListFragment implements View and calls the three Presenter methods, and the show methods
 * receive the service list, the exchange rates and the setting that carries the slogan.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.ExchangeRateItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface StoreListContract {
    /**
     * The setUp methods build the lists that the show methods later fill, so they have to run
     * first.
     */
    interface View extends BaseView {
        void showServiceList(List<TechnicalItem> list);
        void navigateToServiceInfoDetail(String accountId);
        void handleShowErr(String message);
        void handleGetServiceList(Map<String, String> params);
        void showExchangeRateList(List<ExchangeRateItem> list);
        void setupExchangeRateList();
        void showSlogan(Setting setting);
        void setUpList();
    }

    /**
     * sendRequestGetServiceList takes the whole query map, paging keys included.
     */
    interface Presenter {
        void sendRequestGetServiceList(Map<String, String> params);
        void exchangeRateList(String currencySymbol);
        void sendRequestGetSetting();
    }
}
