/*
 * Binds the payment screen's views into fields of InfoPaymentActivity and routes taps on the cash
 * button to the activity's onClick, and unbind later reverses both. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any given root. Optional
 * lookups leave a field null when the layout has no such id, but the cash button is required.
 * Construct once, then call unbind at most once, because a second call throws.
 */
package vn.com.bramevik.bramevik_android.ui.component.info_payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class InfoPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InfoPaymentActivity target;

    /**
     * Holds the button separately from target.btnCash so unbind can still detach its listener
     * after the activity's field is cleared.
     */
    private View btnCashView;

    @UiThread
    public InfoPaymentActivity_ViewBinding(InfoPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoPaymentActivity_ViewBinding(final InfoPaymentActivity target, View source) {
        super(target, source);

        this.target = target;

        // ButterKnife's optional lookup returns null instead of throwing when the id is absent, so
        // these fields may be null in layouts without them.
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.imgBackHome = Utils.findOptionalViewAsType(source, R.id.imgBackHome, "field 'imgBackHome'", ImageView.class);
        target.rvTips = Utils.findOptionalViewAsType(source, R.id.rvTips, "field 'rvTips'", RecyclerView.class);
        target.edtCoin = Utils.findOptionalViewAsType(source, R.id.edtCoin, "field 'edtCoin'", EditText.class);
        target.imgAvatar = Utils.findOptionalViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
        target.tvUsername = Utils.findOptionalViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
        target.tvCodeIntro = Utils.findOptionalViewAsType(source, R.id.tvCodeIntro, "field 'tvCodeIntro'", TextView.class);
        // A required lookup throws if btnCash is missing, and the description string is what its
        // error message names.
        View view = Utils.findRequiredView(source, R.id.btnCash, "method 'onClick'");
        target.btnCash = Utils.castView(view, R.id.btnCash, "field 'btnCash'", Button.class);
        btnCashView = view;
        // The debouncing listener drops repeated taps that arrive before the previous one is
        // handled, then forwards to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoPaymentActivity target = this.target;
        // Clearing target first makes any second unbind fail at once instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgBackHome = null;
        target.rvTips = null;
        target.edtCoin = null;
        target.imgAvatar = null;
        target.tvUsername = null;
        target.tvCodeIntro = null;
        target.btnCash = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        btnCashView.setOnClickListener(null);
        btnCashView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
