/*
 * Shows the store screen: the signed-in user's wallet balance, a strip of exchange rates and a
 * slogan that scrolls on its own, and a paged, pull-to-refresh list of service providers.
 * initializePresenter attaches the fragment to the injected presenter and sends the first
 * service-list, setting and exchange-rate requests, and the replies come back through the
 * StoreListContract.View callbacks. setUpList and setupExchangeRateList must run before those
 * replies arrive, because showServiceList and showExchangeRateList use the adapters they create.
 * Paging, refresh and search all share the params map and either grow or reset storeList, which
 * the list adapter holds by reference.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ExchangeRateItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.ExchangeRateListAdapter;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service.SearchSeviceActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.EndlessScrollListener;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class StoreListFragment extends BaseFragment implements StoreListContract.View{
    @Inject
    StoreListPresenter presenter;
    @BindView(R.id.tvWalletMoney)
    TextView tvWalletMoney;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.rcExchangeRate)
    RecyclerView rcExchangeRate;
    @BindView(R.id.rcService)
    RecyclerView rcService;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    /**
     * Created in setUpList and given storeList itself, so appending to storeList and calling
     * setList is enough to add rows.
     */
    StoreListAdapter storeListAdapter;
    /**
     * The rows loaded so far across pages; its size is the offset of the next page.
     */
    List<TechnicalItem> storeList = new ArrayList<>();
    private ExchangeRateListAdapter exchangeRateListAdapter;

    private EndlessScrollListener endlessScrollListener;
    /**
     * limit and offset are rewritten before every request, while any search filters put in by
     * handleGetServiceList remain for later pages.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Exchange-rate lines and the slogan share this list in arrival order, and nothing here clears
     * it, so each reply appends to what is already there.
     */
    private List<String> exchangeRateItemList = new ArrayList<>();
    /**
     * Set by a pull-to-refresh; the next showServiceList or showSlogan reattaches its adapter and
     * clears the flag.
     */
    boolean isRefresh;
    private CountDownTimer sloganTimer;
    final long totalScrollTime;
    final int scrollPeriod;
    final int widthToScroll;

    /**
     * The timer never really finishes, and at 3 px every 20 ms the strip moves about 150 px per
     * second.
     */
    public StoreListFragment() {
        totalScrollTime = Long.MAX_VALUE;
        scrollPeriod = 20;
        widthToScroll = 3;
    }


    @Override
    protected void initializeDagger() {
        ((App)activity.getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        // The view is set before the requests below go out, so the presenter can call back as soon
        // as they return.
        presenter.setView(this);

        CommonUtils.hideKeyboard(activity);
        displayMoney();

        showDialog();
        // The first page always starts at offset 0.
        params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        params.put("offset", "0");

        presenter.sendRequestGetServiceList(params);
        presenter.sendRequestGetSetting();
        // The currency argument "0" is passed unchanged to the presenter.
        presenter.exchangeRateList("0");
    }

    @Override
    public void displayUI() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.store_list_fragment;
    }

    @Override
    public void setTitleToolbar(String title) {

    }

    @Override
    public void showErrorMessage(int messageId, TextView errTextView) {

    }

    @Override
    public boolean validateInfo() {
        return false;
    }

    @OnClick({R.id.lnSearch})
    public void onClick(android.view.View view) {
        if (view.getId() == R.id.lnSearch) navigationToSearchService();
    }

    public void navigationToSearchService() {
        // SearchSeviceActivity builds its own launch intent from the host activity.
        Intent intent = SearchSeviceActivity.getStartIntent(activity);
        startActivity(intent);
    }

    private void displayMoney() {
        // A 3-second timer with empty ticks serves only as a delay; the balance is read in
        // onFinish.
        CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // With no signed-in user, or no balance value, the coin text stays at "0.00".
                User mUser = App.getInstance().signedUser;

                if (mUser != null) {
                    if (mUser.getWalletAnimation() == null || mUser.getWalletAnimation().isEmpty()) {
                        tvCoin.setText("0.00");
                    } else {
                        // Animate from the last saved balance when the balance has grown
                        if (User.checkMoneySaved(activity) != null && !User.checkMoneySaved(activity).isEmpty()) {
                            // With a saved "10.00" and a current "25.50", the saved value is
                            // lower, so the count animates from 10 up to 25.5; otherwise the
                            // current value is shown at once.
                            Double walletSaved = Double.parseDouble(User.checkMoneySaved(activity));
                            Double walletDB = Double.parseDouble(mUser.getWalletAnimation());
                            if (walletSaved < walletDB) {
                                setAnimationCountMoney(walletSaved, walletDB, mUser.getWalletAnimation());
                            } else {
                                mUser.getWalletAnimation().length();
                                tvCoin.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(mUser.getWalletAnimation())));
                            }
                        } else {
                            mUser.getWalletAnimation().length();
                            tvCoin.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(mUser.getWalletAnimation())));
                        }
                        // The current balance is stored as the new starting point, so the next
                        // visit animates only if the balance has grown again.
                        User.saveMoney(activity, mUser.getWalletAnimation());

                    }
                } else {
                    tvCoin.setText("0.00");
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void setupExchangeRateList() {
        exchangeRateListAdapter = new ExchangeRateListAdapter(activity);
        // The exchange-rate strip is horizontal, which lets the slogan timer move it sideways with
        // scrollBy.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rcExchangeRate.setLayoutManager(mLayoutManager);
        rcExchangeRate.setHasFixedSize(true);
        rcExchangeRate.setAdapter(exchangeRateListAdapter);
    }

    private void setAnimationCountMoney(Double walletSaved, Double walletDB, String walletAnimation) {
        ValueAnimator va = new ValueAnimator();
        // Adding 0.0 makes both ends Double values, so the Double evaluator below receives
        // matching types.
        va.setObjectValues(walletSaved + 0.0, walletDB + 0.0);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (tvCoin != null) {
                    tvCoin.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(String.valueOf(animation.getAnimatedValue()))));
                }
            }
        });
        // setObjectValues needs an evaluator to blend two Double objects, so a linear one is
        // supplied here.
        va.setEvaluator(new TypeEvaluator<Double>() {
            @Override
            public Double evaluate(float fraction, Double startValue, Double endValue) {
                // fraction has already passed through the animator's interpolator; at 0.5, going
                // from 10 to 25.5 gives 17.75.
                return startValue + (fraction * (endValue - startValue));
            }
        });
        // Lasts as long as the 3-second delay in displayMoney.
        va.setDuration(3000);
        va.start();
    }


    @Override
    public void setUpList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcService.setLayoutManager(mLayoutManager);
        storeListAdapter = new StoreListAdapter(getActivity());
        rcService.setAdapter(storeListAdapter);

        // The created listener is registered on rcService below.
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // With 20 rows loaded, the next page is asked for at offset "20".
                String offset = String.valueOf(storeList.size());

                // A page is skipped while offline or while the presenter is still loading, which
                // keeps the same offset from being requested twice.
                if (!isInternetConnected() || presenter.isLoading()) return;
                params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
                params.put("offset", offset);

                showDialog();

                // Stopping the fling keeps the scroll from setting off more load-more calls while
                // this page is on its way.
                rcService.stopScroll();
                presenter.sendRequestGetServiceList(params);
            }
        };

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isInternetConnected()) {
                    swipeRefresh.setRefreshing(false);
                    return;
                }
                // Detaching the adapter and clearing storeList empties the list on screen;
                // showServiceList attaches the adapter again when the first page arrives.
                isRefresh = true;
                rcService.setAdapter(null);
                swipeRefresh.setRefreshing(false);
                storeList.clear();


                // Resets the scroll listener's loading state so paging can start again from the
                // first page.
                endlessScrollListener.setLoading(false);
                showDialog();

                params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
                params.put("offset", "0");

                presenter.sendRequestGetServiceList(params);
            }
        });

        rcService.addOnScrollListener(endlessScrollListener);
    }

    @Override
    public void showServiceList(List<TechnicalItem> list) {
        // When the fragment is detached, only the loading flag and the dialog are reset, so later
        // requests are not blocked and nothing touches dead views.
        if (!isAdded() || getActivity() == null) {
            presenter.setLoading(false);
            dismissDialog();
            return;
        }

        // tvNoData is only hidden here and never shown again by this method.
        if (!ObjectUtil.isEmptyList(list)) {
            tvNoData.setVisibility(View.GONE);
        }

        dismissDialog();

        // New rows are appended to storeList, which the adapter holds by reference. Paging
        // therefore accumulates across calls. A reply without a list adds nothing.
        if (!ObjectUtil.isEmptyList(list)) {
            for (int i = 0; i < list.size(); i++) {
                storeList.add(list.get(i));
            }
        }
        // After a refresh the adapter detached in onRefresh is put back before the new rows are
        // handed to it.
        if (isRefresh) {
            rcService.setAdapter(storeListAdapter);
            isRefresh = false;
        }
        storeListAdapter.setList(storeList);
        swipeRefresh.setRefreshing(false);

        // Clearing the loading flag last is what lets onLoadMore ask for the next page.
        presenter.setLoading(false);
        dismissDialog();
    }

    @Override
    public void navigateToServiceInfoDetail(String accountId) {
        Intent intent = new Intent(activity, TechnicalDetailActivity.class);
        // The same extra key as StoreListAdapter.navigateToServiceInfoDetail.
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        startActivity(intent);
    }

    @Override
    public void handleShowErr(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleGetServiceList(Map<String, String> searchParams) {
        // After the clear the size is 0, so a search always starts at offset "0".
        storeList.clear();
        // The caller's map itself is kept and written into, and later pages reuse its filters.
        params = searchParams;
        params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        params.put("offset", String.valueOf(storeList.size()));

        presenter.sendRequestGetServiceList(params);
    }

    @Override
    public void showExchangeRateList(List<ExchangeRateItem> list) {
        if (isAdded() && getActivity() != null && !ObjectUtil.isEmptyList(list)) {
            for (ExchangeRateItem item : list) {
                // Each rate becomes one line, for example money 1 and unit 10 give "1 = 10".
                exchangeRateItemList.add(item.getMoney() + " = " + item.getMoneyUnit());
            }
            // The adapter is handed the whole accumulated list, slogan included if it has already
            // arrived.
            exchangeRateListAdapter.setList(exchangeRateItemList, true);
        }
        // The loading flag is cleared even when the list is empty or the fragment is detached.
        presenter.setLoading(false);
    }

    @Override
    public void showSlogan(Setting setting) {
        // A null setting adds no slogan and starts no scrolling.
        if (setting == null) return;

        if (isAdded() && getActivity() != null) {
            exchangeRateItemList.add(setting.getSlogan());
            // This flag is shared with showServiceList, and whichever of the two runs first after
            // a refresh reattaches its adapter and clears it.
            if (isRefresh) {
                rcExchangeRate.setAdapter(exchangeRateListAdapter);
                isRefresh = false;
            }

            exchangeRateListAdapter.setList(exchangeRateItemList, true);
            swipeRefresh.setRefreshing(false);
        }

        // Scroll the slogan continuously like a marquee
        rcExchangeRate.post(new Runnable() {
            @Override
            public void run() {
                // The post can run after the view is gone, and in that case no timer is started.
                if (getView() == null) return;
                // Each call replaces the previous timer, which scrolls the list by 3 px per
                // tick.
                if (sloganTimer != null) sloganTimer.cancel();
                // The previous timer is cancelled first, so repeated slogans never run two scroll
                // timers at once.
                sloganTimer = new CountDownTimer(totalScrollTime, scrollPeriod) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        rcExchangeRate.scrollBy(widthToScroll, 0);
                    }

                    @Override
                    public void onFinish() {
                    }
                }.start();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The timer would otherwise keep calling scrollBy every 20 ms on the strip after its view
        // was destroyed.
        if (sloganTimer != null) {
            sloganTimer.cancel();
            sloganTimer = null;
        }
        super.onDestroyView();
    }
}
