/*
 * Gson fills this from a reply whose data object has total_comment_child and comment_child_list.
 * CommentChildDataRespond is the wrapper type for that reply.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.EObject;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

/**
 * One page of replies to a comment and their total count.
 */
public class CommentChildData extends EObject {
    /**
     * A total over all pages, so it can exceed the size of comment_child_list; 0 when the key is
     * absent.
     */
    @Expose
    @SerializedName("total_comment_child")
    private int total_comment_child;
    @Expose
    @SerializedName("comment_child_list")
    private List<Comment> comment_child_list;

    public int getTotal_comment_child() {
        return total_comment_child;
    }

    public List<Comment> getComment_child_list() {
        return comment_child_list;
    }

    public static class CommentChildDataRespond extends ERespond {
        CommentChildData data;

        public CommentChildData getData() {
            return data;
        }
    }
}
