/*
 * Drives the order-list screen through UserUseCase. On initialize it asks the view to build its
 * status list and then its order list. Each request hands results back through a BaseCallback.
 * Every callback dismisses the loading dialog first and returns quietly on a null response. It
 * treats HTTP 200 as success and casts the response to that call's list type. Other statuses and
 * transport failures go to the view's error display. A view must be attached before any method
 * runs, because every path calls getView().
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_list;

import android.app.Activity;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.OrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.StatusOrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.ui.base.Presenter;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class OrderListPresenter extends Presenter<OrderListContract.View> implements OrderListContract.Presenter {
    /**
     * The same use case is also passed to the base Presenter. This field keeps a typed reference
     * for the two list calls.
     */
    private UserUseCase useCase;

    @Inject
    public OrderListPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    /**
     * The base initialize runs first, so the view and activity it sets up are ready before the
     * list setup calls.
     */
    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        getView().setUpListStatus();
        getView().setUpListOrder();
    }

    @Override
    public void statusOrders() {
        // This call does not show the dialog itself but still dismisses it on each outcome. That
        // closes any dialog the caller opened.
        useCase.statusOrders(this.activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond objects) {
                getView().dismissDialog();
                if(ObjectUtil.isNull(objects)) return;

                // The cast is valid only because a 200 reply for this call is a
                // ListStatusOrderRespond. Any other type would throw ClassCastException here.
                if(objects.getStatus() == HttpURLConnection.HTTP_OK ) {
                    StatusOrderItem.ListStatusOrderRespond respond = (StatusOrderItem.ListStatusOrderRespond) objects;
                    List<StatusOrderItem> statusOrdersList = respond.getData();
                    getView().statusOrdersList(statusOrdersList);
                }  else {
                    // An empty or missing message shows nothing, so a non-200 reply with no text
                    // fails silently.
                    if(!ObjectUtil.isEmptyStr(objects.getMessage()))
                        getView().handleShowErr(objects.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    @Override
    public void sellOrderList(Map<String, String> params) {
        // The dialog opens before the request, and both callback branches close it.
        getView().showDialog();
        useCase.sellOrderList(params, this.activity, new BaseCallback() {
            @Override
            public void onSuccess(ERespond objects) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(objects)) return;

                if(objects.getStatus() == HttpURLConnection.HTTP_OK) {
                    OrderItem.ListOrderRespond respond = (OrderItem.ListOrderRespond) objects;
                    List<OrderItem> orderItemList = respond.getData();
                    getView().sellOrderListSuccess(orderItemList);
                } else {
                    // Unlike statusOrders, the message goes to handleErrorToast without an
                    // emptiness check.
                    getView().handleErrorToast(objects.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // Failure closes the dialog and shows the fixed retry toast.
                getView().dismissDialog();
                getView().showToast(R.string.err_try_again);
            }
        });
    }

    /**
     * No extras are read for this screen, so the Activity argument is ignored.
     */
    @Override
    public void getExtra(Activity activity) {

    }
}
