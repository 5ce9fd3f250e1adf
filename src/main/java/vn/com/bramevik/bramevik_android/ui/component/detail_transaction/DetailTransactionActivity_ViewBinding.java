/*
 * Connects the activity's view fields to views in its layout and wires its three click targets.
 * The constructor looks up each id under source: optional lookups can leave a field null, while
 * required lookups for back, cancel and payment throw if missing, and each of those gets a
 * debouncing listener that forwards to target.onClick. unbind reverses this by clearing every
 * field and listener, and a second unbind throws. The one-argument constructor uses the window's
 * decor view as source.
 */
package vn.com.bramevik.bramevik_android.ui.component.detail_transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class DetailTransactionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind can clear the activity's fields; null after unbind.
   */
  private DetailTransactionActivity target;

  /**
   * Click views are held so unbind can remove their listeners.
   */
  private View imgBackHomeView;
  private View btnCancleView;
  private View btnPaymentView;

  public DetailTransactionActivity_ViewBinding(DetailTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailTransactionActivity_ViewBinding(final DetailTransactionActivity target,
      View source) {
    // The base binding handles the base activity's fields before these lookups.
    super(target, source);

    this.target = target;

    // Optional lookup: a missing id leaves the field null without an error.
    target.appBar = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // Required lookup, because the click handler needs this view; a missing id throws.
    view = Utils.findRequiredView(source, R.id.imgBackHome, "method 'onClick'");
    target.imgBackHome = Utils.castView(view, R.id.imgBackHome, "field 'imgBackHome'", ImageView.class);
    imgBackHomeView = view;
    // Debouncing drops repeat taps arriving before the current click is handled, so a double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnAccept = Utils.findOptionalViewAsType(source, R.id.lnAccept, "field 'lnAccept'", LinearLayout.class);
    target.lnDetail = Utils.findOptionalViewAsType(source, R.id.lnDetail, "field 'lnDetail'", LinearLayout.class);
    target.lnCancel = Utils.findOptionalViewAsType(source, R.id.lnCancel, "field 'lnCancel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancle, "method 'onClick'");
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", Button.class);
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayment, "method 'onClick'");
    target.btnPayment = Utils.castView(view, R.id.btnPayment, "field 'btnPayment'", Button.class);
    btnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalMoney = Utils.findOptionalViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNameUserPayment = Utils.findOptionalViewAsType(source, R.id.tvNameUserPayment, "field 'tvNameUserPayment'", TextView.class);
    target.tvNameUserBenefi = Utils.findOptionalViewAsType(source, R.id.tvNameUserBenefi, "field 'tvNameUserBenefi'", TextView.class);
    target.tvTypePayment = Utils.findOptionalViewAsType(source, R.id.tvTypePayment, "field 'tvTypePayment'", TextView.class);
    target.tvTotalPayment = Utils.findOptionalViewAsType(source, R.id.tvTotalPayment, "field 'tvTotalPayment'", TextView.class);
    target.tvTip = Utils.findOptionalViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvTotalMoneyPayment = Utils.findOptionalViewAsType(source, R.id.tvTotalMoneyPayment, "field 'tvTotalMoneyPayment'", TextView.class);
    target.lnCode = Utils.findOptionalViewAsType(source, R.id.lnCode, "field 'lnCode'", LinearLayout.class);
    target.tvCodeOtp = Utils.findOptionalViewAsType(source, R.id.tvCodeOtp, "field 'tvCodeOtp'", TextView.class);
    target.lnPayment = Utils.findOptionalViewAsType(source, R.id.lnPayment, "field 'lnPayment'", LinearLayout.class);
    target.lnTip = Utils.findOptionalViewAsType(source, R.id.lnTip, "field 'lnTip'", LinearLayout.class);
    target.tvSumTitle = Utils.findOptionalViewAsType(source, R.id.tvSumTitle, "field 'tvSumTitle'", TextView.class);
    target.lnInput = Utils.findOptionalViewAsType(source, R.id.lnInput, "field 'lnInput'", LinearLayout.class);
    target.edtCoin = Utils.findOptionalViewAsType(source, R.id.edtCoin, "field 'edtCoin'", EditText.class);
    target.lnSum = Utils.findOptionalViewAsType(source, R.id.lnSum, "field 'lnSum'", LinearLayout.class);
    target.lnTax = Utils.findOptionalViewAsType(source, R.id.lnTax, "field 'lnTax'", LinearLayout.class);
    target.tvTax = Utils.findOptionalViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvType = Utils.findOptionalViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailTransactionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails at the check above.
    this.target = null;

    target.appBar = null;
    target.tvTitle = null;
    target.imgBackHome = null;
    target.lnAccept = null;
    target.lnDetail = null;
    target.lnCancel = null;
    target.btnCancle = null;
    target.btnPayment = null;
    target.tvTotalMoney = null;
    target.tvTime = null;
    target.tvNameUserPayment = null;
    target.tvNameUserBenefi = null;
    target.tvTypePayment = null;
    target.tvTotalPayment = null;
    target.tvTip = null;
    target.tvTotalMoneyPayment = null;
    target.lnCode = null;
    target.tvCodeOtp = null;
    target.lnPayment = null;
    target.lnTip = null;
    target.tvSumTitle = null;
    target.lnInput = null;
    target.edtCoin = null;
    target.lnSum = null;
    target.lnTax = null;
    target.tvTax = null;
    target.tvType = null;

    // Listeners are removed so the views no longer call the activity.
    imgBackHomeView.setOnClickListener(null);
    imgBackHomeView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
