/*
 * ButterKnife binding for PaymentProductActivity. The constructor looks up each view by id under
 * the source root and stores it in the activity's matching field. It then attaches debounced click
 * listeners to imgAddress and btnBooking, and both listeners call the activity's onClick. unbind
 * undoes this in reverse: it clears the fields, removes both listeners and then unbinds the base
 * binding.
 */
package vn.com.bramevik.bramevik_android.ui.component.payment_product;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class PaymentProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentProductActivity target;

  private View view7f090160;

  private View view7f09007c;

  @UiThread
  public PaymentProductActivity_ViewBinding(PaymentProductActivity target) {
    // Binds against the window's decor view, so it has to run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentProductActivity_ViewBinding(final PaymentProductActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout lacks that id, instead of failing the
    // binding.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNameUser = Utils.findOptionalViewAsType(source, R.id.tvNameUser, "field 'tvNameUser'", TextView.class);
    target.tvPhoneUser = Utils.findOptionalViewAsType(source, R.id.tvPhoneUser, "field 'tvPhoneUser'", TextView.class);
    target.tvAddressUser = Utils.findOptionalViewAsType(source, R.id.tvAddressUser, "field 'tvAddressUser'", TextView.class);
    target.rcProduct = Utils.findOptionalViewAsType(source, R.id.rcProduct, "field 'rcProduct'", RecyclerView.class);
    target.tvSumPrice = Utils.findOptionalViewAsType(source, R.id.tvSumPrice, "field 'tvSumPrice'", TextView.class);
    target.tvShip = Utils.findOptionalViewAsType(source, R.id.tvShip, "field 'tvShip'", TextView.class);
    target.tvPayment = Utils.findOptionalViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
    target.lnAddress = Utils.findOptionalViewAsType(source, R.id.lnAddress, "field 'lnAddress'", LinearLayout.class);
    target.etEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // A required lookup throws if the layout has no imgAddress, because the click handler has to
    // attach somewhere.
    view = Utils.findRequiredView(source, R.id.imgAddress, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    view7f090160 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBooking, "method 'onClick'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentProductActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNameUser = null;
    target.tvPhoneUser = null;
    target.tvAddressUser = null;
    target.rcProduct = null;
    target.tvSumPrice = null;
    target.tvShip = null;
    target.tvPayment = null;
    target.lnAddress = null;
    target.etEmail = null;

    // Listeners are removed before the views are released, so the views no longer call back into
    // the activity.
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;

    super.unbind();
  }
}
