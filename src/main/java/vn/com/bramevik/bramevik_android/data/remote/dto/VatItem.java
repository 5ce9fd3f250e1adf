/*
 * Holds an item's VAT price read from the "price_vat" key, plus two response wrappers whose data
 * carries either a list of such items or a single one.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class VatItem extends ERespond implements Serializable {
    @SerializedName("price_vat")
    private double price_vat;
    public double getPriceVat() {
        return price_vat;
    }

    /**
     * Takes an int that widens into the double field, so no fractional price can be set through
     * it, while Gson can still fill fractional values directly.
     */
    public void setPriceVat(int priceVat) {
        this.price_vat = priceVat;
    }

    public static class ListVatRespond extends ERespond {
        List<VatItem> data;

        public List<VatItem> getData() {
            return data;
        }

        public void setData(List<VatItem> data) {
            this.data = data;
        }
    }

    public static class VatItemRespond extends ERespond {
        VatItem data;

        public VatItem getData() {
            return data;
        }

        public void setData(VatItem data) {
            this.data = data;
        }
    }
}
