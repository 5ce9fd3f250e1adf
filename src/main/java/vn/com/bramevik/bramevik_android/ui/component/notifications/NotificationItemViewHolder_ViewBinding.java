/*
 * Connects a NotificationItemViewHolder to its row views: the constructor looks up each of the
 * four ids in the source view and assigns the holder's fields, leaving a field null when its id is
 * absent. unbind sets those fields back to null. unbind can succeed only once; a second call finds
 * target already cleared and throws IllegalStateException.
 */
package vn.com.bramevik.bramevik_android.ui.component.notifications;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;

public class NotificationItemViewHolder_ViewBinding implements Unbinder {
  private NotificationItemViewHolder target;

  public NotificationItemViewHolder_ViewBinding(NotificationItemViewHolder target, View source) {
    this.target = target;

    target.rlNotification = Utils.findOptionalViewAsType(source, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
    target.tvCreateTime = Utils.findOptionalViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNotification = null;
    target.tvCreateTime = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
