/*
 * Implements the ButterKnife binding for CategoryItemViewHolder: the constructor writes rbCategory
 * into the target, and unbind clears it again.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class CategoryItemViewHolder_ViewBinding implements Unbinder {
  private CategoryItemViewHolder target;

  @UiThread
  public CategoryItemViewHolder_ViewBinding(CategoryItemViewHolder target, View source) {
    this.target = target;

    // The optional lookup leaves rbCategory null when the layout lacks that id, instead of
    // throwing.
    target.rbCategory = Utils.findOptionalViewAsType(source, R.id.rbCategory, "field 'rbCategory'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryItemViewHolder target = this.target;
    // Clearing target first means a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCategory = null;
  }
}
