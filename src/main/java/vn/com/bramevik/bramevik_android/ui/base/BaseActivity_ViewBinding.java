/*
 * Connects the bound fields of BaseActivity to views: the one-argument constructor searches the
 * window's decor view, and the two-argument one looks each id up in a given view. Every lookup is
 * optional, so a layout without an id leaves that field null instead of failing. unbind nulls
 * every field and drops the target.
 */
package vn.com.bramevik.bramevik_android.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbars, "field 'toolbar'", Toolbar.class);
    target.imgBackHome = Utils.findOptionalViewAsType(source, R.id.imgBackHome, "field 'imgBackHome'", ImageView.class);
    target.imgLogoToolbar = Utils.findOptionalViewAsType(source, R.id.imgLogoToolbar, "field 'imgLogoToolbar'", ImageView.class);
    target.imgLogo = Utils.findOptionalViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgLogoScreen = Utils.findOptionalViewAsType(source, R.id.imgLogoScreen, "field 'imgLogoScreen'", ImageView.class);
    target.imgNotification = Utils.findOptionalViewAsType(source, R.id.imgNotification, "field 'imgNotification'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvErrorMessage = Utils.findOptionalViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.tvTotalUnread = Utils.findOptionalViewAsType(source, R.id.tvTotalUnread, "field 'tvTotalUnread'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, so BaseActivity must unbind exactly once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgBackHome = null;
    target.imgLogoToolbar = null;
    target.imgLogo = null;
    target.imgLogoScreen = null;
    target.imgNotification = null;
    target.tvTitle = null;
    target.tvErrorMessage = null;
    target.tvTotalUnread = null;
  }
}
