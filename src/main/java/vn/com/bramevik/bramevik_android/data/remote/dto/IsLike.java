/*
 * Reads the "is_like" JSON key into a string; callers interpret its text themselves and get null
 * if the key is absent.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IsLike {
    @Expose
    @SerializedName("is_like")
    private String checkIsLike ;

    public String getCheckIsLike() {
        return checkIsLike;
    }

    public void setCheckIsLike(String checkIsLike) {
        this.checkIsLike = checkIsLike;
    }
}
