/*
 * Holds one technician as listed by the server, mapped by Gson from JSON. It carries every
 * TechnicalDetail field plus category, combined image, banner and thumbnail lists and a wallet
 * flag. getLatLng converts the string coordinates into a map point. getAvatar and getAvatarFake
 * both choose an image from the crop and social fields, and differ only in whether the crop path
 * gets the server prefix. Items arrive singly through TechnicalItemRespond or as a list through
 * TechnicalModel.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class TechnicalItem extends EObject {
    @Expose
    @SerializedName("account_id")
    private String account_id;
    @Expose
    @SerializedName("record_id")
    private String record_id;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("lat")
    private String latitude;
    /**
     * The JSON key "long" cannot be a Java field name because long is a keyword, so it maps to
     * longitude.
     */
    @Expose
    @SerializedName("long")
    private String longitude;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("medal_key")
    private String medal_key;
    @Expose
    @SerializedName("medal_name")
    private String medal_name;
    @Expose
    @SerializedName("distance")
    private String distance;

    @Expose
    @SerializedName("crop_img_src")
    private String crop_img_src;
    @Expose
    @SerializedName("social_img_src")
    private String social_img_src;
    @Expose
    @SerializedName("img_src")
    private String imgSrc;
    /**
     * Stored and returned as is. Neither avatar getter reads it.
     */
    @Expose
    @SerializedName("combine_img_src")
    private String combine_img_src;


    @Expose
    @SerializedName("category_key")
    private String category_key;
    @Expose
    @SerializedName("category_name")
    private String category_name;
    @Expose
    @SerializedName("fullname")
    private String fullname;

    /**
     * These two lists have package access rather than private. Like the other fields, they stay
     * null when the JSON omits them.
     */
    @Expose
    @SerializedName("data_banner")
    List<String> data_banner;
    @Expose
    @SerializedName("data_thumb")
    List<String> data_thumb;

    /**
     * The wallet flag is a string, not a boolean, so callers compare the text the server sends.
     */
    @Expose
    @SerializedName("is_wallet")
    private String isWallet;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMedal_key() {
        return medal_key;
    }

    public void setMedal_key(String medal_key) {
        this.medal_key = medal_key;
    }

    public String getMedal_name() {
        return medal_name;
    }

    public void setMedal_name(String medal_name) {
        this.medal_name = medal_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCrop_img_src() {
        return crop_img_src;
    }

    public void setCrop_img_src(String crop_img_src) {
        this.crop_img_src = crop_img_src;
    }

    public String getSocial_img_src() {
        return social_img_src;
    }

    public void setSocial_img_src(String social_img_src) {
        this.social_img_src = social_img_src;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getCombine_img_src() {
        return combine_img_src;
    }

    public void setCombine_img_src(String combine_img_src) {
        this.combine_img_src = combine_img_src;
    }

    public String getCategory_key() {
        return category_key;
    }

    public void setCategory_key(String category_key) {
        this.category_key = category_key;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<String> getData_banner() {
        return data_banner;
    }

    public void setData_banner(List<String> data_banner) {
        this.data_banner = data_banner;
    }

    public List<String> getData_thumb() {
        return data_thumb;
    }

    public void setData_thumb(List<String> data_thumb) {
        this.data_thumb = data_thumb;
    }

    /**
     * Parses both coordinate strings. A null or non-numeric value throws inside the try and yields
     * LatLng(0.0, 0.0). For example, lat "21.03" and long "105.85" give LatLng(21.03, 105.85),
     * while a missing "long" key gives 0,0 even when lat is valid.
     */
    public LatLng getLatLng() {
        try {
            double lat = Double.parseDouble(latitude);
            double lng = Double.parseDouble(longitude);
            return new LatLng(lat, lng);
        } catch (Exception e) {
            return new LatLng(0.0, 0.0);
        }
    }

    /**
     * Returns Settings.URL_SERVER + "/" + crop path when the crop path is non-empty. Otherwise it
     * returns a non-empty social image as stored, and failing both it returns "".
     * TextUtils.isEmpty counts null as empty, so the result is never null.
     */
    public String getAvatar() {
        if (!TextUtils.isEmpty(crop_img_src)) {
            return Settings.URL_SERVER + "/" + crop_img_src;
        } else if (!TextUtils.isEmpty(social_img_src)) {
            return social_img_src;
        } else {
            return "";
        }
    }

    /**
     * Uses the same precedence as getAvatar but returns the crop path bare, without the server
     * prefix. Crop "img/a.jpg" gives "img/a.jpg" here, while getAvatar gives URL_SERVER +
     * "/img/a.jpg".
     */
    public String getAvatarFake() {
        if (!TextUtils.isEmpty(crop_img_src)) {
            return crop_img_src;
        } else if (!TextUtils.isEmpty(social_img_src)) {
            return social_img_src;
        } else {
            return "";
        }
    }

    public String getIsWallet() {
        return isWallet;
    }

    public void setIsWallet(String isWallet) {
        this.isWallet = isWallet;
    }

    /**
     * Envelope for a single item. Its data field binds by name to the JSON key "data".
     */
    public static class TechnicalItemRespond extends ERespond {
        TechnicalItem data;

        public TechnicalItem getData() {
            return data;
        }

        public void setData(TechnicalItem data) {
            this.data = data;
        }
    }
}
