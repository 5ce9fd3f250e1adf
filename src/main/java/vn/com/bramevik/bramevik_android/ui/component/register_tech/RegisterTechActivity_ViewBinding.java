/*
 * Binds the technician registration screen's widgets into a RegisterTechActivity and routes clicks
 * on the work-address field, the add-avatar image and the register view to the activity's onClick,
 * using Butter Knife helpers. The constructor searches under source, by default the window's decor
 * view, so the content view must be set first. unbind clears every bound field, detaches the three
 * listeners and then lets the base binding finish. A second call throws.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_tech;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class RegisterTechActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind; unbind uses its null state to reject repeat
     * calls.
     */
    private RegisterTechActivity target;

    /**
     * These view references exist so unbind can detach listeners; the register view has no
     * activity field, so its reference here is the only one.
     */
    private View etWorkAddressView;
    private View imgAddAvatarView;
    private View tvRegisterView;

    public RegisterTechActivity_ViewBinding(RegisterTechActivity target) {
        // Searching the decor view covers the whole window, not just the content layout.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterTechActivity_ViewBinding(final RegisterTechActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Optional lookups: a layout without one of these ids leaves the field null, while a view
        // with the id but the wrong type throws.
        target.etUsername = Utils.findOptionalViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
        target.etFullname = Utils.findOptionalViewAsType(source, R.id.etFullname, "field 'etFullname'", EditText.class);
        target.etEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etCertificate = Utils.findOptionalViewAsType(source, R.id.etCertificate, "field 'etCertificate'", EditText.class);
        // Required lookup, failing with IllegalStateException if the layout lacks etWorkAddress;
        // the view is cast to TextView, so a plain TextView in the layout is accepted.
        view = Utils.findRequiredView(source, R.id.etWorkAddress, "method 'onClick'");
        target.etWorkAddress = Utils.castView(view, R.id.etWorkAddress, "field 'etWorkAddress'", TextView.class);
        etWorkAddressView = view;
        // Each click listener captures target, so the activity is reachable from these views until
        // unbind removes the listeners. The debouncing base drops a click that arrives before the
        // previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etServiceType = Utils.findOptionalViewAsType(source, R.id.etServiceType, "field 'etServiceType'", EditText.class);
        target.etPassword = Utils.findOptionalViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findOptionalViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
        target.etAboutMyself = Utils.findOptionalViewAsType(source, R.id.etAboutMyself, "field 'etAboutMyself'", EditText.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvErrorMessage = Utils.findOptionalViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
        // imgAddAvatar is required because it carries a click handler; imgAvatar, bound next, is
        // optional and may be null.
        view = Utils.findRequiredView(source, R.id.imgAddAvatar, "method 'onClick'");
        target.imgAddAvatar = Utils.castView(view, R.id.imgAddAvatar, "field 'imgAddAvatar'", ImageView.class);
        imgAddAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgAvatar = Utils.findOptionalViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        target.spCode1 = Utils.findOptionalViewAsType(source, R.id.spCode1, "field 'spCode1'", Spinner.class);
        target.rvServiceImage = Utils.findOptionalViewAsType(source, R.id.rvServiceImage, "field 'rvServiceImage'", RecyclerView.class);
        target.spSex = Utils.findOptionalViewAsType(source, R.id.spSex, "field 'spSex'", Spinner.class);
        // All three clickable views share target.onClick, which has to distinguish them by the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterTechActivity target = this.target;
        // Rejects a second unbind; this.target is cleared right after, so later calls always reach
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before listeners are removed; this order works because the listeners
        // are reached through this binding's own view references, not the activity's fields.
        target.etUsername = null;
        target.etFullname = null;
        target.etEmail = null;
        target.etPhone = null;
        target.etCertificate = null;
        target.etWorkAddress = null;
        target.etServiceType = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.etAboutMyself = null;
        target.tvTitle = null;
        target.tvErrorMessage = null;
        target.imgAddAvatar = null;
        target.imgAvatar = null;
        target.spCode1 = null;
        target.rvServiceImage = null;
        target.spSex = null;

        etWorkAddressView.setOnClickListener(null);
        etWorkAddressView = null;

        imgAddAvatarView.setOnClickListener(null);
        imgAddAvatarView = null;

        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;

        // The base binding clears its fields last.
        super.unbind();
    }
}
