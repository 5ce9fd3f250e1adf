/*
 * Models one service group from JSON: a parent service name paired with the list of its child
 * services, mapped by Gson through @SerializedName. ServiceRespond wraps one group as the data
 * member of a response envelope.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class ServiceItem extends EObject {
    @Expose
    @SerializedName("parent_service")
    private String parent_service;
    /**
     * No default is assigned, so this stays null when the JSON omits the key, and callers that
     * iterate it must check for null first.
     */
    @Expose
    @SerializedName("data_child_service")
    private List<ServiceChildItem> data_child_service;

    public String getParent_service() {
        return parent_service;
    }

    public void setParent_service(String parent_service) {
        this.parent_service = parent_service;
    }

    public List<ServiceChildItem> getData_child_service() {
        return data_child_service;
    }

    public void setData_child_service(List<ServiceChildItem> data_child_service) {
        this.data_child_service = data_child_service;
    }

    public static class ServiceRespond extends ERespond {
        ServiceItem data;

        public ServiceItem getData() {
            return data;
        }

        public void setData(ServiceItem data) {
            this.data = data;
        }
    }
}
