/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit builds the implementation at
 * runtime, and each method returns a Call that sends one request to its annotated path and
 * converts the reply into the named response type. Paths are resolved against the base URL set on
 * the Retrofit instance. Most methods take a RequestBody built by the caller; others take nothing,
 * send multipart parts or add a Language header. Nothing is sent until the caller runs execute()
 * or enqueue() on the returned Call.
 */
package vn.com.bramevik.bramevik_android.data.remote.service;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryGroupModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryModel;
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
import vn.com.bramevik.bramevik_android.data.remote.dto.WithdrawItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.StringRespond;

/**
 * A Call can run only once; to repeat a request, call clone() on it or call the interface method
 * again.
 */
public interface StandardService {
    /**
     * A RequestBody parameter passes through without a converter, so its content type and encoding
     * are whatever the caller gave it when building it.
     */
    @POST("_api/user/register")
    Call<User.UserRespond> register(@Body RequestBody body);

    @POST("_api/user/register_tech")
    Call<User.UserRespond> registerTech(@Body RequestBody body);

    @POST("_api/user/login_social")
    Call<User.UserRespond> loginSocial(@Body RequestBody body);

    @PUT("_api/user/update_phone_social")
    Call<User.UserRespond> updatePhoneSocial(@Body RequestBody body);

    @GET("_api/common/get_setting")
    Call<Setting.SettingRespond> getSetting();

    @POST("_api/user/login")
    Call<User.UserRespond> login(@Body RequestBody body);

    /**
     * A POST with no parameters still needs a body, so Retrofit sends an empty one.
     */
    @POST("_api/stripe/stripe_account")
    Call<FeeWithdraw.FeeWithdrawRespond> getStripeAccount();

    @POST("_api/stripe/get_fee_withdraw")
    Call<FeeWithdraw.FeeWithdrawRespond> getFeeWithdraw(@Body RequestBody body);

    @POST("_api/stripe/request_withdraw")
    Call<ERespond> requestWithdraw(@Body RequestBody body);

    @POST("_api/user/update_status_work")
    Call<User.UserRespond> updateStatusWork();

    @GET("_api/user/get_profile_user")
    Call<User.UserRespond> getProfileInfo();

    @GET("_api/user/get_captcha")
    Call<StringRespond> getCaptcha();

    @POST("_api/user/check_login")
    Call<User.UserRespond> checkLogin(@Body RequestBody body);

    @POST("_api/user/logout")
    Call<StringRespond> logout();

    @POST("_api/user/update_status_order")
    Call<ERespond> updateStatusOrder(@Body RequestBody body);

    @POST("_api/user/scan_qr_code")
    Call<InfoQR.InfoQRRespond> scanQrCode(@Body RequestBody body);

    @POST("_api/user/update_payment_order")
    Call<ERespond> updatePaymentOrder(@Body RequestBody body);

    @POST("_api/user/payment_money_order")
    Call<ERespond> confirmPayment(@Body RequestBody body);

    @POST("_api/user/rating")
    Call<ERespond> rating(@Body RequestBody body);

    @POST("_api/common/exchange_rate")
    Call<ExchangeRateItem.ListExchangeRateRespond> exchangeRateList(@Body RequestBody body);

    @POST("_api/notification/get_notification_list")
    Call<NotificationData.NotificationDataRespond> getNotification(@Body RequestBody body);

    @POST("_api/notification/read_notifications")
    Call<ERespond> readNotification(@Body RequestBody body);

    @GET("_api/common/list_percent_money_tip")
    Call<ListTip.ListTipRespond> getListTip();

    /**
     * The reply is parsed into TechnicalModel itself rather than into a nested respond class, as
     * also happens for getArtisanFindWorkList, getCategoryParent and getGroupCategory.
     */
    @POST("_api/user/get_service_list")
    Call<TechnicalModel> getServiceList(@Body RequestBody body);

    @POST("_api/user/get_info_technical_update")
    Call<ServiceInfoDetail.ServiceInfoRespond> getServiceInfoDetail(@Body RequestBody body);

