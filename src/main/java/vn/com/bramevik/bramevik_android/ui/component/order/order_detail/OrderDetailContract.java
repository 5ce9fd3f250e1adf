/*
 * Declares both sides of the order-detail screen: the View receives list setup, the loaded order
 * and the status-update result, and the Presenter sends detail and status-update requests built
 * from string maps.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_detail;

import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.OrderItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface OrderDetailContract {
    interface View extends BaseView {
        void setUpListProduct();

        void getSellOrderDetail(String id);

        void sellOrderDetailSuccess(OrderItem orderItem);

        void updateStatusOrderSuccess();
    }

    interface Presenter {
        void sellOrderDetail(Map<String, String> body_data);

        void updateStatusOrder(Map<String, String> body_data);
    }
}
