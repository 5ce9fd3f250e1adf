/*
 * Shows the user's withdrawal requests and coin total, with pull-to-refresh, scroll paging and
 * cancelling. Setup creates the adapter over withdrawItems, attaches an EndlessScrollListener and
 * sends the first list and total requests; the presenter then feeds results back through the View
 * callbacks, which append to withdrawItems and update the total label. The paging position lives
 * in App.getInstance().offsetTransactionList: it is zeroed on setup and on every clear, and the
 * presenter advances it after each non-empty page. Each full reload (refresh, a RESULT_OK return,
 * a successful cancel) clears the list and offset, then requests offset 0 again.
 */
package vn.com.bramevik.bramevik_android.ui.component.request_withdrawal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.WithdrawItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request.AddRequestWithdrawActivity;
import vn.com.bramevik.bramevik_android.utils.AlertUtils;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class RequestWithdrawalActivity extends BaseActivity implements RequestWithdrawalContract.View, RequestWithdrawlItemAdapter.EventClickItem {

    @Inject
    RequestWithdrawalPresenter presenter;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBackHome)
    ImageView imgBackHome;
    @BindView(R.id.rvHistoryWallet)
    RecyclerView rvHistoryWallet;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvRevenue)
    TextView tvRevenue;
    @BindView(R.id.lnWithDraw)
    LinearLayout lnWithDraw;

    private RequestWithdrawlItemAdapter requestWithdrawlItemAdapter;
    private List<WithdrawItem> withdrawItems = new ArrayList<>();
    private boolean isBackHome = false;

    /**
     * The extra key must match the one read in getDataIntent; passing true makes back navigation
     * open the home screen before finishing.
     */
    public static Intent getStartIntent(Context context, boolean isBackHome) {
        Intent intent = new Intent(context, RequestWithdrawalActivity.class);
        intent.putExtra("IS_BACK_HOME", isBackHome);
        return intent;
    }

    /**
     * Carries no IS_BACK_HOME extra, so isBackHome stays false and back only finishes this screen.
     */
    public static Intent getStartIntentPushNotification(Context context) {
        return new Intent(context, RequestWithdrawalActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_with_drawal;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    /**
     * Order matters: the presenter needs its view before any request, and the adapter, list and
     * offset must exist before results arrive. When offline, nothing is requested and the list
     * stays empty until a refresh.
     */
    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);

        setupAppBar();
        setUpListHistoryWallet();

        if (isInternetConnected()) {
            withdrawItems.clear();
            presenter.getWithdrawList("0");
            presenter.getHistoryTransaction("0", "", "", null);
        }
        getDataIntent();
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    private void getDataIntent() {
        if (getIntent() != null && getIntent().hasExtra("IS_BACK_HOME")) {
            isBackHome = getIntent().getBooleanExtra("IS_BACK_HOME", false);
        }
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.request_withdrawal));
    }

    @OnClick({R.id.lnWithDraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnWithDraw:
                // CODE_RESULT_RELOAD must match the request code checked in onActivityResult.
                startActivityForResult(AddRequestWithdrawActivity.getStartIntent(this), Constants.CODE_RESULT_RELOAD);
                break;
        }
    }

    private void setUpListHistoryWallet() {
        // Shared paging offset; it is reset here so that load-more requests count from the first
        // page fetched below.
        App.getInstance().offsetTransactionList = 0;
        withdrawItems.clear();
        requestWithdrawlItemAdapter = new RequestWithdrawlItemAdapter(withdrawItems, this, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHistoryWallet.setLayoutManager(layoutManager);
        rvHistoryWallet.setAdapter(requestWithdrawlItemAdapter);

        // Each trigger requests the page at the shared offset, which the presenter advanced after
        // the last non-empty page. When offline the trigger is dropped, and the listener stays in
        // its loading state until the item count grows.
        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (isInternetConnected()) {
                    presenter.getWithdrawList("" + App.getInstance().offsetTransactionList);
                }
            }
        };
        // Add the scroll listener to RecyclerView
        rvHistoryWallet.addOnScrollListener(scrollListener);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is normally stopped by the presenter's callbacks through
                // stopRefresh; offline no request runs, so it is stopped here instead.
                if (isInternetConnected()) {
                    if (isInternetConnected()) {
                        clearList();
                        sendRequestGetList();
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Empties the list the adapter shows and resets the offset, so the next withdraw-list request
     * must use offset 0. The scroll listener sees the shrink on its next scroll and resets its own
     * page counter.
     */
    private void clearList() {
        withdrawItems.clear();
        requestWithdrawlItemAdapter.notifyDataSetChanged();
        App.getInstance().offsetTransactionList = 0;
    }

    @Override
    public void onBackPressed() {
        if (isBackHome) {
            Intent intent = HomeActivity.getStartIntentHome(this);
            // CLEAR_TOP with SINGLE_TOP reuses a home instance already in the task and drops the
            // screens above it, instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void getListWithdraw(List<WithdrawItem> items) {
        swipeRefresh.setRefreshing(false);
        for (WithdrawItem item : items) {
            withdrawItems.add(item);
        }

        requestWithdrawlItemAdapter.setList(withdrawItems);
    }

    @Override
    public void getTotalMoney(String money) {
        // A non-numeric string makes Double.parseDouble throw NumberFormatException; null or empty
        // shows 0.
        if (money != null && !money.isEmpty()) {
            tvRevenue.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(money)) + " " +
                    getString(R.string.text_coin));
        } else {
            tvRevenue.setText("0" + " " + getString(R.string.text_coin));
        }
    }

    @Override
    public void stopRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void checkData() {
        if (withdrawItems.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void clickItemSelected(String id) {
        AlertUtils.showDialogCancelWithdraw(this, new AlertUtils.ClickPayment() {
            @Override
            public void clickCanclePayment(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void clickAcceptPayment(AlertDialog dialog, String money, String note) {
                dialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("withdraw_id", id);
                presenter.cancelWithdraw(map);
            }
        });
    }

    /**
     * Only a RESULT_OK return from the add-request screen (CODE_RESULT_RELOAD) reloads the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.CODE_RESULT_RELOAD) {
                // Clearing first resets the offset, so later load-more requests continue from the
                // reloaded first page rather than the old position.
                clearList();
                sendRequestGetList();
            }
        }
    }

    private void sendRequestGetList() {
        presenter.getHistoryTransaction("0", "", "", null);
        presenter.getWithdrawList("0");
    }

    @Override
    public void showTotalCoin() {
        // tvRevenue is bound as an optional view and is nulled on unbind, so a late callback can
        // find it null.
        if (tvRevenue != null) tvRevenue.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTotalCoin() {
        if (tvRevenue != null) tvRevenue.setVisibility(View.INVISIBLE);
    }

    @Override
    public void cancelWithdrawSuccess() {
        clearList();
        sendRequestGetList();
    }
}
