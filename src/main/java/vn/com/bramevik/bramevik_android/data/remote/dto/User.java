/*
 * Holds a user record read from the server through Gson's @SerializedName keys, and turns some raw
 * fields into ready-to-use values: a "Bearer " token, absolute avatar and QR URLs, "0" for blank
 * point and wallet, and an int work flag. Static helpers copy a login response into
 * SharedPreferences and into App's signedUser, clear both on logout, and read the stored parent id
 * back. Two more private preference files, each named after its only key, hold a saved wallet
 * amount and a last date in epoch milliseconds, which checkLastDay compares with today.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Settings;

public class User extends EObject {
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("fullname")
    private String fullname;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("phone_code")
    private String phone_code;
    @Expose
    @SerializedName("phone_code_ref")
    private String phone_code_ref;
    @Expose
    @SerializedName("phone_ref")
    private String phone_ref;
    @Expose
    @SerializedName("short_name_phone")
    private String short_name_phone;
    @Expose
    @SerializedName("short_name_phone_ref")
    private String short_name_phone_ref;
    @Expose
    @SerializedName("language_code")
    private String language_code;
    @Expose
    @SerializedName("social_type")
    private String social_type;
    @Expose
    @SerializedName("jwt")
    private String jwt;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("img_src")
    private String imgSrc;
    @Expose
    @SerializedName("crop_img_src")
    private String crop_img_src;
    @Expose
    @SerializedName("social_img_src")
    private String social_img_src;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("point")
    private String point;
    @Expose
    @SerializedName("wallet")
    private String wallet;
    /**
     * Starts as "CLIENT", the enum constant's name; Gson keeps it when the JSON has no type_name,
     * because the no-arg constructor runs field initializers, and saveLoginInfo stores it as
     * PREF_TYPE_USER.
     */
    @Expose
    @SerializedName("type_name")
    private String type_name = String.valueOf(UserType.CLIENT);
    @Expose
    @SerializedName("image_qr")
    private String imageQr;

    @Expose
    @SerializedName("medal_name")
    private String medalName;

    @Expose
    @SerializedName("record_id")
    private String recordId;

    @Expose
    @SerializedName("parent_id")
    private String parentId;

    @Expose
    @SerializedName("code_introduce")
    private String codeIntroduce;

    @Expose
    @SerializedName("about_content")
    private String about_content;

    @Expose
    @SerializedName("certificate_number")
    private String certificate;

    /**
     * Kept as the raw string from the server and read as a number only through getIs_work.
     */
    @Expose
    @SerializedName("is_work")
    private String is_work;

    public User() {
    }

    /**
     * Fills only these three fields; type_name still defaults to "CLIENT" and every other field
     * stays null.
     */
    public User(String fullname, String address, String phone) {
        this.fullname = fullname;
        this.address = address;
        this.phone = phone;
    }

    public int getStripeAddBank() {
        return stripeAddBank;
    }

    public void setStripeAddBank(int stripeAddBank) {
        this.stripeAddBank = stripeAddBank;
    }

    /**
     * A plain int, so it reads 0 when the JSON leaves stripe_add_bank out.
     */
    @Expose
    @SerializedName("stripe_add_bank")
    private int stripeAddBank;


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

    /**
     * Always prefixes the stored token, so a null token comes back as "Bearer null"; saveLoginInfo
     * checks for that text before storing it.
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

    /**
     * When ObjectUtil reports point empty the result is "0", so callers and saveLoginInfo get a
     * number-like string; "15" comes back unchanged.
     */
    public String getPoint() {
        if (ObjectUtil.isEmptyStr(point)) {
            return "0";
        }
        return point;
    }

    public String getWallet() {
        if (ObjectUtil.isEmptyStr(wallet)) {
            return "0";
        }
        return wallet;
    }

    /**
     * Same check as getWallet but with a two-decimal "0.00" fallback; a non-empty wallet is
     * returned exactly as received, not reformatted.
     */
    public String getWalletAnimation() {
        if (ObjectUtil.isEmptyStr(wallet)) {
            return "0.00";
        }
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public String getPhone_ref() {
        return phone_ref;
    }

    public void setPhone_ref(String phone_ref) {
        this.phone_ref = phone_ref;
    }

    public String getPhone_code_ref() {
        return phone_code_ref;
    }

    public void setPhone_code_ref(String phone_code_ref) {
        this.phone_code_ref = phone_code_ref;
    }

    public String getShort_name_phone() {
        return short_name_phone;
    }

    public void setShort_name_phone(String short_name_phone) {
        this.short_name_phone = short_name_phone;
    }

    public String getAbout_content() {
        return about_content;
    }

    public void setAbout_content(String about_content) {
        this.about_content = about_content;
    }

    public String getShort_name_phone_ref() {
        return short_name_phone_ref;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCodeIntroduce() {
        return codeIntroduce;
    }

    public void setCodeIntroduce(String codeIntroduce) {
        this.codeIntroduce = codeIntroduce;
    }

    /**
     * An empty value gives 0, and so does a non-numeric one, because the exception is caught and
     * result keeps its starting 0; "1" gives 1, "abc" gives 0.
     */
    public int getIs_work() {
        int result = 0;
        try {
            if (ObjectUtil.isEmptyStr(is_work)) {
                return 0;
            }
            result = Integer.valueOf(is_work);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Empty input is stored as "0", which getIs_work then reads as 0.
     */
    public void setIs_work(String is_work) {
        if (ObjectUtil.isEmptyStr(is_work)) {
            this.is_work = "0";
        } else {
            this.is_work = is_work;
        }
    }

    public void setShort_name_phone_ref(String short_name_phone_ref) {
        this.short_name_phone_ref = short_name_phone_ref;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Prefers the cropped upload, a server-relative path joined to Settings.URL_SERVER with a
     * slash; otherwise the social image is returned unchanged, and with neither set the result is
     * an empty string rather than null.
     */
    public String getAvatar() {
        if (!TextUtils.isEmpty(crop_img_src)) {
            return Settings.URL_SERVER + "/" + crop_img_src;
        }

        if (!TextUtils.isEmpty(social_img_src))
            return social_img_src;
        return "";
    }

    /**
     * The QR image path is joined to the server URL the same way as the avatar; an empty string
     * when unset.
     */
    public String getQR() {
        if (!TextUtils.isEmpty(imageQr)) {
            return Settings.URL_SERVER + "/" + imageQr;
        }

        return "";
    }

    public enum UserType {
        CLIENT,
        TECHNICAL
    }

    /**
     * Copies the logged-in user's fields into prefs under PREF_* keys and makes that user App's
     * signedUser. Only non-empty values are written, so a key this response leaves blank keeps
     * whatever it held before; PREF_IS_FINDING_JOB is always written, and point and wallet pass
     * through getters that turn blanks into "0". Nothing happens at all when prefs is null.
     */
    public static void saveLoginInfo(SharedPreferences prefs, UserRespond respond) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();

            // Checked before any put, so an empty response, missing data or blank id leaves both
            // the stored values and signedUser untouched.
            if (ObjectUtil.isNull(respond) || ObjectUtil.isNull(respond.getData()) || ObjectUtil.isEmptyStr(respond.getData().getId())) {
                return;
            }

            if (!ObjectUtil.isEmptyStr(respond.getData().getId()))
                editor.putString("PREF_USER_ID", respond.getData().getId());

            if (!ObjectUtil.isEmptyStr(respond.getData().getFullname()))
                editor.putString("PREF_FULLNAME", respond.getData().getFullname());

            if (!ObjectUtil.isEmptyStr(respond.getData().getEmail()))
                editor.putString("PREF_EMAIL", respond.getData().getEmail());

            if (!ObjectUtil.isEmptyStr(respond.getData().getPhone()))
                editor.putString("PREF_PHONE", respond.getData().getPhone());

            if (!ObjectUtil.isEmptyStr(respond.getData().getPhone_ref()))
                editor.putString("PREF_PHONE_REF", respond.getData().getPhone_ref());

            if (!ObjectUtil.isEmptyStr(respond.getData().getPhone_code()))
                editor.putString("PREF_PHONE_CODE", respond.getData().getPhone_code());

            if (!ObjectUtil.isEmptyStr(respond.getData().getPhone_code_ref()))
                editor.putString("PREF_PHONE_CODE_REF", respond.getData().getPhone_code_ref());

            if (!ObjectUtil.isEmptyStr(respond.getData().getLanguage_code()))
                editor.putString("PREF_LANGUAGE_CODE", respond.getData().getLanguage_code());

            if (!ObjectUtil.isEmptyStr(respond.getData().getSocial_type()))
                editor.putString("PREF_SOCIAL_TYPE", respond.getData().getSocial_type());

            // The stored token includes the "Bearer " prefix added by getJwt; a missing token
            // shows up as "Bearer null" and is skipped here, so an earlier token is not
            // overwritten by it.
            if (!ObjectUtil.isEmptyStr(respond.getData().getJwt())) {
                if (!respond.getData().getJwt().contains("null")) {
                    editor.putString("PREF_JWT", respond.getData().getJwt());
                }
            }

            if (!ObjectUtil.isEmptyStr(respond.getData().getPoint()))
                editor.putString("PREF_POINT", respond.getData().getPoint());

            if (!ObjectUtil.isEmptyStr(respond.getData().getType_name()))
                editor.putString("PREF_TYPE_USER", respond.getData().getType_name());

            // getIs_work turns empty or non-numeric is_work into 0, which stores false; any other
            // number, such as "2", stores true.
            if (respond.getData().getIs_work() == 0) {
                editor.putBoolean("PREF_IS_FINDING_JOB", false);
            } else {
                editor.putBoolean("PREF_IS_FINDING_JOB", true);
            }

            if (!ObjectUtil.isEmptyStr(respond.getData().getCertificate()))
                editor.putString("PREF_CERTIFICATE", respond.getData().getCertificate());

            if (!ObjectUtil.isEmptyStr(respond.getData().getWallet()))
                editor.putString("PREF_WALLET", respond.getData().getWallet());

            if (!ObjectUtil.isEmptyStr(respond.getData().getParentId()))
                editor.putString("PREF_PARENT_ID", respond.getData().getParentId());

            if (!ObjectUtil.isEmptyStr(respond.getData().getCodeIntroduce()))
                editor.putString("PREF_CODE_INTRODUCE", respond.getData().getCodeIntroduce());

            // Set before apply, which writes to disk in the background, so the in-memory user is
            // available at once.
            App.getInstance().signedUser = respond.getData();
            editor.apply();
        }
    }

    /**
     * Reads PREF_PARENT_ID, which saveLoginInfo writes only when non-empty, defaulting to "0".
     * True only for a positive integer: "12" gives true, "0" or "-3" give false, and "abc" throws
     * NumberFormatException, which is caught and gives false. prefs must not be null here.
     */
    public static boolean checkParentId(SharedPreferences prefs) {
        String parentId = prefs.getString("PREF_PARENT_ID", "0");
        boolean result = false;
        try {
            if (Integer.parseInt(parentId) > 0) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Clears every key in App's setting preference, not only the login keys, then drops
     * signedUser.
     */
    public static void clearLoginInfo() {
        App.getInstance().getSettingPreference().edit().clear().apply();
        App.getInstance().signedUser = null;
    }

    public String getImageQr() {
        return imageQr;
    }

    public void setImageQr(String imageQr) {
        this.imageQr = imageQr;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Response whose "data" key holds one user; this is the type saveLoginInfo takes.
     */
    public static class UserRespond extends ERespond {

        User data;

        public User getData() {
            return data;
        }

        public void setData(User data) {
            this.data = data;
        }
    }

    /**
     * Uses its own preference file whose name matches the key; "0.00" when nothing has been saved
     * or after clearMoneySaved.
     */
    public static String checkMoneySaved(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREF_GET_WALLET", Context.MODE_PRIVATE);
        return prefs.getString("PREF_GET_WALLET", "0.00");
    }

    /**
     * Stores the amount exactly as given, with no formatting or validation; commit writes
     * synchronously, so the value is on disk when the method returns.
     */
    public static void saveMoney(Context context, String money) {
        SharedPreferences prefs = context.getSharedPreferences("PREF_GET_WALLET", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PREF_GET_WALLET", money);
        editor.commit();
        editor.apply();
    }

    /**
     * Empties the whole PREF_GET_WALLET file synchronously, after which checkMoneySaved returns
     * "0.00" again.
     */
    public static void clearMoneySaved(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PREF_GET_WALLET", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

    /**
     * True when no date has been saved (stored 0) or when the saved time falls on another calendar
     * day than now, compared as dd/MM/yyyy strings in the default time zone; false only on the
     * same day. Saved at 23:50 and checked at 00:05 the next morning gives true, though only 15
     * minutes passed.
     */
    public static boolean checkLastDay(Context context) {
        boolean result = true;
        // The year is part of the pattern, so the same day and month in another year still counts
        // as a different day.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SharedPreferences prefs = context.getSharedPreferences("PREF_LAST_DATE", Context.MODE_PRIVATE);
        long lastDate = prefs.getLong("PREF_LAST_DATE", 0);
        if (lastDate != 0) {
            String lastDay = sdf.format(new Date(lastDate));
            String today = sdf.format(new Date(Calendar.getInstance().getTimeInMillis()));
            if (!today.equals(lastDay)) {
                return true;
            } else {
                return false;
            }
        }

        return result;
    }

    /**
     * Expects epoch milliseconds, since checkLastDay wraps the value in a Date; storing 0 makes
     * checkLastDay treat it as never saved.
     */
    public static void saveLastDay(Context context, long lastDay) {
        SharedPreferences prefs = context.getSharedPreferences("PREF_LAST_DATE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("PREF_LAST_DATE", lastDay);
        editor.commit();
        editor.apply();
    }

}
