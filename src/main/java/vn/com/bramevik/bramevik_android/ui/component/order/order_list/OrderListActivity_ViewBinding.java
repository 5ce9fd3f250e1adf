/*
 * Binds and releases the views of OrderListActivity. The one-argument constructor looks the views
 * up under the activity's window decor view. Each lookup is optional, so a missing id leaves its
 * field null instead of failing. unbind nulls the same five fields and then lets the base class
 * release its own bindings; a second call throws IllegalStateException.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class OrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    // The base class binds the fields it declares before these five are looked up.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcStatus = Utils.findOptionalViewAsType(source, R.id.rcStatus, "field 'rcStatus'", RecyclerView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.rcOrder = Utils.findOptionalViewAsType(source, R.id.rcOrder, "field 'rcOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.rcStatus = null;
    target.swipeRefresh = null;
    target.tvNoData = null;
    target.rcOrder = null;

    // Base bindings are released only after this class's fields are nulled.
    super.unbind();
  }
}