    @POST("_api/user/update_info_technical")
    Call<ServiceInfoItem.ServiceInfoRespond> update_info_technical(@Body RequestBody body);

    @Multipart
    @POST("_api/user/upload_avatar")
    Call<Avatar.AvatarRespond> updateAvatar(@Part MultipartBody.Part file, @Part MultipartBody.Part file2);

    @POST("_api/user/get_artisan_find_work_list")
    Call<TechnicalModel> getArtisanFindWorkList(@Body RequestBody body);

    @POST("_api/common/action_open_app")
    Call<ERespond> actionOpenApp(@Body RequestBody body);

    @POST("_api/order/create_booking")
    Call<CreateBooking.CreateBookingRespond> createBooking(@Body RequestBody body);

    @POST("_api/order/request_book_client")
    Call<ERespond> requestBookClient(@Body RequestBody body);

    @POST("_api/order/get_booking_detail")
    Call<DetailPayment.DetailPaymentRespond> getBookingDetail(@Body RequestBody body);

    @PUT("_api/user/update_profile")
    Call<User.UserRespond> updateProfile(@Body RequestBody body);

    /**
     * Each element of the list becomes its own part. OkHttp will not build a multipart body with
     * no parts, so an empty list makes the call fail before anything is sent.
     */
    @Multipart
    @POST("_api/common/upload_tmp_img")
    Call<FileTMP.FileTMPRespond> uploadTmpUserFile(@Part List<MultipartBody.Part> files);

    @POST("_api/stripe/list_withdraw")
    Call<WithdrawItem.ListWithdrawItemRespond> withdrawList(@Body RequestBody body);

    @POST("_api/stripe/cancel_withdraw")
    Call<ERespond> cancelWithdraw(@Body RequestBody body);

    @POST("_api/common/status_orders")
    Call<StatusOrderItem.ListStatusOrderRespond> statusOrders();

    @POST("_api/common/like_obj")
    Call<LikeItem.LikeItemRespond> postLike(@Body RequestBody body);

    @POST("_api/user/get_child_list")
    Call<ListIntroducers.ListIntroducersRespond> getListIntroducers(@Body RequestBody body);

    /**
     * The Language header is set from the argument for this request only, and Retrofit leaves the
     * header out when the argument is null.
     */
    @POST("_api/user/change_language")
    Call<ERespond> changeLanguage(@Header("Language") String language, @Body RequestBody body);

    @POST("_api/user/delete_user")
    Call<ERespond> deleteUser();

    @POST("_api/record/delete_tech_service")
    Call<ERespond> deleteTechService(@Body RequestBody body);

    @POST("_api/user/forgot_password")
    Call<ERespond> forgotPassword(@Body RequestBody body);

    @POST("_api/user/list_prominent_member")
    Call<ProminentMemberItem.ListProminentMemberRespond> prominentMemberList(@Body RequestBody body);

    @POST("_api/category/account_like_category")
    Call<ERespond> sendRequestLike(@Body RequestBody body);

    /**
     * This path and the next three begin with "/", so Retrofit resolves them from the host root
     * and drops any path in the base URL. For example, with a base URL of host/v1/, "_api/a"
     * becomes host/v1/_api/a but "/_api/a" becomes host/_api/a; the two forms reach the same place
     * only when the base URL has no path.
     */
    @POST("/_api/comment/get_comment_list")
    Call<CommentData.CommentDataRespond> getCommentList(@Body RequestBody body);

    @POST("/_api/comment/get_comment_child")
    Call<CommentChildData.CommentChildDataRespond> getCommentChildList(@Body RequestBody body);

    @POST("/_api/comment/get_detail_comment_parent")
    Call<Comment.CommentRespond> getCommentDetail(@Body RequestBody body);

    @POST("/_api/comment/send_comment")
    Call<Comment.CommentRespond> sendComment(@Body RequestBody body);

    @POST("/_api/category/get_category_parent")
    Call<CategoryModel> getCategoryParent();

    @POST("/_api/category/get_group_category_and_category")
    Call<CategoryGroupModel> getGroupCategory();

