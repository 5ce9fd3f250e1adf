/*
 * Implements the app's DataSource contract by forwarding every call to the injected
 * RemoteRepository and returning the Single that the remote layer gives back, without changing it.
 * No method here transforms arguments, adds scheduling, caches results or catches errors, so
 * success values and failures reach the subscriber exactly as the remote layer emits them. Request
 * maps, file lists and the calling Activity are passed on as the same object references, so any
 * rule the remote layer applies to them, such as required keys, applies unchanged. Both
 * repositories arrive once, through the injected constructor, and stay for the object's lifetime.
 */
package vn.com.bramevik.bramevik_android.data;

import android.app.Activity;

import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.data.local.LocalRepository;
import vn.com.bramevik.bramevik_android.data.remote.RemoteRepository;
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

public class DataRepository implements DataSource {
  /**
   * Every method below calls this field, and the constructor does not check it. A null value
   * therefore shows up as a NullPointerException at the first method call, not at construction.
   */
  private RemoteRepository remoteRepository;
  private LocalRepository localRepository;

  /**
   * Dagger builds this object through DataRepository_Factory, which supplies both repositories
   * from its providers. The fields are assigned only in this constructor, so an instance keeps the
   * same data sources for its whole life.
   */
  @Inject
  public DataRepository(RemoteRepository remoteRepository, LocalRepository localRepository){
    this.remoteRepository = remoteRepository;
    this.localRepository = localRepository;
  }

  /**
   * The three login-style calls share one shape: a string map of form fields goes in, and a
   * User.UserRespond Single comes out. No copy of the map is made here, so the remote layer
   * receives the caller's own map object.
   */
  @Override
  public Single<User.UserRespond> requestCheckLogin(Map<String, String> body) {
    return this.remoteRepository.requestCheckLogin(body);
  }

  @Override
  public Single<User.UserRespond> requestLogin(Map<String, String> body) {
    return this.remoteRepository.requestLogin(body);
  }

  @Override
  public Single<User.UserRespond> requestLoginSocial(Map<String, String> body) {
    return this.remoteRepository.requestLoginSocial(body);
  }

  /**
   * This is the only call in this class that takes a bare email-or-phone string instead of a map.
   * Both the string and the Activity go to the remote method unchanged, with no validation at this
   * layer.
   */
  @Override
  public Single<ERespond> requestForgotPassword(String emailPhone, Activity activity) {
    return remoteRepository.requestForgotPassword(emailPhone, activity);
  }

  /**
   * Names change between the layers here. requestCaptcha maps to getCaptcha, requestLogout maps to
   * logout and requestRegister maps to register. When tracing one of these requests, search the
   * remote class for the remote name.
   */
  @Override
  public Single<StringRespond> requestCaptcha() {
    return remoteRepository.getCaptcha();
  }

  @Override
  public Single<StringRespond> requestLogout() {
    return remoteRepository.logout();
  }

  @Override
  public Single<User.UserRespond> requestRegister(Map<String, String> body) {
    return this.remoteRepository.register(body);
  }

  @Override
  public Single<User.UserRespond> sendRequestUpdatePhone(Map<String, String> body, Activity activity) {
    return this.remoteRepository.sendRequestUpdatePhone(body, activity);
  }

  /**
   * Each file is sent under its map key, as supplied by the caller. An empty map is forwarded as
   * it is, because this layer does not check it.
   */
  @Override
  public Single<Avatar.AvatarRespond> requestUpdateAvatar(Map<String, File> files, Activity activity) {
    return this.remoteRepository.updateAvatar(files, activity);
  }

  @Override
  public Single<User.UserRespond> requestGetProfileInfo(Activity activity) {
    return remoteRepository.getProfileInfo(activity);
  }

  /**
   * The argument order changes on the way through. The remote method takes the Activity second and
   * the certificate list last, so a change to either signature must keep info, activity and
   * certificates in their right places.
   */
  @Override
  public Single<User.UserRespond> requestRegisterTech(HashMap<String, String> info, List<String> certificates, Activity activity) {
    return remoteRepository.requestRegisterTech(info, activity, certificates);
  }

  /**
   * This call takes no Activity, unlike the profile calls around it. The File list goes straight
   * through, so an empty or null list reaches the remote layer unchanged.
   */
  @Override
  public Single<FileTMP.FileTMPRespond> requestUploadUserTmpFiles(List<File> files) {
    return this.remoteRepository.uploadUserTmpFiles(files);
  }

