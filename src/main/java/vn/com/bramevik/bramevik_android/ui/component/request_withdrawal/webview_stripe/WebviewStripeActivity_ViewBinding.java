/*
 * Connects WebviewStripeActivity's web view and refresh layout fields to views in its layout, and
 * later clears them. The one-argument constructor searches the window's decor view. Both lookups
 * are optional, so a missing id leaves a field null instead of failing. unbind nulls these fields
 * first, then lets the base binding clear its own.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class WebviewStripeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebviewStripeActivity target;

  public WebviewStripeActivity_ViewBinding(WebviewStripeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewStripeActivity_ViewBinding(WebviewStripeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WebviewStripeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
