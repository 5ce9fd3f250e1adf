/*
 * Holds app-wide settings sent by the server and mapped by Gson, with SettingRespond wrapping them
 * as the data member of a response. The slogan and banner-list getters replace a null field with
 * an empty value so callers need no null check. The ad-banner and QR-code fields are returned as
 * raw strings.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class Setting extends EObject {

    @Expose
    @SerializedName("slogan")
    private String slogan;
    @Expose
    @SerializedName("show_ad_banner")
    private String showAdBanner;
    @Expose
    @SerializedName("key_replace_qrcode")
    private String keyReplaceQrcode;
    @Expose
    @SerializedName("list_img_banner_home")
    private List<String> listImgBannerHome;

    public String getShowAdBanner() {
        return showAdBanner;
    }

    public void setShowAdBanner(String showAdBanner) {
        this.showAdBanner = showAdBanner;
    }

    public String getKeyReplaceQrcode() {
        return keyReplaceQrcode;
    }

    public void setKeyReplaceQrcode(String keyReplaceQrcode) {
        this.keyReplaceQrcode = keyReplaceQrcode;
    }

    /**
     * A null list yields a fresh empty ArrayList that is not stored, so any items added to it are
     * lost. Call setListImgBannerHome to keep a list.
     */
    public List<String> getListImgBannerHome() {
        if (listImgBannerHome == null)
            return new ArrayList<>();
        return listImgBannerHome;
    }

    public void setListImgBannerHome(List<String> listImgBannerHome) {
        this.listImgBannerHome = listImgBannerHome;
    }

    /**
     * Null becomes "", but an empty JSON string passes through unchanged.
     */
    public String getSlogan() {
        return slogan == null ? "" : slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public static class SettingRespond extends ERespond {
        Setting data;

        public Setting getData() {
            return data;
        }

        public void setData(Setting data) {
            this.data = data;
        }
    }

}
