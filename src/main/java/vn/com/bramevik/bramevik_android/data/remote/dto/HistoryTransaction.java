/*
 * Carries a transaction history response: a total amount as a string and a list of entries. Gson
 * reads them from "total_money" and "list_history", and HistoryTransactionRespond wraps the result
 * under data.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class HistoryTransaction extends EObject {
    @Expose
    @SerializedName("total_money")
    private String totalMoney;
    /**
     * Starts as null and stays null when the key is missing, so callers must null-check before
     * iterating rather than expect an empty list.
     */
    @Expose
    @SerializedName("list_history")
    private List<ItemHistoryTransaction> listHistory = null;

    public List<ItemHistoryTransaction> getListHistory() {
        return listHistory;
    }

    public void setListHistory(List<ItemHistoryTransaction> listHistory) {
        this.listHistory = listHistory;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public static class HistoryTransactionRespond extends ERespond {
        HistoryTransaction data;

        public HistoryTransaction getData() {
            return data;
        }

        public void setData(HistoryTransaction data) {
            this.data = data;
        }
    }
}
