/*
 * Binds EditStoreFragment's layout views to its fields and routes taps on the address text, the
 * cancel button and the update button to its onClick; unbind reverses all of this. Most fields use
 * optional lookups, so a missing view leaves that field null. tvAddress, btnCancle and btnUpdate
 * are looked up as required views because they carry click handlers.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.edit_store;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseFragment_ViewBinding;

public class EditStoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditStoreFragment target;

  /**
   * The three click views are kept so unbind can detach their listeners.
   */
  private View tvAddressClickView;

  private View btnCancelClickView;

  private View btnUpdateClickView;

  public EditStoreFragment_ViewBinding(final EditStoreFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvAvatar = Utils.findOptionalViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
    target.rcAvatar = Utils.findOptionalViewAsType(source, R.id.rcAvatar, "field 'rcAvatar'", RecyclerView.class);
    // A required lookup throws when the view is absent, unlike the optional lookups used for the
    // other fields.
    view = Utils.findRequiredView(source, R.id.tvAddress, "method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressClickView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // processed, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etDescriptionInformation = Utils.findOptionalViewAsType(source, R.id.etDescriptionInformation, "field 'etDescriptionInformation'", EditText.class);
    target.rvServiceName = Utils.findOptionalViewAsType(source, R.id.rvServiceName, "field 'rvServiceName'", RecyclerView.class);
    target.rvServiceParent = Utils.findOptionalViewAsType(source, R.id.rvServiceParent, "field 'rvServiceParent'", RecyclerView.class);
    target.spCode1 = Utils.findOptionalViewAsType(source, R.id.spCode1, "field 'spCode1'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnCancle, "method 'onClick'");
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onClick'");
    btnUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditStoreFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAvatar = null;
    target.rcAvatar = null;
    target.tvAddress = null;
    target.etPhone = null;
    target.etDescriptionInformation = null;
    target.rvServiceName = null;
    target.rvServiceParent = null;
    target.spCode1 = null;

    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnUpdateClickView.setOnClickListener(null);
    btnUpdateClickView = null;

    // The base class's bindings are cleared only after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
