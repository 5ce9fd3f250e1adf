/*
 * Declares the two sides of the order-list screen. The presenter fetches order statuses, and it
 * fetches orders that match a parameter map. The view sets up its lists, receives the results,
 * reacts to status taps and shows errors.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_list;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.OrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.StatusOrderItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface OrderListContract {

    interface Presenter {
        void statusOrders();
        void sellOrderList(Map<String, String> params);
    }


    interface View extends BaseView {

        void setUpListStatus();
        void setUpListOrder();
        void getStatusOrder();
        void getSellOrder(String id_status);
        /**
         * StatusAdapter calls a method of this shape on OrderListActivity, passing the tapped item
         * and its adapter position.
         */
        void onClickStatus(StatusOrderItem statusOrderItem, int position);
        void statusOrdersList(List<StatusOrderItem> statusOrdersList);
        void sellOrderListSuccess(List<OrderItem> orderItemList);
        void handleShowErr(String message);
    }
}
