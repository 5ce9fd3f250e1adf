/*
 * Shows a grid of TechnicalItem entries that grows page by page. The presenter fetches items,
 * displayTechnicalList appends them to technicalItems, and the adapter is built on that same list.
 * Scrolling to the end of the grid asks the presenter for more items. Pull-to-refresh empties the
 * list and resets the presenter's isNoData flag before fetching again, and
 * navigateToTechnicalDetail opens the detail screen for an account id.
 */
package vn.com.bramevik.bramevik_android.ui.component.technical_finding;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class TechnicalFindingActivity extends BaseActivity implements TechinicalFindingContract.View {
    @Inject
    TechnicalFindingPresenter presenter;

    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private TechnicalFindingAdapter technicalFindingAdapter;
    /**
     * The adapter is built on this same list, so changes to it show once notifyDataSetChanged is
     * called.
     */
    public List<TechnicalItem> technicalItems = new ArrayList<>();

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The presenter gets the base-class field and this view before getExtra or list setup, so
        // any request started from here already has a view to report to.
        super.presenter = this.presenter;
        this.presenter.setView(this);
        CommonUtils.updateResources(this, App.getInstance().getLanguageCurrent());
        this.presenter.getExtra(this);
        this.presenter.setActivity(this);
        setupListView();
        tvTitle.setText(getString(R.string.technical_list));

    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void displayTechnicalList(List<TechnicalItem> techList) {
        dismissDialog();
        // Items are appended, not replaced, so each page adds to the earlier ones; the refresh
        // handler clears the list first.
        technicalItems.addAll(techList);
        technicalFindingAdapter.notifyDataSetChanged();
        if (!ObjectUtil.isNull(swipeRefresh)) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void setupListView() {
        technicalFindingAdapter = new TechnicalFindingAdapter(this, presenter.getRecyclerItemListener(), R.layout.technical_finding_job_item, technicalItems);
        if (gridview != null) {
            gridview.setAdapter(technicalFindingAdapter);
        }
        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Holds when the last visible cell is the last item, for example first 10 + 6
                // visible = 16 total. It also holds for an empty grid, where 0 + 0 == 0.
                if ((firstVisibleItem + visibleItemCount == totalItemCount)) {
                    if (isInternetConnected()) {
                        presenter.sendRequestGetArtisanFindWorkList();
                    }
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isInternetConnected()) {
                    technicalItems.clear();
                    // The presenter's isNoData flag is reset along with the list before the first
                    // page is requested again.
                    presenter.isNoData = false;
                    technicalFindingAdapter.notifyDataSetChanged();
                    if (isInternetConnected()) {
                        presenter.sendRequestGetArtisanFindWorkList();
                    }
                } else {
                    // When offline, the spinner is stopped right away, since in this class only
                    // displayTechnicalList otherwise stops it.
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void navigateToTechnicalDetail(String accountId) {
        Intent intent = new Intent(this, TechnicalDetailActivity.class);
        // This key must match the one TechnicalDetailPresenter.getExtra reads.
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.technical_finding_activity;
    }

}
