/*
 * Connects StatusMainActivity's view fields to views found under a root view and wires the
 * create-post row to the activity's onClick. unbind later clears those fields and the listener.
 * Calls are expected in order: construct once, then unbind once.
 */
package vn.com.bramevik.bramevik_android.ui.component.status.status_main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class StatusMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StatusMainActivity target;

  private View lnStatusCreateView;

  public StatusMainActivity_ViewBinding(StatusMainActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StatusMainActivity_ViewBinding(final StatusMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups leave a field null when its id is absent from the layout rather than
    // failing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgAvatarUser = Utils.findOptionalViewAsType(source, R.id.imgAvatarUser, "field 'imgAvatarUser'", CircleImageView.class);
    target.tvNameUser = Utils.findOptionalViewAsType(source, R.id.tvNameUser, "field 'tvNameUser'", TextView.class);
    target.lnNoStatus = Utils.findOptionalViewAsType(source, R.id.lnNoStatus, "field 'lnNoStatus'", LinearLayout.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rcStatus = Utils.findOptionalViewAsType(source, R.id.rcStatus, "field 'rcStatus'", RecyclerView.class);
    target.nScroll = Utils.findOptionalViewAsType(source, R.id.nScroll, "field 'nScroll'", NestedScrollView.class);
    // This view is required because it carries the click handler. It is also kept in
    // lnStatusCreateView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.lnStatusCreate, "method 'onClick'");
    target.lnStatusCreate = Utils.castView(view, R.id.lnStatusCreate, "field 'lnStatusCreate'", LinearLayout.class);
    lnStatusCreateView = view;
    // The debouncing listener drops clicks that arrive too fast after one another, so a double tap
    // does not start the create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserStatus = Utils.findOptionalViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    StatusMainActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgAvatarUser = null;
    target.tvNameUser = null;
    target.lnNoStatus = null;
    target.swipeRefresh = null;
    target.rcStatus = null;
    target.nScroll = null;
    target.lnStatusCreate = null;
    target.tvUserStatus = null;

    // Removing the listener lets go of its reference to the activity before the stored view is
    // dropped.
    lnStatusCreateView.setOnClickListener(null);
    lnStatusCreateView = null;

    super.unbind();
  }
}
