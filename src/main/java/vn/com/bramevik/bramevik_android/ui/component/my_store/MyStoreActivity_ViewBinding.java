/*
 * Connects MyStoreActivity to its layout. The constructor looks up six views by id and assigns
 * them to the activity's fields, then attaches debounced click listeners to the rlInfo and
 * rlProduct rows that forward to onClick. unbind reverses this: it nulls the fields, detaches both
 * listeners, then lets the base binding clear its own part.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class MyStoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyStoreActivity target;

  private View rlInfoView;

  private View rlProductView;

  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    // Without an explicit root view, the window's decor view is searched, so binding has to happen
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // These six lookups are optional and leave a field null when the id is absent. The two
    // clickable rows are required, and findRequiredView throws when either is missing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lnInfo = Utils.findOptionalViewAsType(source, R.id.lnInfo, "field 'lnInfo'", LinearLayout.class);
    target.lnProduct = Utils.findOptionalViewAsType(source, R.id.lnProduct, "field 'lnProduct'", LinearLayout.class);
    target.tvInfo = Utils.findOptionalViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvProduct = Utils.findOptionalViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    target.fragment_content = Utils.findOptionalViewAsType(source, R.id.fragment_content, "field 'fragment_content'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlInfo, "method 'onClick'");
    rlInfoView = view;
    // The debouncing listener suppresses a repeated click until the main thread re-enables clicks,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlProduct, "method 'onClick'");
    rlProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStoreActivity target = this.target;
    // unbind may run only once: the target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lnInfo = null;
    target.lnProduct = null;
    target.tvInfo = null;
    target.tvProduct = null;
    target.fragment_content = null;

    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    rlProductView.setOnClickListener(null);
    rlProductView = null;

    super.unbind();
  }
}
