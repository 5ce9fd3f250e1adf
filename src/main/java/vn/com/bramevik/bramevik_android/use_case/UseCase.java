/*
 * Declares the app's operations for bookings, the seller cart and orders, delivery info, public
 * posts and comments, technician services, notifications, ratings, withdrawals and account
 * actions. Every method returns void and takes a BaseCallback as its last argument, so a caller
 * reads each outcome inside that callback and never from the call itself. Most inputs go as
 * string-to-string maps, while lists, files and product or video objects go in separate arguments
 * where an operation needs them. Some methods also take an Activity just before the callback;
 * others take none.
 */
package vn.com.bramevik.bramevik_android.use_case;

import android.app.Activity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.VideoItem;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;

public interface UseCase {
    void requestBookClient(Map<String, String> params, Activity activity, BaseCallback callback);
    void getListTip(Activity activity, BaseCallback callback);
    void createBooking(Map<String, String> params, Activity activity, BaseCallback callback);
    /**
     * Products go as a separate SellProductItem list next to the string parameters.
     */
    void orderBooking(Map<String, String> params, List<SellProductItem> products, Activity activity, BaseCallback callback);
    void sellCartList(Activity activity, BaseCallback callback);
    void updateCartProduct(Map<String, String> params, Activity activity, BaseCallback callback);
    void sellCartTotal(Activity activity, BaseCallback callback);
    void updatePaymentOrder(Map<String, String> params, Activity activity, BaseCallback callback);
    void sellInfoDeliverySelectedLast(Map<String, String> params, Activity activity, BaseCallback callback);
    void statusOrders(Activity activity, BaseCallback callback);
    void sellInfoDeliveryList(Map<String, String> params, Activity activity, BaseCallback callback);
    /**
     * Unlike the other delivery-info operations, it takes no Activity, only the parameters and the
     * callback.
     */
    void sellInfoDeliverySave(Map<String, String> params, BaseCallback callback);
    void sellInfoDeliveryDelete(Map<String, String> params, Activity activity, BaseCallback callback);
    void sellOrderDetail(Map<String, String> params, Activity activity, BaseCallback callback);
    void updateStatusOrder(Map<String, String> params, Activity activity, BaseCallback callback);

    void sellOrderList(Map<String, String> params, Activity activity, BaseCallback callback);
    void sellProductDetail(Map<String, String> params, BaseCallback callback);
    void getBookingDetail(Map<String, String> params, Activity activity, BaseCallback callback);

    void getProfileInfo(Activity activity, BaseCallback callback);
    /**
     * Takes the files as a plain list, whereas updateAvatar takes them in a map keyed by strings.
     */
    void uploadUserTmpFile(List<File> file, BaseCallback callback);
    void updateAvatar(Map<String, File> files, Activity activity, BaseCallback callback);

    /**
     * The type filter is a list of strings passed apart from the parameter map, so one call can
     * carry several types.
     */
    void getHistoryTransaction(Map<String, String> params, List<String> type, BaseCallback callback);
    /**
     * Needs no input; the callback alone receives the result.
     */
    void getCaptcha(BaseCallback callback);

    //API public
    void postPublicSave(Map<String, String> params, List<String> paramsFiles, List<String> paramsImages, List<VideoItem> paramsVideos, List<String> paramsTags, Activity activity, BaseCallback callback);
    void postPublicDelete(Map<String, String> params, Activity activity, BaseCallback callback);
    void postPublicList(Map<String, String> params, Activity activity, BaseCallback callback);
    void categoryByAccount(Activity activity, BaseCallback callback);
    void postPublicDetail(Map<String, String> params, Activity activity, BaseCallback callback);
    void postLike(Map<String, String> params, Activity activity, BaseCallback callback);
    /**
     * Images travel as their own string list beside the comment parameters.
     */
    void sendRequestToPostComment(Map<String, String> params, List<String> paramsImages, Activity activity, BaseCallback callback);
    void sendRequestGetCommentList(Map<String, String> params, BaseCallback callback);
    void sendRequestGetCommentChildList(Map<String, String> params, BaseCallback callback);
    void sendRequestGetCommentDetail(Map<String, String> params, BaseCallback callback);

