package vn.com.bramevik.bramevik_android.data.remote.dto.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of every server reply. status and message carry @Expose so that error bodies read with
 * EObject.fromJson fill them too.
 */
public class ERespond extends EObject {
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
