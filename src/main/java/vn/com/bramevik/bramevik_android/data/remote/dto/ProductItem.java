package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;

/**
 * One product line of an order. avatar is an image path relative to the server; number and
 * price_promotion are text.
 */
public class ProductItem extends EObject implements Serializable {
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("price_promotion")
    private String price_promotion;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice_promotion() {
        return price_promotion;
    }
}
