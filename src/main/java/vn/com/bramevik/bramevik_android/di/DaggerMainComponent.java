/*
 * Connects each screen to its presenter. A caller gets a MainComponent from builder() or create(),
 * then passes an existing activity or fragment to the matching inject method. That method builds a
 * presenter and hands it to the screen's members injector. Each presenter sits on a new
 * UserUseCase, which wraps a new DataRepository made from a new RemoteRepository plus a
 * LocalRepository. Gson, ServiceGenerator and LocalRepository are held in memoizing providers that
 * the component's constructor sets up once, so every presenter from one component shares those
 * three objects.
 */
package vn.com.bramevik.bramevik_android.di;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.bramevik.bramevik_android.data.DataRepository;
import vn.com.bramevik.bramevik_android.data.local.LocalRepository;
import vn.com.bramevik.bramevik_android.data.remote.RemoteRepository;
import vn.com.bramevik.bramevik_android.data.remote.ServiceGenerator;
import vn.com.bramevik.bramevik_android.data.remote.ServiceGenerator_Factory;
import vn.com.bramevik.bramevik_android.ui.component.add_address.AddAddressActivity;
import vn.com.bramevik.bramevik_android.ui.component.add_address.AddAddressActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.add_address.AddAddressPresenter;
import vn.com.bramevik.bramevik_android.ui.component.cart.CartProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.cart.CartProductActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.cart.CartProductPresenter;
import vn.com.bramevik.bramevik_android.ui.component.comment_detail.CommentDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.comment_detail.CommentDetailActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.comment_detail.CommentDetailPresenter;
import vn.com.bramevik.bramevik_android.ui.component.create_comment.CreateCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.create_comment.CreateCommentActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.create_comment.CreateCommentPresenter;
import vn.com.bramevik.bramevik_android.ui.component.delivery_address.DeliveryAddressActivity;
import vn.com.bramevik.bramevik_android.ui.component.delivery_address.DeliveryAddressActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.delivery_address.DelliveryAddressPresenter;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionPresenter;
import vn.com.bramevik.bramevik_android.ui.component.forgot_password.ForgotPasswordActivity;
import vn.com.bramevik.bramevik_android.ui.component.forgot_password.ForgotPasswordActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.forgot_password.ForgotPasswordPresenter;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.ProductListFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.ProductListFragment_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.ProductListPresenter;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product.SearchProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product.SearchProductActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product.SearchProductPresenter;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.StoreListFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.StoreListFragment_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.StoreListPresenter;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service.SearchServicePresenter;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service.SearchSeviceActivity;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service.SearchSeviceActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.fragment.user.FeaturedUserListFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.user.FeaturedUserListFragment_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.fragment.user.FeaturedUserListPresenter;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.home.HomePresenter;
import vn.com.bramevik.bramevik_android.ui.component.home_s1.HomeBarActivity;
import vn.com.bramevik.bramevik_android.ui.component.home_s1.HomeBarActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.home_s1.HomeBarPresenter;
import vn.com.bramevik.bramevik_android.ui.component.image_list.ImageListActivity;
import vn.com.bramevik.bramevik_android.ui.component.image_list.ImageListActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.image_list.ImageListPresenter;
import vn.com.bramevik.bramevik_android.ui.component.info_payment.InfoPaymentActivity;
import vn.com.bramevik.bramevik_android.ui.component.info_payment.InfoPaymentActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.info_payment.InfoPaymentPresenter;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletPresenter;
import vn.com.bramevik.bramevik_android.ui.component.list_introduce.IntroduceActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_introduce.IntroduceActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.list_introduce.IntroducePresenter;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginPresenter;
import vn.com.bramevik.bramevik_android.ui.component.my_store.MyStoreActivity;
import vn.com.bramevik.bramevik_android.ui.component.my_store.MyStoreActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.my_store.MyStorePresenter;
import vn.com.bramevik.bramevik_android.ui.component.my_store.create_product.CreateProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.my_store.create_product.CreateProductActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.my_store.create_product.CreateProductPresenter;
import vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store.EditStoreFragment;
import vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store.EditStoreFragment_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store.EditStorePresenter;
import vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list.ProductStoreListFragment;
import vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list.ProductStoreListFragment_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list.ProductStoreListPresenter;
import vn.com.bramevik.bramevik_android.ui.component.notification_detail.NotificationDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.notification_detail.NotificationDetailActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.notification_detail.NotificationDetailPresenter;
import vn.com.bramevik.bramevik_android.ui.component.notifications.NotificationActivity;
import vn.com.bramevik.bramevik_android.ui.component.notifications.NotificationActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.notifications.NotificationPresenter;
import vn.com.bramevik.bramevik_android.ui.component.order.order_detail.OrderDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.order.order_detail.OrderDetailActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.order.order_detail.OrderDetailPresenter;
import vn.com.bramevik.bramevik_android.ui.component.order.order_list.OrderListActivity;
import vn.com.bramevik.bramevik_android.ui.component.order.order_list.OrderListActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.order.order_list.OrderListPresenter;
import vn.com.bramevik.bramevik_android.ui.component.payment_product.PaymentProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.payment_product.PaymentProductActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.payment_product.PaymentProductPresenter;
import vn.com.bramevik.bramevik_android.ui.component.payment_request.PaymentRequestActivity;
import vn.com.bramevik.bramevik_android.ui.component.payment_request.PaymentRequestActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.payment_request.PaymentRequestPresenter;
import vn.com.bramevik.bramevik_android.ui.component.product_detail.ProductDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.product_detail.ProductDetailActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.product_detail.ProductDetailPresenter;
import vn.com.bramevik.bramevik_android.ui.component.profile.ProfileActivity;
import vn.com.bramevik.bramevik_android.ui.component.profile.ProfileActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.profile.ProfilePresenter;
import vn.com.bramevik.bramevik_android.ui.component.register_client.RegisterClientActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_client.RegisterClientActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.register_client.RegisterClientPresenter;
import vn.com.bramevik.bramevik_android.ui.component.register_tech.RegisterTechActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_tech.RegisterTechActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.register_tech.RegisterTechPresenter;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.RequestWithdrawalActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.RequestWithdrawalActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.RequestWithdrawalPresenter;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request.AddRequestWithdrawActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request.AddRequestWithdrawActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request.AddRequestWithdrawPresenter;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe.WebviewStripeActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe.WebviewStripeActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe.WebviewStripePresenter;
import vn.com.bramevik.bramevik_android.ui.component.scan_qr.ScanQrActivity;
import vn.com.bramevik.bramevik_android.ui.component.scan_qr.ScanQrActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.scan_qr.ScanQrPresenter;
import vn.com.bramevik.bramevik_android.ui.component.search_address.SearchActivity;
import vn.com.bramevik.bramevik_android.ui.component.search_address.SearchActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.search_address.SearchPresenter;
import vn.com.bramevik.bramevik_android.ui.component.service_info.ServiceInfoActivity;
import vn.com.bramevik.bramevik_android.ui.component.service_info.ServiceInfoActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.service_info.ServiceInfoPresenter;
import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImageActivity;
import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImageActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImagePresenter;
import vn.com.bramevik.bramevik_android.ui.component.splash.SplashActivity;
import vn.com.bramevik.bramevik_android.ui.component.splash.SplashActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.splash.SplashPresenter;
import vn.com.bramevik.bramevik_android.ui.component.status.reply_comment.ReplyCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.reply_comment.ReplyCommentActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.status.reply_comment.ReplyCommentPresenter;
import vn.com.bramevik.bramevik_android.ui.component.status.status_create.StatusCreateActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_create.StatusCreateActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.status.status_create.StatusCreatePresenter;
import vn.com.bramevik.bramevik_android.ui.component.status.status_detail.StatusDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_detail.StatusDetailActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.status.status_detail.StatusDetailPresenter;
import vn.com.bramevik.bramevik_android.ui.component.status.status_main.StatusMainActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_main.StatusMainActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.status.status_main.StatusMainPresenter;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailPresenter;
import vn.com.bramevik.bramevik_android.ui.component.technical_finding.TechnicalFindingActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_finding.TechnicalFindingActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.technical_finding.TechnicalFindingPresenter;
import vn.com.bramevik.bramevik_android.ui.component.video_detail.VideoDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.video_detail.VideoDetailActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.video_detail.VideoDetailPresenter;
import vn.com.bramevik.bramevik_android.ui.component.warning.WarningActivity;
import vn.com.bramevik.bramevik_android.ui.component.warning.WarningActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.warning.WarningPresenter;
import vn.com.bramevik.bramevik_android.ui.component.webview.WebviewActivity;
import vn.com.bramevik.bramevik_android.ui.component.webview.WebviewActivity_MembersInjector;
import vn.com.bramevik.bramevik_android.ui.component.webview.WebviewPresenter;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;

