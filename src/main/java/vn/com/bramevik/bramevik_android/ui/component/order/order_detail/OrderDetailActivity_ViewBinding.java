/*
 * Connects OrderDetailActivity's fields and click handler to its views, building on
 * BaseActivity_ViewBinding for the base class's own bindings. The one-argument constructor
 * searches the window's decor view. The two-argument constructor looks up each id in source,
 * requires tvAction, and leaves the other fields null when their ids are absent. tvAction gets a
 * debouncing click listener that forwards to the activity's onClick. unbind clears the fields,
 * removes that listener and then lets the base class unbind.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from this same view after the target's
   * fields are cleared.
   */
  private View view7f090375;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // tvAction is required because onClick is attached to it; if the layout lacks the id, this
    // lookup throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.tvAction, "method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    view7f090375 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two cancel
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCodeOrder = Utils.findOptionalViewAsType(source, R.id.tvCodeOrder, "field 'tvCodeOrder'", TextView.class);
    target.tvStatusOrder = Utils.findOptionalViewAsType(source, R.id.tvStatusOrder, "field 'tvStatusOrder'", TextView.class);
    target.tvFeeShip = Utils.findOptionalViewAsType(source, R.id.tvFeeShip, "field 'tvFeeShip'", TextView.class);
    target.tvNameUser = Utils.findOptionalViewAsType(source, R.id.tvNameUser, "field 'tvNameUser'", TextView.class);
    target.tvPhoneUser = Utils.findOptionalViewAsType(source, R.id.tvPhoneUser, "field 'tvPhoneUser'", TextView.class);
    target.tvAddressUser = Utils.findOptionalViewAsType(source, R.id.tvAddressUser, "field 'tvAddressUser'", TextView.class);
    target.rcProduct = Utils.findOptionalViewAsType(source, R.id.rcProduct, "field 'rcProduct'", RecyclerView.class);
    target.lnEmail = Utils.findOptionalViewAsType(source, R.id.lnEmail, "field 'lnEmail'", LinearLayout.class);
    target.tvEmail = Utils.findOptionalViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAction = null;
    target.tvCodeOrder = null;
    target.tvStatusOrder = null;
    target.tvFeeShip = null;
    target.tvNameUser = null;
    target.tvPhoneUser = null;
    target.tvAddressUser = null;
    target.rcProduct = null;
    target.lnEmail = null;
    target.tvEmail = null;

    view7f090375.setOnClickListener(null);
    view7f090375 = null;

    // The base unbind runs last, after this class's own fields and listener are cleared.
    super.unbind();
  }
}
