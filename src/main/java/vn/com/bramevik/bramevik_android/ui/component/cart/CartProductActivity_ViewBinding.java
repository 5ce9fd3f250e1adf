/*
 * Connects the cart activity's view fields and its checkout click to the inflated layout, and
 * undoes that connection on unbind. The two-argument constructor looks up each view by id; the
 * list, price, title and no-data views are optional, and the checkout button is required. unbind
 * works once: it clears the target first, so a second call throws. It then nulls each field and
 * removes the button listener before the base class unbinds.
 */
package vn.com.bramevik.bramevik_android.ui.component.cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class CartProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CartProductActivity target;

  private View btnAddCardView;

  public CartProductActivity_ViewBinding(CartProductActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CartProductActivity_ViewBinding(final CartProductActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rcProduct = Utils.findOptionalViewAsType(source, R.id.rcProduct, "field 'rcProduct'", RecyclerView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    // The button view is kept in btnAddCardView so that unbind can remove the listener added
    // below.
    view = Utils.findRequiredView(source, R.id.btnAddCard, "method 'onClick'");
    target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", Button.class);
    btnAddCardView = view;
    // Clicks pass through a debouncing listener into the activity's onClick, which ignores them
    // while the cart is empty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcProduct = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvNoData = null;
    target.btnAddCard = null;

    btnAddCardView.setOnClickListener(null);
    btnAddCardView = null;

    super.unbind();
  }
}
