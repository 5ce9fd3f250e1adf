/*
 * Pairs the comment-detail screen with its presenter: the view side displays a parent comment and
 * its reply list, manages picked and uploaded images and navigates, while the presenter side sends
 * the post, detail, reply-list and temporary-upload requests and reports back through the view
 * methods.
 */
package vn.com.bramevik.bramevik_android.ui.component.comment_detail;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface CommentDetailContract {
    interface View extends BaseView {
        void setupCommentList();

        void getCommentChildList(String commentId, boolean loadMore);

        boolean checkCameraPermission();

        void updateUI();

        void navigateToLogin();
        void navigateToSlidingImageActivity(List<String> imageList, int selectedImage);

        void navigateToPickupImage();

        void returnImagePath(EFile imagePath);

        void onAddField(int index);

        void onRevmoveField(android.view.View view, EFile imagePath);

        void displayCommentParent(Comment comment);

        /**
         * loadMore is passed back unchanged from sendRequestGetCommentChild; total_comment_child
         * is the reply count from the response.
         */
        void displayCommentList(List<Comment> comment,int total_comment_child, boolean loadMore);
    }

    interface Presenter {

        void sendRequestToPostComment(Map<String, String> param, List<String> images);

        void sendRequestGetCommentDetail(String comment_id);

        void sendRequestGetCommentChild(Map<String, String> param, boolean loadMore);

        void sendImageTpm(EFile eFile);
    }
}
