/*
 * Binds the HomeBarActivity's toolbar, drawer and bottom-tab views and routes taps to its onClick,
 * after the base class has bound its own views. Views without a click handler are looked up as
 * optional and stay null when absent. The six clickable views, the notification area, the menu
 * icon and the four tabs, are required, so a layout missing one throws during binding. Each
 * clickable view is also kept in a field here so unbind can detach its listener, and unbind hands
 * over to the base class last, undoing the constructor's steps in reverse.
 */
package vn.com.bramevik.bramevik_android.ui.component.home_s1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class HomeBarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeBarActivity target;

  /**
   * These six fields hold the clickable views so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View rlNotificationView;

  private View imgMenuView;

  private View llHomeView;

  private View llMapsView;

  private View llUserView;

  private View llInfoView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public HomeBarActivity_ViewBinding(HomeBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeBarActivity_ViewBinding(final HomeBarActivity target, View source) {
    // The base class binds its own views before any of the lookups below.
    super(target, source);

    this.target = target;

    // Scratch reference reused for each required view before it is cast and stored.
    View view;
    target.fragment_content = Utils.findOptionalViewAsType(source, R.id.fragment_content, "field 'fragment_content'", FrameLayout.class);
    target.mDrawerList = Utils.findOptionalViewAsType(source, R.id.left_drawer, "field 'mDrawerList'", ListView.class);
    target.imgLogoToolbar = Utils.findOptionalViewAsType(source, R.id.imgLogoToolbar, "field 'imgLogoToolbar'", ImageView.class);
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // Required lookup: throws if the id is absent, and the description names the onClick method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.rlNotification, "method 'onClick'");
    // castView throws if the view is not a RelativeLayout.
    target.rlNotification = Utils.castView(view, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
    rlNotificationView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run onClick
    // twice; each clickable view passes the tapped view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgNotification = Utils.findOptionalViewAsType(source, R.id.imgNotification, "field 'imgNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgMenu, "method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTotalUnread = Utils.findOptionalViewAsType(source, R.id.tvTotalUnread, "field 'tvTotalUnread'", TextView.class);
    target.llBottomTab = Utils.findOptionalViewAsType(source, R.id.llBottomTab, "field 'llBottomTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llHome, "method 'onClick'");
    target.llHome = Utils.castView(view, R.id.llHome, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgHomeTabBG = Utils.findOptionalViewAsType(source, R.id.imgHomeTabBG, "field 'imgHomeTabBG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llMaps, "method 'onClick'");
    target.llMaps = Utils.castView(view, R.id.llMaps, "field 'llMaps'", LinearLayout.class);
    llMapsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgMapsTabBG = Utils.findOptionalViewAsType(source, R.id.imgMapsTabBG, "field 'imgMapsTabBG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llUser, "method 'onClick'");
    target.llUser = Utils.castView(view, R.id.llUser, "field 'llUser'", LinearLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgUserTabBG = Utils.findOptionalViewAsType(source, R.id.imgUserTabBG, "field 'imgUserTabBG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llInfo, "method 'onClick'");
    target.llInfo = Utils.castView(view, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgInfoTabBG = Utils.findOptionalViewAsType(source, R.id.imgInfoTabBG, "field 'imgInfoTabBG'", ImageView.class);
    target.imgHomeTab = Utils.findOptionalViewAsType(source, R.id.imgHomeTab, "field 'imgHomeTab'", ImageView.class);
    target.imgMaps = Utils.findOptionalViewAsType(source, R.id.imgMaps, "field 'imgMaps'", ImageView.class);
    target.imgUserTab = Utils.findOptionalViewAsType(source, R.id.imgUserTab, "field 'imgUserTab'", ImageView.class);
    target.imgInfoTab = Utils.findOptionalViewAsType(source, R.id.imgInfoTab, "field 'imgInfoTab'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeBarActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_content = null;
    target.mDrawerList = null;
    target.imgLogoToolbar = null;
    target.mDrawerLayout = null;
    target.rlNotification = null;
    target.imgNotification = null;
    target.imgMenu = null;
    target.tvTotalUnread = null;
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

    // Listeners are detached through the saved views, since the activity's fields were just set to
    // null.
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llMapsView.setOnClickListener(null);
    llMapsView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;

    // Base bindings are released last, mirroring the constructor's order.
    super.unbind();
  }
}