  @Override
  public Single<User.UserRespond> sendRequestUpdateProfile(Map<String, String> body, Activity activity) {
    return this.remoteRepository.sendRequestUpdateProfile(body, activity);
  }

  /**
   * The chosen services travel as a plain list of strings, not inside a body map. The response
   * type is the same ServiceInfoItem.ServiceInfoRespond that sendRequestUpdateStoreInfo returns
   * further down.
   */
  @Override
  public Single<ServiceInfoItem.ServiceInfoRespond> sendRequestUpdateServiceInfo(List<String> services, Activity activity) {
    return remoteRepository.sendRequestUpdateServiceInfo(services, activity);
  }

  @Override
  public Single<TechnicalModel> sendRequestGetServiceList(Map<String, String> body, Activity activity) {
    return remoteRepository.sendRequestGetServiceList(body, activity);
  }

  @Override
  public Single<ServiceInfoDetail.ServiceInfoRespond> sendRequestGetServiceDetail(Map<String, String> body, Activity activity) {
    return remoteRepository.sendRequestGetServiceDetail(body, activity);
  }

  /**
   * Fetching notifications needs a body and an Activity. The read call below takes no arguments at
   * all, so this layer passes nothing that picks which notifications it affects.
   */
  @Override
  public Single<NotificationData.NotificationDataRespond> sendRequestGetNotification(Map<String, String> body, Activity activity) {
    return remoteRepository.sendRequestGetNotification(body, activity);
  }

  @Override
  public Single<ERespond> sendRequestReadNotification() {
    return remoteRepository.sendRequestReadNotification();
  }

  @Override
  public Single<User.UserRespond> sendRequestUpdateStatusFinding(Activity activity) {
    return remoteRepository.sendRequestUpdateStatusFinding(activity);
  }

  /**
   * This method takes its map with no Activity, yet returns the same TechnicalModel type as the
   * service-list call above. Screens can therefore share one parsing path for both results.
   */
  @Override
  public Single<TechnicalModel> sendRequestGetArtisanFindWorkList(Map<String, String> data) {
    return remoteRepository.sendRequestGetArtisanFindWorkList(data);
  }

  @Override
  public Single<ERespond> sendRequestRating(Map<String, String> body, Activity activity) {
    return remoteRepository.sendRequestRating(body, activity);
  }

  @Override
  public Single<CategoryGroupModel> sendRequestGetCategoryParent() {
    return remoteRepository.sendRequestGetCategoryParent();
  }

  @Override
  public Single<ExchangeRateItem.ListExchangeRateRespond> exchangeRateList(Map<String, String> body) {
    return remoteRepository.exchangeRateList(body);
  }

  @Override
  public Single<ProminentMemberItem.ListProminentMemberRespond> prominentMemberList(Map<String, String> body) {
    return remoteRepository.prominentMemberList(body);
  }

  @Override
  public Single<SellProductData.SellProductDataRespond> sellProductList(Map<String, String> body) {
    return remoteRepository.sellProductList(body);
  }

  /**
   * File references for attachments travel as strings, beside the body map. The body, the file
   * list and the Activity reach the remote call in the same order in which they arrive here.
   */
  @Override
  public Single<Comment.CommentRespond> sendRequestToPostComment(Map<String, String> body, List<String> files, Activity activity) {
    return remoteRepository.sendRequestToPostComment(body, files, activity);
  }

  @Override
  public Single<CommentData.CommentDataRespond> sendRequestGetCommentList(Map<String, String> data) {
    return remoteRepository.sendRequestGetCommentList(data);
  }

  @Override
  public Single<Comment.CommentRespond> sendRequestGetCommentDetail(Map<String, String> data) {
    return remoteRepository.sendRequestGetCommentDetail(data);
  }

  @Override
  public Single<CommentChildData.CommentChildDataRespond> sendRequestGetCommentChildList(Map<String, String> data) {
    return remoteRepository.sendRequestGetCommentChildList(data);
  }

  @Override
  public Single<ListTip.ListTipRespond> getListTip(Activity activity) {
    return remoteRepository.getListTip(activity);
  }

  @Override
  public Single<CreateBooking.CreateBookingRespond> createBooking(Map<String, String> body, Activity activity) {
    return remoteRepository.createBooking(body, activity);
  }

  /**
   * The types argument is a separate list, not an entry in the body map. It is forwarded beside
   * the body unchanged, so adding a type means changing the list, not a map key.
   */
  @Override
  public Single<HistoryTransaction.HistoryTransactionRespond> getHistoryTransaction(Map<String, String> body, List<String> types) {
    return remoteRepository.getHistoryTransaction(body, types);
  }

