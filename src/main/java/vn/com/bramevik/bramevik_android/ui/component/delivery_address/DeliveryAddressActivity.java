/*
 * Shows delivery addresses in a paged RecyclerView and passes each user action to
 * DelliveryAddressPresenter, which answers through the view callbacks here. The list
 * sellInfoDeliveryItems is shared with the adapter and grows page by page; the scroll listener
 * uses the count of rows already held as the next offset. Selecting and deleting go to the server
 * first, and the list or result only changes in the success callbacks, which get back the row
 * position that was sent. Adding or editing runs AddAddressActivity for a result and reloads from
 * offset 0 when it returns RESULT_OK.
 */
package vn.com.bramevik.bramevik_android.ui.component.delivery_address;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.base.listeners.EndlessRecyclerViewScrollListener;
import vn.com.bramevik.bramevik_android.ui.component.add_address.AddAddressActivity;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

/**
 * Lists the user's delivery addresses. Choosing one makes it the last selected address and returns
 * it to the caller under "SellInfoDeliveryItem" with RESULT_OK; rows can also be edited or deleted,
 * and new addresses added.
 */
public class DeliveryAddressActivity extends BaseActivity implements DeliveryAddressContract.View {

    @Inject
    DelliveryAddressPresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rcAddress)
    RecyclerView rcAddress;

    /**
     * Request codes for AddAddressActivity. onActivityResult reloads the list for either one.
     */
    private static final int ADD_ADDRESS = 1;
    private static final int EDIT_ADDRESS = 2;

    DeliveryAddressAdapter deliveryAddressAdapter;
    EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Shared with the adapter through setList and filled by the paging callbacks. The positions
     * given to the success callbacks index into this list.
     */
    List<SellInfoDeliveryItem> sellInfoDeliveryItems = new ArrayList<>();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, DeliveryAddressActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.delivery_address_activity;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The presenter gets this view through setView before getExtra is called, so its later
        // callbacks such as setUpList have a view to reach.
        super.presenter = this.presenter;
        this.presenter.setView(this);
        this.presenter.getExtra(this);
        tvTitle.setText(getText(R.string.delivery_address));
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @OnClick({R.id.btnAddAddress})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddAddress:
                // true with no item opens an empty add form. goToEdit passes false together with
                // the row to edit.
                startActivityForResult(AddAddressActivity.getStartIntent(this, true, null), ADD_ADDRESS);
                break;
        }
    }

    /**
     * Called by the presenter's initialize, once the presenter has its activity, so the first page
     * is requested from here.
     */
    @Override
    public void setUpList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcAddress.setLayoutManager(linearLayoutManager);
        deliveryAddressAdapter = new DeliveryAddressAdapter(this, this);
        deliveryAddressAdapter.setList(sellInfoDeliveryItems);
        rcAddress.setAdapter(deliveryAddressAdapter);
        // onLoadMore fires as scrolling nears the end. totalItemsCount, the number of rows already
        // loaded, becomes the offset; for example, 10 loaded rows ask for rows from offset 10.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.sellInfoDeliveryList(String.valueOf(totalItemsCount));
            }
        };
        rcAddress.addOnScrollListener(scrollListener);
        reloadList();
    }

    /**
     * Starts over from offset 0. The shared list is emptied and the adapter told before the
     * request, and resetState clears the listener's page count so paging restarts with the new
     * list.
     */
    private void reloadList() {
        sellInfoDeliveryItems.clear();
        deliveryAddressAdapter.notifyDataSetChanged();
        scrollListener.resetState();
        showDialog();
        presenter.sellInfoDeliveryList("0");
    }

    @Override
    public void sellInfoDeliveryList(List<SellInfoDeliveryItem> items) {
        // A null or empty page leaves the list and adapter as they were, so reaching the end of
        // the data adds nothing.
        if (!ObjectUtil.isEmptyList(items)) {
            sellInfoDeliveryItems.addAll(items);
            deliveryAddressAdapter.setList(sellInfoDeliveryItems);
        }
    }

    @Override
    public void onCheckAddress(SellInfoDeliveryItem sellInfoDeliveryItem, int position) {
        // Selecting only sends id_delivery to the server. The activity closes in
        // sellInfoDeliverySelectedLastSuccess, which gets back the same position.
        Map<String, String> params = new HashMap<>();
        params.put("id_delivery", sellInfoDeliveryItem.getId());
        presenter.sellInfoDeliverySelectedLast(params, position);
    }

    @Override
    public void sellInfoDeliverySelectedLastSuccess(int position) {
        Intent intent = new Intent();
        // Looks the row up again by the position sent with the request, so the list must not
        // change between the request and this answer.
        intent.putExtra("SellInfoDeliveryItem", sellInfoDeliveryItems.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void goToEdit(SellInfoDeliveryItem sellInfoDeliveryItem, int position) {
        startActivityForResult(AddAddressActivity.getStartIntent(this, false, sellInfoDeliveryItem), EDIT_ADDRESS);
    }

    @Override
    public void deliveryDelete(SellInfoDeliveryItem sellInfoDeliveryItem, int position) {
        // Deletion is by id_delivery. The row stays on screen until sellInfoDeliveryDeleteSuccess
        // removes it.
        Map<String, String> params = new HashMap<>();
        params.put("id_delivery", sellInfoDeliveryItem.getId());
        presenter.sellInfoDeliveryDelete(params, position);
    }

    @Override
    public void sellInfoDeliveryDeleteSuccess(int position) {
        // remove(int) drops the row at that index. For example, position 2 of 5 leaves 4 rows,
        // with the later rows shifted up by one.
        sellInfoDeliveryItems.remove(position);
        deliveryAddressAdapter.setList(sellInfoDeliveryItems);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved or edited address reloads the list from the first page.
        if ((requestCode == ADD_ADDRESS || requestCode == EDIT_ADDRESS) && resultCode == RESULT_OK) {
            reloadList();
        }
    }

    @Override
    public void handleShowErr(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }
}
