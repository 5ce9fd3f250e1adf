/*
 * Declares the requests the data package can make. Each method stands for one call and returns a
 * Single typed to that call's response object. Inputs come as a String options map, as lists of
 * image paths, files or items, or as a plain value. Many calls also take an Activity next to their
 * inputs. The interface holds no state and sets no order between calls, so any ordering is kept by
 * the caller, which fills the map, subscribes, and reads either the response or the error.
 */
package vn.com.bramevik.bramevik_android.data;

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

/**
 * Package-private, so only types in the vn.com.bramevik.bramevik_android.data package can implement or
 * call it. Every call returns an RxJava Single, which gives its subscriber exactly one value or
 * one error. Options maps hold one String value per key, so a value that must repeat cannot go
 * through them.
 */
interface DataSource {

    /**
     * Returns the same TechnicalModel type as sendRequestGetServiceList, but takes only the
     * options map and no Activity.
     */
    Single<TechnicalModel> sendRequestGetArtisanFindWorkList(Map<String, String> options);

    Single<CommentData.CommentDataRespond> sendRequestGetCommentList(Map<String, String> options);

    Single<CommentChildData.CommentChildDataRespond> sendRequestGetCommentChildList(Map<String, String> options);

    Single<Comment.CommentRespond> sendRequestGetCommentDetail(Map<String, String> options);

    /**
     * First call in this list to take an Activity beside the options map; many later calls follow
     * the same two-argument shape.
     */
    Single<NotificationData.NotificationDataRespond> sendRequestGetNotification(Map<String, String> options, Activity activity);

    Single<ERespond> sendRequestLike(Map<String, String> options, Activity activity);

    Single<ERespond> sendRequestRating(Map<String, String> options, Activity activity);

    Single<TechnicalModel> sendRequestGetServiceList(Map<String, String> options, Activity activity);

    Single<ServiceInfoDetail.ServiceInfoRespond> sendRequestGetServiceDetail(Map<String, String> options, Activity activity);

    /**
     * Text fields travel in the options map and images as a separate list of path strings, because
     * the map can carry only one String per key.
     */
    Single<ServiceInfoItem.ServiceInfoRespond> sendRequestUpdateStoreInfo(Map<String, String> options, List<String> imagePaths, Activity activity);

    /**
     * Returns the same response type as sendRequestUpdateStoreInfo but takes no options map: the
     * image path list and the Activity are its only inputs.
     */
    Single<ServiceInfoItem.ServiceInfoRespond> sendRequestUpdateServiceInfo(List<String> imagePaths, Activity activity);

    /**
     * Takes no arguments and returns CategoryGroupModel itself rather than a nested Respond type.
     */
    Single<CategoryGroupModel> sendRequestGetCategoryParent();

    /**
     * Posts a comment with its fields in options and attached images as path strings, answering
     * with the response type also used by sendRequestGetCommentDetail.
     */
    Single<Comment.CommentRespond> sendRequestToPostComment(Map<String, String> options, List<String> imagePaths, Activity activity);

    Single<User.UserRespond> sendRequestUpdatePhone(Map<String, String> options, Activity activity);

    Single<User.UserRespond> sendRequestUpdateProfile(Map<String, String> options, Activity activity);

    /**
     * The Activity is the only argument, so the caller supplies no field values for this update.
     */
    Single<User.UserRespond> sendRequestUpdateStatusFinding(Activity activity);

    /**
     * Takes no arguments at all, not even an Activity.
     */
    Single<ERespond> sendRequestReadNotification();

    /**
     * Returns the plain ERespond type, as the delete, cancel and update-status calls here also do,
     * rather than a typed payload.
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
     * The widest call: text fields in param, new images and files as path strings, videos as
     * VideoItem objects, and images to remove as their own list, since each of these can hold
     * several values that one map key cannot.
     */
    Single<SellPostItem.SellInfoDeliveryItemRespond> postPublicSave(Map<String, String> param, List<String> image, List<String> fileData, List<VideoItem> video, List<String> deleteImages,  Activity activity);

    Single<ExchangeRateItem.ListExchangeRateRespond> exchangeRateList(Map<String, String> options);

