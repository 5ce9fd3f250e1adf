/*
 * Defines the two sides of the status-create screen. The presenter takes upload requests for
 * images, videos and video thumbnails, plus a save request. It answers only through the View
 * callbacks: upload results come back through returnImagePath with the isImg flag that was passed
 * in, or through returnImagePathThumbnail. A save ends in postPublicSaveSuccess or an error.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_create;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.EFile;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.VideoItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

/**
 * This specifies the contract between the View and the Presenter.
 */
public interface StatusCreateContract {

    interface View extends BaseView {
        void navigateToPickupImage();

        void returnImagePath(EFile eFile, boolean isImg);

        void returnImagePathThumbnail(EFile eFile);

        void onRevmoveImage(int positon);

        void onRevmoveVideo(int positon);

        void setUpListImg();

        void setUpListVideo();

        void savePost();

        void postPublicSaveSuccess(SellPostItem sellPostItem);

        void handleShowErr(String err);
    }

    interface Presenter {
        void sendImageTpm(EFile eFile, boolean isImg);

        void sendImageThumbnailTpm(EFile eFile);

        /**
         * Sends the post fields with separate lists of images, image links, videos and video
         * links; the outcome reaches the view only through its callbacks.
         */
        void postPublicSave(Map<String, String> params,
                            List<String> listImages,
                            List<String> listImagesLink,
                            List<VideoItem> listVideos,
                            List<String> listVideosLink);
    }
}
