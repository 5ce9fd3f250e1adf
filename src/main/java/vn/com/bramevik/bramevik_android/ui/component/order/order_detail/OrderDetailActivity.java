/*
 * Shows one order's details and lets the user cancel the order while it is still cancellable.
 * initializePresenter wires the injected presenter, reads ID_ORDER from the intent and asks the
 * presenter for that order; sellOrderDetailSuccess stores the result, and setData fills the views
 * and the product list. Tapping tvAction opens DialogCancelOrder, which reports back through
 * onSuccess. A CANCEL value sends the status update, and updateStatusOrderSuccess then marks the
 * order cancelled locally, sets RESULT_OK and redraws. IS_BACK_HOME decides whether pressing back
 * also reopens the home screen.
 */
package vn.com.bramevik.bramevik_android.ui.component.order.order_detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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
import vn.com.bramevik.bramevik_android.data.remote.dto.OrderItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.ProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.StatusCurrentItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ICallback;
import vn.com.bramevik.bramevik_android.ui.component.cus_dialog.DialogCancelOrder;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;
import vn.com.bramevik.bramevik_android.utils.NetworkUtils;
import vn.com.bramevik.bramevik_android.utils.ParamsConstants;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View, ICallback {

    @Inject
    OrderDetailPresenter presenter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.tvCodeOrder)
    TextView tvCodeOrder;
    @BindView(R.id.tvStatusOrder)
    TextView tvStatusOrder;
    @BindView(R.id.tvFeeShip)
    TextView tvFeeShip;
    @BindView(R.id.tvNameUser)
    TextView tvNameUser;
    @BindView(R.id.tvPhoneUser)
    TextView tvPhoneUser;
    @BindView(R.id.tvAddressUser)
    TextView tvAddressUser;
    @BindView(R.id.rcProduct)
    RecyclerView rcProduct;
    @BindView(R.id.lnEmail)
    LinearLayout lnEmail;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    OrderDetailAdapter orderDetailAdapter;

    OrderItem orderItem;

    List<ProductItem> productItems = new ArrayList<>();
    /**
     * Set only from the IS_BACK_HOME extra; while false, pressing back just finishes.
     */
    private boolean isBackHome = false;


    public static Intent getStartIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ID_ORDER", orderId);

        return intent;
    }

    /**
     * Adds IS_BACK_HOME next to the same ID_ORDER extra; when it is true, onBackPressed starts the
     * home screen before finishing.
     */
    public static Intent getStartIntentBackHome(Context context, String orderId, boolean isBackHome) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ID_ORDER", orderId);
        intent.putExtra("IS_BACK_HOME", isBackHome);

        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_activity;
    }


    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // super.presenter is set first so BaseActivity works with the same injected instance, and
        // setView must come before the order request, because that request's callbacks go to this
        // view.
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        setupAppBar();
        if (getIntent() != null) {
            Intent intent = getIntent();
            String orderId = intent.getStringExtra("ID_ORDER");
            // If ID_ORDER is null or absent, no request is sent and the views keep their layout
            // defaults.
            if (orderId != null && intent.hasExtra("ID_ORDER")) {
                getSellOrderDetail(orderId);
            }
            if (getIntent().hasExtra("IS_BACK_HOME")) {
                isBackHome = getIntent().getBooleanExtra("IS_BACK_HOME", false);
            }
        }
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.order_detail));
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @OnClick({R.id.tvAction})
    public void onClick(View view) {
        if (view.getId() == R.id.tvAction) {
            // An offline tap only shows a toast; when connected the dialog opens, and its CANCEL
            // result arrives later through onSuccess.
            if (!NetworkUtils.isConnected(this)) {
                Toast.makeText(this, R.string.err_no_connected, Toast.LENGTH_SHORT).show();
                return;
            } else {
                DialogCancelOrder dialogCancelOrder = new DialogCancelOrder(this, this);
                dialogCancelOrder.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isBackHome) {
            Intent intent = HomeActivity.getStartIntentHome(this);
            // CLEAR_TOP together with SINGLE_TOP reuses an existing home activity and removes the
            // screens above it instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }


    /**
     * setData uses orderDetailAdapter, so this must run before any order arrives.
     */
    @Override
    public void setUpListProduct() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcProduct.setLayoutManager(layoutManager);
        orderDetailAdapter = new OrderDetailAdapter(this);
        rcProduct.setAdapter(orderDetailAdapter);
    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void updateStatusOrderSuccess() {
        showToast(R.string.cancel_order_success);
        // The order is marked cancelled locally instead of being fetched again; the code CANCEL
        // also hides tvAction on the setData call that follows.
        StatusCurrentItem item = new StatusCurrentItem();
        item.setCode("CANCEL");
        item.setName(getString(R.string.status_cancel));
        orderItem.setStatus_current(item);
        // RESULT_OK tells the screen that started this one that the order changed.
        setResult(RESULT_OK, new Intent());
        setData();
    }

    public void updateStatusCancel() {
        Map<String, String> fields = new HashMap<>();
        fields.put("id_order", orderItem.getId());
        fields.put("app_type", "1");
        fields.put(ParamsConstants.PARAM_STATUS_CODE, "CANCEL");
        presenter.updateStatusOrder(fields);
    }

    @Override
    public void sellOrderDetailSuccess(OrderItem orderItem) {
        this.orderItem = orderItem;
        setData();
    }

    public void setData() {
        if (orderItem != null) {
            // Only WAITING and PACKAGE orders keep the cancel action; any other status code hides
            // it, and nothing here makes it visible again.
            if (orderItem.getStatus_current().getCode().equals(Constants.WAITING) ||
            orderItem.getStatus_current().getCode().equals("PACKAGE")) {
                tvAction.setText(getText(R.string.cancel_order));
            } else {
                tvAction.setVisibility(View.GONE);
            }
            // A null email hides the whole email row, while an empty string still shows it.
            if (orderItem.getEmail() != null){
                lnEmail.setVisibility(View.VISIBLE);
                tvEmail.setText(orderItem.getEmail());
            }else{
                lnEmail.setVisibility(View.GONE);

            }
            tvCodeOrder.setText(orderItem.getCode());
            tvStatusOrder.setText(orderItem.getStatus_current().getName());
            // total_fee_ship must be a numeric string or null (shown as 0). For example, "30000"
            // parses to 30000.0 before formatting, while non-numeric text throws.
            tvFeeShip.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(orderItem.getTotal_fee_ship() == null ? "0" : orderItem.getTotal_fee_ship())));
            tvNameUser.setText(orderItem.getInfo_address().getFullname());
            tvPhoneUser.setText(orderItem.getInfo_address().getPhone());
            // Joins the short address, state name and district name with the separators exactly as
            // written, so parts A, B and C become "A, B ,C".
            String address = orderItem.getInfo_address().getAddress_short() + ", " +
                    orderItem.getInfo_address().getState_name() + " ," + orderItem.getInfo_address().getDistrict_name();
            tvAddressUser.setText(address);
            // The adapter gets the order's own product list, which also replaces productItems.
            productItems = orderItem.getList_order_detail();
            orderDetailAdapter.setList(productItems);

        }


    }

    @Override
    public void getSellOrderDetail(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id_order", id);
        presenter.sellOrderDetail(fields);
    }

    @Override
    public void onSuccess(Object obj) {
        // Only the String CANCEL from the cancel dialog triggers an action; other values or types
        // are ignored.
        if (obj != null && obj instanceof String){
            String value = (String) obj;
            if (value.equals("CANCEL")){
                updateStatusCancel();
            }
        }
    }

}
