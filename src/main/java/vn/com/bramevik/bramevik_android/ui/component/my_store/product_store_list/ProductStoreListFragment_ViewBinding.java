/*
 * Binds the fragment's views from its inflated layout and later releases them. The constructor
 * requires lnAddProduct and sends its clicks through a debouncing listener to the fragment's
 * onClick. The other three views are looked up as optional and may stay null if absent. unbind may
 * run only once: it clears the fragment's view fields and the click listener, then calls the base
 * unbind, and a second call throws IllegalStateException.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseFragment_ViewBinding;

public class ProductStoreListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProductStoreListFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f0901d8;

  public ProductStoreListFragment_ViewBinding(final ProductStoreListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lnAddProduct, "method 'onClick'");
    target.lnAddProduct = Utils.castView(view, R.id.lnAddProduct, "field 'lnAddProduct'", LinearLayout.class);
    view7f0901d8 = view;
    // The debouncing listener ignores clicks that follow one another in quick succession, so one
    // tap cannot open the create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcProduct = Utils.findOptionalViewAsType(source, R.id.rcProduct, "field 'rcProduct'", RecyclerView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductStoreListFragment target = this.target;
    // target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnAddProduct = null;
    target.rcProduct = null;
    target.swipeRefresh = null;
    target.tvNoData = null;

    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;

    super.unbind();
  }
}
