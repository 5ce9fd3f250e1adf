/*
 * Binds ProductListFragment's view fields to views in the inflated layout and routes search-row
 * clicks to its onClick, then undoes all of it in unbind. Only lnSearch is a required lookup; the
 * other six are optional, so those fields can be null when the layout lacks the view. The base
 * binding runs first in the constructor and last in unbind.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseFragment_ViewBinding;

public class ProductListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ProductListFragment target;

    private View lnSearchView;

    public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvCoin = Utils.findOptionalViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        target.rcExchangeRate = Utils.findOptionalViewAsType(source, R.id.rcExchangeRate, "field 'rcExchangeRate'", RecyclerView.class);
        View view;
        // Throws if the layout has no lnSearch. The view is kept so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.lnSearch, "method 'onClick'");
        target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
        lnSearchView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap opens search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rvServiceParent = Utils.findOptionalViewAsType(source, R.id.rvServiceParent, "field 'rvServiceParent'", RecyclerView.class);
        target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.rcProduct = Utils.findOptionalViewAsType(source, R.id.rcProduct, "field 'rcProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductListFragment target = this.target;
        // A second unbind throws because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCoin = null;
        target.rcExchangeRate = null;
        target.lnSearch = null;
        target.rvServiceParent = null;
        target.swipeRefresh = null;
        target.tvNoData = null;
        target.rcProduct = null;

        // Clearing the listener stops the search view from keeping the fragment reachable.
        lnSearchView.setOnClickListener(null);
        lnSearchView = null;

        super.unbind();
    }
}
