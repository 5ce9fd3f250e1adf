/*
 * Models a store product or service together with two reply wrappers: ProductServiceItemRespond
 * for one item and ListProductServiceRespond for a list. The category is a nested ServiceSellItem
 * that Gson reads like the other fields.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * A product or service of the technician's store. price is text; cate_parent is its category.
 */
public class ProductServiceItem extends EObject implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("name_en")
    private String name_en;
    /**
     * Kept as text, exactly as sent. Parse it before doing arithmetic, and expect null when the
     * key is absent.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("crop_img_src")
    private String crop_img_src;
    /**
     * The class is Serializable, so serializing an item also writes this ServiceSellItem, which
     * must itself be serializable.
     */
    @Expose
    @SerializedName("cate_parent")
    private ServiceSellItem cate_parent;

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getPrice() {
        return price;
    }

    public String getCrop_img_src() {
        return crop_img_src;
    }

    public ServiceSellItem getCate_parent() {
        return cate_parent;
    }

    public static class ProductServiceItemRespond extends ERespond {
        ProductServiceItem data;

        public ProductServiceItem getData() {
            return data;
        }
    }

    public static class ListProductServiceRespond extends ERespond {
        List<ProductServiceItem> data;

        public List<ProductServiceItem> getData() {
            return data;
        }
    }
}
