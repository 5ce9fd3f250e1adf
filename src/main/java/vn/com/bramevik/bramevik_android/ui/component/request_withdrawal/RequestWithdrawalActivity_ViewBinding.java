/*
 * Connects RequestWithdrawalActivity's annotated fields to views found by ID under a root view,
 * and routes the withdraw button's clicks to the activity's onClick. Every field except lnWithDraw
 * is looked up as optional and can end up null; lnWithDraw is required. unbind reverses this once:
 * it nulls each field, detaches the click listener and then lets the base binding clear its own
 * fields.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class RequestWithdrawalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RequestWithdrawalActivity target;

  private View lnWithDrawClickTarget;

  @UiThread
  public RequestWithdrawalActivity_ViewBinding(RequestWithdrawalActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestWithdrawalActivity_ViewBinding(final RequestWithdrawalActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appBar = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgBackHome = Utils.findOptionalViewAsType(source, R.id.imgBackHome, "field 'imgBackHome'", ImageView.class);
    target.rvHistoryWallet = Utils.findOptionalViewAsType(source, R.id.rvHistoryWallet, "field 'rvHistoryWallet'", RecyclerView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvRevenue = Utils.findOptionalViewAsType(source, R.id.tvRevenue, "field 'tvRevenue'", TextView.class);
    // Required lookup: a layout without lnWithDraw fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.lnWithDraw, "method 'onClick'");
    target.lnWithDraw = Utils.castView(view, R.id.lnWithDraw, "field 'lnWithDraw'", LinearLayout.class);
    lnWithDrawClickTarget = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RequestWithdrawalActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.tvTitle = null;
    target.imgBackHome = null;
    target.rvHistoryWallet = null;
    target.tvNoData = null;
    target.swipeRefresh = null;
    target.tvRevenue = null;
    target.lnWithDraw = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    lnWithDrawClickTarget.setOnClickListener(null);
    lnWithDrawClickTarget = null;

    super.unbind();
  }
}
