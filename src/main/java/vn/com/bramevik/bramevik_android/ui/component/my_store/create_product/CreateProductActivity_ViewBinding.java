/*
 * Binds the activity's views and click handlers to the layout ids, and clears them again on
 * unbind. tvAction and tvCancel are required and route clicks through a debouncing listener to
 * onClick. The other views are optional, so a layout without them leaves those fields null.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.create_product;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class CreateProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateProductActivity target;

  private View tvActionView;

  private View tvCancelView;

  @UiThread
  public CreateProductActivity_ViewBinding(CreateProductActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateProductActivity_ViewBinding(CreateProductActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks this id, unlike the optional lookups
    // below.
    view = Utils.findRequiredView(source, R.id.tvAction, "method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAvatar = Utils.findOptionalViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
    target.rcAvatar = Utils.findOptionalViewAsType(source, R.id.rcAvatar, "field 'rcAvatar'", RecyclerView.class);
    target.etProductName = Utils.findOptionalViewAsType(source, R.id.etProductName, "field 'etProductName'", EditText.class);
    target.etProductNameEng = Utils.findOptionalViewAsType(source, R.id.etProductNameEng, "field 'etProductNameEng'", EditText.class);
    target.spCatetgory = Utils.findOptionalViewAsType(source, R.id.spCatetgory, "field 'spCatetgory'", Spinner.class);
    target.etPrice = Utils.findOptionalViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.lnView = Utils.findOptionalViewAsType(source, R.id.lnView, "field 'lnView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateProductActivity target = this.target;
    // Clearing twice throws. Nulling the target first marks the binding as spent before the fields
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tvAvatar = null;
    target.rcAvatar = null;
    target.etProductName = null;
    target.etProductNameEng = null;
    target.spCatetgory = null;
    target.etPrice = null;
    target.lnView = null;

    // Listeners are detached before the stored views are dropped, so the views stop calling back
    // into the activity.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    super.unbind();
  }
}
