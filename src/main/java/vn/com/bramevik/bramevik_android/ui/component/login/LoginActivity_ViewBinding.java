/*
 * Binds the login screen's views to fields of a LoginActivity and sends their clicks to its
 * onClick, then undoes all of it in unbind. The constructor looks up each view under the given
 * root and stores it in the activity. For each clickable view it also keeps its own reference, so
 * unbind can detach that view's listener later. Seven views get click listeners; etUsername,
 * etPassword and imgLogo are looked up as optional and get none. unbind may run only once after
 * construction, and it clears the activity's fields before the base class unbinds.
 */
package vn.com.bramevik.bramevik_android.ui.component.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private LoginActivity target;

  /**
   * Each view7f... field keeps a clickable view only so that unbind can remove its listener;
   * nothing else reads these fields.
   */
  private View view7f09039a;

  private View view7f0903cb;

  private View view7f0903a6;

  private View view7f0903a5;

  private View view7f0903a4;

  private View view7f0901bf;

  private View view7f0901c0;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming "method 'onClick'" if the layout lacks this id,
    // so each clickable view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    view7f09039a = view;
    // The debouncing listener suppresses rapid repeat taps; all seven clickable views share
    // target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional lookups give null when the id is absent, so the activity must null-check these
    // three fields.
    target.etUsername = Utils.findOptionalViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findOptionalViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.imgLogo = Utils.findOptionalViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvLangVN, "method 'onClick'");
    target.tvLangVN = Utils.castView(view, R.id.tvLangVN, "field 'tvLangVN'", TextView.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLangEN, "method 'onClick'");
    target.tvLangEN = Utils.castView(view, R.id.tvLangEN, "field 'tvLangEN'", TextView.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llButtonLoginFB, "method 'onClick'");
    target.llButtonLoginFB = Utils.castView(view, R.id.llButtonLoginFB, "field 'llButtonLoginFB'", LinearLayout.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llButtonLoginGG, "method 'onClick'");
    target.llButtonLoginGG = Utils.castView(view, R.id.llButtonLoginGG, "field 'llButtonLoginGG'", LinearLayout.class);
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgetPassword = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.etUsername = null;
    target.etPassword = null;
    target.imgLogo = null;
    target.tvLangVN = null;
    target.tvLangEN = null;
    target.llButtonLoginFB = null;
    target.llButtonLoginGG = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;

    // The base class unbinds last, after this class's own fields are released.
    super.unbind();
  }
}
