/*
 * Shows the shopping cart screen and keeps it in step with the server's cart. After injection, the
 * presenter is attached and asked for the cart, and each reply arrives in showCartSellList. That
 * method refills the shared item list, hands it to the adapter and updates the total and the
 * checkout button. The button's look and the isDisable flag are set together, so an empty cart
 * greys the button and makes onClick skip the payment screen. showCartSellList uses
 * cartProductAdapter without a null check, so setUpList must have run before any reply arrives.
 */
package vn.com.bramevik.bramevik_android.ui.component.cart;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.payment_product.PaymentProductActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class CartProductActivity extends BaseActivity implements CartProductContract.View {

    /**
     * Builds an explicit intent for this screen with no extras, which matches the empty getExtra
     * in the presenter.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CartProductActivity.class);
    }

    @Inject
    CartProductPresenter presenter;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Gives the base activity's own presenter field the same instance that was injected into
        // this class's field.
        super.presenter = presenter;
        // The view is attached before anything below can lead to a callback through getView.
        this.presenter.setView(this);
        this.presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        setupAppBar();
        // Sends the cart request; the reply comes back through showCartSellList or handleShowErr.
        presenter.sellCartList();
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.cart));
    }

    @OnClick({R.id.btnAddCard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddCard:
                // Only showCartSellList sets isDisable, so before the first reply it is false and
                // the payment screen can open.
                if (!isDisable)
                    startActivity(PaymentProductActivity.getStartIntent(this));
                break;
        }
    }

    @BindView(R.id.rcProduct)
    RecyclerView rcProduct;
    CartProductAdapter cartProductAdapter;
    List<SellProductItem> sellProductItemList = new ArrayList<>();
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @Override
    public int getLayoutId() {
        return R.layout.cart_product_activity;
    }


    /**
     * Opens the payment screen without the empty-cart check that onClick makes.
     */
    public void onNavigationDetail() {
        startActivity(PaymentProductActivity.getStartIntent(this));
    }


    @Override
    protected void onConnectedService() {
    }

    @Override
    protected void onDisconnectedService() {
    }

    @Override
    public void setUpList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcProduct.setLayoutManager(linearLayoutManager);
        cartProductAdapter = new CartProductAdapter(this, presenter);
        rcProduct.setAdapter(cartProductAdapter);
    }

    @Override
    public void handleShowErr(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True while the last cart reply held no products; onClick reads it to block checkout.
     */
    boolean isDisable = false;

    @Override
    public void showCartSellList(SellCartItem sellCartItem) {
        // A null cart is ignored and leaves the screen as it was.
        if (sellCartItem != null) {
            // Cleared first, so an empty product list still reaches the adapter as an empty list
            // and removes the old rows.
            sellProductItemList.clear();
            if(!ObjectUtil.isEmptyList(sellCartItem.getList_product()))
            {
                tvNoData.setVisibility(View.GONE);
                btnAddCard.setTextColor(getColor(R.color.laser_lemon));
                btnAddCard.setBackgroundResource(R.drawable.bg_btn_gradient);
                // The adapter holds a reference to this same list, so the clear above also empties
                // its data until setList notifies it.
                sellProductItemList.addAll(sellCartItem.getList_product());
                isDisable = false;
                cartProductAdapter.setList(sellProductItemList);
            }else{
                tvNoData.setVisibility(View.VISIBLE);
                btnAddCard.setTextColor(getColor(R.color.white));
                btnAddCard.setBackgroundResource(R.drawable.bg_button_disable);
                isDisable = true;
                cartProductAdapter.setList(sellProductItemList);
            }
            // The total arrives as a string and is parsed as a double before formatting, so
            // "150000" becomes 150000.0; a null or empty total shows "0".
            if(!ObjectUtil.isEmptyStr(sellCartItem.getTotal_price_product())){
                tvPrice.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(sellCartItem.getTotal_price_product())));
            }else{
                tvPrice.setText("0");
            }
        }
    }

}
