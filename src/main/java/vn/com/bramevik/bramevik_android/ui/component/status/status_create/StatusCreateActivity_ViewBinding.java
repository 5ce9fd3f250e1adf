/*
 * Wires StatusCreateActivity's widgets to the views of its layout and sends clicks on two of them
 * to the activity's onClick, then undoes all of it on unbind. The constructor looks up each view
 * under source. tvTitle, edtContent, rcImage, tvSumImg and rcVideo are optional and stay null if
 * absent, while tvAction and lnChooseImage must exist. The two clicked views are kept in fields so
 * unbind can detach their listeners. unbind may run only once; afterwards the activity's bound
 * fields are null.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class StatusCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StatusCreateActivity target;

  private View view7f090375;

  private View view7f0901df;

  /**
   * With no explicit root, the window's decor view is searched, so the activity's content view
   * must already be set.
   */
  public StatusCreateActivity_ViewBinding(StatusCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatusCreateActivity_ViewBinding(final StatusCreateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Required lookup: it throws if tvAction is missing, because a click listener must be attached
    // to it.
    view = Utils.findRequiredView(source, R.id.tvAction, "method 'onClick'");
    target.tvAction = Utils.castView(view, R.id.tvAction, "field 'tvAction'", TextView.class);
    view7f090375 = view;
    // The debouncing listener lets a burst of taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtContent = Utils.findOptionalViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.rcImage = Utils.findOptionalViewAsType(source, R.id.rcImage, "field 'rcImage'", RecyclerView.class);
    target.tvSumImg = Utils.findOptionalViewAsType(source, R.id.tvSumImg, "field 'tvSumImg'", TextView.class);
    target.rcVideo = Utils.findOptionalViewAsType(source, R.id.rcVideo, "field 'rcVideo'", RecyclerView.class);
    // lnChooseImage only gets a click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.lnChooseImage, "method 'onClick'");
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatusCreateActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAction = null;
    target.edtContent = null;
    target.rcImage = null;
    target.tvSumImg = null;
    target.rcVideo = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
