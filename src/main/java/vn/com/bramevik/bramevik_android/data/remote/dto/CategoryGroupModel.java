/*
 * Gson reads the reply's top-level "data" array into categoryGroupList, one CategoryGroup per
 * element.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * Whole reply of get_group_category_and_category: the "data" array holds the groups.
 */
public class CategoryGroupModel extends ERespond {
    @Expose
    @SerializedName("data")
    private List<CategoryGroup> categoryGroupList;

    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list.
     */
    public List<CategoryGroup> getCategoryGroupList() {
        return categoryGroupList;
    }
}
