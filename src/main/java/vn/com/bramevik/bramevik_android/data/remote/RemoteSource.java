/*
 * Declares the same set of remote calls as DataSource in the data package, each returning an
 * RxJava Single that emits one response object or one error. Being package-private, it can be
 * implemented or used only inside the remote package. Most signatures match DataSource one for
 * one. The differences are six renamed account calls, a changed parameter order for
 * requestRegisterTech, and three calls that return a raw Single with no type argument.
 */
package vn.com.bramevik.bramevik_android.data.remote;

import android.app.Activity;

import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryGroupModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.CommentChildData;
import vn.com.bramevik.bramevik_android.data.remote.dto.CommentData;
import vn.com.bramevik.bramevik_android.data.remote.dto.CreateBooking;
import vn.com.bramevik.bramevik_android.data.remote.dto.DetailPayment;
import vn.com.bramevik.bramevik_android.data.remote.dto.ExchangeRateItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.FeeWithdraw;
import vn.com.bramevik.bramevik_android.data.remote.dto.FileTMP;
import vn.com.bramevik.bramevik_android.data.remote.dto.HistoryTransaction;
import vn.com.bramevik.bramevik_android.data.remote.dto.InfoQR;
import vn.com.bramevik.bramevik_android.data.remote.dto.LikeItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ListIntroducers;
import vn.com.bramevik.bramevik_android.data.remote.dto.ListTip;
import vn.com.bramevik.bramevik_android.data.remote.dto.NotificationData;
import vn.com.bramevik.bramevik_android.data.remote.dto.OrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProductServiceItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProminentMemberItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellPostItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductData;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoDetail;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceInfoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceSellItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.StatusOrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.TotalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.VatItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.VideoItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.WithdrawItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.StringRespond;

interface RemoteSource {

    /**
     * Shares the TechnicalModel result with sendRequestGetServiceList; only the options map is
     * passed, with no Activity.
     */
    Single<TechnicalModel> sendRequestGetArtisanFindWorkList(Map<String, String> options);

    /**
     * Takes no input and yields CategoryGroupModel itself instead of a nested Respond type.
     */
    Single<CategoryGroupModel> sendRequestGetCategoryParent();

    Single<CommentData.CommentDataRespond> sendRequestGetCommentList(Map<String, String> options);

    Single<CommentChildData.CommentChildDataRespond> sendRequestGetCommentChildList(Map<String, String> options);

    Single<Comment.CommentRespond> sendRequestGetCommentDetail(Map<String, String> options);

    /**
     * Like many calls below, takes an Activity after the options map.
     */
    Single<NotificationData.NotificationDataRespond> sendRequestGetNotification(Map<String, String> options, Activity activity);

    Single<ERespond> sendRequestLike(Map<String, String> options, Activity activity);

    Single<ERespond> sendRequestRating(Map<String, String> options, Activity activity);

    Single<TechnicalModel> sendRequestGetServiceList(Map<String, String> options, Activity activity);

    Single<ServiceInfoDetail.ServiceInfoRespond> sendRequestGetServiceDetail(Map<String, String> options, Activity activity);

    /**
     * Text fields go in options and images as a list of path strings, since a String map holds one
     * value per key.
     */
    Single<ServiceInfoItem.ServiceInfoRespond> sendRequestUpdateStoreInfo(Map<String, String> options, List<String> imagePaths, Activity activity);

    /**
     * Same response type as sendRequestUpdateStoreInfo, but with no options map: only the image
     * paths and the Activity go in.
     */
    Single<ServiceInfoItem.ServiceInfoRespond> sendRequestUpdateServiceInfo(List<String> imagePaths, Activity activity);

    /**
     * Comment fields go in options and attached images as path strings; the result type matches
     * sendRequestGetCommentDetail.
     */
    Single<Comment.CommentRespond> sendRequestToPostComment(Map<String, String> options, List<String> imagePaths, Activity activity);

    Single<User.UserRespond> sendRequestUpdatePhone(Map<String, String> options, Activity activity);

    Single<User.UserRespond> sendRequestUpdateProfile(Map<String, String> options, Activity activity);

    /**
     * The Activity is the only argument, so the caller passes no field values for this update.
     */
    Single<User.UserRespond> sendRequestUpdateStatusFinding(Activity activity);

    /**
     * Takes no arguments and answers with the plain ERespond.
     */
    Single<ERespond> sendRequestReadNotification();

    /**
     * Returns ERespond, the untyped result shared by the delete, cancel and update-status calls.
     */
    Single<ERespond> postPublicDelete(Map<String, String> options, Activity activity);

    Single<SellPostItem.ListSellPostRespond> postPublicList(Map<String, String> options, Activity activity);

    Single<SellPostItem.SellInfoDeliveryItemRespond> postPublicDetail(Map<String, String> options, Activity activity);

    Single<LikeItem.LikeItemRespond> postLike(Map<String, String> options, Activity activity);

    Single<ProminentMemberItem.ListProminentMemberRespond> prominentMemberList(Map<String, String> options);

    Single<SellInfoDeliveryItem.ListSellInfoDeliveryRespond> sellInfoDeliveryList(Map<String, String> options, Activity activity);

    Single<ERespond> sellInfoDeliverySelectedLast(Map<String, String> options, Activity activity);

    Single<StatusOrderItem.ListStatusOrderRespond> statusOrders(Activity activity);

    Single<OrderItem.ListOrderRespond> sellOrderList(Map<String, String> options, Activity activity);

    Single<OrderItem.OrderItemRespond> sellOrderDetail(Map<String, String> options, Activity activity);

    Single<ERespond> requestWithdraw(Map<String, String> options, Activity activity);

    Single<WithdrawItem.ListWithdrawItemRespond> getWithdrawList(Map<String, String> options, Activity activity);

