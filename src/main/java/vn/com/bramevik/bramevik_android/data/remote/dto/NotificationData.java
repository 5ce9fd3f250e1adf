/*
 * Carries a list of notifications and an unread count, parsed from "data_notification" and
 * "total_unread" and wrapped under data by NotificationDataRespond.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class NotificationData extends EObject {
    @SerializedName("data_notification")
    private List<NotificationItem> data_notification;

    /**
     * A primitive int, so a missing key yields 0 rather than null. The count is taken from the
     * server as is and is not recomputed from the read flags of the listed items.
     */
    @SerializedName("total_unread")
    private int total_unread;

    public int getTotal_unread() {
        return total_unread;
    }

    public void setTotal_unread(int total_unread) {
        this.total_unread = total_unread;
    }

    public List<NotificationItem> getData_notification() {
        return data_notification;
    }

    public void setData_notification(List<NotificationItem> data_notification) {
        this.data_notification = data_notification;
    }

    public static class NotificationDataRespond extends ERespond {
        NotificationData data;

        public NotificationData getData() {
            return data;
        }

        public void setData(NotificationData data) {
            this.data = data;
        }
    }
}
