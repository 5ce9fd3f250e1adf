/*
 * Gson maps each wallet history entry's snake_case keys onto camelCase fields. Every field is kept
 * as delivered, with no conversion, so the time must be parsed and the money formatted wherever
 * they are used.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;

/**
 * One wallet history entry. create_time_mi is epoch millis as text; img_src is an object whose own
 * img_src is the image path.
 */
public class ItemHistoryTransaction extends EObject {
    @Expose
    @SerializedName("create_time_mi")
    private String createTimeMi;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * An object, not a string: the image path is imgSrc.getImgSrc(). Either level can be null when
     * its key is missing.
     */
    @Expose
    @SerializedName("img_src")
    private ImgSrc imgSrc;
    /**
     * A boxed Double, so an absent amount stays null and unboxing it throws NullPointerException.
     */
    @Expose
    @SerializedName("money")
    private Double money;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    /**
     * status, statusAttach and type keep the server's text codes; this class gives them no
     * meaning.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("status_attach")
    private String statusAttach;
    @Expose
    @SerializedName("type")
    private String type;

    public String getCreateTimeMi() {
        return createTimeMi;
    }

    public String getDescription() {
        return description;
    }

    public ImgSrc getImgSrc() {
        return imgSrc;
    }

    public Double getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusAttach() {
        return statusAttach;
    }

    public String getType() {
        return type;
    }

    public static class ImgSrc extends EObject {
        @Expose
        @SerializedName("img_src")
        private String imgSrc;

        public String getImgSrc() {
            return imgSrc;
        }
    }
}
