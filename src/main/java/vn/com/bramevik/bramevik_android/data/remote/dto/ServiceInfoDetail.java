/*
 * Describes one detail record: names, contact and address, a position given as latitude and
 * longitude strings, status, image paths, a token, a certificate number and about text, plus
 * nested service, medal and banner lists. Gson fills each @Expose field from its JSON key, and
 * most accessors pass values through unchanged. Three getters derive values instead: getJwt adds a
 * Bearer prefix, getAvatar picks and completes an image address, and getLatLng parses the
 * coordinates. MedalItem describes one medal entry, and ServiceInfoRespond wraps a whole record
 * under data.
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

public class ServiceInfoDetail extends EObject {

    @Expose
    @SerializedName("plain_name")
    private String plain_name;
    @Expose
    @SerializedName("technical_id")
    private String technical_id;
    @Expose
    @SerializedName("fullname")
    private String fullname;
    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Coordinates are kept as text and are only turned into numbers by getLatLng.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("crop_img_src")
    private String crop_img_src;
    @Expose
    @SerializedName("social_img_src")
    private String social_img_src;
    /**
     * imgSrc is stored and exposed but not used by getAvatar.
     */
    @Expose
    @SerializedName("img_src")
    private String imgSrc;

    @Expose
    @SerializedName("language_code")
    private String language_code;
    /**
     * The raw token is stored as received; getJwt never returns it bare.
     */
    @Expose
    @SerializedName("jwt")
    private String jwt;

    @Expose
    @SerializedName("certificate_number")
    private String certificate_number;

    @Expose
    @SerializedName("about_content")
    private String about_content;

    @Expose
    @SerializedName("data_service")
    private List<ServiceItem> data_service;

    @Expose
    @SerializedName("data_medal")
    private List<MedalItem> data_medal;

    /**
     * Banners are plain strings, not image objects. Nothing here prefixes them with the server
     * base as getAvatar does.
     */
    @Expose
    @SerializedName("data_banner")
    private List<String> data_banner;

    @Expose
    @SerializedName("record_id")
    private String recordId;

    /**
     * is_wallet arrives as a string flag, so callers compare its text.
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
     * Returns the token in Authorization-header form, so "abc" becomes "Bearer abc", and a null
     * token gives "Bearer null". Feeding this result back into setJwt would store the prefix, and
     * the next call would return it twice.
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

    public String getCertificate_number() {
        return certificate_number;
    }

    public void setCertificate_number(String certificate_number) {
        this.certificate_number = certificate_number;
    }

    public List<MedalItem> getData_medal() {
        return data_medal;
    }

    public void setData_medal(List<MedalItem> data_medal) {
        this.data_medal = data_medal;
    }

    public List<String> getData_banner() {
        return data_banner;
    }

    public void setData_banner(List<String> data_banner) {
        this.data_banner = data_banner;
    }

    public String getTechnical_id() {
        return technical_id;
    }

    public void setTechnical_id(String technical_id) {
        this.technical_id = technical_id;
    }

    public String getAbout_content() {
        return about_content;
    }

    public void setAbout_content(String about_content) {
        this.about_content = about_content;
    }

    public List<ServiceItem> getData_service() {
        return data_service;
    }

    public void setData_service(List<ServiceItem> data_service) {
        this.data_service = data_service;
    }

    /**
     * Prefers crop_img_src, prefixed with the server base and a slash, so "p.jpg" gives URL_SERVER
     * + "/p.jpg". Otherwise it returns social_img_src exactly as stored, and otherwise an empty
     * string, so the result is never null.
     */
    public String getAvatar() {
        if (!TextUtils.isEmpty(crop_img_src)) {
            return Settings.URL_SERVER + "/" + crop_img_src;
        }
        if (!TextUtils.isEmpty(social_img_src)) {
            return social_img_src;
        }
        return "";
    }

    public LatLng getLatLng() {
        // Double.parseDouble throws NullPointerException on a null string and
        // NumberFormatException on bad text; both are caught here.
        try {

            double latitude = Double.parseDouble(this.latitude);
            double longitude = Double.parseDouble(this.longitude);
            // LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so a latitude
            // of "95" becomes 90.
            return new LatLng(latitude, longitude);

        } catch (Exception e) {
        }
        // Any parse failure yields (0, 0), which callers cannot tell apart from a real point at
        // that spot. For example, latitude "10.5" with longitude "" ends here.
        return new LatLng(0, 0);
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getIsWallet() {
        return isWallet;
    }

    public void setIsWallet(String isWallet) {
        this.isWallet = isWallet;
    }

    /**
     * One medal entry with a key, a name and an amount, all strings, and its own single-item
     * wrapper below.
     */
    public static class MedalItem extends EObject {
        @Expose
        @SerializedName("medal_key")
        private String medal_key;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("amount")
        private String amount;

        /**
         * amount is text, so summing medals means parsing each value first.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMedal_key() {
            return medal_key;
        }

        public void setMedal_key(String medal_key) {
            this.medal_key = medal_key;
        }


        public static class MedalItemRespond extends ERespond {
            MedalItem data;

            public MedalItem getData() {
                return data;
            }

            public void setData(MedalItem data) {
                this.data = data;
            }
        }
    }


    public static class ServiceInfoRespond extends ERespond {
        ServiceInfoDetail data;

        public ServiceInfoDetail getData() {
            return data;
        }

        public void setData(ServiceInfoDetail data) {
            this.data = data;
        }
    }
}
