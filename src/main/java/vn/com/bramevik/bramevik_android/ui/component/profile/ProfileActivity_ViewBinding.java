/*
 * Connects ProfileActivity's view fields and click handling to a layout. The constructor looks up
 * each view under the given root and assigns it to a field on the target; seven of them are
 * required and also get a listener that forwards clicks to target.onClick, while the rest are
 * optional and may be left null. unbind() reverses this by nulling every field and listener, and
 * it may run only once per binding.
 */
package vn.com.bramevik.bramevik_android.ui.component.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind(), which is how a second unbind() is detected.
   */
  private ProfileActivity target;

  /**
   * Each of these seven fields keeps one clickable view so unbind() can remove its listener after
   * the target's fields are cleared.
   */
  private View view7f090192;

  private View view7f0903fc;

  private View view7f0901c3;

  private View view7f09008a;

  private View view7f090390;

  private View view7f090196;

  private View view7f09020a;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the layout lacks the id, so
    // these seven views must exist in every layout this activity uses; castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.imgProfileAvatar, "method 'onClick'");
    target.imgProfileAvatar = Utils.castView(view, R.id.imgProfileAvatar, "field 'imgProfileAvatar'", ImageView.class);
    view7f090192 = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // processed, then calls the activity's single onClick, which has to tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional lookups return null when the id is absent, so code in the activity must null-check
    // these fields before use.
    target.imgCheckbox = Utils.findOptionalViewAsType(source, R.id.imgCheckbox, "field 'imgCheckbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCheckbox, "method 'onClick'");
    target.llCheckbox = Utils.castView(view, R.id.llCheckbox, "field 'llCheckbox'", LinearLayout.class);
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChangePass = Utils.findOptionalViewAsType(source, R.id.llChangePass, "field 'llChangePass'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etAboutMyself = Utils.findOptionalViewAsType(source, R.id.etAboutMyself, "field 'etAboutMyself'", EditText.class);
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.etFullname = Utils.findOptionalViewAsType(source, R.id.etFullname, "field 'etFullname'", EditText.class);
    target.etEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPhoneRef = Utils.findOptionalViewAsType(source, R.id.etPhoneRef, "field 'etPhoneRef'", EditText.class);
    target.etOldPassword = Utils.findOptionalViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.etConfirmNewPassword = Utils.findOptionalViewAsType(source, R.id.etConfirmNewPassword, "field 'etConfirmNewPassword'", EditText.class);
    target.etNewPassword = Utils.findOptionalViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etCertificate = Utils.findOptionalViewAsType(source, R.id.etCertificate, "field 'etCertificate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWorkAddress, "method 'onClick'");
    target.tvWorkAddress = Utils.castView(view, R.id.tvWorkAddress, "field 'tvWorkAddress'", TextView.class);
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvErrorMessage = Utils.findOptionalViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.tvPoint = Utils.findOptionalViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    // The three spinners are optional too; a layout without them leaves these fields null.
    target.spCode1 = Utils.findOptionalViewAsType(source, R.id.spCode1, "field 'spCode1'", Spinner.class);
    target.spCode2 = Utils.findOptionalViewAsType(source, R.id.spCode2, "field 'spCode2'", Spinner.class);
    target.spSex = Utils.findOptionalViewAsType(source, R.id.spSex, "field 'spSex'", Spinner.class);
    target.llTechInfoSub = Utils.findOptionalViewAsType(source, R.id.llTechInfoSub, "field 'llTechInfoSub'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgScanQR, "method 'onClick'");
    target.imgScanQR = Utils.castView(view, R.id.imgScanQR, "field 'imgScanQR'", ImageView.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMGT = Utils.findOptionalViewAsType(source, R.id.tvMGT, "field 'tvMGT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnShareLink, "method 'onClick'");
    target.lnShareLink = Utils.castView(view, R.id.lnShareLink, "field 'lnShareLink'", LinearLayout.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnQR = Utils.findOptionalViewAsType(source, R.id.lnQR, "field 'lnQR'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteUser, "method 'onClick'");
    target.tvDeleteUser = Utils.castView(view, R.id.tvDeleteUser, "field 'tvDeleteUser'", TextView.class);
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Calling unbind() twice throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used even if a later step fails.
    this.target = null;

    // Nulling the fields drops the activity's references to its views so the view tree is not held
    // after unbinding.
    target.imgProfileAvatar = null;
    target.imgCheckbox = null;
    target.llCheckbox = null;
    target.llChangePass = null;
    target.tvTitle = null;
    target.etAboutMyself = null;
    target.tvUserName = null;
    target.etFullname = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etPhoneRef = null;
    target.etOldPassword = null;
    target.etConfirmNewPassword = null;
    target.etNewPassword = null;
    target.etCertificate = null;
    target.tvWorkAddress = null;
    target.btnUpdate = null;
    target.tvErrorMessage = null;
    target.tvPoint = null;
    target.spCode1 = null;
    target.spCode2 = null;
    target.spSex = null;
    target.llTechInfoSub = null;
    target.imgScanQR = null;
    target.tvMGT = null;
    target.lnShareLink = null;
    target.lnQR = null;
    target.tvDeleteUser = null;

    // Removing listeners breaks each view's path back to the activity through the anonymous
    // listener, which captures target.
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;

    // The base class unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
