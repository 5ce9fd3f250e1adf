package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;

/**
 * The current status of an order, e.g. code "WAITING", "PACKAGE" or "CANCEL" and its label.
 */
public class StatusCurrentItem extends EObject implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
