/*
 * Order statuses offered as filters. ListStatusOrderRespond carries the list, and each item keeps
 * its own check flag for the screen.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * An order status to filter by. check is the choice on screen, not a JSON key.
 */
public class StatusOrderItem extends EObject {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private String name;
    private boolean check;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public static class ListStatusOrderRespond extends ERespond {
        List<StatusOrderItem> data;

        public List<StatusOrderItem> getData() {
            return data;
        }
    }
}
