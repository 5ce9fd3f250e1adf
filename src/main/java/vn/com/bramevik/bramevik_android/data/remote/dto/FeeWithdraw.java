/*
 * One type serves two replies. The withdrawal terms fill fee, valueMin and valueMax, while the
 * stripe_account reply fills url. Fields that a reply does not carry stay 0 or null.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * Withdrawal fee and limits, or (from stripe_account) the page url to open.
 */
public class FeeWithdraw extends EObject {
    @Expose
    @SerializedName("fee")
    private double fee;
    /**
     * A boxed Double, unlike fee, so a missing or null limit stays null; unboxing it into a double
     * then throws NullPointerException.
     */
    @Expose
    @SerializedName("value_min")
    private Double valueMin;
    @Expose
    @SerializedName("value_max")
    private Double valueMax;
    @Expose
    @SerializedName("url")
    private String url;

    public double getFee() {
        return fee;
    }

    public Double getValueMin() {
        return valueMin;
    }

    public Double getValueMax() {
        return valueMax;
    }

    public String getUrl() {
        return url;
    }

    public static class FeeWithdrawRespond extends ERespond {
        FeeWithdraw data;

        public FeeWithdraw getData() {
            return data;
        }
    }
}
