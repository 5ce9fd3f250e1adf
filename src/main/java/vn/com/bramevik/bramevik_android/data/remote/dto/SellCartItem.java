/*
 * Models a cart summary: the total product price and total shipping fee as strings, plus the
 * SellProductItem entries they cover. Gson fills the fields by their JSON keys, and two nested
 * wrappers carry one cart or a list of carts under data.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class SellCartItem extends ERespond implements Serializable {
    /**
     * Totals come as text, and nothing here checks that they match the listed products. Any sum
     * must be parsed and computed by the caller.
     */
    @SerializedName("total_price_product")
    private String total_price_product;
    @SerializedName("total_fee_ship")
    private String total_fee_ship;
    /**
     * Package-private, unlike the totals, so it is reachable directly from this package as well as
     * through the accessors.
     */
    @SerializedName("list_product")
    List<SellProductItem> list_product;

    public String getTotal_price_product() {
        return total_price_product;
    }

    public void setTotal_price_product(String total_price_product) {
        this.total_price_product = total_price_product;
    }

    public String getTotal_fee_ship() {
        return total_fee_ship;
    }

    public void setTotal_fee_ship(String total_fee_ship) {
        this.total_fee_ship = total_fee_ship;
    }

    public List<SellProductItem> getList_product() {
        return list_product;
    }

    public void setList_product(List<SellProductItem> list_product) {
        this.list_product = list_product;
    }

    public static class SellCartItemRespond extends ERespond {
        SellCartItem data;

        public SellCartItem getData() {
            return data;
        }

        public void setData(SellCartItem data) {
            this.data = data;
        }


    }


    public static class ListSellCartRespond extends ERespond {
        List<SellCartItem> data;

        public List<SellCartItem> getData() {
            return data;
        }

        public void setData(List<SellCartItem> data) {
            this.data = data;
        }
    }
}
