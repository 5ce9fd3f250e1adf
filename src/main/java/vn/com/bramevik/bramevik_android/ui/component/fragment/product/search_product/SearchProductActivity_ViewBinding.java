/*
 * Butter Knife binding for SearchProductActivity. The constructor looks up the annotated views in
 * the source view, assigns them to the activity's fields, and wires the clear button to onClick
 * through a debouncing listener; unbind reverses all of this. The one-argument constructor uses
 * the window's decor view as the source.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class SearchProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchProductActivity target;

  private View imgClearView;

  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchProductActivity_ViewBinding(SearchProductActivity target, View source) {
    super(target, source);

    this.target = target;

    // These four lookups are optional and leave the field null if the view is absent. imgClear is
    // a required lookup that throws if missing, because onClick is bound to it.
    target.rcProduct = Utils.findOptionalViewAsType(source, R.id.rcProduct, "field 'rcProduct'", RecyclerView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvSumResult = Utils.findOptionalViewAsType(source, R.id.tvSumResult, "field 'tvSumResult'", TextView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgClear, "method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.imgClear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Can run only once; a second call throws because target is already null. It nulls the fields
   * and detaches the click listener before the base class unbinds.
   */
  @Override
  public void unbind() {
    SearchProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcProduct = null;
    target.tvNoData = null;
    target.tvSumResult = null;
    target.etSearch = null;
    target.imgClear = null;

    imgClearView.setOnClickListener(null);
    imgClearView = null;

    super.unbind();
  }
}
