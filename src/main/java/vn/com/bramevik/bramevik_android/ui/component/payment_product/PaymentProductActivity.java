/*
 * Checkout screen. It shows the chosen delivery address, the products being bought and the price
 * totals, then sends an order. It has two modes. In buy-now mode a single SellProductItem arrives
 * in the "PRODUCT_ITEM" extra, and totals are computed locally. Otherwise it asks the presenter
 * for the cart, and showCartSellList fills the list and totals from the server's figures. A
 * delivery address comes either from the presenter's address list or from DeliveryAddressActivity.
 * Booking is refused until sellInfoDeliveryItem has an id. orderBooking picks its totals and
 * product list by whether sellProductItem is null.
 */
package vn.com.bramevik.bramevik_android.ui.component.payment_product;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellInfoDeliveryItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.delivery_address.DeliveryAddressActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

public class PaymentProductActivity extends BaseActivity implements PaymentProductContract.View{

    @Inject
    PaymentProductPresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvNameUser)
    TextView tvNameUser;

    @BindView(R.id.tvPhoneUser)
    TextView tvPhoneUser;

    @BindView(R.id.tvAddressUser)
    TextView tvAddressUser;

    @BindView(R.id.rcProduct)
    RecyclerView rcProduct;

    @BindView(R.id.tvSumPrice)
    TextView tvSumPrice;

    @BindView(R.id.tvShip)
    TextView tvShip;

    @BindView(R.id.tvPayment)
    TextView tvPayment;

    @BindView(R.id.lnAddress)
    LinearLayout lnAddress;

    @BindView(R.id.etEmail)
    EditText etEmail;

    PaymentProductAdapter paymentProductAdapter;

    /**
     * Request code for the address picker. onActivityResult reacts only to this code.
     */
    private static final int ADDRESS_LIST = 1;

    /**
     * The rows handed to the adapter. Buy-now mode adds its one product; cart mode clears the list
     * and refills it.
     */
    List<SellProductItem> sellProductItemList = new ArrayList<>();
    /**
     * Starts with a null id, which blocks booking until a delivery address is chosen.
     */
    SellInfoDeliveryItem sellInfoDeliveryItem = new SellInfoDeliveryItem();
    /**
     * Non-null only in buy-now mode. orderBooking uses its nullness to choose between
     * single-product and cart totals.
     */
    SellProductItem sellProductItem;

    /**
     * An empty placeholder until showCartSellList replaces it with the cart from the presenter.
     */
    SellCartItem sellCartItem = new SellCartItem();

    public PaymentProductActivity() {
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PaymentProductActivity.class);
    }

    /**
     * Puts the product under "PRODUCT_ITEM". initializePresenter reads that key to enter buy-now
     * mode.
     */
    public static Intent getStartIntentBuyNow(Context context, SellProductItem sellProductItem) {
        Intent intent = new Intent(context, PaymentProductActivity.class);
        intent.putExtra("PRODUCT_ITEM", sellProductItem);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.payment_product_activity;
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    /**
     * Order matters here. The view is attached before any presenter call. setUpListProduct creates
     * paymentProductAdapter before the buy-now branch or showCartSellList uses it.
     */
    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        setupAppBar();
        setUpListProduct();
        presenter.sellInfoDeliveryList("0");

        if(getIntent() != null){
            Intent it = getIntent();
            // A missing extra yields null, which sends control to the cart request in the else
            // branch.
            sellProductItem =(SellProductItem) it.getSerializableExtra("PRODUCT_ITEM");
            if(sellProductItem != null) {
                if (it.hasExtra("PRODUCT_ITEM")) {
                    sellProductItemList.add(sellProductItem);
                    paymentProductAdapter.setList(sellProductItemList);
                    // Sum is price_promotion times number. For example, "150000" and "2" give
                    // 300000.0. Both strings must parse as numbers, or parseDouble throws.
                    tvSumPrice.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(sellProductItem.getPrice_promotion()) *Double.parseDouble(sellProductItem.getNumber())));
                    // A null fee_ship counts as 0.
                    tvShip.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(sellProductItem.getFee_ship() == null ? "0" : sellProductItem.getFee_ship())));
                    // Payment is the product sum plus the ship fee. For example, 300000.0 + 0 =
                    // 300000.0.
                    tvPayment.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(sellProductItem.getPrice_promotion())* Double.parseDouble(sellProductItem.getNumber()) + Double.parseDouble(sellProductItem.getFee_ship() == null ? "0" : sellProductItem.getFee_ship())));
                }
            }
            else{
                // Cart mode: the totals and list arrive later through showCartSellList.
                presenter.sellCartList();
            }
        }
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.payment));
    }

    /**
     * Both views share one handler; the view id picks the action.
     */
    @OnClick({R.id.imgAddress, R.id.btnBooking})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imgAddress:
                startActivityForResult(DeliveryAddressActivity.getStartIntent(PaymentProductActivity.this), ADDRESS_LIST);
                break;
            case R.id.btnBooking:
                // A null id means no address has been chosen yet, either from the delivery list or
                // from the picker.
                if(sellInfoDeliveryItem.getId() == null){
                    showToast(R.string.please_choose_delivery);
                }
                else if ((!etEmail.getText().toString().equals("") && (CommonUtils.isValidEmail(etEmail.getText().toString().trim()).containsKey("PARAM_ERROR_MESSAGE")))) {
                    handleShowErr(getString(CommonUtils.isValidEmail(etEmail.getText().toString().trim()).get("PARAM_ERROR_MESSAGE")));
                }
                else{
                    orderBooking();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case ADDRESS_LIST:
                // A cancelled picker leaves the previous selection and the address row as they
                // were.
                if (resultCode == RESULT_OK)
                {
                    // The picked address replaces the current one. The row is shown only when the
                    // new item has an id.
                    sellInfoDeliveryItem = (SellInfoDeliveryItem) data.getSerializableExtra("SellInfoDeliveryItem");
                    if(sellInfoDeliveryItem.getId() != null){
                        lnAddress.setVisibility(View.VISIBLE);
                        setAddressDefault();
                    }
                    else{
                        lnAddress.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void setUpListProduct() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PaymentProductActivity.this, RecyclerView.VERTICAL, false);
        rcProduct.setLayoutManager(linearLayoutManager);
        paymentProductAdapter = new PaymentProductAdapter(PaymentProductActivity.this);
        rcProduct.setAdapter(paymentProductAdapter);
    }

    /**
     * Builds the order request. id_delivery and the email as typed (not trimmed, unlike the check
     * in onClick) always go in. The totals and product list depend on the mode. The presenter
     * receives the map and list separately.
     */
    @Override
    public void orderBooking() {
        Map<String, String> params = new HashMap<>();
        List<SellProductItem> order_product_list = new ArrayList<>();
        params.put("id_delivery", sellInfoDeliveryItem.getId());
        params.put("email", etEmail.getText().toString());
        if(ObjectUtil.isNull(sellProductItem)){
            // Cart mode sends the cart's own strings, with null turned into "0". For example,
            // "500000" and "30000" are sent unchanged. The payment is their parsed sum,
            // "530000.0".
            params.put("total_price_product", sellCartItem.getTotal_price_product() == null ? "0" : sellCartItem.getTotal_price_product());
            params.put("total_fee_ship", sellCartItem.getTotal_fee_ship() == null ? "0" : sellCartItem.getTotal_fee_ship());
            params.put("total_price_payment", Double.parseDouble(sellCartItem.getTotal_price_product() == null ? "0" : sellCartItem.getTotal_price_product()) +
                    Double.parseDouble(sellCartItem.getTotal_fee_ship() == null ? "0" : sellCartItem.getTotal_fee_ship()) + "");
            // buy_now is "2" for the cart and "1" for a single product.
            params.put("buy_now", "2");

            order_product_list.addAll(sellCartItem.getList_product());
        } else {
            // Buy-now mode recomputes the product total. Double-to-string gives a decimal form,
            // for example "300000.0". The ship fee is sent as its raw string or "0".
            params.put("total_price_product", Double.parseDouble(sellProductItem.getPrice_promotion()) * Double.parseDouble(sellProductItem.getNumber()) + "");
            params.put("total_fee_ship", sellProductItem.getFee_ship() == null ? "0" : sellProductItem.getFee_ship());
            params.put("total_price_payment", Double.parseDouble(sellProductItem.getPrice_promotion()) * Double.parseDouble(sellProductItem.getNumber())  +
                    Double.parseDouble(sellProductItem.getFee_ship() == null ? "0" : sellProductItem.getFee_ship()) + "");
            params.put("buy_now", "1");

            order_product_list.add(sellProductItem);
        }

        presenter.orderBooking(params, order_product_list);
    }

    @Override
    public void orderBookingSuccess() {
        // Goes to HomeActivity with the "ORDER_LIST" argument; this activity does not finish
        // itself here.
        startActivity(HomeActivity.getStartIntentHomeGo(PaymentProductActivity.this, "ORDER_LIST"));
    }

    @Override
    public void handleShowErr(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any non-empty list shows the address row. Each entry whose selected_last is "1" becomes the
     * current address, so with several flagged the last one wins. If none is flagged,
     * sellInfoDeliveryItem is left unchanged.
     */
    @Override
    public void sellInfoDeliveryList(List<SellInfoDeliveryItem> sellInfoDeliveryList) {
        if(!ObjectUtil.isEmptyList(sellInfoDeliveryList)){
            lnAddress.setVisibility(View.VISIBLE);
            for(int i = 0; i< sellInfoDeliveryList.size(); i++){
                if(!ObjectUtil.isEmptyStr(sellInfoDeliveryList.get(i).getSelected_last())) {
                    if(sellInfoDeliveryList.get(i).getSelected_last().equals("1")){
                        sellInfoDeliveryItem = sellInfoDeliveryList.get(i);
                        setAddressDefault();
                    }
                }
            }
        }
        else{
            lnAddress.setVisibility(View.GONE);
        }
    }

    /**
     * The same list instance is cleared and refilled. Null totals count as "0". For example,
     * product "500000" and null ship show 500000, 0 and 500000 as the payment.
     */
    @Override
    public void showCartSellList(SellCartItem sellCartItem) {
        this.sellCartItem = sellCartItem;
        sellProductItemList.clear();

        sellProductItemList.addAll(sellCartItem.getList_product());
        paymentProductAdapter.setList(sellProductItemList);
        String sumPrice = sellCartItem.getTotal_price_product() == null ? "0" :sellCartItem.getTotal_price_product();
        String ship = sellCartItem.getTotal_fee_ship() == null ? "0" :sellCartItem.getTotal_fee_ship();

        tvSumPrice.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(sumPrice)));
        tvShip.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(ship)));
        tvPayment.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(sumPrice) + Double.parseDouble(ship)));
    }

    /**
     * Missing fields become empty strings. The address line joins address_short, state_name and
     * district_name with ", " in that order. For example, A, P and an empty district give "A, P,
     * ".
     */
    public void setAddressDefault() {
        String name = sellInfoDeliveryItem.getFullname() == null ? "" : sellInfoDeliveryItem.getFullname();
        String phone = sellInfoDeliveryItem.getPhone() == null ? "" : sellInfoDeliveryItem.getPhone();
        String district = sellInfoDeliveryItem.getDistrict_name() == null ? "" : sellInfoDeliveryItem.getDistrict_name();
        String province = sellInfoDeliveryItem.getState_name() == null ? "" : sellInfoDeliveryItem.getState_name();
        String address = sellInfoDeliveryItem.getAddress_short() == null ? "" : sellInfoDeliveryItem.getAddress_short();

        tvNameUser.setText(name);
        tvPhoneUser.setText(phone);
        tvAddressUser.setText(address + ", " + province + ", " + district);
    }
}
