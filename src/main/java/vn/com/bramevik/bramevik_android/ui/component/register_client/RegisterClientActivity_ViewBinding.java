/*
 * Binds the client registration screen's widgets into fields of a RegisterClientActivity and
 * routes clicks on two of them to its onClick method, using Butter Knife's helpers. The
 * constructor looks views up under source, which defaults to the window's decor view, so it must
 * run after the activity's content view is set. unbind reverses the work: it clears every field,
 * detaches both listeners and then lets the base binding clear its own part. It may run only once
 * per binding.
 */
package vn.com.bramevik.bramevik_android.ui.component.register_client;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class RegisterClientActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RegisterClientActivity target;

    /**
     * Kept so unbind can detach the listener even after the activity's own imgRefresh field has
     * been cleared.
     */
    private View imgRefreshView;
    /**
     * tvRegister has no activity field, so this reference is the only way unbind can reach that
     * view to detach its listener.
     */
    private View tvRegisterView;

    public RegisterClientActivity_ViewBinding(RegisterClientActivity target) {
        // Uses the whole window's view tree as the search root, so a view with a matching id
        // anywhere in the window can be bound.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterClientActivity_ViewBinding(final RegisterClientActivity target, View source) {
        // The base binding runs first and binds the fields it handles before this class adds the
        // screen's own.
        super(target, source);

        this.target = target;

        View view;
        // Optional lookups leave the field null when the layout has no view with that id, so the
        // activity has to null-check these fields; a view of the wrong type throws instead.
        target.etUsername = Utils.findOptionalViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
        target.etFullname = Utils.findOptionalViewAsType(source, R.id.etFullname, "field 'etFullname'", EditText.class);
        target.etEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etPhoneRef = Utils.findOptionalViewAsType(source, R.id.etPhoneRef, "field 'etPhoneRef'", EditText.class);
        target.etPassword = Utils.findOptionalViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findOptionalViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
        target.etCaptcha = Utils.findOptionalViewAsType(source, R.id.etCaptcha, "field 'etCaptcha'", EditText.class);
        target.imgCaptcha = Utils.findOptionalViewAsType(source, R.id.imgCaptcha, "field 'imgCaptcha'", ImageView.class);
        // Required lookup: a layout without imgRefresh fails here with an IllegalStateException
        // that names the onClick method.
        view = Utils.findRequiredView(source, R.id.imgRefresh, "method 'onClick'");
        target.imgRefresh = Utils.castView(view, R.id.imgRefresh, "field 'imgRefresh'", ImageView.class);
        imgRefreshView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onClick once. The listener captures target,
        // so the activity stays reachable from the view until unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvErrorMessage = Utils.findOptionalViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
        target.spCode1 = Utils.findOptionalViewAsType(source, R.id.spCode1, "field 'spCode1'", Spinner.class);
        target.spCode2 = Utils.findOptionalViewAsType(source, R.id.spCode2, "field 'spCode2'", Spinner.class);
        target.spSex = Utils.findOptionalViewAsType(source, R.id.spSex, "field 'spSex'", Spinner.class);
        // Bound for clicks only; both clickable views share one onClick, which has to tell them
        // apart by the view it receives, for example by its id.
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
        RegisterClientActivity target = this.target;
        // A second unbind fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etFullname = null;
        target.etEmail = null;
        target.etPhone = null;
        target.etPhoneRef = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.etCaptcha = null;
        target.imgCaptcha = null;
        target.imgRefresh = null;
        target.tvTitle = null;
        target.tvErrorMessage = null;
        target.spCode1 = null;
        target.spCode2 = null;
        target.spSex = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        imgRefreshView.setOnClickListener(null);
        imgRefreshView = null;

        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;

        // Base fields are cleared last, after this class's own.
        super.unbind();
    }
}
