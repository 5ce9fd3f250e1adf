/*
 * Connects a StoreListFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and routes taps on the search row to the fragment's onClick.
 * unbind reverses this: it nulls the fields, detaches the click listener, then lets the base
 * binding clear its own part. unbind may run only once for each binding instance.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseFragment_ViewBinding;

public class StoreListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StoreListFragment target;

  private View lnSearchView;

  public StoreListFragment_ViewBinding(final StoreListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that id, so the
    // fragment must check these fields before use.
    target.tvWalletMoney = Utils.findOptionalViewAsType(source, R.id.tvWalletMoney, "field 'tvWalletMoney'", TextView.class);
    View view;
    // The search row is a required lookup because a click handler is attached to it, and the
    // lookup throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.lnSearch, "method 'onClick'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    // The view is kept so unbind can remove the listener later.
    lnSearchView = view;
    // Taps go through Butter Knife's debouncing listener, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.rcService = Utils.findOptionalViewAsType(source, R.id.rcService, "field 'rcService'", RecyclerView.class);
    target.tvCoin = Utils.findOptionalViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.rcExchangeRate = Utils.findOptionalViewAsType(source, R.id.rcExchangeRate, "field 'rcExchangeRate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreListFragment target = this.target;
    // A null target means unbind has already run, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWalletMoney = null;
    target.lnSearch = null;
    target.swipeRefresh = null;
    target.tvNoData = null;
    target.rcService = null;
    target.tvCoin = null;
    target.rcExchangeRate = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;

    super.unbind();
  }
}
