/*
 * Fetches service search results through the user use case and passes them, or an error message,
 * to the search view. sendRequestGetServiceList sets isLoading and sends the request without
 * checking for one already running. The view reads isLoading before paging and resets it through
 * setLoading after adding results. Each callback path dismisses the view's dialog.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class SearchServicePresenter extends Presenter<SearchServiceContract.View> implements SearchServiceContract.Presenter {

    UserUseCase useCase;
    private boolean isLoading = false;
    private boolean isNoData = false;

    @Inject
    public SearchServicePresenter(UserUseCase userUseCase) {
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
    public void sendRequestGetServiceList(Map<String, String> map) {
        // Callers decide whether to send: paging checks isLoading first, while a new keyword
        // search calls straight through.
        isLoading = true;
        useCase.sendRequestGetServiceList(map, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond e) {
                if (ObjectUtil.isNull(e)) {
                    isLoading = false;
                    getView().dismissDialog();
                    return;
                }
                if (e.getStatus() == HttpURLConnection.HTTP_OK) {

                    List<TechnicalItem> storeList = ((TechnicalModel) e).getTechnicalItemList();

                    // An empty page clears isLoading, and the view still gets the list so it can
                    // show its no-data text. A non-empty page leaves the flag for the view to
                    // clear.
                    if (ObjectUtil.isEmptyList(storeList)) {
                        isLoading = false;
                        isNoData = true;
                    }

                    getView().showServiceList(storeList);
                } else {
                    isLoading = false;
                    if (!ObjectUtil.isEmptyStr(e.getMessage())) {
                        getView().handleShowErr(e.getMessage());
                    }
                }
                // This runs after both the OK and error branches, so the dialog closes whatever
                // the status.
                getView().dismissDialog();
            }

            @Override
            public void onFail(Throwable t) {
                getView().dismissDialog();
                isLoading = false;
                // The dialog has already been dismissed through the view, so a missing activity
                // only skips the error text, which needs the activity to read the string.
                if (ObjectUtil.isNull(activity)) {
                    return;
                }
                getView().handleShowErr(activity.getString(R.string.err_try_again));
            }
        });
    }

    @Override
    public void getExtra(Activity activity) {

    }
}