/**
 * Static entry point for getting a component. It holds no state, and its only constructor is
 * private, so callers reach the component through builder() or create().
 */
public final class DaggerMainComponent {
  /**
   * Private so that components are only handed out by the static methods below.
   */
  private DaggerMainComponent() {}

  /**
   * Returns a new Builder on every call. Components from two different builders share no
   * providers, and they share a module only if the same MainModule is passed to both.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** Creates a new {@code MainComponent} with the default module. */
  public static MainComponent create() {
    // Same as builder().build() with no module set, so build() supplies a new MainModule. Two
    // calls to create() give two components, each with its own Gson, ServiceGenerator and
    // LocalRepository.
    return builder().build();
  }

  /**
   * Collects the optional MainModule before the component is built. Setting it is not required,
   * because build() falls back to a default.
   */
  public static final class Builder {
    /**
     * Null until mainModule(...) or build() assigns it. Because build() writes the default back
     * into this field, a later build() on the same builder reuses that module instead of creating
     * another.
     */
    private MainModule mainModule;

    private Builder() {}

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null, so a null module cannot
     * reach build() this way. A second call replaces the module set by the first. Returns this so
     * calls can be chained.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Creates a MainModule only when none was supplied, then returns a new component on every
     * call. Example: calling build() twice on one builder with no module gives two components with
     * separate memoized providers. Both use the one MainModule stored by the first call.
     */
    public MainComponent build() {
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      return new MainComponentImpl(mainModule);
    }
  }

