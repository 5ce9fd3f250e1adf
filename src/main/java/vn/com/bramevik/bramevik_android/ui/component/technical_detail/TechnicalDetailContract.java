/*
 * Declares the two sides of the technical-detail screen. Presenter methods start requests for
 * service data, details, bookings, payments, tips, comments, ratings and likes. View methods
 * receive the results and perform navigation. Request parameters for booking, payment, comment
 * paging and likes are passed as string maps.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.CreateBooking;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceChildItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoDetail;
import vn.com.bramevik.bramevik_android.data.remote.dto.Tip;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseView;

public interface TechnicalDetailContract {
    interface View extends BaseView {
        void showServiceInfoDetail(ServiceInfoDetail serviceList);

        void displayServiceChild(List<ServiceChildItem> serviceChildItemList);

        void getCommentList(String serviceId);

        /**
         * This overload adds an isLoadMore flag, matching the flag taken by
         * sendRequestGetCommentList and displayCommentList.
         */
        void getCommentList(String serviceId,boolean isLoadMore);

        void displayCommentList(List<Comment> posts, int totalComment,boolean isLoadMore);

        void setupCommentList();

        void getDataService(ServiceInfoDetail serviceList);

        void setupServiceList();

        void setupServiceChildList();

        void createBookingSuccess(CreateBooking createBooking);

        void navigateToLoginScreen(int requestCode);

        void navigateToGoogleMap(String address);

        void navigateToSlidingImageActivity(List<String> listImage, int currentItem);

        void navigateToCommentDetail(String serviceId);

        void navigateToCreateNewComment();

        void getListTip(List<Tip> tips);

        void runBanner(List<String> listImage);

        void showRatingDialog();

        void showDialogPaymentNotice();

        /**
         * Takes the same position and isSendLike values that sendRequestLike receives alongside
         * its parameter map.
         */
        void sendRequestLikeSuccess(int position,boolean isSendLike);
    }

    interface Presenter {

        /**
         * Takes a single token string, unlike the other requests, which take an id or a map.
         */
        void sendRequestGetDataService(
                String token
        );

        void sendRequestGetServiceDetail(
                String serviceId
        );

        void sendRequestBookingClient(
                Map<String, String> maps
        );

        void sendRequestPayment(
                Map<String, String> maps
        );

        void getListTip();

        void sendRequestGetCommentList(Map<String, String> maps,boolean isLoadMore);

        void sendRequestRating(
                String serviceId,
                String rating
        );

        void sendRequestLike(Map<String, String> maps,int position,boolean isSendLike);

    }
}