  @Override
  public Single<ListIntroducers.ListIntroducersRespond> getListIntroducers(Map<String, String> body) {
    return remoteRepository.getListIntroducers(body);
  }

  @Override
  public Single<DetailPayment.DetailPaymentRespond> getBookingDetail(Map<String, String> body, Activity activity) {
    return remoteRepository.getBookingDetail(body, activity);
  }

  @Override
  public Single<ERespond> confirmPayment(Map<String, String> body, Activity activity) {
    return remoteRepository.confirmPayment(body, activity);
  }

  /**
   * QR scanning takes only the body map, with no Activity. The InfoQR result comes back exactly as
   * the remote layer produces it.
   */
  @Override
  public Single<InfoQR.InfoQRRespond> scanQrCode(Map<String, String> body) {
    return remoteRepository.scanQrCode(body);
  }

  @Override
  public Single<ERespond> changeLanguage() {
    return remoteRepository.changeLanguage();
  }

  @Override
  public Single<ERespond> sendRequestLike(Map<String, String> body, Activity activity) {
    return remoteRepository.sendRequestLike(body, activity);
  }

  @Override
  public Single<Setting.SettingRespond> getSetting() {
    return remoteRepository.getSetting();
  }

  @Override
  public Single<ServiceSellItem.ListServiceSellRespond> sellCategoryList(Map<String, String> body) {
    return remoteRepository.sellCategoryList(body);
  }

  @Override
  public Single<SellProductItem.SellProductItemRespond> sellProductDetail(Map<String, String> body) {
    return remoteRepository.sellProductDetail(body);
  }

  /**
   * Listing the cart, updating it and getting its total all take the Activity. The cart list and
   * the update both return SellCartItem.SellCartItemRespond, so a screen can refresh itself from
   * either response.
   */
  @Override
  public Single<SellCartItem.SellCartItemRespond> sellCartList(Activity activity) {
    return remoteRepository.sellCartList(activity);
  }

  @Override
  public Single<SellCartItem.SellCartItemRespond> updateCartProduct(Map<String, String> body, Activity activity) {
    return remoteRepository.updateCartProduct(body, activity);
  }

  @Override
  public Single<TotalItem.TotalItemRespond> sellCartTotal(Activity activity) {
    return remoteRepository.sellCartTotal(activity);
  }

  @Override
  public Single<SellInfoDeliveryItem.ListSellInfoDeliveryRespond> sellInfoDeliveryList(Map<String, String> body, Activity activity) {
    return remoteRepository.sellInfoDeliveryList(body, activity);
  }

  /**
   * Saving delivery info takes no Activity, unlike the delivery list, select-last and delete calls
   * next to it, which all pass one through.
   */
  @Override
  public Single<SellInfoDeliveryItem.SellInfoDeliveryItemRespond> sellInfoDeliverySave(Map<String, String> body) {
    return remoteRepository.sellInfoDeliverySave(body);
  }

  @Override
  public Single<ERespond> sellInfoDeliverySelectedLast(Map<String, String> body, Activity activity) {
    return remoteRepository.sellInfoDeliverySelectedLast(body, activity);
  }

  @Override
  public Single<ERespond> sellInfoDeliveryDelete(Map<String, String> body, Activity activity) {
    return remoteRepository.sellInfoDeliveryDelete(body, activity);
  }

  /**
   * The cart travels as SellProductItem objects, not as strings or map entries. The body map, the
   * cart list and the Activity are forwarded in that order.
   */
  @Override
  public Single<ERespond> orderBooking(Map<String, String> body, List<SellProductItem> cartInfo, Activity activity) {
    return remoteRepository.orderBooking(body, cartInfo, activity);
  }

  @Override
  public Single<StatusOrderItem.ListStatusOrderRespond> statusOrders(Activity activity) {
    return remoteRepository.statusOrders(activity);
  }

  @Override
  public Single<OrderItem.ListOrderRespond> sellOrderList(Map<String, String> body, Activity activity) {
    return remoteRepository.sellOrderList(body, activity);
  }

  @Override
  public Single<OrderItem.OrderItemRespond> sellOrderDetail(Map<String, String> body, Activity activity) {
    return remoteRepository.sellOrderDetail(body, activity);
  }

  @Override
  public Single<SellPostItem.ListSellPostRespond> postPublicList(Map<String, String> body, Activity activity) {
    return remoteRepository.postPublicList(body, activity);
  }

