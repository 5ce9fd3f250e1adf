/*
 * Carries a single integer total. TotalItemRespond wraps one item and ListTotalRespond wraps a
 * list, each under a data member.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class TotalItem extends ERespond implements Serializable {
    /**
     * This is a primitive int, so an absent "total" key leaves it at 0 rather than null, and a
     * real zero cannot be told apart from a missing value.
     */
    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class TotalItemRespond extends ERespond {
        TotalItem data;

        public TotalItem getData() {
            return data;
        }

        public void setData(TotalItem data) {
            this.data = data;
        }
    }

    public static class ListTotalRespond extends ERespond {
        List<TotalItem> data;

        public List<TotalItem> getData() {
            return data;
        }

        public void setData(List<TotalItem> data) {
            this.data = data;
        }
    }
}
