/*
 * Represents one post in a feed: its text, like and comment counts, a creation time, attached
 * images and videos, the posting account and whether it is liked. Gson maps each field from its
 * JSON key, and the accessors pass values through unchanged. SellInfoDeliveryItemRespond wraps one
 * post and ListSellPostRespond wraps a list, each under data.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * Java serialization of a post succeeds only if Avatar and Comment.Account are Serializable too,
 * since they are stored in non-transient fields.
 */
public class SellPostItem extends ERespond implements Serializable {
    @SerializedName("content")
    private String content;
    /**
     * Counts and the like flag are strings, so a caller toggling a like must parse and rewrite
     * total_like and is_like itself. Nothing here keeps them in step.
     */
    @SerializedName("total_like")
    private String total_like;
    @SerializedName("create_time_mi")
    private String create_time_mi;
    @SerializedName("total_comment")
    private String total_comment;
    /**
     * Images and videos share the Avatar type. Gson fills them with ArrayList instances, and an
     * absent key leaves the field null.
     */
    @SerializedName("list_image")
    private List<Avatar> list_image;
    @SerializedName("list_video")
    private List<Avatar> list_video;
    @SerializedName("account")
    private Comment.Account account;
    @SerializedName("is_like")
    private String is_like;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTotal_like() {
        return total_like;
    }

    public void setTotal_like(String total_like) {
        this.total_like = total_like;
    }

    public String getCreate_time_mi() {
        return create_time_mi;
    }

    public void setCreate_time_mi(String create_time_mi) {
        this.create_time_mi = create_time_mi;
    }

    public String getTotal_comment() {
        return total_comment;
    }

    public void setTotal_comment(String total_comment) {
        this.total_comment = total_comment;
    }

    public List<Avatar> getList_image() {
        return list_image;
    }

    public void setList_image(List<Avatar> list_image) {
        this.list_image = list_image;
    }

    public Comment.Account getAccount() {
        return account;
    }

    public void setAccount(Comment.Account account) {
        this.account = account;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public List<Avatar> getList_video() {
        return list_video;
    }

    public void setList_video(List<Avatar> list_video) {
        this.list_video = list_video;
    }

    public static class SellInfoDeliveryItemRespond extends ERespond {
        SellPostItem data;

        public SellPostItem getData() {
            return data;
        }

        public void setData(SellPostItem data) {
            this.data = data;
        }


    }


    public static class ListSellPostRespond extends ERespond {
        List<SellPostItem> data;

        public List<SellPostItem> getData() {
            return data;
        }

        public void setData(List<SellPostItem> data) {
            this.data = data;
        }
    }
}
