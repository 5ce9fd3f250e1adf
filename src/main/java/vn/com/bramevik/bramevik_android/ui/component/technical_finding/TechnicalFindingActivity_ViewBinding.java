/*
 * Finds the activity's grid, title and refresh layout by id in a root view, stores them in its
 * fields, and clears them again on unbind.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_finding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class TechnicalFindingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TechnicalFindingActivity target;

  public TechnicalFindingActivity_ViewBinding(TechnicalFindingActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TechnicalFindingActivity_ViewBinding(TechnicalFindingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when the id is absent from the layout, instead of
    // throwing.
    target.gridview = Utils.findOptionalViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TechnicalFindingActivity target = this.target;
    // A second unbind throws because the first one nulled target; the fields are cleared before
    // the base class unbinds its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.tvTitle = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
