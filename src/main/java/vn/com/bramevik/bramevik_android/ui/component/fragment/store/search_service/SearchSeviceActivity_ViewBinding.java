/*
 * Connects a SearchSeviceActivity to its views. The constructor looks up each view by id, stores
 * it in the activity's fields, and routes taps on the clear button to the activity's onClick.
 * unbind nulls those fields, detaches the click listener and then runs the base binding's unbind.
 * Each binding instance may be unbound only once.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class SearchSeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchSeviceActivity target;

  private View imgClearView;

  public SearchSeviceActivity_ViewBinding(SearchSeviceActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSeviceActivity_ViewBinding(final SearchSeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when the layout has no view with that id.
    target.rcService = Utils.findOptionalViewAsType(source, R.id.rcService, "field 'rcService'", RecyclerView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    // The clear button is a required lookup because a click handler is attached to it, and the
    // lookup throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.imgClear, "method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.imgClear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWalletMoney = Utils.findOptionalViewAsType(source, R.id.tvWalletMoney, "field 'tvWalletMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchSeviceActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcService = null;
    target.tvNoData = null;
    target.etSearch = null;
    target.imgClear = null;
    target.tvWalletMoney = null;

    // imgClearView was kept so the listener can be removed here, dropping the anonymous listener's
    // hold on the activity.
    imgClearView.setOnClickListener(null);
    imgClearView = null;

    super.unbind();
  }
}