  /**
   * Implements every inject method of MainComponent. The only state kept across injections is the
   * module and the three memoized providers. Anything obtained through those providers therefore
   * lives as long as this component object, while everything else is built per injection.
   */
  private static final class MainComponentImpl implements MainComponent {
    /**
     * Kept after construction because userUseCase() asks this module for a composite subscription
     * on every call. Those calls can come long after initialize() has finished with its parameter.
     */
    private final MainModule mainModule;

    /**
     * Assigned in initialize() as a DoubleCheck provider, so the module's Gson factory runs at
     * most once for this component. It is used only as the input to the ServiceGenerator provider.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Memoized like the Gson provider and built from it, so the first request for a
     * ServiceGenerator also triggers creation of Gson. Every RemoteRepository from this component
     * receives this same ServiceGenerator.
     */
    private Provider<ServiceGenerator> serviceGeneratorProvider;

    /**
     * Memoized per component. Every DataRepository built here receives the one LocalRepository,
     * even though each DataRepository is itself new.
     */
    private Provider<LocalRepository> provideLocalRepositoryProvider;

    /**
     * Stores the module and then assigns all providers before build() returns the component.
     * Because of this order, no inject call can ever find a provider field still null.
     */
    private MainComponentImpl(MainModule mainModuleParam) {
      // Assigned first so the field and the providers set up in initialize() refer to the same
      // module object.
      this.mainModule = mainModuleParam;
      initialize(mainModuleParam);
    }

    /**
     * Builds a new RemoteRepository on each call, with only the ServiceGenerator inside it shared.
     * The first get() on this provider is the moment Gson and ServiceGenerator are actually
     * created; nothing is built while the component is being initialized.
     */
    private RemoteRepository remoteRepository() {
      return new RemoteRepository(serviceGeneratorProvider.get());
    }

    /**
     * Combines a new RemoteRepository from remoteRepository() with the component-wide
     * LocalRepository. Remote comes first and local second, following the DataRepository
     * constructor.
     */
    private DataRepository dataRepository() {
      return new DataRepository(remoteRepository(), provideLocalRepositoryProvider.get());
    }

    /**
     * Creates a new UserUseCase around a new DataRepository. It takes the composite subscription
     * straight from the module with no caching here, so whether use cases share a subscription
     * depends only on that module method. Example: injecting LoginActivity and then HomeActivity
     * builds two UserUseCase, two DataRepository and two RemoteRepository objects, but only one
     * ServiceGenerator, one Gson and one LocalRepository.
     */
    private UserUseCase userUseCase() {
      return new UserUseCase(dataRepository(), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule));
    }

    /**
     * Every presenter factory from here to webviewStripePresenter() has this shape: one new
     * presenter per call, built on its own userUseCase(). No two screens share a presenter or a
     * use case, and no presenter is cached between injections.
     */
    private SplashPresenter splashPresenter() {
      return new SplashPresenter(userUseCase());
    }

    /**
     * Called only from injectHomeActivity. Injecting the same HomeActivity twice would run this
     * twice and give the activity a second, separate presenter.
     */
    private HomePresenter homePresenter() {
      return new HomePresenter(userUseCase());
    }

    /**
     * One call costs four new objects: the presenter, a UserUseCase, a DataRepository and a
     * RemoteRepository. It may also trigger the one-time creation of Gson and ServiceGenerator if
     * this is the component's first injection.
     */
    private WarningPresenter warningPresenter() {
      return new WarningPresenter(userUseCase());
    }

    /**
     * Like every presenter here, the login presenter talks to the component's single
     * LocalRepository object, the same one every other presenter built by this component uses.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(userUseCase());
    }

    private ForgotPasswordPresenter forgotPasswordPresenter() {
      return new ForgotPasswordPresenter(userUseCase());
    }

    private RegisterClientPresenter registerClientPresenter() {
      return new RegisterClientPresenter(userUseCase());
    }

    /**
     * Each call creates a separate use-case chain, so a presenter from an earlier ProfileActivity
     * injection is never reused for a later one.
     */
    private ProfilePresenter profilePresenter() {
      return new ProfilePresenter(userUseCase());
    }

    private RegisterTechPresenter registerTechPresenter() {
      return new RegisterTechPresenter(userUseCase());
    }

    private ServiceInfoPresenter serviceInfoPresenter() {
      return new ServiceInfoPresenter(userUseCase());
    }

    private TechnicalDetailPresenter technicalDetailPresenter() {
      return new TechnicalDetailPresenter(userUseCase());
    }

    private NotificationPresenter notificationPresenter() {
      return new NotificationPresenter(userUseCase());
    }

    private WebviewPresenter webviewPresenter() {
      return new WebviewPresenter(userUseCase());
    }

    private TechnicalFindingPresenter technicalFindingPresenter() {
      return new TechnicalFindingPresenter(userUseCase());
    }

