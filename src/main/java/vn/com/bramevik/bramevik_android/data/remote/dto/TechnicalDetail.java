/*
 * Holds one technician's profile as Gson maps it from JSON, including location, contact, medal and
 * image fields. The coordinates arrive as strings, and getLatLng turns them into a map LatLng.
 * getAvatar builds one image URL from the crop and social image fields. UserRespond wraps a single
 * profile as the data member of a response envelope.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class TechnicalDetail extends EObject {
    @Expose
    @SerializedName("account_id")
    private String account_id;
    @Expose
    @SerializedName("record_id")
    private String record_id;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Kept as a string under the JSON key "lat". Only getLatLng parses it.
     */
    @Expose
    @SerializedName("lat")
    private String latitude;
    /**
     * The JSON key is "long", which cannot name a Java field because it is a keyword, so it maps
     * explicitly to longitude.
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
    /**
     * Kept as the server's string, and no numeric parsing happens in this class.
     */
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

    @Expose
    @SerializedName("fullname")
    private String fullname;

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

    /**
     * Parses both coordinate strings as doubles. Any failure falls back to LatLng(0.0, 0.0): a
     * null field throws NullPointerException and text such as "abc" throws NumberFormatException.
     * So "10.5" and "106.7" give LatLng(10.5, 106.7), and callers cannot tell a parse failure from
     * a real point at 0,0.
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
     * A non-empty crop path is prefixed with Settings.URL_SERVER and a slash. Otherwise a
     * non-empty social image is returned as stored, and failing both the result is "". imgSrc is
     * never consulted.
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

    public static class UserRespond extends ERespond {
        TechnicalDetail data;

        public TechnicalDetail getData() {
            return data;
        }

        public void setData(TechnicalDetail data) {
            this.data = data;
        }
    }
}
