/*
 * Holds the like state for an item: a status and a total count, both as strings. Nested envelopes
 * deliver one item or a list of items under data.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class LikeItem  implements Serializable {
    @SerializedName("status")
    private String status_like ;

    @SerializedName("total_like")
    private String total_like ;

    public String getStatus_like() {
        return status_like;
    }

    public void setStatus_like(String status_like) {
        this.status_like = status_like;
    }

    public String getTotal_like() {
        return total_like;
    }

    public void setTotal_like(String total_like) {
        this.total_like = total_like;
    }

    public static class ListLikeRespond extends ERespond {
        List<LikeItem> data;

        public List<LikeItem> getData() {
            return data;
        }

        public void setData(List<LikeItem> data) {
            this.data = data;
        }
    }

    public static class LikeItemRespond extends ERespond {
        LikeItem data;

        public LikeItem getData() {
            return data;
        }

        public void setData(LikeItem data) {
            this.data = data;
        }
    }

}
