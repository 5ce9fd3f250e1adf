/*
 * Sends delivery-address requests through UserUseCase and reports the results to the attached
 * View. Each request passes a parameter map, the activity and a BaseCallback to the use case. On
 * success the callback dismisses the progress dialog and returns quietly on a null response. On
 * status 200 it forwards the data or the row position to the View; other statuses show the server
 * message or a retry toast. initialize requires the View to be attached, since it asks it to build
 * its list.
 */
package vn.com.bramevik.bramevik_android.ui.component.delivery_address;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class DelliveryAddressPresenter extends Presenter<DeliveryAddressContract.View> implements DeliveryAddressContract.Presenter {
    private UserUseCase useCase;
    /**
     * Changed only through setLoading; none of the requests in this class set or read it.
     */
    private boolean isLoading = false;
    private boolean isNoData = false;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Inject
    public DelliveryAddressPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void getExtra(Activity activity) {

    }


    @Override
    public void initialize(Bundle bundle) {
        // Base initialization runs first, then the View prepares its list.
        super.initialize(bundle);
        getView().setUpList();
    }

    @Override
    public void sellInfoDeliveryList(String offset) {
        // For offset "40" the request carries limit "20" and offset "40".
        Map<String, String> params = new HashMap<>();
        int limit = 20;
        params.put("limit", String.valueOf(limit));
        params.put("offset", offset);
        useCase.sellInfoDeliveryList(params, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond object) {
                DelliveryAddressPresenter.this.getView().dismissDialog();
                if (ObjectUtil.isNull(object)) {
                    return;
                }
                if (object.getStatus() == HttpURLConnection.HTTP_OK) {
                    // On status 200 the response is cast to the list type, and its data, which may
                    // be empty, goes straight to the View.
                    List<SellInfoDeliveryItem> sellInfoDeliveryItems = ((SellInfoDeliveryItem.ListSellInfoDeliveryRespond) object).getData();

                    ObjectUtil.isEmptyList(sellInfoDeliveryItems);
                    getView().sellInfoDeliveryList(sellInfoDeliveryItems);
                } else {
                    DelliveryAddressPresenter.this.getView().dismissDialog();
                    // A non-200 response shows its message only when the message is non-empty;
                    // otherwise nothing is shown.
                    if (!ObjectUtil.isEmptyStr(object.getMessage())) {
                        DelliveryAddressPresenter.this.getView().handleShowErr(object.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                DelliveryAddressPresenter.this.getView().dismissDialog();
                DelliveryAddressPresenter.this.getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sellInfoDeliveryDelete(Map<String, String> stringStringMap, int position) {
        getView().showDialog();
        useCase.sellInfoDeliveryDelete(stringStringMap, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond object) {
                DelliveryAddressPresenter.this.getView().dismissDialog();
                if (ObjectUtil.isNull(object)) {
                    return;
                }

                if (object.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The position from the caller comes back unchanged, so the View can update
                    // the row it started from.
                    getView().sellInfoDeliveryDeleteSuccess(position);

                } else {
                    // Any non-200 status gets the generic retry toast rather than the server's
                    // message.
                    DelliveryAddressPresenter.this.getView().showToast(R.string.err_try_again);
                }
            }

            @Override
            public void onFail(Throwable e) {
                // A failure only closes the dialog.
                DelliveryAddressPresenter.this.getView().dismissDialog();
            }
        });
    }

    @Override
    public void sellInfoDeliverySelectedLast(Map<String, String> stringStringMap, int position) {
        getView().showDialog();
        useCase.sellInfoDeliverySelectedLast(stringStringMap, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond object) {
                DelliveryAddressPresenter.this.getView().dismissDialog();
                if (ObjectUtil.isNull(object)) {
                    return;
                }

                if (object.getStatus() == HttpURLConnection.HTTP_OK) {
                    DelliveryAddressPresenter.this.getView().sellInfoDeliverySelectedLastSuccess(position);

                } else {
                    DelliveryAddressPresenter.this.getView().showToast(R.string.err_try_again);
                }
            }

            @Override
            public void onFail(Throwable e) {
                DelliveryAddressPresenter.this.getView().dismissDialog();
            }
        });
    }
}
