/*
 * Product search screen. As the user types, a 500 ms timer restarts on each change; when it ends,
 * the shown results are cleared and the presenter is asked for the first page of matches for the
 * text. Results arrive in showSellProductList, which appends them to sellProductItemList,
 * refreshes the two-column grid and shows the total. When the scroll listener asks for more, the
 * next page is requested only while every loaded page has been full, with loop counting the pages
 * requested. The clear button resets the text, keyword, page count and list.
 */
package vn.com.bramevik.bramevik_android.ui.component.fragment.product.search_product;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.ProductListAdapter;
import vn.com.bramevik.bramevik_android.ui.component.home.EndlessScrollListener;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class SearchProductActivity extends BaseActivity implements SearchProductContract.View{
    @BindView(R.id.rcProduct)
    RecyclerView rcProduct;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvSumResult)
    TextView tvSumResult;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.imgClear)
    ImageView imgClear;
    @Inject
    SearchProductPresenter presenter;

    /**
     * Search text of the current listing. Later pages reuse it, and it changes only when the
     * debounce timer finishes or the clear button is pressed.
     */
    String keyWord = "";
    /**
     * All products loaded for the current keyword. Its size is the offset of the next page.
     */
    private List<SellProductItem> sellProductItemList = new ArrayList<>();
    ProductListAdapter productListAdapter;
    /**
     * Pending debounce timer. isRunning is set by its onTick and cleared when it finishes or is
     * cancelled for empty text.
     */
    CountDownTimer countDownTimer;
    boolean isRunning = false;
    /**
     * Number of pages requested for the current keyword, starting at 1. The next page is asked for
     * only when the list holds at least loop × DEFAULT_LIMIT_PAGE items.
     */
    int loop = 1;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SearchProductActivity.class);
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext())
                .getMainComponent()
                .inject(this);
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.search_product_activity;
    }

    /**
     * Wires the presenter to this view, hides the keyboard and attaches the text watcher. The soft
     * input mode keeps the keyboard hidden when the screen opens.
     */
    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
        initViews();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @OnClick({R.id.imgClear})
    public void onClick(View view) {
        // Clearing resets everything for a new search: text, keyword, page count and loaded items,
        // and the result count shows 0. Setting the text to empty also fires the watcher, which
        // cancels any pending timer.
        switch (view.getId()) {
            case R.id.imgClear:
                etSearch.setText("");
                keyWord = "";
                loop = 1;
                sellProductItemList.clear();
                productListAdapter.notifyDataSetChanged();
                tvSumResult.setText(sellProductItemList.size() + "");
                break;
        }
    }

    /**
     * Sets up a two-column grid backed by ProductListAdapter, plus a scroll listener that loads
     * further pages.
     */
    @Override
    public void setUpList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        rcProduct.setLayoutManager(gridLayoutManager);
        productListAdapter = new ProductListAdapter(this);
        rcProduct.setAdapter(productListAdapter);

        EndlessScrollListener listener = new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The offset is the number of items already loaded; after two full pages it equals
                // 2 × DEFAULT_LIMIT_PAGE.
                String offset = String.valueOf(sellProductItemList.size());

                // only ask for the next page when every loaded page was full
                if (sellProductItemList.size() < (loop * Constants.DEFAULT_LIMIT_PAGE))
                    return;
                // loop advances only when the request below is made.
                if (isInternetConnected() && !presenter.isLoading()) {
                    // Example: with loop 1 and a full first page, loop becomes 2. If the second
                    // page comes back short, the size stays below 2 × the limit and no further
                    // request is made. stopScroll halts the current fling while the page loads.
                    loop++;
                    rcProduct.stopScroll();
                    presenter.sellProductList(offset, keyWord);
                }
            }
        };

        rcProduct.addOnScrollListener(listener);
    }

    @Override
    public void handleShowErr(String errMsgId) {
        Toast.makeText(this, errMsgId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends the page to the held list, hands the whole list to the adapter, clears the
     * presenter's loading flag and shows total_all as the result count.
     */
    @Override
    public void showSellProductList(List<SellProductItem> list, String total_all) {
        // Visibility follows this page and the items already held.
        if (list.size() > 0 || sellProductItemList.size() > 0)
            tvNoData.setVisibility(View.GONE);
        else
            tvNoData.setVisibility(View.VISIBLE);
        dismissDialog();
        for (int i = 0; i < list.size(); i++) {
            sellProductItemList.add(list.get(i));
        }
        // The full accumulated list is passed, not just this page.
        productListAdapter.setList(sellProductItemList);

        // Clearing the flag here lets the scroll listener pass its !presenter.isLoading() check
        // and request the next page.
        presenter.setLoading(false);

        dismissDialog();

        // Shows the total passed by the presenter, not the number of items held.
        tvSumResult.setText(total_all);
    }

    /**
     * Attaches the watcher that toggles the clear button and debounces searches.
     */
    private void initViews() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button shows while the field holds any text.
                if (s.length() > 0)
                    imgClear.setVisibility(View.VISIBLE);
                else
                    imgClear.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text starts no search and cancels any pending timer.
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Cancelling the running timer before starting a new one means only the last
                    // edit within 500 ms triggers a search. Typing "ab" quickly starts a timer on
                    // "a", cancels it on "b", and searches for "ab" 500 ms later.
                    if (countDownTimer != null) {
                        if (isRunning) {
                            countDownTimer.cancel();
                        }
                    }
                    // debounce typing before searching
                    countDownTimer = new CountDownTimer(500, 100) {
                        @Override
                        public void onTick(long l) {
                            // Fires every 100 ms during the 500 ms window; it is used only to mark
                            // the timer as running.
                            isRunning = true;
                        }

                        @Override
                        public void onFinish() {
                            // A new search starts from offset "0", with the list cleared and loop
                            // back at 1.
                            isRunning = false;
                            loop = 1;
                            sellProductItemList.clear();
                            productListAdapter.notifyDataSetChanged();

                            keyWord = editable.toString();
                            presenter.sellProductList("0", keyWord);
                        }
                    }.start();
                } else if (countDownTimer != null) {
                    // Emptied text stops a pending search, so no request fires for earlier text.
                    countDownTimer.cancel();
                    isRunning = false;
                }
            }
        });
    }
}
