/*
 * Carries a single named sellable service. ServiceSellItemRespond wraps one item and
 * ListServiceSellRespond wraps a list, each under a data member. The item itself extends ERespond
 * and is Serializable, so it can be passed wherever either type is expected.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class ServiceSellItem extends ERespond implements Serializable {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class ServiceSellItemRespond extends ERespond {
        ServiceSellItem data;

        public ServiceSellItem getData() {
            return data;
        }

        public void setData(ServiceSellItem data) {
            this.data = data;
        }
    }

    public static class ListServiceSellRespond extends ERespond {
        List<ServiceSellItem> data;

        public List<ServiceSellItem> getData() {
            return data;
        }

        public void setData(List<ServiceSellItem> data) {
            this.data = data;
        }
    }
}
