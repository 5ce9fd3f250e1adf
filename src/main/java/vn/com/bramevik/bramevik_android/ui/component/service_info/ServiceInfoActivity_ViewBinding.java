/*
 * Binds ServiceInfoActivity's views and its update click, and undoes that in unbind. The
 * constructor looks up each view in the source tree, which defaults to the window's decor view,
 * and unbind clears the same fields before the base class clears its own.
 */
package vn.com.bramevik.bramevik_android.ui.component.service_info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class ServiceInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceInfoActivity target;

  private View tvUpdateView;

  public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups: a view missing from the layout leaves its field null instead of failing.
    target.tvErrorMessage = Utils.findOptionalViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.rvServiceImage = Utils.findOptionalViewAsType(source, R.id.rvServiceImage, "field 'rvServiceImage'", RecyclerView.class);
    target.rvServiceName = Utils.findOptionalViewAsType(source, R.id.rvServiceName, "field 'rvServiceName'", RecyclerView.class);
    target.rvServiceParent = Utils.findOptionalViewAsType(source, R.id.rvServiceParent, "field 'rvServiceParent'", RecyclerView.class);
    // tvUpdate is required because the click listener is attached to it, so its absence throws.
    view = Utils.findRequiredView(source, R.id.tvUpdate, "method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    // Debouncing drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorMessage = null;
    target.rvServiceImage = null;
    target.rvServiceName = null;
    target.rvServiceParent = null;
    target.tvUpdate = null;

    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;

    super.unbind();
  }
}
