/*
 * Fills DialogPicker's package-private view fields from a view tree, which is why those fields are
 * not private, and sets them back to null on unbind.
 */
package vn.com.bramevik.bramevik_android.utils;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class DialogPicker_ViewBinding implements Unbinder {
  private DialogPicker target;

  public DialogPicker_ViewBinding(DialogPicker target) {
    // Uses the dialog's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPicker_ViewBinding(DialogPicker target, View source) {
    this.target = target;

    target.dPicker = Utils.findOptionalViewAsType(source, R.id.dPicker, "field 'dPicker'", DatePicker.class);
    target.tvCancel = Utils.findOptionalViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogPicker target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dPicker = null;
    target.tvCancel = null;
  }
}
