/*
 * Connects ProductDetailActivity's view fields to the layout and routes clicks on seven views to
 * its single onClick method. Each constructor looks views up in the given root, which is the
 * window's decor view by default. Fields for optional ids may end up null, while the seven
 * clickable ids must exist. The clickable views are also kept here so unbind can detach their
 * listeners; unbind then nulls every bound field and releases the base class's bindings.
 */
package vn.com.bramevik.bramevik_android.ui.component.product_detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class ProductDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which makes a second unbind fail.
   */
  private ProductDetailActivity target;

  private View tvMinusView;

  private View tvPlusView;

  private View btnAddCardView;

  private View rlCartView;

  private View btnBuyNowView;

  private View btnViewStoreView;

  private View btnBuyView;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // Base-class bindings are made before this screen's own.
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null instead of failing when the id is absent from the
    // layout.
    target.pager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCoin = Utils.findOptionalViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.edtAmount = Utils.findOptionalViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    View view;
    // A required lookup throws if the id is missing; the same view is then cast into tvMinus.
    view = Utils.findRequiredView(source, R.id.tvMinus, "method 'onClick'");
    target.tvMinus = Utils.castView(view, R.id.tvMinus, "field 'tvMinus'", TextView.class);
    tvMinusView = view;
    // The debouncing listener ignores clicks that come too quickly after the last one and forwards
    // the rest, with the clicked view, to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlus, "method 'onClick'");
    target.tvPlus = Utils.castView(view, R.id.tvPlus, "field 'tvPlus'", TextView.class);
    tvPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCart = Utils.findOptionalViewAsType(source, R.id.tvCart, "field 'tvCart'", TextView.class);
    target.wvDescription = Utils.findOptionalViewAsType(source, R.id.wvDescription, "field 'wvDescription'", WebView.class);
    target.tvIndex = Utils.findOptionalViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    target.pb = Utils.findOptionalViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.lnNotRendeem = Utils.findOptionalViewAsType(source, R.id.lnNotRendeem, "field 'lnNotRendeem'", LinearLayout.class);
    target.lnRedeem = Utils.findOptionalViewAsType(source, R.id.lnRedeem, "field 'lnRedeem'", LinearLayout.class);
    // These click targets have no field in the activity, so only a listener is set.
    view = Utils.findRequiredView(source, R.id.btnAddCard, "method 'onClick'");
    btnAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCart, "method 'onClick'");
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyNow, "method 'onClick'");
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewStore, "method 'onClick'");
    btnViewStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuy, "method 'onClick'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields lets late callbacks, such as the banner task, see a null pager and stop.
    target.pager = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvCoin = null;
    target.edtAmount = null;
    target.tvMinus = null;
    target.tvPlus = null;
    target.tvCart = null;
    target.wvDescription = null;
    target.tvIndex = null;
    target.pb = null;
    target.lnNotRendeem = null;
    target.lnRedeem = null;

    // Listeners are removed so these views no longer call into the activity.
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
    btnAddCardView.setOnClickListener(null);
    btnAddCardView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    btnViewStoreView.setOnClickListener(null);
    btnViewStoreView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
