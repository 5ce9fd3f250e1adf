/*
 * Declares a singleton-scoped Dagger component built from MainModule. Each inject overload fills
 * the injected fields of one activity or fragment with objects from the module's bindings, such as
 * the CompositeDisposable and LocalRepository that the factories below provide. A screen's
 * injected fields stay null until its overload has been called, so injection must happen before
 * those fields are read.
 */
package vn.com.bramevik.bramevik_android.di;

import dagger.Component;

import javax.inject.Singleton;

import vn.com.bramevik.bramevik_android.ui.component.add_address.AddAddressActivity;
import vn.com.bramevik.bramevik_android.ui.component.cart.CartProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.comment_detail.CommentDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.create_comment.CreateCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.delivery_address.DeliveryAddressActivity;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.forgot_password.ForgotPasswordActivity;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.ProductListFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product.SearchProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.StoreListFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service.SearchSeviceActivity;
import vn.com.bramevik.bramevik_android.ui.component.fragment.user.FeaturedUserListFragment;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.home_s1.HomeBarActivity;
import vn.com.bramevik.bramevik_android.ui.component.image_list.ImageListActivity;
import vn.com.bramevik.bramevik_android.ui.component.info_payment.InfoPaymentActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_introduce.IntroduceActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.my_store.MyStoreActivity;
import vn.com.bramevik.bramevik_android.ui.component.my_store.create_product.CreateProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store.EditStoreFragment;
import vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list.ProductStoreListFragment;
import vn.com.bramevik.bramevik_android.ui.component.notification_detail.NotificationDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.notifications.NotificationActivity;
import vn.com.bramevik.bramevik_android.ui.component.order.order_detail.OrderDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.order.order_list.OrderListActivity;
import vn.com.bramevik.bramevik_android.ui.component.payment_product.PaymentProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.payment_request.PaymentRequestActivity;
import vn.com.bramevik.bramevik_android.ui.component.product_detail.ProductDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.profile.ProfileActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_client.RegisterClientActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_tech.RegisterTechActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.RequestWithdrawalActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request.AddRequestWithdrawActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe.WebviewStripeActivity;
import vn.com.bramevik.bramevik_android.ui.component.scan_qr.ScanQrActivity;
import vn.com.bramevik.bramevik_android.ui.component.search_address.SearchActivity;
import vn.com.bramevik.bramevik_android.ui.component.service_info.ServiceInfoActivity;
import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImageActivity;
import vn.com.bramevik.bramevik_android.ui.component.splash.SplashActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.reply_comment.ReplyCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_create.StatusCreateActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_detail.StatusDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_main.StatusMainActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_finding.TechnicalFindingActivity;
import vn.com.bramevik.bramevik_android.ui.component.video_detail.VideoDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.warning.WarningActivity;
import vn.com.bramevik.bramevik_android.ui.component.webview.WebviewActivity;

/**
 * Singleton-scoped bindings are cached per component instance; building a second MainComponent
 * gives its screens separate copies of those objects.
 */
@Singleton
@Component(modules = {MainModule.class})
public interface MainComponent {
    // Injection works on the argument's static type, so a subclass passed here has only the
    // members declared on AddAddressActivity and its supertypes filled.
    void inject(AddAddressActivity addAddressActivity);

    // Each call assigns the fields again; if a binding is unscoped, a second call replaces the
    // screen's earlier instance with a new one.
    void inject(CartProductActivity cartProductActivity);

    void inject(CommentDetailActivity commentDetailActivity);

    void inject(CreateCommentActivity createCommentActivity);

    // A new screen that needs injection must get its own overload here; without one the call
    // either fails to compile or matches a supertype overload and leaves the subclass fields
    // unset.
    void inject(DeliveryAddressActivity deliveryAddressActivity);

    void inject(DetailTransactionActivity detailTransactionActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    // Fragments go through the same component as activities, so with one component instance they
    // share its singleton-scoped objects with their host activity.
    void inject(ProductListFragment productListFragment);

    void inject(SearchProductActivity searchProductActivity);

    // The overload is chosen by parameter type, StoreListFragment, whatever the parameter is
    // named.
    void inject(StoreListFragment serviceListFragment);

    void inject(SearchSeviceActivity searchSeviceActivity);

    void inject(FeaturedUserListFragment featuredUserListFragment);

    // HomeActivity and HomeBarActivity are separate types with separate overloads; injecting one
    // does nothing for the other.
    void inject(HomeActivity homeActivity);

    void inject(HomeBarActivity homeBarActivity);

    void inject(ImageListActivity imageListActivity);

    void inject(InfoPaymentActivity infoPaymentActivity);

    void inject(HistoryWalletActivity historyWalletActivity);

    void inject(IntroduceActivity introduceActivity);

    // A LoginActivity that uses the social sign-in wrappers still gets its injected fields only
    // from this call; FacebookAPI and GooglePlusAPI are built directly with an activity and
    // callback, not through this component.
    void inject(LoginActivity loginActivity);

    void inject(MyStoreActivity myStoreActivity);

    void inject(CreateProductActivity createProductActivity);

    // EditStoreFragment and ProductStoreListFragment are injected separately from MyStoreActivity;
    // injecting the activity does not reach its fragments.
    void inject(EditStoreFragment editStoreFragment);

    void inject(ProductStoreListFragment productStoreListFragment);

    void inject(NotificationDetailActivity notificationDetailActivity);

    void inject(NotificationActivity notificationActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(OrderListActivity orderListActivity);

    void inject(PaymentProductActivity paymentProductActivity);

    void inject(PaymentRequestActivity paymentRequestActivity);

    void inject(ProductDetailActivity productDetailActivity);

    void inject(ProfileActivity profileActivity);

    void inject(RegisterClientActivity registerClientActivity);

    void inject(RegisterTechActivity registerTechActivity);

    // The request_withdrawal screens, RequestWithdrawalActivity, AddRequestWithdrawActivity and
    // WebviewStripeActivity, each need their own call; the shared package has no effect on
    // injection.
    void inject(RequestWithdrawalActivity requestWithdrawalActivity);

    void inject(AddRequestWithdrawActivity addRequestWithdrawActivity);

    void inject(WebviewStripeActivity webviewStripeActivity);

    void inject(ScanQrActivity scanQrActivity);

    void inject(SearchActivity searchActivity);

    void inject(ServiceInfoActivity serviceInfoActivity);

    void inject(SlidingImageActivity slidingImageActivity);

    // SplashActivity is injected like any other screen; objects it receives from singleton-scoped
    // bindings are the same ones later screens get from this component instance.
    void inject(SplashActivity splashActivity);

    // The four status screens each need their own call, even though they share a parent package.
    void inject(ReplyCommentActivity replyCommentActivity);

    void inject(StatusCreateActivity statusCreateActivity);

    void inject(StatusDetailActivity statusDetailActivity);

    void inject(StatusMainActivity statusMainActivity);

    void inject(TechnicalDetailActivity technicalDetailActivity);

    void inject(TechnicalFindingActivity technicalFindingActivity);

    void inject(VideoDetailActivity videoDetailActivity);

    void inject(WarningActivity warningActivity);

    // The order of the overloads has no effect; Dagger picks each one by parameter type alone.
    void inject(WebviewActivity webviewActivity);
}
