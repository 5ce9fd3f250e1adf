/*
 * Models a comment as the server sends it, read by Gson through the @SerializedName keys. A
 * Comment nests an Account, a list of Image and one more Comment for the latest reply, so the same
 * type describes parents and replies. CommentRespond wraps one Comment as the data of a reply, and
 * Comment, Account and Image all implement Serializable.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * A comment with its author, images and the latest reply. create_time_mi is epoch millis as text.
 */
public class Comment extends EObject implements Serializable {
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * Parse to a long before formatting; null or non-numeric text makes Long.parseLong throw.
     */
    @Expose
    @SerializedName("create_time_mi")
    private String create_time_mi;
    @Expose
    @SerializedName("obj_id")
    private String obj_id;
    /**
     * A primitive int, so a reply without this key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("total_comment_child")
    private int total_comment_child;
    /**
     * Holds a single reply, not a list; that reply's own comment_child field can nest further.
     */
    @Expose
    @SerializedName("comment_child")
    private Comment comment_child;
    @Expose
    @SerializedName("account")
    private Account account;
    @Expose
    @SerializedName("list_img")
    private List<Image> list_img;

    public String getComment() {
        return comment;
    }

    public String getCreate_time_mi() {
        return create_time_mi;
    }

    public String getObj_id() {
        return obj_id;
    }

    public int getTotal_comment_child() {
        return total_comment_child;
    }

    /**
     * This and setComment_child are the only setters, so the reply count and the shown reply are
     * the only fields changed after parsing.
     */
    public void setTotal_comment_child(int total_comment_child) {
        this.total_comment_child = total_comment_child;
    }

    public Comment getComment_child() {
        return comment_child;
    }

    public void setComment_child(Comment comment_child) {
        this.comment_child = comment_child;
    }

    public Account getAccount() {
        return account;
    }

    public List<Image> getList_img() {
        return list_img;
    }

    /**
     * Implements Serializable because serializing a Comment also writes its Account; a
     * non-serializable object in that field would make serialization throw
     * NotSerializableException.
     */
    public static class Account extends EObject implements Serializable {
        @Expose
        @SerializedName("fullname")
        private String fullname;
        @Expose
        @SerializedName("avatar")
        private String avatar;

        public String getFullname() {
            return fullname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * image_path is relative to the server; image_src is the address as sent.
     */
    public static class Image extends EObject implements Serializable {
        @Expose
        @SerializedName("image_path")
        private String image_path;
        @Expose
        @SerializedName("image_src")
        private String image_src;

        public String getImage_path() {
            return image_path;
        }

        public String getImage_src() {
            return image_src;
        }
    }

    public static class CommentRespond extends ERespond {
        Comment data;

        public Comment getData() {
            return data;
        }
    }
}