    Single<ERespond> updateStatusOrder(Map<String, String> options, Activity activity);

    Single<ERespond> cancelWithdraw(Map<String, String> options, Activity activity);

    /**
     * Carries five inputs besides the Activity: text fields, new image and file paths, VideoItem
     * objects, and a list of images to delete; each list can hold several entries, which one map
     * key cannot.
     */
    Single<SellPostItem.SellInfoDeliveryItemRespond> postPublicSave(Map<String, String> param, List<String> image, List<String> fileData, List<VideoItem> video, List<String> deleteImages, Activity activity);

    Single<ExchangeRateItem.ListExchangeRateRespond> exchangeRateList(Map<String, String> options);

    /**
     * Takes no Activity, unlike the list, selected-last and delete calls for the same delivery
     * info.
     */
    Single<SellInfoDeliveryItem.SellInfoDeliveryItemRespond> sellInfoDeliverySave(Map<String, String> options);

    Single<ERespond> deleteTechService(Map<String, String> options, Activity activity);

    Single<ERespond> deleteUser(Activity activity);

    Single<ERespond> changeLanguage();

    Single<ERespond> sellInfoDeliveryDelete(Map<String, String> options, Activity activity);

    Single<ListTip.ListTipRespond> getListTip(Activity activity);

    Single<ERespond> actionOpenApp(Map<String, String> options, Activity activity);

    Single<Setting.SettingRespond> getSetting();

    Single<CreateBooking.CreateBookingRespond> createBooking(Map<String, String> options, Activity activity);

    Single<SellProductData.SellProductDataRespond> sellProductList(Map<String, String> options);

    Single<ServiceSellItem.ListServiceSellRespond> sellCategoryList(Map<String, String> options);

    /**
     * Same result type as sellCategoryList, but it takes only the Activity instead of an options
     * map.
     */
    Single<ServiceSellItem.ListServiceSellRespond> categoryByAccount(Activity activity);

    Single<SellProductItem.SellProductItemRespond> sellProductDetail(Map<String, String> options);

    /**
     * Returns the cart response type also returned by sellCartList.
     */
    Single<SellCartItem.SellCartItemRespond> updateCartProduct(Map<String, String> options, Activity activity);

    Single<SellCartItem.SellCartItemRespond> sellCartList(Activity activity);

    Single<TotalItem.TotalItemRespond> sellCartTotal(Activity activity);

    Single<ERespond> updatePaymentOrder(Map<String, String> options, Activity activity);

    Single<DetailPayment.DetailPaymentRespond> getBookingDetail(Map<String, String> options, Activity activity);

    Single<ERespond> confirmPayment(Map<String, String> options, Activity activity);

    Single<VatItem.VatItemRespond> getVat(Map<String, String> options, Activity activity);

    /**
     * Products travel as SellProductItem objects in their own list beside the options map.
     */
    Single<ERespond> orderBooking(Map<String, String> options, List<SellProductItem> sellProductItemList, Activity activity);

    Single<ListIntroducers.ListIntroducersRespond> getListIntroducers(Map<String, String> options);

    Single<ProductServiceItem.ListProductServiceRespond> listService(Map<String, String> options, Activity activity);

    /**
     * Types arrive as a List<String> apart from the map, so one request can name several.
     */
    Single<HistoryTransaction.HistoryTransactionRespond> getHistoryTransaction(Map<String, String> options, List<String> typeList);

    Single<InfoQR.InfoQRRespond> scanQrCode(Map<String, String> options);

    Single<FeeWithdraw.FeeWithdrawRespond> getFeeWithdraw(Map<String, String> param, Activity activity);

    /**
     * Same FeeWithdraw response as getFeeWithdraw, with the Activity as the only input.
     */
    Single<FeeWithdraw.FeeWithdrawRespond> getStripeAccount(Activity activity);

    Single<ERespond> requestBookClient(Map<String, String> param, Activity activity);

    Single<ProductServiceItem.ProductServiceItemRespond> saveService(Map<String, String> param, Activity activity);

    /**
     * The Activity comes before the image list here, whereas DataSource.requestRegisterTech takes
     * the images second and the Activity last, so a class passing calls between the two must
     * reorder them. The HashMap type also rules out passing another Map directly.
     */
    Single<User.UserRespond> requestRegisterTech(HashMap<String, String> param, Activity activity, List<String> image);


    /**
     * Raw Single with no type argument: a subscriber receives an Object and must cast it, whereas
     * requestRegister in DataSource declares User.UserRespond.
     */
    Single register(Map<String, String> params);

    Single<User.UserRespond> requestLogin(Map<String, String> params);

    /**
     * Also a raw Single; DataSource.requestLogout declares StringRespond for its logout call.
     */
    Single logout();

    /**
     * Raw Single as well, taking only the Activity.
     */
    Single getProfileInfo(Activity activity);

    /**
     * Check-login, login and social login all take a params map without an Activity and return
     * User.UserRespond.
     */
    Single<User.UserRespond> requestCheckLogin(Map<String, String> params);

    /**
     * Named getCaptcha here and requestCaptcha in DataSource; both return StringRespond.
     */
    Single<StringRespond> getCaptcha();

    /**
     * Takes File objects, not path strings, unlike the image lists of the update and post calls.
     */
    Single<FileTMP.FileTMPRespond> uploadUserTmpFiles(List<File> img);

    /**
     * Map values are Files keyed by String, so this map carries files rather than only text.
     */
    Single<Avatar.AvatarRespond> updateAvatar(Map<String, File> param, Activity activity);

    /**
     * The email is a single String argument instead of an options map.
     */
    Single<ERespond> requestForgotPassword(String email, Activity activity);

    Single<User.UserRespond> requestLoginSocial(Map<String, String> params);
}
