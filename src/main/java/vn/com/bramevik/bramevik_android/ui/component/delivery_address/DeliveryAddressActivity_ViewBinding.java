/*
 * Binds the activity's views for ButterKnife. The constructor looks up tvTitle and rcAddress,
 * which may be absent and are then left null, and the required btnAddAddress, whose click goes to
 * the activity's onClick. unbind clears those fields and the listener, then the base binding, and
 * may run only once.
 */
package vn.com.bramevik.bramevik_android.ui.component.delivery_address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class DeliveryAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeliveryAddressActivity target;

  private View btnAddAddressView;

  @UiThread
  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAddressActivity_ViewBinding(final DeliveryAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcAddress = Utils.findOptionalViewAsType(source, R.id.rcAddress, "field 'rcAddress'", RecyclerView.class);
    // A missing btnAddAddress throws here. The optional lookups above return null instead.
    view = Utils.findRequiredView(source, R.id.btnAddAddress, "method 'onClick'");
    btnAddAddressView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so a quick
    // double tap opens AddAddressActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryAddressActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcAddress = null;

    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;

    super.unbind();
  }
}
