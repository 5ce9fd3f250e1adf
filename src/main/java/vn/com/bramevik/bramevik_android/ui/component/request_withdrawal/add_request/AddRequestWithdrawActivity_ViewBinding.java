/*
 * Connects the view fields and click handler of AddRequestWithdrawActivity to its layout. The
 * constructor looks up each view under the given root, assigns it to the activity's field, and
 * routes clicks on btnCancel, btnAccept and tvChangeInfo to the activity's onClick. unbind
 * reverses this and then lets BaseActivity_ViewBinding clear its own part.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class AddRequestWithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddRequestWithdrawActivity target;

  private View btnCancelView;

  private View btnAcceptView;

  private View tvChangeInfoView;

  @UiThread
  public AddRequestWithdrawActivity_ViewBinding(AddRequestWithdrawActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRequestWithdrawActivity_ViewBinding(final AddRequestWithdrawActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent from the layout.
    target.appBar = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgBackHome = Utils.findOptionalViewAsType(source, R.id.imgBackHome, "field 'imgBackHome'", ImageView.class);
    target.tvRevenue = Utils.findOptionalViewAsType(source, R.id.tvRevenue, "field 'tvRevenue'", TextView.class);
    target.tvFee = Utils.findOptionalViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvReceived = Utils.findOptionalViewAsType(source, R.id.tvReceived, "field 'tvReceived'", TextView.class);
    // The three clickable views are required, so a missing id throws here.
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which keeps a quick double tap from calling onClick twice.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onClick'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etMoney = Utils.findOptionalViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvChangeInfo, "method 'onClick'");
    target.tvChangeInfo = Utils.castView(view, R.id.tvChangeInfo, "field 'tvChangeInfo'", TextView.class);
    tvChangeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddRequestWithdrawActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.tvTitle = null;
    target.imgBackHome = null;
    target.tvRevenue = null;
    target.tvFee = null;
    target.tvReceived = null;
    target.btnCancel = null;
    target.btnAccept = null;
    target.etMoney = null;
    target.tvChangeInfo = null;

    // The listeners are removed so these views no longer reach the activity through them.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    tvChangeInfoView.setOnClickListener(null);
    tvChangeInfoView = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
