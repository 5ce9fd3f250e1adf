/*
 * Holds one payment record that Gson parses from a JSON response. Each field is bound to a
 * snake_case key through @SerializedName and marked @Expose, so it is still read by a Gson
 * instance built to accept only exposed fields. DetailPaymentRespond wraps the record under the
 * response's data member, alongside whatever ERespond declares, and callers reach the payment
 * through getData(). Prices, times and identifiers arrive as strings and are kept unparsed, so any
 * arithmetic or date handling happens elsewhere. The class holds no logic beyond plain accessors
 * and shares no state.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class DetailPayment extends EObject {
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("record_id")
    private String recordId;
    @Expose
    @SerializedName("account_id")
    private String accountId;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("update_time")
    private String updateTime;
    @Expose
    @SerializedName("create_time_mi")
    private String createTimeMi;
    @Expose
    @SerializedName("name_user_payment")
    private String nameUserPayment;
    @Expose
    @SerializedName("name_user_benefi")
    private String nameUserBenefi;
    /**
     * The only numeric amount is a boxed Double. A missing or null "money" key leaves it null, and
     * unboxing that into a double throws a NullPointerException.
     */
    @Expose
    @SerializedName("money")
    private Double money;
    @Expose
    @SerializedName("type_payment")
    private String typePayment;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * price, tip and totalPrice stay strings exactly as sent, so a value such as "12.5" must be
     * parsed before adding. Nothing here checks that totalPrice equals price plus tip.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("tip")
    private String tip;
    @Expose
    @SerializedName("total_price")
    private String totalPrice;
    //CODE OTP
    @Expose
    @SerializedName("code_otp")
    private String codeOtp;
    @Expose
    @SerializedName("artisan_id")
    private String artisanId;

    /**
     * status_attach and price_vat keep the JSON key spelling rather than camelCase. Each has two
     * pairs of accessors below, and both pairs read and write this same field.
     */
    @Expose
    @SerializedName("status_attach")
    private String status_attach;
    @Expose
    @SerializedName("price_vat")
    private String price_vat;

    /**
     * Kept as a string, so callers compare its text rather than test a boolean; it is null when
     * the key is absent.
     */
    @Expose
    @SerializedName("is_redeem")
    private String isRedeem;

    /**
     * getprice_vat and getPrice_vat return the same field, so callers may use either name.
     */
    public String getprice_vat() {
        return price_vat;
    }

    public void setprice_vat(String price_vat) {
        this.price_vat = price_vat;
    }

    /**
     * Returns the same value as getStatus_attach; an update through either setter is visible
     * through both getters.
     */
    public String getStatusAttach() {
        return status_attach;
    }

    public void setStatusAttach(String status_attach) {
        this.status_attach = status_attach;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTypePayment() {
        return typePayment;
    }

    public void setTypePayment(String typePayment) {
        this.typePayment = typePayment;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTimeMi() {
        return createTimeMi;
    }

    public void setCreateTimeMi(String createTimeMi) {
        this.createTimeMi = createTimeMi;
    }

    public String getNameUserPayment() {
        return nameUserPayment;
    }

    public void setNameUserPayment(String nameUserPayment) {
        this.nameUserPayment = nameUserPayment;
    }

    public String getNameUserBenefi() {
        return nameUserBenefi;
    }

    public void setNameUserBenefi(String nameUserBenefi) {
        this.nameUserBenefi = nameUserBenefi;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCodeOtp() {
        return codeOtp;
    }

    public void setCodeOtp(String codeOtp) {
        this.codeOtp = codeOtp;
    }

    public String getArtisanId() {
        return artisanId;
    }

    public void setArtisanId(String artisanId) {
        this.artisanId = artisanId;
    }

    public String getStatus_attach() {
        return status_attach;
    }

    public void setStatus_attach(String status_attach) {
        this.status_attach = status_attach;
    }

    public String getPrice_vat() {
        return price_vat;
    }

    public void setPrice_vat(String price_vat) {
        this.price_vat = price_vat;
    }

    public String getIsRedeem() {
        return isRedeem;
    }

    public void setIsRedeem(String isRedeem) {
        this.isRedeem = isRedeem;
    }

    /**
     * Envelope for a single payment. Under Gson's default field naming, data is filled from the
     * response key "data", and it stays null when that key is absent or null.
     */
    public static class DetailPaymentRespond extends ERespond {
        DetailPayment data;

        public DetailPayment getData() {
            return data;
        }

        public void setData(DetailPayment data) {
            this.data = data;
        }
    }
}
