/*
 * Declares the status-detail screen's View and Presenter interfaces. Presenter requests take their
 * parameters as String-to-String maps. Their View result callbacks pair with them by name:
 * postLike with postLikeSuccess, postPublicDelete with postPublicDeleteSuccess, postPublicDetail
 * with postPublicDetailSuccess. handleShowErr carries a message string. View also declares the
 * screen's own actions: liking, commenting, removing the post, picking and removing images, and
 * navigation.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_detail;

import com.vansuita.pickimage.bean.PickResult;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.LikeItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface StatusDetailContract {

    interface View extends BaseView {

        void postLikeSuccess(LikeItem likeItem);

        void sendCommentSuccess(Comment comment);

        void postPublicDeleteSuccess();

        void postPublicDetailSuccess(SellPostItem sellPostItem);

        void likePost();

        void showDialogRemove();

        void getCommentList(String id);

        void displayCommentList(List<Comment> commentList);

        void setupCommentList();

        void sendComment();

        void navigateToCommentDetail(String id);

        void removePost();

        void navigateToPickupImage();

        void setUpListImg();

        void setUpListVideo();

        void onPickResult(PickResult r);

        void onAddField(int position);

        void onRevmoveField(android.view.View v,EFile eFile);

        void returnImagePath(EFile eFile);

        void navigateToImageList();

        void getPostPublicDetail();

        void navigateToLoginScreen(int REQUEST_OK);

        void handleShowErr(String message);
    }

    interface Presenter {

        void postLike(Map<String, String> map);

        void postPublicDelete(Map<String, String> map);

        void postPublicDetail(Map<String, String> map);

        /**
         * Takes the comment fields as a map plus a separate list of image strings, so images
         * travel outside the map.
         */
        void sendRequestToPostComment(Map<String, String> map, List<String> listImg);

        void sendRequestGetCommentList(Map<String, String> map);

        void sendImageTpm(EFile eFile);


    }
}
