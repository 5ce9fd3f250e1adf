/*
 * Connects the technical-detail activity's fields and click handling to views found by id, and
 * undoes both on unbind. The base binding runs first, then each view is looked up in turn.
 * Optional lookups may leave a field null, while required ones fail at bind time if the id is
 * missing. Eight clickable views route taps through a debouncing listener into the activity's
 * single onClick. Each of these views is also kept in its own field here, so unbind can detach its
 * listener after the activity's references are cleared.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class TechnicalDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TechnicalDetailActivity target;

    /**
     * Views that carry a click listener, kept only so unbind can remove those listeners; lnStatus
     * has one here but no field on the activity.
     */
    private View tvAddressClickedView;

    private View tvContactClickedView;

    private View tvRatingClickedView;

    private View tvAddNewCommentClickedView;

    private View tvTotalCommentClickedView;

    private View tvPayCashClickedView;

    private View tvPayCoinClickedView;

    private View lnStatusClickedView;

    @UiThread
    public TechnicalDetailActivity_ViewBinding(TechnicalDetailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TechnicalDetailActivity_ViewBinding(final TechnicalDetailActivity target, View source) {
        // The base binding is applied first, so the fields it owns are set before the ones below.
        super(target, source);

        this.target = target;

        View view;
        // findOptionalViewAsType returns null when the id is absent and otherwise casts to the
        // given class, so fields bound this way can be null.
        target.tvErrorMessage = Utils.findOptionalViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
        target.tvIndex = Utils.findOptionalViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
        target.rvServiceName = Utils.findOptionalViewAsType(source, R.id.rvServiceName, "field 'rvServiceName'", RecyclerView.class);
        target.tvFullname = Utils.findOptionalViewAsType(source, R.id.tvFullname, "field 'tvFullname'", TextView.class);
        // A required lookup throws if the id is missing, and its description names the onClick
        // method that needs the view; castView then stores the same view typed as TextView.
        view = Utils.findRequiredView(source, R.id.tvAddress, "method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // Keeping the untyped view here lets unbind remove the listener even though the typed
        // field on the activity is nulled first.
        tvAddressClickedView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread runs its
        // re-enable post from the previous click, so a quick double tap reaches onClick once.
        // Every click here goes to the same activity onClick, which receives the tapped view to
        // tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgProfileAvatar = Utils.findOptionalViewAsType(source, R.id.imgProfileAvatar, "field 'imgProfileAvatar'", ImageView.class);
        target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvMountDiamond = Utils.findOptionalViewAsType(source, R.id.tvMountDiamond, "field 'tvMountDiamond'", TextView.class);
        target.tvMountGold = Utils.findOptionalViewAsType(source, R.id.tvMountGold, "field 'tvMountGold'", TextView.class);
        target.tvMountBronze = Utils.findOptionalViewAsType(source, R.id.tvMountBronze, "field 'tvMountBronze'", TextView.class);
        target.tvCertificate = Utils.findOptionalViewAsType(source, R.id.tvCertificate, "field 'tvCertificate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvContact, "method 'onClick'");
        target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
        tvContactClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvIntro = Utils.findOptionalViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRating, "method 'onClick'");
        target.tvRating = Utils.castView(view, R.id.tvRating, "field 'tvRating'", TextView.class);
        tvRatingClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddNewComment, "method 'onClick'");
        target.tvAddNewComment = Utils.castView(view, R.id.tvAddNewComment, "field 'tvAddNewComment'", TextView.class);
        tvAddNewCommentClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTotalComment, "method 'onClick'");
        target.tvTotalComment = Utils.castView(view, R.id.tvTotalComment, "field 'tvTotalComment'", TextView.class);
        tvTotalCommentClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four lookups are optional like those above, so pager and the two RecyclerViews may
        // be null in layouts without them.
        target.llOption = Utils.findOptionalViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
        target.pager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.rvServiceParent = Utils.findOptionalViewAsType(source, R.id.rvServiceParent, "field 'rvServiceParent'", RecyclerView.class);
        target.rvComment = Utils.findOptionalViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvPayCash, "method 'onClick'");
        target.tvPayCash = Utils.castView(view, R.id.tvPayCash, "field 'tvPayCash'", TextView.class);
        tvPayCashClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPayCoin, "method 'onClick'");
        target.tvPayCoin = Utils.castView(view, R.id.tvPayCoin, "field 'tvPayCoin'", TextView.class);
        tvPayCoinClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // scrollView is required, so the layout has to contain it, yet it gets no click listener
        // and so has no ClickedView field.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.imvCoin = Utils.findOptionalViewAsType(source, R.id.imvCoin, "field 'imvCoin'", ImageView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTitleIntro = Utils.findOptionalViewAsType(source, R.id.tvTitleIntro, "field 'tvTitleIntro'", TextView.class);
        // lnStatus is required only for its click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.lnStatus, "method 'onClick'");
        lnStatusClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TechnicalDetailActivity target = this.target;
        // Nulling target right after the check makes a repeat call throw instead of touching a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's view references; lnStatus has no field to
        // clear.
        target.tvErrorMessage = null;
        target.tvIndex = null;
        target.rvServiceName = null;
        target.tvFullname = null;
        target.tvAddress = null;
        target.imgProfileAvatar = null;
        target.tvPhone = null;
        target.tvMountDiamond = null;
        target.tvMountGold = null;
        target.tvMountBronze = null;
        target.tvCertificate = null;
        target.tvContact = null;
        target.tvIntro = null;
        target.tvRating = null;
        target.tvAddNewComment = null;
        target.tvTotalComment = null;
        target.llOption = null;
        target.pager = null;
        target.rvServiceParent = null;
        target.rvComment = null;
        target.tvPayCash = null;
        target.tvPayCoin = null;
        target.scrollView = null;
        target.imvCoin = null;
        target.tvTitle = null;
        target.tvTitleIntro = null;

        // Listeners are detached through the saved views, since the activity fields above are
        // already null.
        tvAddressClickedView.setOnClickListener(null);
        tvAddressClickedView = null;
        tvContactClickedView.setOnClickListener(null);
        tvContactClickedView = null;
        tvRatingClickedView.setOnClickListener(null);
        tvRatingClickedView = null;
        tvAddNewCommentClickedView.setOnClickListener(null);
        tvAddNewCommentClickedView = null;
        tvTotalCommentClickedView.setOnClickListener(null);
        tvTotalCommentClickedView = null;
        tvPayCashClickedView.setOnClickListener(null);
        tvPayCashClickedView = null;
        tvPayCoinClickedView.setOnClickListener(null);
        tvPayCoinClickedView = null;
        lnStatusClickedView.setOnClickListener(null);
        lnStatusClickedView = null;

        // The base binding is released last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
