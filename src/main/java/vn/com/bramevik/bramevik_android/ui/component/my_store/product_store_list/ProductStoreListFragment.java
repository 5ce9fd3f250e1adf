/*
 * Runs the store's product list screen. It loads pages of items through the presenter, appends
 * them to one list shared with the adapter, and keeps that list in step with adds, edits and
 * deletes. initializePresenter sets up the RecyclerView and requests offset 0. Scrolling near the
 * end requests the next page at an offset equal to the current item count, and pull-to-refresh
 * clears everything and starts again at 0. Adding and editing go through CreateProductActivity and
 * return in onActivityResult. A deleted item leaves the list only after the server confirms.
 */
package vn.com.bramevik.bramevik_android.ui.component.my_store.product_store_list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import vn.com.bramevik.bramevik_android.data.remote.dto.ProductServiceItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseFragment;
import vn.com.bramevik.bramevik_android.ui.component.home.EndlessScrollListener;
import vn.com.bramevik.bramevik_android.ui.component.my_store.create_product.CreateProductActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

public class ProductStoreListFragment extends BaseFragment implements ProductStoreListContract.View {

    @BindView(R.id.lnAddProduct)
    LinearLayout lnAddProduct;
    @BindView(R.id.rcProduct)
    RecyclerView rcProduct;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @Inject
    ProductStoreListPresenter presenter;
    ProductStoreAdapter productStoreAdapter;
    boolean isRefresh;
    /**
     * Request codes that tell onActivityResult whether the returned item is new or replaces the
     * row at position.
     */
    private static final int ADD_PRODUCT           = 36;
    private static final int EDIT_PRODUCT           = 45;
    /**
     * Index of the row being edited or removed. It is read again when the edit result arrives, so
     * it must still match the list at that time.
     */
    int position;
    /**
     * Item whose delete request was sent last.
     */
    private ProductServiceItem pendingDelete;
    /**
     * Number of loaded items removed since the last reset, so removals do not end paging early.
     */
    private int deletedCount;

    /**
     * The same list object the adapter holds. Every change here is followed by setList so the rows
     * redraw.
     */
    List<ProductServiceItem> productServiceItems = new ArrayList<>();
    /**
     * Number of pages requested so far. onLoadMore stops once the items received fall short of
     * loop pages' worth.
     */
    int loop=1;

    @Override
    protected void initializeDagger() {
        ((App) activity.getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The presenter must be linked to this view before getProductServiceList runs, because its
        // callbacks reach the screen through getView.
        super.presenter = this.presenter;
        this.presenter.setView(this);
        CommonUtils.hideKeyboard(activity);
        setUpList();
        getProductServiceList("0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_store_list_fragment;
    }

    @Override
    public void displayUI() {

    }

    @Override
    public boolean validateInfo() {
        return false;
    }

    @OnClick({R.id.lnAddProduct})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnAddProduct:
                onNavigationToCreateProduct();
                break;
        }
    }

    /**
     *  add product
     */
    @Override
    public void onNavigationToCreateProduct() {
        startActivityForResult(CreateProductActivity.getStartIntent(getActivity()), ADD_PRODUCT);
    }

    /**
     * update item
     */
    @Override
    public void onNavigationToEditProduct(int position) {
        this.position = position;
        // The editor gets the item at this index. position is saved so the edit result replaces
        // the same index.
        startActivityForResult(CreateProductActivity.getStartIntentToEdit(getActivity(), productServiceItems.get(position)),
            EDIT_PRODUCT);
    }

    @Override
    public void setTitleToolbar(String titleToolbar) {

    }

    @Override
    public void showErrorMessage(int errorStatus, TextView textViewError) {

    }

    @Override
    public void deleteTechServiceSucces() {
        // Removes the item recorded by removeProduct, wherever it now is.
        if (productServiceItems.remove(pendingDelete)) {
            // Counted only when the item was still in the list. If a refresh cleared the list
            // first, remove returns false and the count stays the same.
            deletedCount++;
        }
        pendingDelete = null;
        productStoreAdapter.setList(productServiceItems);
    }

    @Override
    public void setUpList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcProduct.setLayoutManager(linearLayoutManager);
        productStoreAdapter = new ProductStoreAdapter(getActivity(), this);
        rcProduct.setAdapter(productStoreAdapter);
        final EndlessScrollListener endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The offset is the current item count: with 20 items loaded, the next page starts
                // at offset 20.
                String cOffset = String.valueOf(productServiceItems.size());
                // With limit L and loop 1, a full first page gives L items, so L >= L passes and
                // the next page loads. If one item was deleted, size drops to L-1 and deletedCount
                // adds the 1 back. A short last page leaves the sum below the threshold, which
                // ends paging.
                if (productServiceItems.size() + deletedCount < loop * Constants.DEFAULT_LIMIT_PAGE) {
                    return;
                }
                if (isInternetConnected()) {
                    // loop goes up before the request is sent, so it counts pages requested rather
                    // than pages received.
                    loop++;
                    getProductServiceList(cOffset);
                }
            }
        };

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isInternetConnected()) {
                    isRefresh = true;
                    // The adapter is detached while the shared list is emptied, so no rows are
                    // drawn from the cleared data. listService attaches it again because isRefresh
                    // is set.
                    rcProduct.setAdapter(null);
                    swipeRefresh.setRefreshing(false);
                    productServiceItems.clear();
                    loop = 1;
                    deletedCount = 0;
                    // Clears the scroll listener's loading flag before paging restarts from offset
                    // 0.
                    endlessScrollListener.setLoading(false);
                    getProductServiceList("0");
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
        this.rcProduct.addOnScrollListener(endlessScrollListener);
    }

    @Override
    public void listService(List<ProductServiceItem> list) {
        // A null list changes nothing on screen.
        if (list != null) {
            productServiceItems.addAll(list);
            dismissDialog();
            // The empty-state text depends on the whole accumulated list, not just this page.
            if (ObjectUtil.isEmptyList(productServiceItems)) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
            if (isRefresh) {
                rcProduct.setAdapter(productStoreAdapter);
                isRefresh = false;
            }
            productStoreAdapter.setList(productServiceItems);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void getProductServiceList(String offset) {
        Map<String, String> data = new HashMap<>();
        // The page request always asks for DEFAULT_LIMIT_PAGE items, starting at the given offset.
        data.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        data.put("offset", offset);
        presenter.listService(data);
    }

    @Override
    public void removeProduct(int position) {
        this.position = position;
        Map<String, String> data = new HashMap<>();
        // The delete request sends the item's id as id_service; the item is kept for
        // deleteTechServiceSucces.
        pendingDelete = productServiceItems.get(position);
        data.put("id_service", productServiceItems.get(position).getId());
        presenter.deleteTechService(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned item comes back in the ProductServiceItem extra. A new item is placed at
        // the top, and an edited one replaces the row saved in position.
        if (requestCode == ADD_PRODUCT && resultCode == Activity.RESULT_OK) {
            ProductServiceItem productServiceItem =(ProductServiceItem) data.getSerializableExtra("ProductServiceItem");
            productServiceItems.add(0,productServiceItem);
            productStoreAdapter.setList(productServiceItems);
        }
        if (requestCode == EDIT_PRODUCT && resultCode == Activity.RESULT_OK) {
            ProductServiceItem productServiceItem =(ProductServiceItem) data.getSerializableExtra("ProductServiceItem");
            productServiceItems.set(position,productServiceItem);
            productStoreAdapter.setList(productServiceItems);
        }
    }
}
