/*
 * Maps an amount and its currency unit from JSON, both kept as strings. ListExchangeRateRespond is
 * the envelope for a response whose data is an array, and ExchangeRateItemRespond is the envelope
 * for one whose data is a single object.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * Each item itself extends ERespond, so besides its money fields it also carries whatever ERespond
 * declares.
 */
public class ExchangeRateItem extends ERespond implements Serializable {

    @SerializedName("money")
    private String money ;

    @SerializedName("money_unit")
    private String money_unit ;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyUnit() {
        return money_unit;
    }

    public void setMoneyUnit(String money_unit) {
        this.money_unit = money_unit;
    }

    public static class ListExchangeRateRespond extends ERespond {
        List<ExchangeRateItem> data;

        public List<ExchangeRateItem> getData() {
            return data;
        }

        public void setData(List<ExchangeRateItem> data) {
            this.data = data;
        }
    }


    public static class ExchangeRateItemRespond extends ERespond {
        ExchangeRateItem data;

        public ExchangeRateItem getData() {
            return data;
        }

        public void setData(ExchangeRateItem data) {
            this.data = data;
        }
    }

}