    private NotificationDetailPresenter notificationDetailPresenter() {
      return new NotificationDetailPresenter(userUseCase());
    }

    private HomeBarPresenter homeBarPresenter() {
      return new HomeBarPresenter(userUseCase());
    }

    /**
     * Feeds a fragment rather than an activity. Fragment injection goes through the same chain, so
     * fragments get no special sharing either.
     */
    private ProductListPresenter productListPresenter() {
      return new ProductListPresenter(userUseCase());
    }

    private StoreListPresenter storeListPresenter() {
      return new StoreListPresenter(userUseCase());
    }

    private FeaturedUserListPresenter featuredUserListPresenter() {
      return new FeaturedUserListPresenter(userUseCase());
    }

    /**
     * Supplies SearchServicePresenter to the activity class named SearchSeviceActivity. The two
     * names differ, so look up this pairing by type, not by matching names.
     */
    private SearchServicePresenter searchServicePresenter() {
      return new SearchServicePresenter(userUseCase());
    }

    /**
     * Consumed by injectSearchProductActivity; the product search screen gets its own use-case
     * chain, separate from the one behind ProductListFragment.
     */
    private SearchProductPresenter searchProductPresenter() {
      return new SearchProductPresenter(userUseCase());
    }

    private SlidingImagePresenter slidingImagePresenter() {
      return new SlidingImagePresenter(userUseCase());
    }

    private CreateCommentPresenter createCommentPresenter() {
      return new CreateCommentPresenter(userUseCase());
    }

    private CommentDetailPresenter commentDetailPresenter() {
      return new CommentDetailPresenter(userUseCase());
    }

    private IntroducePresenter introducePresenter() {
      return new IntroducePresenter(userUseCase());
    }

    private HistoryWalletPresenter historyWalletPresenter() {
      return new HistoryWalletPresenter(userUseCase());
    }

    private DetailTransactionPresenter detailTransactionPresenter() {
      return new DetailTransactionPresenter(userUseCase());
    }

    /**
     * Serves SearchActivity from the search_address package, not either product or service search.
     * Those two screens have their own factories above.
     */
    private SearchPresenter searchPresenter() {
      return new SearchPresenter(userUseCase());
    }

    private InfoPaymentPresenter infoPaymentPresenter() {
      return new InfoPaymentPresenter(userUseCase());
    }

    private ScanQrPresenter scanQrPresenter() {
      return new ScanQrPresenter(userUseCase());
    }

    private ProductDetailPresenter productDetailPresenter() {
      return new ProductDetailPresenter(userUseCase());
    }

    private CartProductPresenter cartProductPresenter() {
      return new CartProductPresenter(userUseCase());
    }

    private PaymentProductPresenter paymentProductPresenter() {
      return new PaymentProductPresenter(userUseCase());
    }

    /**
     * Supplies DelliveryAddressPresenter to DeliveryAddressActivity. The spelling differs between
     * the two types, and both spellings must be kept as they stand for the code to compile.
     */
    private DelliveryAddressPresenter delliveryAddressPresenter() {
      return new DelliveryAddressPresenter(userUseCase());
    }

    /**
     * Built separately from the delivery address presenter. The add-address and delivery-address
     * screens share only the LocalRepository and ServiceGenerator, not a use case.
     */
    private AddAddressPresenter addAddressPresenter() {
      return new AddAddressPresenter(userUseCase());
    }

    private OrderListPresenter orderListPresenter() {
      return new OrderListPresenter(userUseCase());
    }

    private OrderDetailPresenter orderDetailPresenter() {
      return new OrderDetailPresenter(userUseCase());
    }

    private StatusCreatePresenter statusCreatePresenter() {
      return new StatusCreatePresenter(userUseCase());
    }

    private StatusDetailPresenter statusDetailPresenter() {
      return new StatusDetailPresenter(userUseCase());
    }

    private StatusMainPresenter statusMainPresenter() {
      return new StatusMainPresenter(userUseCase());
    }

    private MyStorePresenter myStorePresenter() {
      return new MyStorePresenter(userUseCase());
    }

    private VideoDetailPresenter videoDetailPresenter() {
      return new VideoDetailPresenter(userUseCase());
    }

    private ImageListPresenter imageListPresenter() {
      return new ImageListPresenter(userUseCase());
    }

    private ReplyCommentPresenter replyCommentPresenter() {
      return new ReplyCommentPresenter(userUseCase());
    }

    /**
     * Used for EditStoreFragment, one of the fragment targets alongside ProductStoreListFragment
     * under the my_store screens.
     */
    private EditStorePresenter editStorePresenter() {
      return new EditStorePresenter(userUseCase());
    }

    /**
     * Each injected ProductStoreListFragment gets its own presenter even when several are alive at
     * once, because nothing here memoizes presenters.
     */
    private ProductStoreListPresenter productStoreListPresenter() {
      return new ProductStoreListPresenter(userUseCase());
    }

    private CreateProductPresenter createProductPresenter() {
      return new CreateProductPresenter(userUseCase());
    }

