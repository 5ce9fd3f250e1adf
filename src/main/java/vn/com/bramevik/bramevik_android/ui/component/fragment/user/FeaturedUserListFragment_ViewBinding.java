/*
 * Connects the fragment's @BindView fields to views in its inflated layout and clears them again.
 * The constructor looks up each id in source; the optional lookup leaves a field null when the
 * layout has no such view instead of failing. unbind drops the target first, so a second call
 * throws IllegalStateException, and then nulls the three fields before the base class unbinds its
 * own.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseFragment_ViewBinding;

public class FeaturedUserListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FeaturedUserListFragment target;

  @UiThread
  public FeaturedUserListFragment_ViewBinding(FeaturedUserListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rcFearturedUser = Utils.findOptionalViewAsType(source, R.id.rcFearturedUser, "field 'rcFearturedUser'", RecyclerView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturedUserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcFearturedUser = null;
    target.swipeRefresh = null;
    target.tvNoData = null;

    super.unbind();
  }
}