    /**
     * categoryByAccount and sellCategoryList share ListServiceSellRespond, so both replies are
     * parsed into the same shape.
     */
    @POST("_api/category/get_by_account")
    Call<ServiceSellItem.ListServiceSellRespond> categoryByAccount();

    @POST("_api/record/get_vat")
    Call<VatItem.VatItemRespond> getVat(@Body RequestBody body);

    @POST("_api/record/save_service")
    Call<ProductServiceItem.ProductServiceItemRespond> saveService(@Body RequestBody body);

    @POST("_api/record/list_service")
    Call<ProductServiceItem.ListProductServiceRespond> listService(@Body RequestBody body);

    /**
     * Same header handling as changeLanguage: the caller's language goes in the Language header of
     * this one request, and a null value leaves the header out.
     */
    @POST("_api/user/get_list_history_transaction_update")
    Call<HistoryTransaction.HistoryTransactionRespond> getHistoryTransaction(@Header("Language") String language, @Body RequestBody body);

    @POST("_api/sell_product/list")
    Call<SellProductData.SellProductDataRespond> sellProductList(@Body RequestBody body);

    @POST("_api/sell_product/detail")
    Call<SellProductItem.SellProductItemRespond> sellProductDetail(@Body RequestBody body);

    /**
     * Neither cart read takes a body, so Retrofit sends an empty one.
     */
    @POST("_api/sell_cart/total")
    Call<TotalItem.TotalItemRespond> sellCartTotal();

    @POST("_api/sell_cart/list")
    Call<SellCartItem.SellCartItemRespond> sellCartList();

    @POST("_api/sell_order/book")
    Call<ERespond> orderBooking(@Body RequestBody body);

    /**
     * The reply is parsed into the same type as sellCartList, so the result of a cart update can
     * be handled like a fresh cart listing.
     */
    @POST("_api/sell_cart/update_cart")
    Call<SellCartItem.SellCartItemRespond> updateCartProduct(@Body RequestBody body);

    @POST("_api/sell_info_delivery/list")
    Call<SellInfoDeliveryItem.ListSellInfoDeliveryRespond> sellInfoDeliveryList(@Body RequestBody body);

    @POST("_api/sell_info_delivery/save")
    Call<SellInfoDeliveryItem.SellInfoDeliveryItemRespond> sellInfoDeliverySave(@Body RequestBody body);

    @POST("_api/sell_info_delivery/selected_last")
    Call<ERespond> sellInfoDeliverySelectedLast(@Body RequestBody body);

    @POST("_api/sell_info_delivery/delete")
    Call<ERespond> sellInfoDeliveryDelete(@Body RequestBody body);

    @POST("_api/sell_category/list")
    Call<ServiceSellItem.ListServiceSellRespond> sellCategoryList(@Body RequestBody body);

    @POST("_api/sell_order/list")
    Call<OrderItem.ListOrderRespond> sellOrderList(@Body RequestBody body);

    @POST("_api/sell_order/detail")
    Call<OrderItem.OrderItemRespond> sellOrderDetail(@Body RequestBody body);

    /**
     * The detail and save calls below parse into SellPostItem.SellInfoDeliveryItemRespond, a class
     * nested in SellPostItem. It is not the class of the same simple name inside
     * SellInfoDeliveryItem that sellInfoDeliverySave uses.
     */
    @POST("_api/sell_post/public_list")
    Call<SellPostItem.ListSellPostRespond> postPublicList(@Body RequestBody body);

    @POST("_api/sell_post/public_detail")
    Call<SellPostItem.SellInfoDeliveryItemRespond> postPublicDetail(@Body RequestBody body);

    /**
     * Delete replies are read as plain ERespond, with no post data returned.
     */
    @POST("_api/sell_post/delete")
    Call<ERespond> postPublicDelete(@Body RequestBody body);

    @POST("_api/sell_post/save")
    Call<SellPostItem.SellInfoDeliveryItemRespond> postPublicSave(@Body RequestBody body);

}
