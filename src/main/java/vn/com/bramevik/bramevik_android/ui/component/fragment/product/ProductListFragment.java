/*
 * Shows a product catalogue screen with four parts: a horizontal category strip, a two-column
 * product grid with paging and pull-to-refresh, a scrolling strip of exchange rates plus a slogan,
 * and an animated wallet balance. initializePresenter binds the presenter and builds the category
 * strip. It then starts the delayed wallet display and requests categories, settings and exchange
 * rates, and the presenter answers through the view callbacks below. setupExchangeRateList and
 * setUpList create the adapters that showExchangeRateList, showSlogan and showSellProductList
 * write to, so they must run before those replies arrive. sellProductItemList, loop and
 * serviceSellItem form the paging state, and every reload resets them together.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.ExchangeRateItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ServiceSellItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product.SearchProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.EndlessScrollListener;
import vn.com.bramevik.bramevik_android.utils.CenterLayoutManager;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class ProductListFragment extends BaseFragment implements ProductListContract.View, CategoryProductAdapter.ItemClickListener {

    /**
     * Filled by initializeDagger through the application's component, then handed to the base
     * class in initializePresenter.
     */
    @Inject
    ProductListPresenter presenter ;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.rcExchangeRate)
    RecyclerView rcExchangeRate;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch ;
    @BindView(R.id.rvServiceParent)
    RecyclerView rvServiceParent;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.rcProduct)
    RecyclerView rcProduct;
    /**
     * Products accumulated across pages for the selected category; its size is the offset sent
     * with the next load-more request.
     */
    private List<SellProductItem> sellProductItemList = new ArrayList<>();
    private ProductListAdapter productListAdapter;
    private CategoryProductAdapter serviceItemAdapter;
    private List<ServiceSellItem> serviceList = new ArrayList<>();
    /**
     * Display strings for the top strip: each exchange rate as "money = unit" and each slogan are
     * appended here, and the whole list is passed to the adapter on every update.
     */
    private List<String> exchangeRateItemList = new ArrayList<>();
    private ExchangeRateListAdapter exchangeRateListAdapter;
    /**
     * Currently selected category; its id goes with every product request, whether first page,
     * load more or refresh.
     */
    ServiceSellItem serviceSellItem = new ServiceSellItem();
    /**
     * Stays false until the first delayed wallet display finishes; after that, onResume refetches
     * the profile so balance changes show up.
     */
    private boolean isCheckChangeWallet = false;
    /**
     * Pages requested for the current category. Load more proceeds only when the list holds at
     * least loop * DEFAULT_LIMIT_PAGE items, meaning the last page came back full.
     */
    int loop = 1;
    LinearLayoutManager layoutManagerHorizontal;
    /**
     * Set by pull-to-refresh when it detaches the product adapter; whichever of
     * showSellProductList or showSlogan runs next reattaches its own adapter and clears the flag.
     */
    boolean isRefresh;
    /**
     * Held only between onAttach and onDetach; showCategorySellList checks it before calling
     * getString.
     */
    private Context context;

    @Override protected void initializeDagger() {
        ((App) activity.getApplicationContext()).getMainComponent().inject(this);
    }

    @Override public int getLayoutId() {
        return R.layout.product_list_fragment;
    }

    @Override public void setTitleToolbar(String title) {

    }

    /**
     * The view must be set before any request goes out so replies can reach this fragment.
     */
    @Override protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(activity);

        setupServiceList();
        displayMoney();
        // Requests go out only while a context exists; the category reply then triggers the first
        // product page.
        if (getContext() != null) {
            presenter.sellCategoryList("0");

            presenter.sendRequestGetSetting();
            presenter.exchangeRateList("0");
        }
    }

    @OnClick({R.id.lnSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnSearch:
                navigationToSearchService();
                break;
        }
    }

    @Override
    public void displayUI() {

    }

    public void navigationToSearchService() {
        startActivity(SearchProductActivity.getStartIntent(activity));

    }

    @Override public void onAttach(Context context) {
        super.onAttach(activity);
        this.context = context;
    }

    @Override public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    /**
     * Stops the marquee timer before the views go away so its ticks do not keep scrolling a
     * released RecyclerView; nulling it lets showSlogan start a new one.
     */
    @Override public void onDestroyView() {
        if (sloganTimer != null) {
            sloganTimer.cancel();
            sloganTimer = null;
        }
        super.onDestroyView();
    }

    @Override public void showErrorMessage(int msgRes, TextView textView) {
    }

    @Override public boolean validateInfo() {
        return false;
    }



    /**
     * The adapter is built over serviceList, which showCategorySellList later fills and notifies.
     * CenterLayoutManager serves the smoothScrollToPosition call in onItemClickSelected.
     */
    @Override public void setupServiceList() {
        serviceItemAdapter =
                new CategoryProductAdapter(serviceList, this.activity);
        serviceItemAdapter.setClickListener(this);
        CenterLayoutManager layoutManagerHorizontal =
                new CenterLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
        rvServiceParent.setLayoutManager(layoutManagerHorizontal);
        rvServiceParent.setHasFixedSize(true);
        rvServiceParent.setAdapter(serviceItemAdapter);
    }

    @Override public void setupExchangeRateList() {
        exchangeRateListAdapter = new ExchangeRateListAdapter(activity);
        LinearLayoutManager layoutManagerHorizontal = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
        rcExchangeRate.setLayoutManager(layoutManagerHorizontal);
        rcExchangeRate.setHasFixedSize(true);
        rcExchangeRate.setAdapter(exchangeRateListAdapter);
    }

    /**
     * Two-column grid; paging is driven by the endless scroll listener and reset by
     * pull-to-refresh.
     */
    @Override public void setUpList() {
        final GridLayoutManager linearLayoutManager =
                new GridLayoutManager(getActivity(), 2);
        rcProduct.setLayoutManager(linearLayoutManager);
        productListAdapter = new ProductListAdapter(getActivity());
        rcProduct.setAdapter(productListAdapter);
        EndlessScrollListener endlessScrollListener =
                new EndlessScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page) {
                        // Offset is the count already loaded. For example, with a page size of 10,
                        // two full pages give 20 items and loop 2, so the request uses "20" and
                        // loop becomes 3.
                        String offset = String.valueOf(sellProductItemList.size());
                        // A short last page means the category has no more items, so no request is
                        // made.
                        if (sellProductItemList.size() < loop * Constants.DEFAULT_LIMIT_PAGE) {

                            return;
                        }
                        // Skipped when offline or while a request is in flight. loop is raised
                        // before the request so the next threshold moves up by one page, and
                        // stopScroll halts the fling while the page loads.
                        if (isInternetConnected() && !presenter.isLoading()) {
                            loop++;
                            rcProduct.stopScroll();
                            presenter.sellProductList(offset,
                                    serviceSellItem.getId());
                        }
                    }
                };

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isInternetConnected()) {
                    isRefresh = true;
                    // The grid is emptied while the list is cleared; showSlogan or
                    // showSellProductList reattaches the adapter once isRefresh is seen.
                    rcProduct.setAdapter(null);
                    swipeRefresh.setRefreshing(false);
                    sellProductItemList.clear();

                    // The scroll listener's loading flag is cleared along with loop so paging
                    // restarts from the first page.
                    endlessScrollListener.setLoading(false);
                    loop = 1;
                    presenter.sellProductList("0", serviceSellItem.getId());
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
        rcProduct.addOnScrollListener(endlessScrollListener);

    }

    @Override public void handleShowErr(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only after the first wallet display; displayProfile handles the reply.
     */
    @Override public void onResume() {
        super.onResume();
        if (isCheckChangeWallet) {
            presenter.sendRequestGetProfile();
        }
    }

    /**
     * Appends one "money = unit" line per rate. The presenter's loading flag is cleared even when
     * the fragment is detached or the list is empty, so paging is not left blocked.
     */
    @Override public void showExchangeRateList(List<ExchangeRateItem> list) {
        if (isAdded() && !ObjectUtil.isEmptyList(list)) {
            for (ExchangeRateItem item : list) {
                exchangeRateItemList.add(item.getMoney() + " = " + item.getMoneyUnit());
            }
            exchangeRateListAdapter.setList(exchangeRateItemList, true);
        }
        presenter.setLoading(false);
    }

    /**
     * Offset "0" marks a first page, so the old items are dropped before appending.
     */
    @Override public void showSellProductList(List<SellProductItem> list, String offset) {
        if (isAdded()) {
            if (getActivity() != null) {
                if (offset.equals("0")) {
                    sellProductItemList.clear();
                }

                // Checked before appending. An empty first page shows the no-data label, while an
                // empty load more after 20 items keeps it hidden.
                if (list.size() > 0 || !sellProductItemList.isEmpty()) {
                    tvNoData.setVisibility(View.GONE);
                }else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
                dismissDialog();
                for (int i = 0; i < list.size(); i++) {
                    sellProductItemList.add(list.get(i));
                }
                // Restores the adapter that pull-to-refresh detached.
                if (isRefresh) {
                    rcProduct.setAdapter(productListAdapter);
                    isRefresh = false;
                }
                productListAdapter.setList(sellProductItemList);
                swipeRefresh.setRefreshing(false);
            }
        }
        // Runs whether or not the fragment is attached, so the next load more is not blocked.
        presenter.setLoading(false);
        dismissDialog();
    }

    /**
     * Selects the tapped category and tells the adapter its neighbours at distances 1 and 2, each
     * -1 when out of range. For size 5, position 0 gives (-1, 1, -1, 2) and position 4 gives (3,
     * -1, 2, -1).
     */
    @Override public void onItemClickSelected(int position, int size) {
        if (serviceItemAdapter == null) {
            return;
        }
        serviceItemAdapter.setSelectedItem(position);
        serviceItemAdapter.setItemChange((position - 1) < 0 ? -1 : position - 1,
                (position + 1) > size - 1 ? -1 : position + 1, (position - 2) < 0 ? -1 : position - 2,
                (position + 2) > size - 1 ? -1 : position + 2);
        serviceItemAdapter.notifyDataSetChanged();
        // Products and paging are reset before the new category's first page is requested.
        sellProductItemList.clear();
        loop = 1;
        productListAdapter.notifyDataSetChanged();
        if (!ObjectUtil.isEmptyList(serviceList) && !ObjectUtil.isNull(
                serviceList.get(position))) {
            serviceSellItem = serviceList.get(position);
            presenter.sellProductList("0", serviceList.get(position).getId());
        }
        rvServiceParent.smoothScrollToPosition(position);
    }

    /**
     * Marquee settings: a timer lasting Long.MAX_VALUE ms ticks every 20 ms and scrolls 3 px per
     * tick, about 150 px per second.
     */
    long totalScrollTime = Long.MAX_VALUE;
    private CountDownTimer sloganTimer;
    int scrollPeriod = 20;
    int widthToScroll = 3;

    /**
     * Waits 3 s, then shows the signed user's balance, with the 1 s ticks unused. If a saved
     * balance exists and is lower than the current one, the text counts up from it; otherwise the
     * current value is set directly. The current value is then saved as the next baseline. With no
     * wallet value, "0.00" is shown.
     */
    private void displayMoney() {
        new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                User user = App.getInstance().signedUser;
                if (user != null) {
                    if (user.getWalletAnimation() != null
                            && !user.getWalletAnimation().isEmpty()) {
                        if (User.checkMoneySaved(activity) != null
                                && !User.checkMoneySaved(activity).isEmpty()) {
                            // For example, saved "100" and current "250" animate from 100 to 250,
                            // while saved "300" shows 250 at once.
                            Double moneyAfter =
                                    Double.parseDouble(User.checkMoneySaved(activity));
                            Double moneyCurrent =
                                    Double.parseDouble(user.getWalletAnimation());
                            if (moneyAfter < moneyCurrent) {
                                setAnimationCountMoney(moneyAfter, moneyCurrent,
                                        user.getWalletAnimation());
                            } else {
                                setWidthTextViewCoin(
                                        user.getWalletAnimation().length() + 2);
                                tvCoin.setText(CommonUtils.getFormatMoneyDetail(
                                        Double.parseDouble(user.getWalletAnimation())));
                            }
                        } else {
                            setWidthTextViewCoin(user.getWalletAnimation().length() + 2);
                            tvCoin.setText(CommonUtils.getFormatMoneyDetail(
                                    Double.parseDouble(user.getWalletAnimation())));
                        }
                        // Stored so the next display, here or in displayProfile, counts up from
                        // this value.
                        User.saveMoney(activity, user.getWalletAnimation());

                    } else {
                        setWidthTextViewCoin(2);
                        tvCoin.setText("0.00");
                    }
                } else {
                    tvCoin.setText("0.00");
                }
                isCheckChangeWallet = true;
            }
        }.start();
    }

    private void setWidthTextViewCoin(int widthWallet) {
    }

    /**
     * Counts tvCoin from moneyFrom to moneyTo over 3 s. The null check matters because unbinding
     * clears tvCoin while the animation may still be running.
     */
    private void setAnimationCountMoney(Double moneyFrom, Double moneyTo,
            String moneyAnimation) {
        setWidthTextViewCoin(moneyAnimation.length() + 2);
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(moneyFrom +0.0, moneyTo + 0.0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (tvCoin != null) {
                    tvCoin.setText(CommonUtils.getFormatMoneyDetail(
                            Double.parseDouble(String.valueOf(animation.getAnimatedValue()))));
                }
            }
        });
        // ValueAnimator needs an evaluator for object values. This one interpolates linearly, so
        // 100 to 250 at fraction 0.4 gives 160.
        valueAnimator.setEvaluator(new TypeEvaluator<Double>() {
            @Override
            public Double evaluate(float fraction, Double startValue,
                    Double endValue) {
                return startValue + (endValue - startValue) * fraction;
            }
        });
        valueAnimator.setDuration(3000);
        valueAnimator.start();
    }

    /**
     * Reply to the profile request made in onResume, using the same compare, animate and save rule
     * as displayMoney. With no user or no wallet value, the text is left unchanged.
     */
    @Override public void displayProfile() {
        User user = App.getInstance().signedUser;

        if (ObjectUtil.isNull(user)) return;
        if (user.getWalletAnimation() != null && user.getWalletAnimation() != null
                && !user.getWalletAnimation().isEmpty()) {
            if (User.checkMoneySaved(activity) != null && !User.checkMoneySaved(
                    activity).isEmpty()) {
                Double moneyAfter = Double.parseDouble(User.checkMoneySaved(activity));
                Double moneyCurrent =
                        Double.parseDouble(user.getWalletAnimation());
                if (moneyAfter < moneyCurrent) {
                    setAnimationCountMoney(moneyAfter, moneyCurrent,
                            user.getWalletAnimation());
                } else {
                    setWidthTextViewCoin(user.getWalletAnimation().length() + 2);
                    tvCoin.setText(CommonUtils.getFormatMoneyDetail(
                            Double.parseDouble(user.getWalletAnimation())));
                }
            } else {
                setWidthTextViewCoin(user.getWalletAnimation().length() + 2);
                tvCoin.setText(CommonUtils.getFormatMoneyDetail(
                        Double.parseDouble(user.getWalletAnimation())));
            }
            User.saveMoney(activity, user.getWalletAnimation());
        }
    }

    /**
     * Rebuilds the strip with an "all" entry at index 0, whose id this code never sets, followed
     * by the server categories. The entry's name is set only while attached.
     */
    @Override public void showCategorySellList(List<ServiceSellItem> list) {
        serviceList.clear();
        serviceItemAdapter.notifyDataSetChanged();
        sellProductItemList.clear();
        productListAdapter.notifyDataSetChanged();
        ServiceSellItem item = new ServiceSellItem();
        if (context != null) {
            item.setName(getString(R.string.choose_all));
        }
        serviceList.add(item);
        if (!ObjectUtil.isEmptyList(list)) {
            serviceList.addAll(list);
            serviceItemAdapter.setSelectedItem(0);
            // With 3 categories, serviceList has 4 entries, so the neighbours are (-1, 1, -1, 2);
            // with only the "all" entry this branch is skipped.
            serviceItemAdapter.setItemChange(-1, serviceList.size() <= 1 ? -1 : 1, -1,
                    serviceList.size() <= 2 ? -1 : 2);
            serviceItemAdapter.notifyDataSetChanged();
        }
        // Loads the first product page for the "all" entry.
        if (!ObjectUtil.isEmptyList(serviceList) && !ObjectUtil.isNull(
                serviceList.get(0))) {
            serviceSellItem = serviceList.get(0);
            presenter.sellProductList("0", serviceList.get(0).getId());
        }

    }

    /**
     * Appends the slogan to the top strip, restores the adapter after a refresh and starts the
     * marquee.
     */
    @Override public void showSlogan(Setting setting) {
        if (setting != null) {
            if (isAdded()) {
                if (getActivity() != null) {
                    exchangeRateItemList.add(setting.getSlogan());
                    if (isRefresh) {
                        rcExchangeRate.setAdapter(exchangeRateListAdapter);
                        isRefresh = false;
                    }
                    if (exchangeRateItemList.size() > 0) {
                        exchangeRateListAdapter.setList(exchangeRateItemList, true);
                    } else {
                        exchangeRateListAdapter.setList(exchangeRateItemList, false);
                    }
                    swipeRefresh.setRefreshing(false);
                    if (exchangeRateItemList.size() > 0) {
                        // Keep the slogan list scrolling horizontally like a marquee
                        rcExchangeRate.post(new Runnable() {
                            @Override
                            public void run() {
                                // Cancelling the old timer stops repeated slogan replies from
                                // stacking timers that would each add 3 px per tick.
                                if (sloganTimer != null) {
                                    sloganTimer.cancel();
                                }
                                sloganTimer = new CountDownTimer(totalScrollTime, scrollPeriod) {
                                    @Override
                                    public void onTick(long l) {
                                        rcExchangeRate.scrollBy(widthToScroll, 0);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                }.start();
                            }
                        });
                        // Runs immediately and moves the strip to position Integer.MAX_VALUE / 2
                        // before the first marquee tick.
                        rcExchangeRate.getLayoutManager()
                                .scrollToPosition(Integer.MAX_VALUE / 2);
                    }
                }
            }
        }
    }
}
