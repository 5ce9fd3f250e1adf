/*
 * Describes one member's profile as it arrives in JSON: account names, contact numbers, image
 * paths, locale, referral and QR data, and a medal key and name. Gson fills each private field
 * from the key in its @SerializedName annotation. The getters and setters only read and write
 * those fields, with no conversion. Two nested wrappers hold the decoded payload under a field
 * named data, one for a single member and one for a list, and both extend ERespond like the member
 * itself. Being Serializable, an instance can also be written with Java serialization.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * Every field is a String, so any numeric or flag value from the server stays as text and must be
 * parsed by the caller. Fields inherited from ERespond are written by Java serialization only if
 * ERespond is itself Serializable.
 */
public class ProminentMemberItem extends ERespond implements Serializable {
    @SerializedName("type_name")
    private String type_name;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("fullname")
    private String fullname;
    /**
     * The phone number is kept apart from phone_code and short_name_phone. Nothing here joins
     * them, so a caller building a full number combines them itself.
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("phone_code")
    private String phone_code;
    @SerializedName("short_name_phone")
    private String short_name_phone;
    @SerializedName("gender")
    private String gender;
    @SerializedName("certificate_number")
    private String certificate_number;
    /**
     * Three image paths come back side by side. Unlike ServiceInfoDetail.getAvatar, this class
     * picks none of them and adds no server prefix.
     */
    @SerializedName("img_src")
    private String img_src;
    @SerializedName("crop_img_src")
    private String crop_img_src;
    @SerializedName("social_img_src")
    private String social_img_src;
    @SerializedName("language_code")
    private String language_code;
    @SerializedName("social_type")
    private String social_type;
    @SerializedName("code_introduce")
    private String code_introduce;
    @SerializedName("image_qr")
    private String image_qr;
    @SerializedName("medal_key")
    private String medal_key;
    @SerializedName("medal_name")
    private String medal_name;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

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

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public String getShort_name_phone() {
        return short_name_phone;
    }

    public void setShort_name_phone(String short_name_phone) {
        this.short_name_phone = short_name_phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCertificate_number() {
        return certificate_number;
    }

    public void setCertificate_number(String certificate_number) {
        this.certificate_number = certificate_number;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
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

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getSocial_type() {
        return social_type;
    }

    public void setSocial_type(String social_type) {
        this.social_type = social_type;
    }

    public String getCode_introduce() {
        return code_introduce;
    }

    public void setCode_introduce(String code_introduce) {
        this.code_introduce = code_introduce;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getImage_qr() {
        return image_qr;
    }

    public void setImage_qr(String image_qr) {
        this.image_qr = image_qr;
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


    /**
     * The data field carries no annotation, so Gson matches it by its own name, data.
     */
    public static class ProminentMemberItemRespond extends ERespond {
        ProminentMemberItem data;

        public ProminentMemberItem getData() {
            return data;
        }

        public void setData(ProminentMemberItem data) {
            this.data = data;
        }


    }


    /**
     * Holds a list version of the same payload. A missing data key leaves the list null rather
     * than empty.
     */
    public static class ListProminentMemberRespond extends ERespond {
        List<ProminentMemberItem> data;

        public List<ProminentMemberItem> getData() {
            return data;
        }

        public void setData(List<ProminentMemberItem> data) {
            this.data = data;
        }
    }
}
