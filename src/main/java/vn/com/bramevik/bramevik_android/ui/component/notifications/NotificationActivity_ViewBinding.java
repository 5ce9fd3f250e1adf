/*
 * Finds the list activity's refresh layout, RecyclerView and title fields by id under a root view,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * root. The lookups are optional, so a missing id leaves its field null. setupListView and
 * initializeDagger use rvNotification, swipeRefresh and tvTitle without null checks.
 */
package vn.com.bramevik.bramevik_android.ui.component.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class NotificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvNotification = Utils.findOptionalViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // Unbinding works only once, because the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvNotification = null;
    target.tvTitle = null;

    super.unbind();
  }
}
