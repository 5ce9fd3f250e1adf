/*
 * Finds the activity's title, inputs and save button by id and routes the button's clicks to the
 * activity's onClick; unbind clears those references again. The one-argument constructor binds
 * against the window's decor view. The title and inputs are looked up as optional, so a missing
 * view leaves its field null, while btnSave is required and binding fails without it.
 */
package vn.com.bramevik.bramevik_android.ui.component.add_address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class AddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAddressActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View btnSaveView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findOptionalViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findOptionalViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etDistrict = Utils.findOptionalViewAsType(source, R.id.etDistrict, "field 'etDistrict'", EditText.class);
    target.etState = Utils.findOptionalViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
    target.etCode = Utils.findOptionalViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etDistrict = null;
    target.etState = null;
    target.etCode = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
