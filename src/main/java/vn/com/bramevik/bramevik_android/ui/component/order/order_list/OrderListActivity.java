/*
 * Shows the order history filtered by order status, with a horizontal row of status tabs above a
 * vertically paged list of orders. On start the screen reads the back-to-home flag and asks the
 * presenter for statuses. When they arrive, the first status is selected and the first page of its
 * orders is requested. Results are appended to orderItemList by sellOrderListSuccess. More pages
 * load on scroll, and a full reload happens on swipe-refresh, a tab click, or an OK result from
 * the detail screen. The selected status and the page counter loop are shared state that every
 * fetch path reads or resets.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.OrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.StatusOrderItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.EndlessScrollListener;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.order.order_detail.OrderDetailActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class OrderListActivity extends BaseActivity implements OrderListContract.View {


    @Inject
    OrderListPresenter presenter;

    @BindView(R.id.rcStatus)
    RecyclerView rcStatus;
    @BindView(R.id.rcOrder)
    RecyclerView rcOrder;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set while a swipe-refresh reload is in flight; the adapter is detached during that time and
     * reattached by the next successful result.
     */
    boolean isRefresh;

    /**
     * Request code that matches onActivityResult to the detail screen started by
     * onNavigationDetail.
     */
    int DETAIL = 900;
    StatusAdapter statusAdapter;
    OrderListAdapter orderListAdapter;
    List<StatusOrderItem> statusList = new ArrayList<>();
    List<OrderItem> orderItemList = new ArrayList<>();
    /**
     * Status whose orders are shown; its id goes into every order request, so it must be set
     * before getSellOrder runs.
     */
    StatusOrderItem statusOrderClick;
    /**
     * Number of pages requested since the last fresh load, so loop × DEFAULT_LIMIT_PAGE is the
     * item count expected if every page came back full.
     */
    int loop = 1;
    /**
     * When true, pressing back brings HomeActivity to the top before this screen finishes.
     */
    private boolean isBackHome = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }

    public static Intent getStartIntentBackHome(Context context, boolean isHome) {
        Intent intent = new Intent(context, OrderListActivity.class);
        // The key must match the one read in getDataIntent.
        intent.putExtra("IS_BACK_HOME", isHome);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        this.presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);

        setupAppBar();
        getDataIntent();
        // The status request is sent last, after the app bar title and the intent flag are set.
        presenter.statusOrders();
    }

    private void getDataIntent() {
        if (getIntent() == null) {
            return;
        }

        // Without the extra, the flag keeps its default of false.
        if (getIntent().hasExtra("IS_BACK_HOME")) {
            isBackHome = getIntent().getBooleanExtra("IS_BACK_HOME", false);
        }
    }

    @Override
    public void handleShowErr(String apiMessage) {

    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.order_history));
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_activity;
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public void onBackPressed() {
        if (isBackHome) {
            Intent intent = HomeActivity.getStartIntentHome(this);
            // SINGLE_TOP with CLEAR_TOP reuses an existing HomeActivity and closes the screens
            // above it instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // finish runs in both cases, so back always closes this screen.
        finish();
    }


    @Override
    public void setUpListStatus() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rcStatus.setLayoutManager(layoutManager);
        statusAdapter = new StatusAdapter(this, this);
        rcStatus.setAdapter(statusAdapter);
    }

    @Override
    public void setUpListOrder() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcOrder.setLayoutManager(layoutManager);
        orderListAdapter = new OrderListAdapter(this, this);
        rcOrder.setAdapter(orderListAdapter);
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The current item count is the offset of the next page.
                String offset = String.valueOf(orderItemList.size());
                // A page is fetched only while every earlier page came back full. With a limit of
                // 10: after one full page, 10 < 1×10 is false, so loop becomes 2 and offset "10"
                // is fetched. If that page returns 4 items, then 14 < 20 and no further pages are
                // fetched.
                if (orderItemList.size() < loop * Constants.DEFAULT_LIMIT_PAGE) {
                    return;
                }
                if (isInternetConnected()) {
                    // loop is raised before the request so that the next check expects one more
                    // full page.
                    loop++;
                    showDialog();
                    // Stops the fling so the list does not keep moving while the next page loads.
                    rcOrder.stopScroll();
                    getSellOrder(offset);
                }
            }
        };

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isInternetConnected()) {
                    isRefresh = true;
                    // The adapter is detached before the list is cleared, so no rows are bound
                    // during the reload; isRefresh tells sellOrderListSuccess to attach it again.
                    rcOrder.setAdapter(null);
                    swipeRefresh.setRefreshing(false);
                    orderItemList.clear();
                    // Resets the scroll listener's loading state so that pages can be requested
                    // again after the reload.
                    endlessScrollListener.setLoading(false);
                    showDialog();
                    getSellOrder("0");
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
        rcOrder.addOnScrollListener(endlessScrollListener);
    }

    @Override
    public void onClickStatus(StatusOrderItem item, int pos) {
        this.statusOrderClick = item;
        // Marks only the tapped tab as checked and then reloads that status from offset 0; pos
        // must be a valid index into statusList.
        for (int i = 0; i < statusList.size(); i++) {
            if (pos == i) {
                statusList.get(i).setCheck(true);
            } else {
                statusList.get(i).setCheck(false);
            }
        }

        statusAdapter.setList(statusList);
        statusOrderClick = statusList.get(pos);
        getSellOrder("0");
    }

    @Override
    public void sellOrderListSuccess(List<OrderItem> data) {
        // Appends instead of replacing: a fresh load depends on getSellOrder having cleared
        // orderItemList for offset "0".
        for (int i = 0; i < data.size(); i++) {
            orderItemList.add(data.get(i));
        }

        // The empty-state text depends on the whole list, not on this page, so an empty later page
        // leaves the earlier rows showing.
        if (!ObjectUtil.isEmptyList(orderItemList)) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }

        dismissDialog();
        // After a swipe-refresh the adapter was detached, so it is attached again before the new
        // list is set.
        if (isRefresh) {
            rcOrder.setAdapter(orderListAdapter);
            isRefresh = false;
        }

        // The adapter gets the same list object that this activity keeps appending to.
        orderListAdapter.setList(orderItemList);
        swipeRefresh.setRefreshing(false);
    }


    @Override
    public void getSellOrder(String offset) {
        // Offset "0" means a fresh load, so earlier pages are dropped and counted again from one.
        if (offset.equals("0")) {
            orderItemList.clear();
            loop = 1;
        }

        // The request body holds the offset and page size as strings plus the selected status id.
        Map<String, String> body_data = new HashMap<>();
        body_data.put("offset", offset);
        body_data.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        body_data.put("id_status_order", statusOrderClick.getId());
        presenter.sellOrderList(body_data);
    }

    @Override
    public void statusOrdersList(List<StatusOrderItem> data) {
        for (int i = 0; i < data.size(); i++) {
            StatusOrderItem item = data.get(i);
            // The first status starts checked and the rest unchecked; each item is added to
            // statusList, which is not cleared first.
            if (i == 0) {
                item.setCheck(true);
            } else {
                item.setCheck(false);
            }
            statusList.add(item);
        }

        statusAdapter.setList(statusList);
        // data must not be empty, since index 0 is read here.
        statusOrderClick = statusList.get(0);
        getSellOrder("0");
    }

    @Override
    public void getStatusOrder() {
        presenter.statusOrders();
    }

    public void onNavigationDetail(OrderItem item) {
        // Only the order id is passed to the detail screen.
        Intent intent = OrderDetailActivity.getStartIntent(this, item.getId());
        startActivityForResult(intent, DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from detail checks the status whose code is "CANCEL" and reloads it from
        // offset 0; if no code matches, every tab ends up unchecked while statusOrderClick keeps
        // its previous value.
        if (requestCode == DETAIL && resultCode == RESULT_OK) {
            for (int i = 0; i < statusList.size(); i++) {
                if (statusList.get(i).getCode().equals("CANCEL")) {
                    statusList.get(i).setCheck(true);
                    statusOrderClick = statusList.get(i);
                } else {
                    statusList.get(i).setCheck(false);
                }
            }

            statusAdapter.setList(statusList);
            getSellOrder("0");
        }
    }
}