  @Override
  public Single<SellPostItem.SellInfoDeliveryItemRespond> postPublicDetail(Map<String, String> body, Activity activity) {
    return remoteRepository.postPublicDetail(body, activity);
  }

  /**
   * All six arguments reach the remote method in the order declared here. A reorder in either
   * signature must be matched in the other, or the image, deletion and video lists would be
   * swapped.
   */
  @Override
  public Single<SellPostItem.SellInfoDeliveryItemRespond> postPublicSave(Map<String, String> body, List<String> files, List<String> delete, List<VideoItem> videos, List<String> videoViewers, Activity activity) {
    return remoteRepository.postPublicSave(body, files, delete, videos, videoViewers, activity);
  }

  @Override
  public Single<ERespond> postPublicDelete(Map<String, String> body, Activity activity) {
    return remoteRepository.postPublicDelete(body, activity);
  }

  @Override
  public Single<LikeItem.LikeItemRespond> postLike(Map<String, String> body, Activity activity) {
    return remoteRepository.postLike(body, activity);
  }

  @Override
  public Single<ProductServiceItem.ListProductServiceRespond> listService(Map<String, String> body, Activity activity) {
    return remoteRepository.listService(body, activity);
  }

  @Override
  public Single<ProductServiceItem.ProductServiceItemRespond> saveService(Map<String, String> body, Activity activity) {
    return remoteRepository.saveService(body, activity);
  }

  @Override
  public Single<ERespond> deleteTechService(Map<String, String> body, Activity activity) {
    return remoteRepository.deleteTechService(body, activity);
  }

  @Override
  public Single<ServiceSellItem.ListServiceSellRespond> categoryByAccount(Activity activity) {
    return remoteRepository.categoryByAccount(activity);
  }

  /**
   * The selected files travel as strings beside the store body map. The response uses the same
   * ServiceInfoItem.ServiceInfoRespond type as the service-info update.
   */
  @Override
  public Single<ServiceInfoItem.ServiceInfoRespond> sendRequestUpdateStoreInfo(Map<String, String> body, List<String> selectedFiles, Activity activity) {
    return remoteRepository.sendRequestUpdateStoreInfo(body, selectedFiles, activity);
  }

  @Override
  public Single<ERespond> updateStatusOrder(Map<String, String> body, Activity activity) {
    return remoteRepository.updateStatusOrder(body, activity);
  }

  @Override
  public Single<ERespond> requestBookClient(Map<String, String> body, Activity activity) {
    return remoteRepository.requestBookClient(body, activity);
  }

  @Override
  public Single<ERespond> updatePaymentOrder(Map<String, String> body, Activity activity) {
    return remoteRepository.updatePaymentOrder(body, activity);
  }

  @Override
  public Single<VatItem.VatItemRespond> getVat(Map<String, String> body, Activity activity) {
    return remoteRepository.getVat(body, activity);
  }

  /**
   * Account deletion takes only the Activity, so any account identification comes from the remote
   * layer, not from an argument passed here.
   */
  @Override
  public Single<ERespond> deleteUser(Activity activity) {
    return remoteRepository.deleteUser(activity);
  }

  @Override
  public Single<ERespond> actionOpenApp(Map<String, String> body, Activity activity) {
    return remoteRepository.actionOpenApp(body, activity);
  }

  /**
   * Requesting and cancelling a withdrawal both return the generic ERespond, not a withdrawal
   * item. The list and fee calls below return their own specific response types.
   */
  @Override
  public Single<ERespond> requestWithdraw(Map<String, String> body, Activity activity) {
    return remoteRepository.requestWithdraw(body, activity);
  }

  @Override
  public Single<ERespond> cancelWithdraw(Map<String, String> body, Activity activity) {
    return remoteRepository.cancelWithdraw(body, activity);
  }

  @Override
  public Single<WithdrawItem.ListWithdrawItemRespond> getWithdrawList(Map<String, String> body, Activity activity) {
    return remoteRepository.getWithdrawList(body, activity);
  }

  @Override
  public Single<FeeWithdraw.FeeWithdrawRespond> getFeeWithdraw(Map<String, String> body, Activity activity) {
    return remoteRepository.getFeeWithdraw(body, activity);
  }

  /**
   * This method takes only the Activity and returns the same FeeWithdraw.FeeWithdrawRespond type
   * as getFeeWithdraw, forwarded unchanged.
   */
  @Override
  public Single<FeeWithdraw.FeeWithdrawRespond> getStripeAccount(Activity activity) {
    return remoteRepository.getStripeAccount(activity);
  }
}
