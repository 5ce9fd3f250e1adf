/*
 * One withdrawal from a list reply, read by Gson. ListWithdrawItemRespond carries the list as
 * data.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * One withdrawal request. status is "1" pending, "2" done, "3" rejected, "4" cancelled;
 * create_time_mi is epoch millis as text.
 */
public class WithdrawItem extends EObject {
    /**
     * Amounts are primitive doubles, so a missing key reads as 0. A double holds money only
     * approximately, so round when showing or comparing sums.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("fee_amount")
    private double fee_amount;
    /**
     * money_received comes from the server; it is not computed here from amount and fee_amount.
     */
    @Expose
    @SerializedName("money_received")
    private double money_received;
    @Expose
    @SerializedName("create_time_mi")
    private String create_time_mi;
    /**
     * Status codes are text. Compare with equals, for example "3".equals(status) for rejected, so
     * that a null status gives false instead of throwing.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public double getAmount() {
        return amount;
    }

    public double getFee_amount() {
        return fee_amount;
    }

    public double getMoney_received() {
        return money_received;
    }

    public String getCreate_time_mi() {
        return create_time_mi;
    }

    public String getStatus() {
        return status;
    }

    public static class ListWithdrawItemRespond extends ERespond {
        List<WithdrawItem> data;

        public List<WithdrawItem> getData() {
            return data;
        }
    }
}
