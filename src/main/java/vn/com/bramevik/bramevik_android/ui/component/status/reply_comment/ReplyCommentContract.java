/*
 * Declares the two sides of the reply-comment screen. The view side covers showing a parent
 * comment, a reply list, picked images and errors, plus navigation to login, image picking and an
 * image slider. The presenter side covers requests to post a reply, load the parent comment, load
 * replies and upload a temporary image.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.reply_comment;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface ReplyCommentContract {

  interface View extends BaseView {
    void navigateToPickupImage();

    void onAddField(int index);

    void onRevmoveField(android.view.View v, EFile image);

    void getCommentChildList(String commentParentId, boolean isNewPost);

    /**
     * isNewPost arrives unchanged from the matching sendRequestGetCommentChild call.
     */
    void displayCommentList(List<Comment> commentList, int totalComment, boolean isNewPost);

    void displayCommentParent(Comment comment);

    void updateUI(Comment comment);

    void navigateToSlidingImageActivity(List<String> imgPost, int index);

    /**
     * The presenter passes back the same EFile it uploaded, with its link set only when the server
     * returned data.
     */
    void returnImagePath(EFile image);

    void handleShowErr(String mess);

    void navigateToLogin();

    void setupCommentList();
  }

  interface Presenter {
    void sendRequestToPostComment(Map<String, String> map, List<String> listImg);

    void sendRequestGetCommentDetail(String idComment);

    void sendRequestGetCommentChild(Map<String, String> map, boolean isNewPost);

    void sendImageTpm(EFile image);
  }
}
