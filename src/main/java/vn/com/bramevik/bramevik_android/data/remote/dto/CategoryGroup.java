package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;

/**
 * A group of categories. show is the list's expanded state on screen, not a JSON key.
 */
public class CategoryGroup extends EObject {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("category_list")
    private List<CategoryItem> category_list;
    private boolean show;

    public String getName() {
        return name;
    }

    public List<CategoryItem> getCategory_list() {
        return category_list;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