    private PaymentRequestPresenter paymentRequestPresenter() {
      return new PaymentRequestPresenter(userUseCase());
    }

    private RequestWithdrawalPresenter requestWithdrawalPresenter() {
      return new RequestWithdrawalPresenter(userUseCase());
    }

    private AddRequestWithdrawPresenter addRequestWithdrawPresenter() {
      return new AddRequestWithdrawPresenter(userUseCase());
    }

    /**
     * Last of the presenter factories. The Stripe webview presenter is built the same way as the
     * plain WebviewPresenter but is a distinct type, with its own injector.
     */
    private WebviewStripePresenter webviewStripePresenter() {
      return new WebviewStripePresenter(userUseCase());
    }

    /**
     * Runs once, from the constructor. It only wraps factories in DoubleCheck and builds nothing
     * yet, so creating a component is cheap until the first injection calls get() on a provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam) {
      // Must be assigned before the next line, which captures this field's current value. Swapping
      // the two lines would hand ServiceGenerator_Factory a null provider.
      this.provideGsonProvider = DoubleCheck.provider(MainModule_ProvideGsonFactory.create(mainModuleParam));
      // Depends on the Gson provider from the previous line. The DoubleCheck wrapper means the
      // ServiceGenerator is created once per component and then shared by every RemoteRepository.
      this.serviceGeneratorProvider = DoubleCheck.provider(ServiceGenerator_Factory.create(provideGsonProvider));
      // Independent of the other two providers, so its position in this sequence is not
      // constrained. It is memoized so every DataRepository receives the same LocalRepository.
      this.provideLocalRepositoryProvider = DoubleCheck.provider(MainModule_ProvideLocalRepositoryFactory.create(mainModuleParam));
    }

    /**
     * Each inject override only forwards to its private helper and drops the returned instance.
     * The caller must pass a screen that already exists, because the helper fills fields on it
     * rather than creating it.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Safe to call on every HomeActivity creation. Each call builds a new presenter, so a
     * recreated activity never inherits the presenter of its predecessor.
     */
    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(WarningActivity warningActivity) {
      injectWarningActivity(warningActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity(forgotPasswordActivity);
    }

    @Override
    public void inject(RegisterClientActivity registerClientActivity) {
      injectRegisterClientActivity(registerClientActivity);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(RegisterTechActivity registerTechActivity) {
      injectRegisterTechActivity(registerTechActivity);
    }

    @Override
    public void inject(ServiceInfoActivity serviceInfoActivity) {
      injectServiceInfoActivity(serviceInfoActivity);
    }

    @Override
    public void inject(TechnicalDetailActivity technicalDetailActivity) {
      injectTechnicalDetailActivity(technicalDetailActivity);
    }

    @Override
    public void inject(NotificationActivity notificationActivity) {
      injectNotificationActivity(notificationActivity);
    }

    @Override
    public void inject(WebviewActivity webviewActivity) {
      injectWebviewActivity(webviewActivity);
    }

    @Override
    public void inject(TechnicalFindingActivity technicalFindingActivity) {
      injectTechnicalFindingActivity(technicalFindingActivity);
    }

    @Override
    public void inject(NotificationDetailActivity notificationDetailActivity) {
      injectNotificationDetailActivity(notificationDetailActivity);
    }

    @Override
    public void inject(HomeBarActivity homeBarActivity) {
      injectHomeBarActivity(homeBarActivity);
    }

    /**
     * Fragments are injected the same way as activities, with one new presenter per call. A
     * fragment that is recreated and injected again gets a fresh presenter.
     */
    @Override
    public void inject(ProductListFragment productListFragment) {
      injectProductListFragment(productListFragment);
    }

    @Override
    public void inject(StoreListFragment storeListFragment) {
      injectStoreListFragment(storeListFragment);
    }

    @Override
    public void inject(FeaturedUserListFragment featuredUserListFragment) {
      injectFeaturedUserListFragment(featuredUserListFragment);
    }

    /**
     * Takes the SearchSeviceActivity type exactly as declared, and its helper pairs it with
     * SearchServicePresenter.
     */
    @Override
    public void inject(SearchSeviceActivity searchSeviceActivity) {
      injectSearchSeviceActivity(searchSeviceActivity);
    }

    @Override
    public void inject(SearchProductActivity searchProductActivity) {
      injectSearchProductActivity(searchProductActivity);
    }

    @Override
    public void inject(SlidingImageActivity slidingImageActivity) {
      injectSlidingImageActivity(slidingImageActivity);
    }

    @Override
    public void inject(CreateCommentActivity createCommentActivity) {
      injectCreateCommentActivity(createCommentActivity);
    }

    @Override
    public void inject(CommentDetailActivity commentDetailActivity) {
      injectCommentDetailActivity(commentDetailActivity);
    }

    @Override
    public void inject(IntroduceActivity introduceActivity) {
      injectIntroduceActivity(introduceActivity);
    }

    @Override
    public void inject(HistoryWalletActivity historyWalletActivity) {
      injectHistoryWalletActivity(historyWalletActivity);
    }

    @Override
    public void inject(DetailTransactionActivity detailTransactionActivity) {
      injectDetailTransactionActivity(detailTransactionActivity);
    }

    /**
     * This SearchActivity is the one imported from the search_address package. A different class
     * of the same simple name would not match this overload.
     */
    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(InfoPaymentActivity infoPaymentActivity) {
      injectInfoPaymentActivity(infoPaymentActivity);
    }

    @Override
    public void inject(ScanQrActivity scanQrActivity) {
      injectScanQrActivity(scanQrActivity);
    }

    @Override
    public void inject(ProductDetailActivity productDetailActivity) {
      injectProductDetailActivity(productDetailActivity);
    }

    @Override
    public void inject(CartProductActivity cartProductActivity) {
      injectCartProductActivity(cartProductActivity);
    }

    @Override
    public void inject(PaymentProductActivity paymentProductActivity) {
      injectPaymentProductActivity(paymentProductActivity);
    }

    /**
     * Routes DeliveryAddressActivity to the factory spelled delliveryAddressPresenter, through
     * injectDeliveryAddressActivity.
     */
    @Override
    public void inject(DeliveryAddressActivity deliveryAddressActivity) {
      injectDeliveryAddressActivity(deliveryAddressActivity);
    }

    @Override
    public void inject(AddAddressActivity addAddressActivity) {
      injectAddAddressActivity(addAddressActivity);
    }

    @Override
    public void inject(OrderListActivity orderListActivity) {
      injectOrderListActivity(orderListActivity);
    }

    @Override
    public void inject(OrderDetailActivity orderDetailActivity) {
      injectOrderDetailActivity(orderDetailActivity);
    }

    @Override
    public void inject(StatusCreateActivity statusCreateActivity) {
      injectStatusCreateActivity(statusCreateActivity);
    }

    @Override
    public void inject(StatusDetailActivity statusDetailActivity) {
      injectStatusDetailActivity(statusDetailActivity);
    }

    @Override
    public void inject(StatusMainActivity statusMainActivity) {
      injectStatusMainActivity(statusMainActivity);
    }

    @Override
    public void inject(MyStoreActivity myStoreActivity) {
      injectMyStoreActivity(myStoreActivity);
    }

    @Override
    public void inject(VideoDetailActivity videoDetailActivity) {
      injectVideoDetailActivity(videoDetailActivity);
    }

    @Override
    public void inject(ImageListActivity imageListActivity) {
      injectImageListActivity(imageListActivity);
    }

    @Override
    public void inject(ReplyCommentActivity replyCommentActivity) {
      injectReplyCommentActivity(replyCommentActivity);
    }

    /**
     * Fragment target under my_store. Its presenter is unrelated to the one injected into
     * MyStoreActivity, since each comes from its own userUseCase() call.
     */
    @Override
    public void inject(EditStoreFragment editStoreFragment) {
      injectEditStoreFragment(editStoreFragment);
    }

    @Override
    public void inject(ProductStoreListFragment productStoreListFragment) {
      injectProductStoreListFragment(productStoreListFragment);
    }

    @Override
    public void inject(CreateProductActivity createProductActivity) {
      injectCreateProductActivity(createProductActivity);
    }

    @Override
    public void inject(PaymentRequestActivity paymentRequestActivity) {
      injectPaymentRequestActivity(paymentRequestActivity);
    }

    @Override
    public void inject(RequestWithdrawalActivity requestWithdrawalActivity) {
      injectRequestWithdrawalActivity(requestWithdrawalActivity);
    }

    @Override
    public void inject(AddRequestWithdrawActivity addRequestWithdrawActivity) {
      injectAddRequestWithdrawActivity(addRequestWithdrawActivity);
    }

    /**
     * Last inject override. Adding a screen means adding an override here, a matching helper below
     * and a presenter factory above, all following the same pattern.
     */
    @Override
    public void inject(WebviewStripeActivity webviewStripeActivity) {
      injectWebviewStripeActivity(webviewStripeActivity);
    }

    /**
     * Builds the splash presenter and passes it, with the activity, to
     * SplashActivity_MembersInjector.injectPresenter, which sets it on the instance. Returns the
     * same instance, although inject() ignores that result.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPresenter(instance, splashPresenter());
      return instance;
    }

    /**
     * The presenter is built before the injector call runs. If building any part of the chain
     * throws, the activity receives no presenter at all.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectPresenter(instance, homePresenter());
      return instance;
    }

    private WarningActivity injectWarningActivity(WarningActivity instance) {
      WarningActivity_MembersInjector.injectPresenter(instance, warningPresenter());
      return instance;
    }

    /**
     * Supplies loginPresenter() to LoginActivity's injector; every login screen injection
     * therefore opens a new RemoteRepository around the shared ServiceGenerator.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectPresenter(instance, forgotPasswordPresenter());
      return instance;
    }

    private RegisterClientActivity injectRegisterClientActivity(RegisterClientActivity instance) {
      RegisterClientActivity_MembersInjector.injectPresenter(instance, registerClientPresenter());
      return instance;
    }

    /**
     * Profile injection uses the same shared LocalRepository as login and splash, so all three
     * screens reach one local store object through separate use cases.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectPresenter(instance, profilePresenter());
      return instance;
    }

    private RegisterTechActivity injectRegisterTechActivity(RegisterTechActivity instance) {
      RegisterTechActivity_MembersInjector.injectPresenter(instance, registerTechPresenter());
      return instance;
    }

    private ServiceInfoActivity injectServiceInfoActivity(ServiceInfoActivity instance) {
      ServiceInfoActivity_MembersInjector.injectPresenter(instance, serviceInfoPresenter());
      return instance;
    }

    private TechnicalDetailActivity injectTechnicalDetailActivity(TechnicalDetailActivity instance) {
      TechnicalDetailActivity_MembersInjector.injectPresenter(instance, technicalDetailPresenter());
      return instance;
    }

    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      NotificationActivity_MembersInjector.injectPresenter(instance, notificationPresenter());
      return instance;
    }

    private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
      WebviewActivity_MembersInjector.injectPresenter(instance, webviewPresenter());
      return instance;
    }

    private TechnicalFindingActivity injectTechnicalFindingActivity(TechnicalFindingActivity instance) {
      TechnicalFindingActivity_MembersInjector.injectPresenter(instance, technicalFindingPresenter());
      return instance;
    }

    private NotificationDetailActivity injectNotificationDetailActivity(NotificationDetailActivity instance) {
      NotificationDetailActivity_MembersInjector.injectPresenter(instance, notificationDetailPresenter());
      return instance;
    }

    private HomeBarActivity injectHomeBarActivity(HomeBarActivity instance) {
      HomeBarActivity_MembersInjector.injectPresenter(instance, homeBarPresenter());
      return instance;
    }

    /**
     * Hands ProductListFragment a new presenter through its own members injector. Fragment and
     * activity injectors are separate types, but both are driven by one injectPresenter call.
     */
    private ProductListFragment injectProductListFragment(ProductListFragment instance) {
      ProductListFragment_MembersInjector.injectPresenter(instance, productListPresenter());
      return instance;
    }

    private StoreListFragment injectStoreListFragment(StoreListFragment instance) {
      StoreListFragment_MembersInjector.injectPresenter(instance, storeListPresenter());
      return instance;
    }

    private FeaturedUserListFragment injectFeaturedUserListFragment(
        FeaturedUserListFragment instance) {
      FeaturedUserListFragment_MembersInjector.injectPresenter(instance, featuredUserListPresenter());
      return instance;
    }

    /**
     * Here the type name mismatch becomes concrete: SearchSeviceActivity_MembersInjector receives
     * a SearchServicePresenter from searchServicePresenter().
     */
    private SearchSeviceActivity injectSearchSeviceActivity(SearchSeviceActivity instance) {
      SearchSeviceActivity_MembersInjector.injectPresenter(instance, searchServicePresenter());
      return instance;
    }

    private SearchProductActivity injectSearchProductActivity(SearchProductActivity instance) {
      SearchProductActivity_MembersInjector.injectPresenter(instance, searchProductPresenter());
      return instance;
    }

    private SlidingImageActivity injectSlidingImageActivity(SlidingImageActivity instance) {
      SlidingImageActivity_MembersInjector.injectPresenter(instance, slidingImagePresenter());
      return instance;
    }

    private CreateCommentActivity injectCreateCommentActivity(CreateCommentActivity instance) {
      CreateCommentActivity_MembersInjector.injectPresenter(instance, createCommentPresenter());
      return instance;
    }

    private CommentDetailActivity injectCommentDetailActivity(CommentDetailActivity instance) {
      CommentDetailActivity_MembersInjector.injectPresenter(instance, commentDetailPresenter());
      return instance;
    }

    private IntroduceActivity injectIntroduceActivity(IntroduceActivity instance) {
      IntroduceActivity_MembersInjector.injectPresenter(instance, introducePresenter());
      return instance;
    }

    private HistoryWalletActivity injectHistoryWalletActivity(HistoryWalletActivity instance) {
      HistoryWalletActivity_MembersInjector.injectPresenter(instance, historyWalletPresenter());
      return instance;
    }

    private DetailTransactionActivity injectDetailTransactionActivity(
        DetailTransactionActivity instance) {
      DetailTransactionActivity_MembersInjector.injectPresenter(instance, detailTransactionPresenter());
      return instance;
    }

    /**
     * Fills the search_address SearchActivity with searchPresenter(). The product and service
     * search screens use their own helpers above.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectPresenter(instance, searchPresenter());
      return instance;
    }

    private InfoPaymentActivity injectInfoPaymentActivity(InfoPaymentActivity instance) {
      InfoPaymentActivity_MembersInjector.injectPresenter(instance, infoPaymentPresenter());
      return instance;
    }

    private ScanQrActivity injectScanQrActivity(ScanQrActivity instance) {
      ScanQrActivity_MembersInjector.injectPresenter(instance, scanQrPresenter());
      return instance;
    }

    private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
      ProductDetailActivity_MembersInjector.injectPresenter(instance, productDetailPresenter());
      return instance;
    }

    private CartProductActivity injectCartProductActivity(CartProductActivity instance) {
      CartProductActivity_MembersInjector.injectPresenter(instance, cartProductPresenter());
      return instance;
    }

    private PaymentProductActivity injectPaymentProductActivity(PaymentProductActivity instance) {
      PaymentProductActivity_MembersInjector.injectPresenter(instance, paymentProductPresenter());
      return instance;
    }

    private DeliveryAddressActivity injectDeliveryAddressActivity(
        DeliveryAddressActivity instance) {
      // DeliveryAddressActivity_MembersInjector receives the presenter from
      // delliveryAddressPresenter(), keeping the differing spellings of the activity and presenter
      // types.
      DeliveryAddressActivity_MembersInjector.injectPresenter(instance, delliveryAddressPresenter());
      return instance;
    }

    private AddAddressActivity injectAddAddressActivity(AddAddressActivity instance) {
      AddAddressActivity_MembersInjector.injectPresenter(instance, addAddressPresenter());
      return instance;
    }

    private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
      OrderListActivity_MembersInjector.injectPresenter(instance, orderListPresenter());
      return instance;
    }

    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
      OrderDetailActivity_MembersInjector.injectPresenter(instance, orderDetailPresenter());
      return instance;
    }

    private StatusCreateActivity injectStatusCreateActivity(StatusCreateActivity instance) {
      StatusCreateActivity_MembersInjector.injectPresenter(instance, statusCreatePresenter());
      return instance;
    }

    private StatusDetailActivity injectStatusDetailActivity(StatusDetailActivity instance) {
      StatusDetailActivity_MembersInjector.injectPresenter(instance, statusDetailPresenter());
      return instance;
    }

    private StatusMainActivity injectStatusMainActivity(StatusMainActivity instance) {
      StatusMainActivity_MembersInjector.injectPresenter(instance, statusMainPresenter());
      return instance;
    }

    /**
     * MyStoreActivity gets its own use-case chain, separate from the ones later given to
     * EditStoreFragment and ProductStoreListFragment.
     */
    private MyStoreActivity injectMyStoreActivity(MyStoreActivity instance) {
      MyStoreActivity_MembersInjector.injectPresenter(instance, myStorePresenter());
      return instance;
    }

    private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
      VideoDetailActivity_MembersInjector.injectPresenter(instance, videoDetailPresenter());
      return instance;
    }

    private ImageListActivity injectImageListActivity(ImageListActivity instance) {
      ImageListActivity_MembersInjector.injectPresenter(instance, imageListPresenter());
      return instance;
    }

    private ReplyCommentActivity injectReplyCommentActivity(ReplyCommentActivity instance) {
      ReplyCommentActivity_MembersInjector.injectPresenter(instance, replyCommentPresenter());
      return instance;
    }

    /**
     * Gives EditStoreFragment a new presenter on every injection. Nothing links it to the
     * presenter of the hosting store screen except the shared LocalRepository and
     * ServiceGenerator.
     */
    private EditStoreFragment injectEditStoreFragment(EditStoreFragment instance) {
      EditStoreFragment_MembersInjector.injectPresenter(instance, editStorePresenter());
      return instance;
    }

    private ProductStoreListFragment injectProductStoreListFragment(
        ProductStoreListFragment instance) {
      ProductStoreListFragment_MembersInjector.injectPresenter(instance, productStoreListPresenter());
      return instance;
    }

    /**
     * The create-product screen's presenter is built fresh, like the others; only the memoized
     * providers carry over from earlier store screens.
     */
    private CreateProductActivity injectCreateProductActivity(CreateProductActivity instance) {
      CreateProductActivity_MembersInjector.injectPresenter(instance, createProductPresenter());
      return instance;
    }

    private PaymentRequestActivity injectPaymentRequestActivity(
        PaymentRequestActivity instance) {
      // Payment request injection follows the common pattern: build the presenter, pass it to the
      // screen's injector, return the screen unchanged otherwise.
      PaymentRequestActivity_MembersInjector.injectPresenter(instance, paymentRequestPresenter());
      return instance;
    }

    private RequestWithdrawalActivity injectRequestWithdrawalActivity(
        RequestWithdrawalActivity instance) {
      // Withdrawal screens each get separate presenters. The list screen here and the add-request
      // screen below do not share a UserUseCase.
      RequestWithdrawalActivity_MembersInjector.injectPresenter(instance, requestWithdrawalPresenter());
      return instance;
    }

    private AddRequestWithdrawActivity injectAddRequestWithdrawActivity(
        AddRequestWithdrawActivity instance) {
      // Even the add-request screen, which is reached from the withdrawal flow, receives its own
      // presenter rather than reusing the list screen's.
      AddRequestWithdrawActivity_MembersInjector.injectPresenter(instance, addRequestWithdrawPresenter());
      return instance;
    }

    private WebviewStripeActivity injectWebviewStripeActivity(WebviewStripeActivity instance) {
      // Final helper. The Stripe webview screen receives a WebviewStripePresenter, built on a new
      // use case over the shared ServiceGenerator and LocalRepository.
      WebviewStripeActivity_MembersInjector.injectPresenter(instance, webviewStripePresenter());
      return instance;
    }
  }
}
