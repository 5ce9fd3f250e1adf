/*
 * Holds a service provider's profile as Gson parses it from JSON, with each field bound to its
 * JSON key through @SerializedName. Most accessors return the stored value unchanged, but getJwt
 * and getAvatar build strings from the stored fields by adding a scheme prefix or the server base
 * URL. The profile nests a list of ServiceItem groups, and each group nests its own child
 * services. ServiceInfoRespond wraps one profile as the data member of a response envelope.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class ServiceInfoItem extends EObject {
    @Expose
    @SerializedName("fullname")
    private String fullname;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("language_code")
    private String language_code;
    /**
     * Raw token as received. getJwt adds the Bearer prefix when the token is read, so the prefix
     * is not stored here.
     */
    @Expose
    @SerializedName("jwt")
    private String jwt;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Relative image path. getAvatar joins it to the server base URL and prefers it over
     * social_img_src.
     */
    @Expose
    @SerializedName("crop_img_src")
    private String crop_img_src;
    @Expose
    @SerializedName("social_img_src")
    private String social_img_src;
    /**
     * getAvatar does not read imgSrc.
     */
    @Expose
    @SerializedName("img_src")
    private String imgSrc;
    @Expose
    @SerializedName("plain_name")
    private String plain_name;
    @Expose
    @SerializedName("phone_code")
    private String phone_code;
    /**
     * No default is assigned, so this stays null when the JSON omits the key. Each entry is one
     * service group with its own child list.
     */
    @Expose
    @SerializedName("data_service")
    private List<ServiceItem> data_service;
    @Expose
    @SerializedName("data_image_upload")
    private List<String> data_image_upload;
    @Expose
    @SerializedName("data_banner")
    private List<String> data_banner;
    @Expose
    @SerializedName("about_content")
    private String about_content;
    @Expose
    @SerializedName("short_name_phone")
    private String short_name_phone;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    /**
     * Formats the stored token as an HTTP Bearer credential, so jwt "abc" gives "Bearer abc". Pass
     * only the raw token to setJwt, because feeding this result back would give "Bearer Bearer
     * abc".
     */
    public String getJwt() {
        return "Bearer " + jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlain_name() {
        return plain_name;
    }

    public void setPlain_name(String plain_name) {
        this.plain_name = plain_name;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public List<ServiceItem> getData_service() {
        return data_service;
    }

    public void setData_service(List<ServiceItem> data_service) {
        this.data_service = data_service;
    }

    public List<String> getData_image_upload() {
        return data_image_upload;
    }

    public void setData_image_upload(List<String> data_image_upload) {
        this.data_image_upload = data_image_upload;
    }

    public List<String> getData_banner() {
        return data_banner;
    }

    public void setData_banner(List<String> data_banner) {
        this.data_banner = data_banner;
    }

    /**
     * Chooses one avatar URL in order of precedence. A non-empty crop path is joined to
     * Settings.URL_SERVER with a slash, so "img/a.jpg" becomes URL_SERVER + "/img/a.jpg".
     * Otherwise a non-empty social_img_src is returned as stored, and failing both the result is
     * "". TextUtils.isEmpty treats null and "" alike, and every branch yields a non-null string.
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

    public String getAbout_content() {
        return about_content;
    }

    public void setAbout_content(String about_content) {
        this.about_content = about_content;
    }

    public String getShort_name_phone() {
        return short_name_phone;
    }

    public void setShort_name_phone(String short_name_phone) {
        this.short_name_phone = short_name_phone;
    }

    public static class ServiceInfoRespond extends ERespond {
        ServiceInfoItem data;

        public ServiceInfoItem getData() {
            return data;
        }

        public void setData(ServiceInfoItem data) {
            this.data = data;
        }
    }
}
