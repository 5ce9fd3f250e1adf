/*
 * Response envelope for a list of technicians. The JSON array under "data" is bound by
 * @SerializedName to technicalItemList, and the getter returns it as stored, or null when the key
 * is absent.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class TechnicalModel extends ERespond {
    @Expose
    @SerializedName("data")
    private List<TechnicalItem> technicalItemList;

    public List<TechnicalItem> getTechnicalItemList() {
        return technicalItemList;
    }

    public void setTechnicalItemList(List<TechnicalItem> technicalItemList) {
        this.technicalItemList = technicalItemList;
    }
}
