/*
 * Finds ForgotPasswordActivity's views in a root view and sends submit-button clicks to the
 * activity's onClick through a debouncing listener; unbind clears each binding again.
 */
package vn.com.bramevik.bramevik_android.ui.component.forgot_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordActivity target;

  /**
   * Keeps the submit button so unbind can detach its click listener.
   */
  private View view2131296393;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups leave a field null when the id is missing. The button lookup is required
    // and fails when the button is absent, because the click handler depends on it.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmitEmail, "method 'onClick'");
    target.btnSubmitEmail = Utils.castView(view, R.id.btnSubmitEmail, "field 'btnSubmitEmail'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvErrorMessage = Utils.findOptionalViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etEmail = null;
    target.btnSubmitEmail = null;
    target.tvErrorMessage = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;

    super.unbind();
  }
}
