/*
 * Binds an attachment row's imgFile and btnDelete views to the holder's fields, failing when
 * either id is missing or has another view type. unbind nulls both fields, and the binding cannot
 * be reused afterwards.
 */
package vn.com.bramevik.bramevik_android.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class AttachFileAdapter$AttachFileViewHolder_ViewBinding implements Unbinder {
  private AttachFileAdapter.AttachFileViewHolder target;

  public AttachFileAdapter$AttachFileViewHolder_ViewBinding(
      AttachFileAdapter.AttachFileViewHolder target, View source) {
    this.target = target;

    target.imgFile = Utils.findRequiredViewAsType(source, R.id.imgFile, "field 'imgFile'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    AttachFileAdapter.AttachFileViewHolder target = this.target;
    // A second unbind on the same binding throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFile = null;
    target.btnDelete = null;
  }
}
