/*
 * Runs the service search screen. Each text change starts a 500 ms timer, and if no further typing
 * cancels it, the results are cleared and the first page for that keyword is requested through the
 * presenter. Scrolling near the end of the list asks for the next page, using the number of items
 * already held as the offset. showServiceList appends each page to storeList and clears the
 * presenter's loading flag. loop counts the pages requested for the current keyword, so a short
 * page ends paging. The clear button empties both the field and the list.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.StoreListAdapter;
import vn.com.bramevik.bramevik_android.ui.component.home.EndlessScrollListener;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class SearchSeviceActivity extends BaseActivity implements SearchServiceContract.View {

    /**
     * Filled in by initializeDagger, and initializePresenter dereferences it, so injection has to
     * happen first.
     */
    @Inject
    SearchServicePresenter presenter;

    @BindView(R.id.rcService)
    RecyclerView rcService;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.imgClear)
    ImageView imgClear;

    @BindView(R.id.tvWalletMoney)
    TextView tvWalletMoney;

    /**
     * Holds every result for the current keyword across pages. The adapter is given this same
     * list, and its size becomes the next page's offset.
     */
    List<TechnicalItem> storeList = new ArrayList<>();
    StoreListAdapter storeListAdapter;
    /**
     * Counts the pages requested for the current keyword. It starts at 1 for the first page and
     * goes back to 1 on each new search.
     */
    int loop = 1;
    /**
     * Holds the keyword of the last search sent, which paging reuses so that later pages match the
     * first.
     */
    String keyWord = "";
    CountDownTimer countDownTimer;
    /**
     * Set by the timer's ticks and cleared when the timer finishes or is cancelled. It decides
     * whether a pending timer needs cancelling.
     */
    boolean isRunning = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SearchSeviceActivity.class);
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The presenter is handed to the base activity too, then this activity is attached as its
        // view so callbacks can reach the screen.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
        ImageView imgBack = findViewById(R.id.imgBackHome);
        if (imgBack != null) {
            imgBack.setOnClickListener(view -> onBackPressed());
        }
        // The list and adapter are built before the text watcher is added, because the watcher's
        // timer uses storeListAdapter.
        setUpList();
        initViews();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @OnClick({R.id.imgClear})
    public void onClick(View view) {
        switch (view.getId()) {
            // Emptying the text also cancels any pending search through the text watcher, then the
            // held results are removed. keyWord keeps its last value.
            case R.id.imgClear:
                etSearch.setText("");
                storeList.clear();
                storeListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setUpList() {
        LinearLayoutManager manager
                = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcService.setLayoutManager(manager);
        storeListAdapter = new StoreListAdapter(this);
        rcService.setAdapter(storeListAdapter);

        EndlessScrollListener scrollListener = new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int page) {
                // The offset equals storeList.size(), so after one full first page the next offset
                // equals the page size.
                String loadFromPage = String.valueOf(storeList.size());
                // A short page means no more results: with loop at 2, fewer than 40 items stops
                // loading. loop grows only when the request below is made.
                if (storeList.size() < loop * Constants.DEFAULT_LIMIT_PAGE) {
                    return;
                }
                // Nothing is sent while offline or while a request is running. loop advances only
                // when a request goes out, so a skipped call can be retried on a later scroll.
                if (isInternetConnected() && !presenter.isLoading()) {
                    loop++;
                    Map<String, String> map = new HashMap<>();
                    map.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
                    map.put("offset", loadFromPage);
                    map.put("keyword", keyWord);
                    showDialog();
                    // The fling is stopped before the next page is requested.
                    rcService.stopScroll();
                    presenter.sendRequestGetServiceList(map);
                }
            }
        };
        rcService.addOnScrollListener(scrollListener);
    }

    @Override
    public void showServiceList(List<TechnicalItem> list) {
        // An empty page shows the no-data text unless earlier results are held. Results are
        // appended, not replaced, so a new search must clear storeList first.
        if (!ObjectUtil.isEmptyList(list) || !storeList.isEmpty()) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
        dismissDialog();
        if (!ObjectUtil.isEmptyList(list)) {
            for (int i = 0; i < list.size(); i++) {
                storeList.add(list.get(i));
            }
        }
        // The adapter receives the whole accumulated list, not just the new page.
        storeListAdapter.setList(storeList);
        // Clearing the flag here lets the next page load, since the presenter leaves it set after
        // a non-empty page.
        presenter.setLoading(false);
        dismissDialog();
    }

    @Override
    public void handleShowErr(String msg) {
        // Errors are shown as a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        // Inflates the search_service_activity layout.
        return R.layout.search_service_activity;
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    private void initViews() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int count) {
                // The button shows while the field holds any text.
                if (s.length() > 0) {
                    imgClear.setVisibility(View.VISIBLE);
                } else {
                    imgClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                final Editable s = editable;
                if (!TextUtils.isEmpty(s.toString())) {
                    // Each keystroke cancels a timer that has already started ticking, so only the
                    // text left after 500 ms without typing is searched.
                    if (countDownTimer != null && isRunning) {
                        countDownTimer.cancel();
                    }
                    // Runs for 500 ms with 100 ms ticks, and the ticks only mark the timer as
                    // running.
                    countDownTimer = new CountDownTimer(500, 100) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            isRunning = true;
                        }

                        @Override
                        public void onFinish() {
                            isRunning = false;
                            // A new search starts over: the held results and the page counter
                            // reset, so the offset begins at 0 and loop at 1.
                            storeList.clear();
                            loop = 1;
                            storeListAdapter.notifyDataSetChanged();
                            // s is the field's own Editable, so this reads the text as it stands
                            // when the timer finishes.
                            keyWord = s.toString();
                            Map<String, String> map = new HashMap<>();
                            map.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
                            map.put("offset", "0");
                            map.put("keyword", keyWord);
                            showDialog();
                            presenter.sendRequestGetServiceList(map);
                        }
                    }.start();
                } else if (countDownTimer != null) {
                    // An emptied field stops any pending search but leaves the current results in
                    // place.
                    countDownTimer.cancel();
                    isRunning = false;
                }
            }
        });
    }
}
