/*
 * Represents one order parsed from JSON: a code, an email, three amounts kept as strings, a
 * current-status object, a delivery-address object and a list of ordered products. It extends
 * ERespond and implements Serializable. Two nested envelopes deliver orders under data,
 * ListOrderRespond as a list and OrderItemRespond as a single order. Gson builds the
 * StatusCurrentItem, SellInfoDeliveryItem and ProductItem values from the matching keys, and any
 * key left out stays null.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class OrderItem extends ERespond implements Serializable {

    @SerializedName("code")
    private String code ;

    @SerializedName("email")
    private String email ;

    /**
     * Shipping fee, product total and payment total are separate strings. Nothing here derives
     * total_price_payment from the other two, so checking 30 plus 170 against 200 means parsing
     * each value first.
     */
    @SerializedName("total_fee_ship")
    private String total_fee_ship ;

    @SerializedName("total_price_product")
    private String total_price_product ;

    @SerializedName("total_price_payment")
    private String total_price_payment ;

    /**
     * Java serialization of an OrderItem also writes this object, the address and each product in
     * the list, which works only if their classes are Serializable.
     */
    @SerializedName("status_current")
    private StatusCurrentItem status_current ;

    @SerializedName("info_address")
    private SellInfoDeliveryItem info_address ;

    @SerializedName("list_order_detail")
    private List<ProductItem> list_order_detail ;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTotal_fee_ship() {
        return total_fee_ship;
    }

    public void setTotal_fee_ship(String total_fee_ship) {
        this.total_fee_ship = total_fee_ship;
    }


    public String getTotal_price_product() {
        return total_price_product;
    }

    public void setTotal_price_product(String total_price_product) {
        this.total_price_product = total_price_product;
    }

    public String getTotal_price_payment() {
        return total_price_payment;
    }

    public void setTotal_price_payment(String total_price_payment) {
        this.total_price_payment = total_price_payment;
    }

    public StatusCurrentItem getStatus_current() {
        return status_current;
    }

    public void setStatus_current(StatusCurrentItem status_current) {
        this.status_current = status_current;
    }

    public SellInfoDeliveryItem getInfo_address() {
        return info_address;
    }

    public void setInfo_address(SellInfoDeliveryItem info_address) {
        this.info_address = info_address;
    }

    public List<ProductItem> getList_order_detail() {
        return list_order_detail;
    }

    public void setList_order_detail(List<ProductItem> list_order_detail) {
        this.list_order_detail = list_order_detail;
    }

    /**
     * Envelope for an order list; data is null when the response has no "data" key.
     */
    public static class ListOrderRespond extends ERespond {
        List<OrderItem> data;

        public List<OrderItem> getData() {
            return data;
        }

        public void setData(List<OrderItem> data) {
            this.data = data;
        }
    }

    public static class OrderItemRespond extends ERespond {
        OrderItem data;

        public OrderItem getData() {
            return data;
        }

        public void setData(OrderItem data) {
            this.data = data;
        }
    }

}
