package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;

/**
 * A tip choice; percent is a whole number as text. selected is the choice on screen, not a JSON key.
 */
public class Tip extends EObject {
    @Expose
    @SerializedName("percent")
    private String percent;
    private boolean selected;

    public String getPercent() {
        return percent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
