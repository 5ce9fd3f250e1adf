/*
 * Connects a HomeActivity to the views of its layout. The constructor finds each view id under a
 * root view and writes the result into the activity's fields. For fifteen of these views it also
 * registers a debounced click listener, and each of those listeners forwards to the activity's
 * single onClick. The View of each clickable element is kept in a field of this class so that
 * unbind can remove its listener. unbind clears the activity's fields, detaches the listeners and
 * then hands off to the base class, and a second call throws.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeActivity target;

  /**
   * This field and the other fourteen View fields below each hold the view a click listener was
   * set on, so unbind can remove that listener later. They exist for no other reason.
   */
  private View rlNotificationView;

  private View llFilterView;

  private View llItemView;

  private View tvCancelView;

  private View tvResetView;

  private View tvFilterView;

  private View imgMenuView;

  private View imgGoogleMapView;

  private View imgMoveTopView;

  private View rbAllView;

  private View llHomeView;

  private View llMapsView;

  private View llUserView;

  private View llInfoView;

  private View rlCartView;

  /**
   * Binds against the window's decor view. The activity's content must already be inflated when
   * this runs, otherwise every required lookup below fails.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root whose subtree is searched for every id. The super call runs first so the
   * base binding handles its own views before this class binds the home-screen ones.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up, cast into the activity's
    // field, remembered in this class's own field and given a listener.
    View view;
    // Optional lookup: if the layout has no view with this id, the field is set to null instead of
    // failing, so activity code must allow for null in these fields.
    target.mDrawerList = Utils.findOptionalViewAsType(source, R.id.left_drawer, "field 'mDrawerList'", ListView.class);
    target.imgLogoToolbar = Utils.findOptionalViewAsType(source, R.id.imgLogoToolbar, "field 'imgLogoToolbar'", ImageView.class);
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.rlFilter = Utils.findOptionalViewAsType(source, R.id.rlFilter, "field 'rlFilter'", RelativeLayout.class);
    // Required lookup: a missing id throws, and the "method 'onClick'" text names in the error the
    // binding that needed the view. castView then checks that the view is a RelativeLayout before
    // it is assigned.
    view = Utils.findRequiredView(source, R.id.rlNotification, "method 'onClick'");
    target.rlNotification = Utils.castView(view, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
    rlNotificationView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onClick only once. Every listener here calls the same
    // target.onClick(v), so the activity must tell the sources apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFilter, "method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llItem, "method 'onClick'");
    target.llItem = Utils.castView(view, R.id.llItem, "field 'llItem'", LinearLayout.class);
    llItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the other lookups, this uses plain findViewById, with no type check and no
    // descriptive error. The field is simply null when the id is absent.
    target.bottom_sheet = source.findViewById(R.id.bottom_sheet);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShowFilter = Utils.findOptionalViewAsType(source, R.id.tvShowFilter, "field 'tvShowFilter'", TextView.class);
    target.tvFilterTitle = Utils.findOptionalViewAsType(source, R.id.tvFilterTitle, "field 'tvFilterTitle'", TextView.class);
    target.tvServiceTitle = Utils.findOptionalViewAsType(source, R.id.tvServiceTitle, "field 'tvServiceTitle'", TextView.class);
    target.imvFilter = Utils.findOptionalViewAsType(source, R.id.imvFilter, "field 'imvFilter'", ImageView.class);
    target.tvMedalTitle = Utils.findOptionalViewAsType(source, R.id.tvMedalTitle, "field 'tvMedalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFilter, "method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFullname = Utils.findOptionalViewAsType(source, R.id.tvFullname, "field 'tvFullname'", TextView.class);
    target.tvJob = Utils.findOptionalViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findOptionalViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.imgProfileAvatar = Utils.findOptionalViewAsType(source, R.id.imgProfileAvatar, "field 'imgProfileAvatar'", ImageView.class);
    target.imgNotification = Utils.findOptionalViewAsType(source, R.id.imgNotification, "field 'imgNotification'", ImageView.class);
    target.imgRank = Utils.findOptionalViewAsType(source, R.id.imgRank, "field 'imgRank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgMenu, "method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGoogleMap, "method 'onClick'");
    target.imgGoogleMap = Utils.castView(view, R.id.imgGoogleMap, "field 'imgGoogleMap'", ImageView.class);
    imgGoogleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMoveTop, "method 'onClick'");
    target.imgMoveTop = Utils.castView(view, R.id.imgMoveTop, "field 'imgMoveTop'", ImageView.class);
    imgMoveTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbMedalAll = Utils.findOptionalViewAsType(source, R.id.rbMedalAll, "field 'rbMedalAll'", RadioButton.class);
    target.rbGoldMedal = Utils.findOptionalViewAsType(source, R.id.rbGoldMedal, "field 'rbGoldMedal'", RadioButton.class);
    target.rbDiamondMedal = Utils.findOptionalViewAsType(source, R.id.rbDiamondMedal, "field 'rbDiamondMedal'", RadioButton.class);
    target.rvServiceList = Utils.findOptionalViewAsType(source, R.id.rvServiceList, "field 'rvServiceList'", RecyclerView.class);
    // rbAll gets a click listener, but the other three medal radio buttons above are bound only as
    // optional fields with no listener.
    view = Utils.findRequiredView(source, R.id.rbAll, "method 'onClick'");
    target.rbAll = Utils.castView(view, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvCategoryGroup = Utils.findOptionalViewAsType(source, R.id.rvCategoryGroup, "field 'rvCategoryGroup'", RecyclerView.class);
    target.tvTotalUnread = Utils.findOptionalViewAsType(source, R.id.tvTotalUnread, "field 'tvTotalUnread'", TextView.class);
    target.tvCart = Utils.findOptionalViewAsType(source, R.id.tvCart, "field 'tvCart'", TextView.class);
    target.tvCoin = Utils.findOptionalViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.lnChangeMoney = Utils.findOptionalViewAsType(source, R.id.lnChangeMoney, "field 'lnChangeMoney'", LinearLayout.class);
    target.imgCoin = Utils.findOptionalViewAsType(source, R.id.imgCoin, "field 'imgCoin'", ImageView.class);
    target.llBottomTab = Utils.findOptionalViewAsType(source, R.id.llBottomTab, "field 'llBottomTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llHome, "method 'onClick'");
    target.llHome = Utils.castView(view, R.id.llHome, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgHomeTabBG = Utils.findOptionalViewAsType(source, R.id.imgHomeTabBG, "field 'imgHomeTabBG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llMaps, "method 'onClick'");
    target.llMaps = Utils.castView(view, R.id.llMaps, "field 'llMaps'", LinearLayout.class);
    llMapsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgMapsTabBG = Utils.findOptionalViewAsType(source, R.id.imgMapsTabBG, "field 'imgMapsTabBG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llUser, "method 'onClick'");
    target.llUser = Utils.castView(view, R.id.llUser, "field 'llUser'", LinearLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgUserTabBG = Utils.findOptionalViewAsType(source, R.id.imgUserTabBG, "field 'imgUserTabBG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llInfo, "method 'onClick'");
    target.llInfo = Utils.castView(view, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgInfoTabBG = Utils.findOptionalViewAsType(source, R.id.imgInfoTabBG, "field 'imgInfoTabBG'", ImageView.class);
    target.imgHomeTab = Utils.findOptionalViewAsType(source, R.id.imgHomeTab, "field 'imgHomeTab'", ImageView.class);
    target.imgMaps = Utils.findOptionalViewAsType(source, R.id.imgMaps, "field 'imgMaps'", ImageView.class);
    target.imgUserTab = Utils.findOptionalViewAsType(source, R.id.imgUserTab, "field 'imgUserTab'", ImageView.class);
    target.imgInfoTab = Utils.findOptionalViewAsType(source, R.id.imgInfoTab, "field 'imgInfoTab'", ImageView.class);
    // The cart view gets a click listener but no activity field, so rlCartView is its only stored
    // reference, and it is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rlCart, "method 'onClick'");
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity while a repeat call sees null.
    HomeActivity target = this.target;
    // A second unbind throws here instead of failing on the cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the activity holding no references to these views after
    // unbinding.
    target.mDrawerList = null;
    target.imgLogoToolbar = null;
    target.mDrawerLayout = null;
    target.rlFilter = null;
    target.rlNotification = null;
    target.llFilter = null;
    target.llItem = null;
    target.bottom_sheet = null;
    target.tvCancel = null;
    target.tvReset = null;
    target.tvShowFilter = null;
    target.tvFilterTitle = null;
    target.tvServiceTitle = null;
    target.imvFilter = null;
    target.tvMedalTitle = null;
    target.tvFilter = null;
    target.tvFullname = null;
    target.tvJob = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.imgProfileAvatar = null;
    target.imgNotification = null;
    target.imgRank = null;
    target.imgMenu = null;
    target.imgGoogleMap = null;
    target.imgMoveTop = null;
    target.rbMedalAll = null;
    target.rbGoldMedal = null;
    target.rbDiamondMedal = null;
    target.rvServiceList = null;
    target.rbAll = null;
    target.rvCategoryGroup = null;
    target.tvTotalUnread = null;
    target.tvCart = null;
    target.tvCoin = null;
    target.lnChangeMoney = null;
    target.imgCoin = null;
    target.llBottomTab = null;
    target.llHome = null;
    target.imgHomeTabBG = null;
    target.llMaps = null;
    target.imgMapsTabBG = null;
    target.llUser = null;
    target.imgUserTabBG = null;
    target.llInfo = null;
    target.imgInfoTabBG = null;
    target.imgHomeTab = null;
    target.imgMaps = null;
    target.imgUserTab = null;
    target.imgInfoTab = null;

    // None of these fields can be null on the first unbind, because the constructor fills each one
    // through a required lookup that throws when its id is missing.
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llItemView.setOnClickListener(null);
    llItemView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    imgGoogleMapView.setOnClickListener(null);
    imgGoogleMapView = null;
    imgMoveTopView.setOnClickListener(null);
    imgMoveTopView = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llMapsView.setOnClickListener(null);
    llMapsView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;

    // The base class unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
