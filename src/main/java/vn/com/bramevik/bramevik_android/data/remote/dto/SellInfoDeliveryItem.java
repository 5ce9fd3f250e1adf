/*
 * Holds a saved delivery address, every field as the server's text. SellInfoDeliveryItemRespond
 * carries one address and ListSellInfoDeliveryRespond carries a list.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * A delivery address. selected_last is "1" for the address chosen last.
 */
public class SellInfoDeliveryItem extends EObject implements Serializable {
    @Expose
    @SerializedName("fullname")
    private String fullname;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("address_short")
    private String address_short;
    /**
     * zip_code is text, which keeps leading zeros that a number would drop.
     */
    @Expose
    @SerializedName("zip_code")
    private String zip_code;
    @Expose
    @SerializedName("district_name")
    private String district_name;
    @Expose
    @SerializedName("state_name")
    private String state_name;
    /**
     * Text, not a boolean. Test it with "1".equals(...) so that a missing key, which leaves null,
     * counts as not chosen last.
     */
    @Expose
    @SerializedName("selected_last")
    private String selected_last;

    public String getFullname() {
        return fullname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress_short() {
        return address_short;
    }

    public String getZip_code() {
        return zip_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getState_name() {
        return state_name;
    }

    public String getSelected_last() {
        return selected_last;
    }

    public static class SellInfoDeliveryItemRespond extends ERespond {
        SellInfoDeliveryItem data;

        public SellInfoDeliveryItem getData() {
            return data;
        }
    }

    public static class ListSellInfoDeliveryRespond extends ERespond {
        List<SellInfoDeliveryItem> data;

        public List<SellInfoDeliveryItem> getData() {
            return data;
        }
    }
}
