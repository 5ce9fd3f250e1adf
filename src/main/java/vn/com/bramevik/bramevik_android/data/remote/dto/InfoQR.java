/*
 * Holds what the server returns for a scanned QR code. InfoQRRespond wraps it as a reply's data,
 * and Gson reads the snake_case keys into camelCase fields.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * The account a scanned QR code names. type_user "2" is a technician.
 */
public class InfoQR extends EObject {
    @Expose
    @SerializedName("fullname")
    private String fullname;
    @Expose
    @SerializedName("code_introduce")
    private String codeIntroduce;
    @Expose
    @SerializedName("img_src")
    private String imgSrc;
    /**
     * Text, not a number, so compare it as "2".equals(typeUser); a missing key leaves null, which
     * that comparison treats as false.
     */
    @Expose
    @SerializedName("type_user")
    private String typeUser;

    public String getFullname() {
        return fullname;
    }

    public String getCodeIntroduce() {
        return codeIntroduce;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getTypeUser() {
        return typeUser;
    }

    public static class InfoQRRespond extends ERespond {
        InfoQR data;

        public InfoQR getData() {
            return data;
        }
    }
}
