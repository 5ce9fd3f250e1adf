/*
 * Contract between the comment screen and its presenter: the view side handles navigation,
 * permissions and the attached-image rows, and the presenter side posts the comment and uploads
 * each image.
 */
package vn.com.bramevik.bramevik_android.ui.component.create_comment;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface CreateCommentContract {
    interface View extends BaseView {
        void navigateToPickupImage();
        boolean checkCameraPermission();
        void onAddField(int position);
        void onRevmoveField(android.view.View rowView, EFile fileUrl);
        /**
         * Called once per upload with the same EFile; an empty link tells the view to drop that
         * image.
         */
        void returnImagePath(EFile path);
        void returnActivity();
        void navigateToLogin();
    }

    interface Presenter {
        void sendRequestToPostComment(Map<String, String> map, List<String> fileUrl);
        void sendImageTpm(EFile eFile);
    }
}
