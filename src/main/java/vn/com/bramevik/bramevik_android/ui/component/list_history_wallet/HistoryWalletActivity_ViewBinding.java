/*
 * Connects the activity's view fields and click handling to a layout. The constructor looks each
 * id up in the source view, assigns it to the matching target field and routes four clickable
 * views to target.onClick; unbind undoes all of this. The one-argument constructor uses the
 * window's decor view as the source. Views found with findOptionalViewAsType may stay null when
 * the layout lacks them, while the four click targets are required and fail the binding if
 * missing. The base binding runs first in the constructor and last in unbind.
 */
package vn.com.bramevik.bramevik_android.ui.component.list_history_wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity_ViewBinding;

public class HistoryWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoryWalletActivity target;

  private View imgScanQRView;

  private View imgFilterView;

  private View lnDateFromView;

  private View lnDateToView;

  public HistoryWalletActivity_ViewBinding(HistoryWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryWalletActivity_ViewBinding(final HistoryWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    target.appBar = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgBackHome = Utils.findOptionalViewAsType(source, R.id.imgBackHome, "field 'imgBackHome'", ImageView.class);
    target.rvHistoryWallet = Utils.findOptionalViewAsType(source, R.id.rvHistoryWallet, "field 'rvHistoryWallet'", RecyclerView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // ButterKnife's DebouncingOnClickListener drops taps that arrive too quickly after one
    // another, so rapid double taps do not open two dialogs or screens.
    View view = Utils.findRequiredView(source, R.id.imgScanQR, "method 'onClick'");
    target.imgScanQR = Utils.castView(view, R.id.imgScanQR, "field 'imgScanQR'", ImageView.class);
    // Each click view is kept in a field so unbind can remove its listener later.
    imgScanQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFilter, "method 'onClick'");
    target.imgFilter = Utils.castView(view, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    imgFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDateFrom, "method 'onClick'");
    target.lnDateFrom = Utils.castView(view, R.id.lnDateFrom, "field 'lnDateFrom'", LinearLayout.class);
    lnDateFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnDateTo, "method 'onClick'");
    target.lnDateTo = Utils.castView(view, R.id.lnDateTo, "field 'lnDateTo'", LinearLayout.class);
    lnDateToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateFrom = Utils.findOptionalViewAsType(source, R.id.tvDateFrom, "field 'tvDateFrom'", TextView.class);
    target.tvDateTo = Utils.findOptionalViewAsType(source, R.id.tvDateTo, "field 'tvDateTo'", TextView.class);
    target.tvRevenue = Utils.findOptionalViewAsType(source, R.id.tvRevenue, "field 'tvRevenue'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryWalletActivity target = this.target;
    // A second unbind throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views of a released layout.
    target.appBar = null;
    target.tvTitle = null;
    target.imgBackHome = null;
    target.rvHistoryWallet = null;
    target.tvNoData = null;
    target.swipeRefresh = null;
    target.imgScanQR = null;
    target.imgFilter = null;
    target.lnDateFrom = null;
    target.lnDateTo = null;
    target.tvDateFrom = null;
    target.tvDateTo = null;
    target.tvRevenue = null;

    // Detaching the listeners drops the views' references to the activity.
    imgScanQRView.setOnClickListener(null);
    imgScanQRView = null;
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
    lnDateFromView.setOnClickListener(null);
    lnDateFromView = null;
    lnDateToView.setOnClickListener(null);
    lnDateToView = null;

    super.unbind();
  }
}