    /**
     * Takes the options map without an Activity, unlike sellInfoDeliveryList and
     * sellInfoDeliveryDelete.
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
     * Returns the same list type as sellCategoryList but takes the Activity instead of an options
     * map.
     */
    Single<ServiceSellItem.ListServiceSellRespond> categoryByAccount(Activity activity);

    Single<SellProductItem.SellProductItemRespond> sellProductDetail(Map<String, String> options);

    /**
     * Returns the same cart response type that sellCartList returns.
     */
    Single<SellCartItem.SellCartItemRespond> updateCartProduct(Map<String, String> options, Activity activity);

    Single<SellCartItem.SellCartItemRespond> sellCartList(Activity activity);

    Single<TotalItem.TotalItemRespond> sellCartTotal(Activity activity);

    Single<ERespond> updatePaymentOrder(Map<String, String> options, Activity activity);

    Single<DetailPayment.DetailPaymentRespond> getBookingDetail(Map<String, String> options, Activity activity);

    Single<ERespond> confirmPayment(Map<String, String> options, Activity activity);

    Single<VatItem.VatItemRespond> getVat(Map<String, String> options, Activity activity);

    /**
     * Products go as a list of SellProductItem objects beside the options map, since a map of
     * single Strings cannot carry several items.
     */
    Single<ERespond> orderBooking(Map<String, String> options, List<SellProductItem> sellProductItemList, Activity activity);

    Single<ListIntroducers.ListIntroducersRespond> getListIntroducers(Map<String, String> options);

    Single<ProductServiceItem.ListProductServiceRespond> listService(Map<String, String> options, Activity activity);

    /**
     * Transaction types come as a separate List<String>, which lets one request name several types
     * where the map could hold only one.
     */
    Single<HistoryTransaction.HistoryTransactionRespond> getHistoryTransaction(Map<String, String> options, List<String> typeList);

    Single<InfoQR.InfoQRRespond> scanQrCode(Map<String, String> options);

    Single<FeeWithdraw.FeeWithdrawRespond> getFeeWithdraw(Map<String, String> param, Activity activity);

    /**
     * Shares FeeWithdraw.FeeWithdrawRespond with getFeeWithdraw but needs only the Activity.
     */
    Single<FeeWithdraw.FeeWithdrawRespond> getStripeAccount(Activity activity);

    Single<ERespond> requestBookClient(Map<String, String> param, Activity activity);

    Single<ProductServiceItem.ProductServiceItemRespond> saveService(Map<String, String> param, Activity activity);

    /**
     * Requires a HashMap rather than any Map, so a caller holding another Map type must copy it
     * first; images go as path strings.
     */
    Single<User.UserRespond> requestRegisterTech(HashMap<String, String> param, List<String> image, Activity activity);


    /**
     * Register, login, check-login and social login each take a params map and no Activity, and
     * each answers with User.UserRespond.
     */
    Single<User.UserRespond> requestRegister(Map<String, String> params);

    Single<User.UserRespond> requestLogin(Map<String, String> params);

    /**
     * Returns StringRespond, as requestCaptcha does, instead of ERespond.
     */
    Single<StringRespond> requestLogout();

    /**
     * Takes only the Activity and gives the same User.UserRespond type as the login calls.
     */
    Single<User.UserRespond> requestGetProfileInfo(Activity activity);

    Single<User.UserRespond> requestCheckLogin(Map<String, String> params);

    Single<StringRespond> requestCaptcha();

    /**
     * Takes File objects rather than path strings, unlike the image lists of the update and post
     * calls.
     */
    Single<FileTMP.FileTMPRespond> requestUploadUserTmpFiles(List<File> img);

    /**
     * The map values are File objects keyed by String, so this map carries files where the options
     * maps carry only text.
     */
    Single<Avatar.AvatarRespond> requestUpdateAvatar(Map<String, File> param, Activity activity);

    /**
     * Takes the email as one String instead of an options map.
     */
    Single<ERespond> requestForgotPassword(String email, Activity activity);

    Single<User.UserRespond> requestLoginSocial(Map<String, String> params);

}
