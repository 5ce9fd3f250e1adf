/*
 * One entry of a CategoryGroup's category_list: a display name and a key, both read from JSON
 * under the names given and both null when absent.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;

public class CategoryItem extends EObject {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("key")
    private String key;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
