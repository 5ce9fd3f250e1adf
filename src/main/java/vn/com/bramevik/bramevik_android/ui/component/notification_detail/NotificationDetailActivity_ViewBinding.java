/*
 * Finds the detail activity's three TextView fields by id under a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root. The lookups
 * are optional, so a missing id leaves its field null instead of throwing.
 */
package vn.com.bramevik.bramevik_android.ui.component.notification_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class NotificationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationDetailActivity target;

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvCreateTime = Utils.findOptionalViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvNotifTitle = Utils.findOptionalViewAsType(source, R.id.tvNotifTitle, "field 'tvNotifTitle'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // Unbinding works only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateTime = null;
    target.tvNotifTitle = null;
    target.tvContent = null;

    // The fields of this class are cleared before the superclass clears its own bindings.
    super.unbind();
  }
}
