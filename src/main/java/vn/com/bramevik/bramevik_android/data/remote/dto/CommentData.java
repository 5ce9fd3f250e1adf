/*
 * Gson reads a page of top-level comments into comment_parent and their count into total_cmt.
 * CommentDataRespond wraps it as a reply's data.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * One page of top-level comments and their total count.
 */
public class CommentData extends EObject {
    /**
     * Counts all top-level comments, so it can be larger than comment_parent's size; a missing key
     * leaves 0.
     */
    @Expose
    @SerializedName("total_cmt")
    private int total_cmt;
    @Expose
    @SerializedName("comment_parent")
    private List<Comment> comment_parent;

    public int getTotal_cmt() {
        return total_cmt;
    }

    public List<Comment> getComment_parent() {
        return comment_parent;
    }

    public static class CommentDataRespond extends ERespond {
        CommentData data;

        public CommentData getData() {
            return data;
        }
    }
}
