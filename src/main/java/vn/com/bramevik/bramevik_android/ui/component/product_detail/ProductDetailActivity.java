/*
 * Shows one sell product. The activity reads a product id from its launch intent, asks the
 * presenter for the detail, and fills in the name, price, an HTML description and an
 * auto-advancing image pager from the result. A quantity field with plus and minus buttons feeds
 * the add-to-cart, buy-now and buy actions. Those actions and the cart button need a signed-in
 * user; without one they open login for a result, after which the user is reloaded and the detail
 * is fetched again. The presenter reports back through the contract's View methods, such as
 * showProductDetail, addProductSuccess and sellCartTotalSuccess, which updates the cart badge.
 */
package vn.com.bramevik.bramevik_android.ui.component.product_detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellCartItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.SellProductItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TotalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.cart.CartProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.payment_product.PaymentProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImageActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.BannerAdapter;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.utils.AlertUtils;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Implements the contract's View for the presenter and receives banner taps from BannerAdapter
 * through onClickListener.
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View, BannerAdapter.BannerItemListener {

    /**
     * Request code that ties the login screen's result to the check in onActivityResult.
     */
    private static final int LOGIN_CODE_REQUEST = 35;
    @Inject
    ProductDetailPresenter presenter;

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.tvMinus)
    TextView tvMinus;
    @BindView(R.id.tvPlus)
    TextView tvPlus;
    @BindView(R.id.tvCart)
    TextView tvCart;
    @BindView(R.id.wvDescription)
    WebView wvDescription;
    @BindView(R.id.tvIndex)
    TextView tvIndex;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.lnNotRendeem)
    LinearLayout lnNotRendeem;
    @BindView(R.id.lnRedeem)
    LinearLayout lnRedeem;

    /**
     * Quantity last parsed from edtAmount; every click handler re-reads the field, so this only
     * mirrors it between clicks.
     */
    int amount = 1;
    /**
     * Signed-in user taken from App, or null when signed out; it is refreshed only at setup and
     * after a successful login result.
     */
    User user;
    private BannerAdapter bannerAdapter;
    /**
     * Image URLs shown by the pager; runBanner replaces its contents, and the page counter uses
     * its size.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Runs changeBannerTask; runBanner swaps in a new instance, and onDestroy removes callbacks
     * from whichever instance is current.
     */
    private Handler handler = new Handler();
    /**
     * Starts as an empty item so sellProductItem itself is not null before the detail arrives.
     */
    SellProductItem sellProductItem = new SellProductItem();
    /**
     * Location is copied from App.currentLatLong by getLatLong; idProduct is kept so the detail
     * can be fetched again after login.
     */
    String latitude, longitude, idProduct;
    private boolean stopPlayBanner = false;

    /**
     * Advances the pager one page and reposts itself, giving an endless slideshow while there are
     * at least two images.
     */
    private Runnable changeBannerTask = new Runnable() {
        @Override
        public void run() {
            // The pager becomes null once bindings are cleared, so a late post does nothing.
            if (pager == null) {
                return;
            }
            // With zero or one image nothing moves and the task is not reposted, so the loop ends.
            if (bannerList.size() > 1) {
                int index = pager.getCurrentItem();
                // From the last page, e.g. index 2 of 3, it jumps back to 0 without animation;
                // otherwise it slides forward to index + 1.
                if (index == bannerList.size() - 1) {
                    pager.setCurrentItem(0, false);
                } else {
                    pager.setCurrentItem(index + 1, true);
                }
                if (!stopPlayBanner) {
                    handler.postDelayed(changeBannerTask, Constants.CHANGE_PAGE_TIME);
                }
            }
        }
    };

    /**
     * Builds the launch intent; the id travels as the ID_PRODUCT extra that initializePresenter
     * reads.
     */
    public static Intent getStartIntent(Context mContext, String id) {
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtra("ID_PRODUCT", id);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        // The view must be attached before sellProductDetail is called so the result can reach
        // this activity.
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        setupAppBar();
        getUserAccount();
        // Seeds the field with the starting quantity of 1.
        edtAmount.setText("" + amount);
        // The description WebView gets no scroll bars, no JavaScript or file access, and a fully
        // transparent background (ARGB 0) behind its white text.
        wvDescription.setVerticalScrollBarEnabled(false);
        wvDescription.setHorizontalScrollBarEnabled(false);
        wvDescription.getSettings().setJavaScriptEnabled(false);
        wvDescription.getSettings().setAllowFileAccess(false);
        wvDescription.setBackgroundColor(0x00000000);

        if (getIntent() != null) {
            Intent mIntent = getIntent();
            idProduct = mIntent.getStringExtra("ID_PRODUCT");
            // Fetches only when the extra is present; with no id the screen stays empty.
            if (idProduct != null && mIntent.hasExtra("ID_PRODUCT")) {
                presenter.sellProductDetail(idProduct);
            }
        }

        // The adapter receives bannerList and reports taps back through onClickListener.
        bannerAdapter = new BannerAdapter(this,bannerList);
        bannerAdapter.setBannerItemListener(this);
        pager.setAdapter(bannerAdapter);
        // The size is read in a post because the pager has no measured width or height until after
        // layout.
        pager.post(new Runnable() {
            @Override
            public void run() {
                bannerAdapter.setHeight(pager.getHeight());
                bannerAdapter.setWidth(pager.getWidth());
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page labels are 1-based: position 0 of 3 images shows 1/3.
                String indexText = position + 1 + "/" + bannerList.size();
                tvIndex.setText(indexText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        disableCopyPasteEditText();
    }

    private void setupAppBar() {
        tvTitle.setText(getText(R.string.detail));
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_activity;
    }

    @OnClick({R.id.btnBuyNow, R.id.rlCart, R.id.btnAddCard, R.id.tvPlus, R.id.tvMinus, R.id.btnViewStore, R.id.btnBuy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddCard:
                // An empty field parses as 0 and shows the enter-quantity toast. A typed 0 is
                // ignored silently. Otherwise a signed-in user adds to cart, and a signed-out user
                // goes to login.
                amount = Integer.parseInt(!edtAmount.getText().toString().equals("") ? edtAmount.getText().toString() : "0");
                if (edtAmount.getText().toString().equals("")) {
                    showToast(R.string.please_enter_quantity);
                } else {
                    if (amount == 0) return;
                    if (!ObjectUtil.isNull(user)) {
                        addProductToCard();
                    } else {
                        navigateToLoginScreen();
                    }
                }
                break;
            case R.id.tvPlus:
                amount = Integer.parseInt(!edtAmount.getText().toString().equals("") ? edtAmount.getText().toString() : "0");
                // Plus has no upper limit; an empty field counts as 0 and becomes 1.
                amount++;
                // Paints the minus label white once the count has been raised.
                tvMinus.setTextColor(getResources().getColor(R.color.white));
                edtAmount.setText("" + amount);
                break;
            case R.id.tvMinus:
                amount = Integer.parseInt(!edtAmount.getText().toString().equals("") ? edtAmount.getText().toString() : "0");
                // Minus never goes below 1: 2 becomes 1, while 1, 0 or an empty field leave the
                // text unchanged.
                if (amount < 2) {
                    return;
                }
                amount--;
                edtAmount.setText("" + amount);
                break;
            case R.id.rlCart:
                // The cart screen needs a signed-in user.
                if (!ObjectUtil.isNull(user)) {
                    navigateToCartScreen();
                } else {
                    navigateToLoginScreen();
                }
                break;
            case R.id.btnBuyNow:
                // Runs the same quantity and login checks as add-to-cart, but opens the payment
                // screen.
                amount = Integer.parseInt(!edtAmount.getText().toString().equals("") ? edtAmount.getText().toString() : "0");
                if (edtAmount.getText().toString().equals("")) {
                    showToast(R.string.please_enter_quantity);
                } else {
                    if (amount == 0) return;
                    if (!ObjectUtil.isNull(user)) {
                        navigateToPaymentScreen();
                    } else {
                        navigateToLoginScreen();
                    }
                }
                break;
            case R.id.btnViewStore:
                // Opens the seller's page with the product's artisan id; no login is needed.
                navigateToServiceInfoDetail(sellProductItem.getArtisanId());
                break;
            case R.id.btnBuy:
                if (!ObjectUtil.isNull(user)) {
                    // A signed-in user cannot buy an item whose artisan id equals their own id.
                    // Otherwise the request goes out with payment type "xu", provided a location
                    // is known.
                    if (!user.getId().equals(sellProductItem.getArtisanId())) {
                        getLatLong("xu");
                    } else {
                        handleShowErr(getString(R.string.err_you_cannot_buy_your_own));
                    }
                } else {
                    navigateToLoginScreen();
                }
                break;
        }
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart badge is refreshed only for a signed-in user, each time the screen comes back
        // to the front.
        if (user != null) {
            presenter.sellCartTotal();
        }
        // Tells App which screen action is active; onPause sets it back to 0.
        App.getInstance().saveScreenAction(3);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.getInstance().saveScreenAction(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner loop so it does not keep posting after the activity is destroyed.
        if (!ObjectUtil.isNull(handler) && !ObjectUtil.isNull(changeBannerTask)) {
            handler.removeCallbacks(changeBannerTask);
        }
    }

    @Override
    public void navigateToCartScreen() {
        Intent intent = new Intent(this, CartProductActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToPaymentScreen() {
        // The payment screen receives the item with the typed quantity copied into its number
        // field.
        sellProductItem.setNumber(edtAmount.getText().toString());
        Intent intent = PaymentProductActivity.getStartIntentBuyNow(this, sellProductItem);
        startActivity(intent);
    }

    @Override
    public void handleShowErr(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProductDetail(SellProductItem sellProductItem) {
        // Keeps the loaded item for later actions such as buy, view store and add to cart.
        this.sellProductItem = sellProductItem;
        // Exactly one of the two layouts is visible: lnNotRendeem when getIsRedeem is "1",
        // lnRedeem otherwise.
        if (this.sellProductItem.getIsRedeem().equals("1")) {
            lnNotRendeem.setVisibility(View.VISIBLE);
            lnRedeem.setVisibility(View.GONE);
        } else {
            lnRedeem.setVisibility(View.VISIBLE);
            lnNotRendeem.setVisibility(View.GONE);
        }
        tvName.setText(sellProductItem.getName());
        tvCoin.setText(sellProductItem.getPrice_promotion());
        // Wraps the HTML description in a white, margin-free body and adds a style rule that
        // scales images and tables to the view width.
        String body = "<body style=\"margin: 0; padding: 0; color: white\">" + sellProductItem.get_description() + "</body>";
        Log.e("BODY", body);
        String text = "<style>img,table{display: inline;height: auto;max-width: 100%;}</style>" + body;
        // loadData reads its text as a URL-encoded data URL, so % and # are escaped first. % is
        // replaced before #, so the %23 produced for # is not escaped again into %2523.
        wvDescription.loadData(text.replace("%", "%25").replace("#", "%23"), "text/html; charset=utf-8", "UTF-8");
        wvDescription.requestFocus();
        // The progress bar hides once the description page finishes loading.
        wvDescription.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
            }
        });
        // Image URLs go into a separate list because runBanner clears bannerList before copying
        // from its argument; passing bannerList itself would empty it.
        List<String> imageListTemp = new ArrayList<>();
        for (Avatar avatar : sellProductItem.getImageList()) {
            imageListTemp.add(avatar.getUrl());
        }
        // With no images the pager is left as it was and no slideshow starts.
        if (!ObjectUtil.isEmptyList(imageListTemp)) {
            bannerList.addAll(imageListTemp);
            runBanner(imageListTemp);
        }
    }

    @Override
    public void disableCopyPasteEditText() {
        // Returning false from onCreateActionMode stops the selection menu, so text in the
        // quantity field cannot be cut, copied or pasted through it.
        edtAmount.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });
        edtAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done only drops focus; returning false leaves the keyboard's default handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edtAmount.clearFocus();
                }
                return false;
            }
        });
    }

    void getLatLong(String type) {
        // Uses the location App already holds; with none, a toast is shown and no request is sent.
        LatLng latLng = App.getInstance().currentLatLong;
        if (!ObjectUtil.isNull(latLng)) {
            latitude = String.valueOf(latLng.latitude);
            longitude = String.valueOf(latLng.longitude);
            getDatePaymentBookClient(type);
        } else {
            Toast.makeText(this, getString(R.string.unable_to_find_location), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the request fields for presenter.sendRequestBookingClient from the stored location,
     * the given payment type, and the loaded item's record and product ids; app_version and
     * is_redeem are fixed strings.
     */
    void getDatePaymentBookClient(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("lat", latitude);
        map.put("long", longitude);
        map.put("type_payment", type);
        map.put("record_id", sellProductItem.getRecordId());
        map.put("app_version", "6.0.80");
        map.put("is_redeem", "2");
        map.put("id_product", sellProductItem.getId());
        presenter.sendRequestBookingClient(map);
    }

    public void navigateToServiceInfoDetail(String id) {
        Intent intent = new Intent(this, TechnicalDetailActivity.class);
        // TechnicalDetailActivity receives the seller id as EXTRA_ACCOUNT_ID.
        intent.putExtra("EXTRA_ACCOUNT_ID", id);
        startActivity(intent);
    }

    @Override
    public void showDialogPaymentNotice() {
        AlertUtils.showDialogPaymentNotice(this, new AlertUtils.ClickPayment() {
            @Override
            public void clickCanclePayment(AlertDialog alertDialog) {
                // Cancel only dismisses the dialog.
                alertDialog.dismiss();
            }

            @Override
            public void clickAcceptPayment(AlertDialog alertDialog, String type, String amount) {

            }
        });
    }

    @Override
    public void onClickListener() {
        // A banner tap opens the full image viewer at the page currently shown.
        if(!ObjectUtil.isEmptyList(bannerList)) {
            navigateToSlidingImageActivity(bannerList, pager.getCurrentItem());
        }
    }

    @Override
    public void navigateToSlidingImageActivity(List<String> imageList, int currentFromAdapter) {
        Intent intent = new Intent(this, SlidingImageActivity.class);
        // imageList must be an ArrayList for this cast to succeed; bannerList is one.
        intent.putStringArrayListExtra("EXTRA_IMAGE_LIST", (ArrayList<String>) imageList);
        intent.putExtra("CURRENT_IMAGE", currentFromAdapter);
        startActivity(intent);
    }

    @Override
    public void runBanner(List<String> imageList) {
        // Replaces the pager's images and hides the pager when the list is empty; otherwise it
        // resets the counter to 1/n and restarts the slideshow.
        pager.setVisibility(View.VISIBLE);
        bannerList.clear();
        bannerList.addAll(imageList);
        bannerAdapter.notifyDataSetChanged();
        if (ObjectUtil.isEmptyList(bannerList)) {
            pager.setVisibility(View.GONE);
        } else {
            if (pager != null) {
                String indexText = 1 + "/" + bannerList.size();
                tvIndex.setText(indexText);
                // Removes any pending step before posting a new one, so reloading the detail, e.g.
                // after login, does not leave two loops advancing the pager.
                handler.removeCallbacks(changeBannerTask);
                handler = new Handler();
                handler.postDelayed(changeBannerTask, Constants.CHANGE_PAGE_TIME);
            }
        }
    }

    @Override
    public void addProductToCard() {
        // Sends the typed quantity as text with edit type "1"; the presenter answers through
        // addProductSuccess.
        presenter.updateCartProduct(sellProductItem.getId(), edtAmount.getText().toString(), "1");
    }

    @Override
    public void addProductSuccess(SellCartItem sellCartItem) {
        Toast.makeText(this, getString(R.string.add_product_success), Toast.LENGTH_SHORT).show();
        // Refreshes the badge so the new cart count shows.
        presenter.sellCartTotal();
    }

    @Override
    public void sellCartTotalSuccess(TotalItem totalItem) {
        // A null total leaves the badge as it is. A count of 0 hides it, other counts up to 99
        // show the number, and anything larger, e.g. 150, shows 99+.
        if (totalItem != null) {
            int itemCount = totalItem.getTotal();
            // tvCart is bound as an optional view and may be null.
            if (ObjectUtil.isNull(tvCart)) {
                return;
            }
            if (itemCount == 0) {
                tvCart.setVisibility(View.GONE);
            } else {
                tvCart.setVisibility(View.VISIBLE);
                if (itemCount > 99) {
                    tvCart.setText("99+");
                } else {
                    tvCart.setText(String.valueOf(itemCount));
                }
            }
        }
    }

    public void getUserAccount() {
        // Reads the signed-in user held by App; null means signed out.
        user = App.getInstance().signedUser;
    }

    @Override
    public void navigateToLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Opens login for a result so onActivityResult can reload the user.
        startActivityForResult(intent, LOGIN_CODE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login triggers a reload of the user and the product detail.
        if (requestCode == LOGIN_CODE_REQUEST) {
            if (resultCode == RESULT_OK) {
                getUserAccount();
                presenter.sellProductDetail(idProduct);
            }
        }
    }
}
