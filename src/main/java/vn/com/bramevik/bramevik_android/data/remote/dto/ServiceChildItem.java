/*
 * Holds one service entry with a name, a price, a like count and like state, and image paths, plus
 * a local isChangeColor flag. getAvatar builds an image address from crop_img_src and the server
 * base in Settings. ServiceChildRespond wraps one item under data.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class ServiceChildItem extends EObject {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("number_like")
    private String numberLike;
    @Expose
    @SerializedName("is_like")
    private IsLike isLike;
    @Expose
    @SerializedName("img_src")
    private String imgSrc;
    @Expose
    @SerializedName("crop_img_src")
    private String cropImgSrc;
    private boolean isChangeColor;

    /**
     * Gson cannot call this constructor, because it is not a no-argument one, so decoded items
     * bypass it. The flag is still false there because that is a boolean's default.
     */
    public ServiceChildItem(String name, String price) {
        isChangeColor = false;
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isChangeColor() {
        return isChangeColor;
    }

    public void setChangeColor(boolean changeColor) {
        isChangeColor = changeColor;
    }

    public String getNumberLike() {
        return numberLike;
    }

    public void setNumberLike(String numberLike) {
        this.numberLike = numberLike;
    }

    public IsLike getIsLike() {
        return isLike;
    }

    public void setIsLike(IsLike isLike) {
        this.isLike = isLike;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getCropImgSrc() {
        return cropImgSrc;
    }

    public void setCropImgSrc(String cropImgSrc) {
        this.cropImgSrc = cropImgSrc;
    }

    /**
     * Only crop_img_src is used; img_src is not consulted. With crop_img_src "a.jpg" the result is
     * URL_SERVER + "/a.jpg", and null or empty gives an empty string, never null.
     */
    public String getAvatar() {
        if (!TextUtils.isEmpty(cropImgSrc)) {
            return Settings.URL_SERVER + "/" + cropImgSrc;
        }
        return "";
    }

    public static class ServiceChildRespond extends ERespond{
        ServiceChildItem data;

        public ServiceChildItem getData() {
            return data;
        }

        public void setData(ServiceChildItem data) {
            this.data = data;
        }
    }
}
