/*
 * Sends the product list and delete requests through UserUseCase and reports the outcome to the
 * view. Each request shows a progress dialog first and hides it on success or failure. An HTTP 200
 * status passes the data or the delete confirmation to the view. Any other status shows the server
 * message as a toast, and a null response or a failure only hides the dialog. setView must be
 * called before any request, because every callback reaches the view through getView.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.data.remote.dto.ProductServiceItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class ProductStoreListPresenter extends Presenter<ProductStoreListContract.View> implements
    ProductStoreListContract.Presenter {

    UserUseCase useCase;
    private boolean isLoading = false;
    private boolean isNoData  = false;

    @Inject
    public ProductStoreListPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public void listService(Map<String, String> data) {
        getView().showDialog();
        useCase.listService(data, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond res) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(res)) {
                    return;
                }
                if (res.getStatus() == HttpURLConnection.HTTP_OK) {
                    // On status 200 the response is cast to ListProductServiceRespond, so the use
                    // case must return that type for this call. A null getData is passed on, and
                    // the view ignores it.
                    ProductServiceItem.ListProductServiceRespond respond = (ProductServiceItem.ListProductServiceRespond) res;
                    List<ProductServiceItem> list = respond.getData();
                    getView().listService(list);
                } else {
                    getView().handleErrorToast(res.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void deleteTechService(Map<String, String> data) {
        getView().showDialog();
        useCase.deleteTechService(data, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond res) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(res)) {
                    return;
                }
                if (res.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The view then removes the item it recorded as pending when the delete was
                    // requested.
                    getView().deleteTechServiceSucces();
                } else {
                    getView().handleErrorToast(res.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getExtra(Activity activity) {

    }
}
