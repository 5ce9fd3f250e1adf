/*
 * Drives the store list screen. It asks the user use case for service lists, paged exchange-rate
 * lists and settings, then hands each result or error message to the view. initialize has the view
 * set up both lists before any request is made. An isLoading flag blocks a second service-list
 * request while one is running, and the view can read and set it through isLoading and setLoading.
 * A non-empty service page leaves the flag set, so setLoading(false) must be called afterwards or
 * later service requests are dropped. The activity and view references come from the base
 * Presenter.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ExchangeRateItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class StoreListPresenter extends Presenter<StoreListContract.View> implements StoreListContract.Presenter {

    /**
     * The same use case is passed to the base Presenter and kept here for the store-specific
     * calls.
     */
    UserUseCase useCase;
    private boolean isLoading = false;
    private boolean isNoData = false;

    @Inject
    public StoreListPresenter(UserUseCase userUseCase) {
        super(userUseCase);
        this.useCase = userUseCase;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        getView().setUpList();
        getView().setupExchangeRateList();

    }

    @Override
    public void sendRequestGetServiceList(Map<String, String> map) {
        // With a request already running, this call only dismisses the dialog, so a dialog opened
        // for it does not stay up, and it sends nothing.
        if (isLoading) {
            activity.dismissDialog();
            return;
        }
        isLoading = true;
        useCase.sendRequestGetServiceList(map, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond e) {
                activity.dismissDialog();
                // A null response clears the flag and shows nothing.
                if (ObjectUtil.isNull(e)) {
                    isLoading = false;
                    return;
                }
                if (e.getStatus() == HttpURLConnection.HTTP_OK) {

                    // An OK status is taken to mean the response is a TechnicalModel, which this
                    // cast relies on.
                    List<TechnicalItem> storeList = ((TechnicalModel) e).getTechnicalItemList();

                    // An empty page clears isLoading and marks no data. The view still receives
                    // the empty list so it can show its empty state. A non-empty page leaves
                    // isLoading set.
                    if (ObjectUtil.isEmptyList(storeList)) {
                        isLoading = false;
                        isNoData = true;
                    }

                    getView().showServiceList(storeList);
                } else {
                    // A non-OK status ends the request, and a message is shown only when the
                    // response carries a non-empty one.
                    isLoading = false;
                    if (!ObjectUtil.isEmptyStr(e.getMessage())) {
                        getView().handleShowErr(e.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                isLoading = false;
                // Without an activity the dialog cannot be dismissed and the string cannot be
                // read, so only the flag is cleared.
                if (ObjectUtil.isNull(activity)) {
                    return;
                }
                activity.dismissDialog();
                getView().handleShowErr(activity.getString(R.string.err_try_again));
            }
        });
    }

    /**
     * Requests one page of exchange rates. The caller's offset string is passed unchanged and the
     * page size is fixed at Constants.DEFAULT_LIMIT_PAGE. This method does not check isLoading
     * before sending.
     */
    @Override
    public void exchangeRateList(String offsetStr) {
        getView().showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("offset", offsetStr);
        map.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        useCase.exchangeRateList(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond result) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(result)) {
                    return;
                }
                if (result.getStatus() == HttpURLConnection.HTTP_OK) {

                    List<ExchangeRateItem> list = ((ExchangeRateItem.ListExchangeRateRespond) result).getData();

                    // This callback writes the same isLoading and isNoData flags as the
                    // service-list request.
                    if (ObjectUtil.isEmptyList(list)) {
                        isLoading = false;
                        isNoData = true;
                    }

                    getView().showExchangeRateList(list);
                } else {
                    isLoading = false;
                    if (!ObjectUtil.isEmptyStr(result.getMessage())) {
                        getView().handleShowErr(result.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                // On failure, a fixed try-again message from resources is shown as a toast.
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sendRequestGetSetting() {
        useCase.getSetting(new BaseCallback() {
            @Override
            public void onSuccess(ERespond result) {
                if (result.getStatus() == HttpURLConnection.HTTP_OK) {
                    Setting data = ((Setting.SettingRespond) result).getData();
                    if (data != null) {
                        getView().showSlogan(data);
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    @Override
    public void getExtra(Activity activity) {

    }
}
