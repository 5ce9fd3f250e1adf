package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * One image or video of a product or post. url and url_thumb are paths relative to the server.
 */
public class Avatar extends EObject implements Serializable {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("url_thumb")
    private String url_thumb;

    public String getUrl() {
        return url;
    }

    public String getUrl_thumb() {
        return url_thumb;
    }

    public static class AvatarRespond extends ERespond {
        Avatar data;

        public Avatar getData() {
            return data;
        }
    }
}
