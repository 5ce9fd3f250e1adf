/*
 * Packs a list of SellProductItem with a total_all value kept as text, and offers wrappers for one
 * such block or a list of them under data.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class SellProductData extends ERespond implements Serializable {
    /**
     * Nothing ties this value to the size of products; both come straight from the JSON.
     */
    @SerializedName("total_all")
    private String total_all;
    @SerializedName("products")
    private List<SellProductItem> products;

    public String getTotal_all() {
        return total_all;
    }

    public void setTotal_all(String total_all) {
        this.total_all = total_all;
    }

    public List<SellProductItem> getProducts() {
        return products;
    }

    public void setProducts(List<SellProductItem> products) {
        this.products = products;
    }

    public static class SellProductDataRespond extends ERespond {
        SellProductData data;

        public SellProductData getData() {
            return data;
        }

        public void setData(SellProductData data) {
            this.data = data;
        }


    }


    /**
     * Each element is a full SellProductData block, so a list response holds lists of products
     * nested inside.
     */
    public static class ListSellProductDataRespond extends ERespond {
        List<SellProductData> data;

        public List<SellProductData> getData() {
            return data;
        }

        public void setData(List<SellProductData> data) {
            this.data = data;
        }
    }
}