    void requestCheckLogin(Map<String, String> params, BaseCallback callback);

    void requestScanQrCode(Map<String, String> params, BaseCallback callback);

    void getListIntroducers(Map<String, String> params, BaseCallback callback);

    //API service
    void registerTech(HashMap<String, String> params, List<String> files, Activity activity, BaseCallback callback);
    void listService(Map<String, String> params, Activity activity, BaseCallback callback);
    void sendRequestGetServiceDetail(Map<String, String> params, Activity activity, BaseCallback callback);
    void sendRequestGetServiceList(Map<String, String> params, Activity activity, BaseCallback callback);
    void saveService(Map<String, String> params, Activity activity, BaseCallback callback);
    void deleteTechService(Map<String, String> params, Activity activity, BaseCallback callback);

    //API notification
    void sendRequestGetNotification(Map<String, String> params, Activity activity, BaseCallback callback);
    /**
     * Takes nothing but the callback.
     */
    void sendRequestReadNotification(BaseCallback callback);
    void sendRequestGetCategoryParent(BaseCallback callback);
    void sendRequestLike(Map<String, String> params, Activity activity, BaseCallback callback);

    //API Search worker
    void sendRequestGetArtisanFindWorkList(Map<String, String> params, BaseCallback callback);
    void sendRequestUpdateStatusFinding(Activity activity, BaseCallback callback);
    /**
     * Takes its input as a bare list of strings instead of a key-value map.
     */
    void sendRequestUpdateServiceInfo(List<String> params, Activity activity, BaseCallback callback);
    /**
     * Store fields go in the map and images in a separate string list.
     */
    void sendRequestUpdateStoreInfo(Map<String , String> params, List<String> imageParams, Activity activity, BaseCallback callback);

    //API rating
    void sendRequestRating(Map<String, String> params, Activity activity, BaseCallback callback);

    //API Setting
    void getSetting(BaseCallback callback);

    void deleteUser(Activity activity, BaseCallback callback);
    /**
     * Takes the phone number as a single string rather than a parameter map.
     */
    void forgotPassword(String phone, Activity activity, BaseCallback callback);
    void logout(BaseCallback callback);
    void changeLanguage(BaseCallback callback);
    void login(Map<String, String> params, BaseCallback callback);
    void loginSocial(Map<String, String> params, BaseCallback callback);
    void register(Map<String, String> params, BaseCallback callback);
    void prominentMemberList(Map<String, String> params, BaseCallback callback);

    //API Product seller
    void sellProductList(Map<String, String> params, BaseCallback callback);
    void sellCategoryList(Map<String, String> params, BaseCallback callback);
    void sendRequestUpdateProfile(Map<String, String> params, Activity activity, BaseCallback callback);
    void sendRequestUpdatePhone(Map<String, String> params, Activity activity, BaseCallback callback);

    void sendRequestConfirmPayment(Map<String, String> params, Activity activity, BaseCallback callback);

    void exchangeRateList(Map<String, String> params, BaseCallback callback);

    void getStripeAccount(Activity activity, BaseCallback callback);

    void actionOpenApp(Map<String, String> params, Activity activity, BaseCallback callback);

    void getVat(Map<String, String> params, Activity activity, BaseCallback callback);

    /**
     * The four withdrawal operations share one shape: a parameter map, an Activity and the
     * callback.
     */
    void getFeeWithdraw(Map<String, String> params, Activity activity, BaseCallback callback);
    void requestWithdraw(Map<String, String> params, Activity activity, BaseCallback callback);
    void getWithdrawList(Map<String, String> params, Activity activity, BaseCallback callback);
    void cancelWithdraw(Map<String, String> params, Activity activity, BaseCallback callback);

}
