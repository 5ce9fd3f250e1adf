/*
 * Loads one order's details and changes an order's status through the user use case, reporting
 * each result to the order-detail view. initialize asks the view to set up its product list. Each
 * request shows a progress dialog, and each callback dismisses it before reading the response. A
 * body status of HTTP 200 goes to the view's success method, while any other status shows the body
 * message as a toast. A null body or a failure only closes the dialog.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_detail;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.data.remote.dto.OrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class OrderDetailPresenter extends Presenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    /**
     * Kept here as well as handed to the base class, because both request methods call it
     * directly.
     */
    private UserUseCase useCase;

    @Inject
    public OrderDetailPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        getView().setUpListProduct();
    }

    @Override
    public void getExtra(Activity activity) {

    }

    @Override
    public void sellOrderDetail(Map<String, String> body_data) {
        getView().showDialog();
        // activity is a field of the base Presenter; body_data is passed through unchanged.
        useCase.sellOrderDetail(body_data, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond body) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(body)) {
                    return;
                }
                // Success is judged by the status field inside the response body, so a body
                // carrying status 404 lands in the else branch.
                if (body.getStatus() == HttpURLConnection.HTTP_OK) {
                    // The cast expects the use case to return an OrderItemRespond for this call;
                    // the data is handed to the view as is, even when null.
                    OrderItem data = ((OrderItem.OrderItemRespond) body).getData();
                    ObjectUtil.isNull(data);
                    getView().sellOrderDetailSuccess(data);
                } else {
                    getView().handleErrorToast(body.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                // On failure only the dialog is closed; no message reaches the view.
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void updateStatusOrder(Map<String, String> body_data) {
        getView().showDialog();
        useCase.updateStatusOrder(body_data, activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond body) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(body)) {
                    return;
                }
                if (body.getStatus() == HttpURLConnection.HTTP_OK) {
                    // No order data is read here; the view is only told that the update succeeded.
                    getView().updateStatusOrderSuccess();
                } else {
                    getView().handleErrorToast(body.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
            }
        });
    }
}
