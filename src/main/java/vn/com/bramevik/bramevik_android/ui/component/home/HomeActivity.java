/*
 * Runs the home screen around HomePresenter. initializePresenter builds the technician list,
 * category sheet and filter; onResume requests the profile, cart total and notifications for the
 * signed-in user; and the presenter answers through view methods such as showServiceList,
 * displayProfile and sellCartTotalSuccess. Technician pages are requested with limit and offset
 * plus the filterCategory and filterMedalKey fields, and the rows land in technicalItems, the list
 * the adapter holds. The drawer menu is rebuilt from the signed-in user on each resume and profile
 * answer, and its entries act on a fixed index rather than their row. A signed-in user without a
 * phone gets an uncancellable dialog with two country-code spinners.
 */
package vn.com.bramevik.bramevik_android.ui.component.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryGroup;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;
import vn.com.bramevik.bramevik_android.data.remote.dto.Setting;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.TotalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.cart.CartProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.home_s1.HomeBarActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_introduce.IntroduceActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.my_store.MyStoreActivity;
import vn.com.bramevik.bramevik_android.ui.component.notifications.NotificationActivity;
import vn.com.bramevik.bramevik_android.ui.component.order.order_list.OrderListActivity;
import vn.com.bramevik.bramevik_android.ui.component.profile.ProfileActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_client.CountryCodesAdapter;
import vn.com.bramevik.bramevik_android.ui.component.register_tech.RegisterTechActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.RequestWithdrawalActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe.WebviewStripeActivity;
import vn.com.bramevik.bramevik_android.ui.component.scan_qr.ScanQrActivity;
import vn.com.bramevik.bramevik_android.ui.component.service_info.ServiceInfoActivity;
import vn.com.bramevik.bramevik_android.ui.component.status.status_main.StatusMainActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_finding.TechnicalFindingActivity;
import vn.com.bramevik.bramevik_android.ui.component.warning.WarningActivity;
import vn.com.bramevik.bramevik_android.ui.component.webview.WebviewActivity;
import vn.com.bramevik.bramevik_android.utils.AlertUtils;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;
import vn.com.bramevik.bramevik_android.utils.ParamsConstants;
import vn.com.bramevik.bramevik_android.utils.Settings;

/**
 * Main screen: the technician list with its category and medal filter in a bottom sheet, a side
 * drawer menu, badges for notifications and cart, and the coin balance. The bottom tabs other
 * than Home open the product, store and member lists of HomeBarActivity.
 */
public class HomeActivity extends BaseActivity implements HomeContract.View,
        TechItemAdapter.CustomRecyclerItemListener, TechItemViewHolder.TechItemListener {

    @Inject
    HomePresenter presenter;

    @BindView(R.id.left_drawer)
    ListView mDrawerList;
    @BindView(R.id.imgLogoToolbar)
    ImageView imgLogoToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.rlFilter)
    RelativeLayout rlFilter;
    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottom_sheet;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvShowFilter)
    TextView tvShowFilter;
    @BindView(R.id.tvFilterTitle)
    TextView tvFilterTitle;
    @BindView(R.id.tvServiceTitle)
    TextView tvServiceTitle;
    @BindView(R.id.imvFilter)
    ImageView imvFilter;
    @BindView(R.id.tvMedalTitle)
    TextView tvMedalTitle;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.tvFullname)
    TextView tvFullname;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.imgProfileAvatar)
    ImageView imgProfileAvatar;
    @BindView(R.id.imgNotification)
    ImageView imgNotification;
    @BindView(R.id.imgRank)
    ImageView imgRank;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.imgGoogleMap)
    ImageView imgGoogleMap;
    @BindView(R.id.imgMoveTop)
    ImageView imgMoveTop;
    @BindView(R.id.rbMedalAll)
    RadioButton rbMedalAll;
    @BindView(R.id.rbGoldMedal)
    RadioButton rbGoldMedal;
    @BindView(R.id.rbDiamondMedal)
    RadioButton rbDiamondMedal;
    @BindView(R.id.rvServiceList)
    RecyclerView rvServiceList;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rvCategoryGroup)
    RecyclerView rvCategoryGroup;
    @BindView(R.id.tvTotalUnread)
    TextView tvTotalUnread;
    @BindView(R.id.tvCart)
    TextView tvCart;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.lnChangeMoney)
    LinearLayout lnChangeMoney;
    @BindView(R.id.imgCoin)
    ImageView imgCoin;
    @BindView(R.id.llBottomTab)
    LinearLayout llBottomTab;
    @BindView(R.id.llHome)
    LinearLayout llHome;
    @BindView(R.id.imgHomeTabBG)
    ImageView imgHomeTabBG;
    @BindView(R.id.llMaps)
    LinearLayout llMaps;
    @BindView(R.id.imgMapsTabBG)
    ImageView imgMapsTabBG;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.imgUserTabBG)
    ImageView imgUserTabBG;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.imgInfoTabBG)
    ImageView imgInfoTabBG;
    @BindView(R.id.imgHomeTab)
    ImageView imgHomeTab;
    @BindView(R.id.imgMaps)
    ImageView imgMaps;
    @BindView(R.id.imgUserTab)
    ImageView imgUserTab;
    @BindView(R.id.imgInfoTab)
    ImageView imgInfoTab;

    /**
     * Replaced by a new list on every setupMenu. The click listener reads the current list to turn
     * a row position into the entry's index.
     */
    private List<HomeMenu> homeMenuList = new ArrayList<>();
    private DrawerItemCustomAdapter menuAdapter;

    /**
     * The adapter holds this list, so it is only changed in place.
     */
    List<TechnicalItem> technicalItems = new ArrayList<>();
    private TechItemAdapter techItemAdapter;
    /**
     * Calls handleGetServiceList(false) as scrolling nears the end. Its state must be reset
     * whenever technicalItems is cleared.
     */
    private EndlessScrollListener endlessScrollListener;
    /**
     * The technician shown in the llItem card. The llItem and imgGoogleMap taps read it, so they
     * act on the last value set by showTechnicalInfo.
     */
    private TechnicalItem selectedTechItem;
    /**
     * Set just before the language restart finishes this activity, so onDestroy leaves
     * App.isOpenApp true for the new instance.
     */
    private boolean isRestarting;

    /**
     * Shared with categoryItemAdapter, so showCategoryList refills it in place.
     */
    private List<CategoryGroup> categoryGroupList = new ArrayList<>();
    private CategoryItemAdapter categoryItemAdapter;
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    /**
     * The category picked in the sheet; Filter copies it to filterCategory.
     */
    private CategoryItem selectedCategory;
    /**
     * The filter in force, sent with every page: null category and medal mean all.
     */
    private CategoryItem filterCategory;
    /**
     * Constants.GOLD, Constants.DIAMOND, or null for all medals. handleGetServiceList sends it
     * only when non-empty.
     */
    private String filterMedalKey;

    /**
     * Kept so that a later showDialogUpdatePhone and onDestroy can dismiss it.
     */
    private Dialog updatePhoneDialog;
    private TextView tvErrorMessage;
    private EditText etPhone, etPhoneRef;
    private Spinner spCode1, spCode2;
    private CountryCodesAdapter ccList1, ccList2;
    /**
     * The dialling code of each spinner's chosen region, as text. It is passed to
     * normalizePhoneNumber for the matching phone field.
     */
    private String countryCodeId1, countryCodeId2;
    /**
     * The region code of each chosen entry, for example "CA". It is sent as short_name_phone and
     * short_name_phone_ref.
     */
    private String countryCode1, countryCode2;

    /**
     * A push that changes the balance sends "ACTION_CHANGE_MONEY"; the profile is read again so
     * the coin shows the new value.
     */
    private final BroadcastReceiver changeMoneyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With nobody signed in there is no profile to read, so the broadcast is ignored.
            if (!ObjectUtil.isNull(App.getInstance().signedUser)) {
                presenter.sendRequestGetProfile();
            }
        }
    };

    public static Intent getStartIntentHome(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Brings back the home screen already in the task and opens the named screen from it, e.g.
     * Constants.ORDER_LIST.
     */
    public static Intent getStartIntentHomeGo(Context context, String screen) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(Constants.SCREEN, screen);
        // CLEAR_TOP with SINGLE_TOP closes the screens above the existing home and hands it the
        // intent through onNewIntent instead of starting a second home.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        // isOpenApp stays true until onDestroy, unless the screen is restarting for a language
        // change.
        App.getInstance().isOpenApp = true;

        CommonUtils.hideKeyboard(this);
        setupListview();
        // Must run before setupFilterControl, because resetFilter there calls notifyDataSetChanged
        // on categoryItemAdapter.
        setupCategoryAdapter();
        setupBottomSheet();
        setupFilterControl();
        // Runs after the list, sheet and filter are ready, so any screen opened from the intent
        // returns to a built home.
        getIntentHome();
        checkPushNotification();
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntentHome reads the new extras and not the ones the
        // activity started with.
        setIntent(intent);
        getIntentHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the home as in front with 1; onPause sets 0.
        App.getInstance().saveScreenAction(1);
        // Registered only while resumed and unregistered in onPause, so balance pushes are handled
        // only while the home is visible.
        registerReceiver(changeMoneyReceiver, new IntentFilter(ParamsConstants.ACTION_CHANGE_MONEY));
        // The menu, coin, badges and the ask for a missing phone follow the signed-in user, who may
        // have changed meanwhile (e.g. signed in on the login screen opened from here).
        setupMenu();
        setCoint();
        User user = App.getInstance().signedUser;
        // Without a user nothing is requested: the unread badge is hidden and the cart badge gets
        // an empty total.
        if (ObjectUtil.isNull(user)) {
            displayUnreadCount(0);
            sellCartTotalSuccess(new TotalItem());
            return;
        }
        // All three answers come back through the view callbacks: displayProfile,
        // sellCartTotalSuccess and displayUnreadCount.
        presenter.sendRequestGetProfile();
        presenter.sellCartTotal();
        presenter.sendRequestGetNotification(user.getId());
        // Runs on every resume, so the phone dialog comes back for as long as the user's phone
        // stays empty.
        checkUserName();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume. Unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(changeMoneyReceiver);
        App.getInstance().saveScreenAction(0);
    }

    @Override
    protected void onDestroy() {
        if (!isRestarting) {
            App.getInstance().isOpenApp = false;
        }
        // Closes the phone dialog so it does not outlive the activity's window.
        if (!ObjectUtil.isNull(updatePhoneDialog)) {
            updatePhoneDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes, in this order, the drawer, then the filter sheet, then the technician card,
        // and only then leaves the screen.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        } else if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            dismissFilterDialog();
        } else if (llItem.getVisibility() == View.VISIBLE) {
            displayTechList();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.rlNotification, R.id.llFilter, R.id.llItem, R.id.tvCancel, R.id.tvReset, R.id.tvFilter,
            R.id.imgMenu, R.id.imgGoogleMap, R.id.imgMoveTop, R.id.rbAll, R.id.llHome, R.id.llMaps,
            R.id.llUser, R.id.llInfo, R.id.rlCart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlNotification:
                navigateToNotificationScreen();
                break;
            case R.id.rlCart:
                navigateToCartScreen();
                break;
            case R.id.imgMenu:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.llFilter:
                displayFilterDialog();
                break;
            case R.id.tvCancel:
                dismissFilterDialog();
                break;
            case R.id.tvReset:
                resetFilter();
                break;
            case R.id.rbAll:
                // Choosing All clears the picked category; it is applied only when Filter is
                // tapped.
                selectedCategory = null;
                categoryItemAdapter.notifyDataSetChanged();
                break;
            case R.id.tvFilter:
                filterCategory = selectedCategory;
                // Starts from null, meaning all medals, and takes the key of whichever medal
                // button is checked.
                filterMedalKey = null;
                if (rbGoldMedal.isChecked()) filterMedalKey = Constants.GOLD;
                if (rbDiamondMedal.isChecked()) filterMedalKey = Constants.DIAMOND;
                // The label shows the category name or the all text, followed by the medal label
                // when one is set. For example, no category with gold shows the all text, then ",
                // ", then the gold button's label.
                String filterText = ObjectUtil.isNull(filterCategory) ? getString(R.string.home_filter_all) : filterCategory.getName();
                if (!ObjectUtil.isNull(filterMedalKey)) {
                    filterText += ", " + (rbGoldMedal.isChecked() ? rbGoldMedal.getText() : rbDiamondMedal.getText());
                }
                tvShowFilter.setText(filterText);
                dismissFilterDialog();
                // The list view comes back first, in case the technician card was open, and then
                // the first page of the new filter is requested.
                displayTechList();
                handleGetServiceList(true);
                break;
            case R.id.llItem:
                // Opens the details of the technician last shown by showTechnicalInfo.
                navigateToServiceInfoDetail(selectedTechItem.getAccount_id());
                break;
            case R.id.imgGoogleMap:
                navigateToMap(selectedTechItem.getAddress());
                break;
            case R.id.imgMoveTop:
                rvServiceList.smoothScrollToPosition(0);
                break;
            case R.id.llHome:
                displayTechList();
                break;
            case R.id.llMaps:
            case R.id.llUser:
            case R.id.llInfo:
                // HomeBarActivity opens on the tab of the same id.
                startActivity(HomeBarActivity.getStartIntent(this).putExtra("TAB", view.getId()));
                break;
        }
    }

    /**
     * Reads Constants.SCREEN from the start intent: a screen to open at once.
     */
    @Override
    public void getIntentHome() {
        Intent intent = getIntent();
        // equals is called on the constant, so an intent without the extra is simply ignored.
        if (Constants.ORDER_LIST.equals(intent.getStringExtra(Constants.SCREEN))) {
            startActivity(OrderListActivity.getStartIntent(this));
        }
    }

    /**
     * A push tapped while the app was closed reaches here through the splash with its payload;
     * the notification list shows it.
     */
    @Override
    public void checkPushNotification() {
        // A signed-out user is not sent to login here; the push is only shown once someone is
        // signed in.
        if (getIntent().hasExtra(Constants.CLICK_ACTION_KEY) && !ObjectUtil.isNull(App.getInstance().signedUser)) {
            navigateToNotificationScreen();
        }
    }

    /* Technician list */

    @Override
    public void setupListview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvServiceList.setLayoutManager(layoutManager);
        techItemAdapter = new TechItemAdapter(this, technicalItems, this, this);
        rvServiceList.setAdapter(techItemAdapter);
        // The page argument is not used. handleGetServiceList takes the offset from the number of
        // rows held instead.
        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                handleGetServiceList(false);
            }
        };
        rvServiceList.addOnScrollListener(endlessScrollListener);
    }

    /**
     * isFindTechs true asks for the first page of the current filter; false for the page after
     * the rows already shown.
     */
    @Override
    public void handleGetServiceList(boolean isFindTechs) {
        // Nothing is sent while offline or while a request is running, so two scroll events cannot
        // ask for the same offset twice.
        if (!isInternetConnected() || presenter.isLoading()) return;
        Map<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(Constants.DEFAULT_LIMIT_PAGE));
        // The first page asks for offset 0; a later page starts after the rows held, so 20 rows
        // shown asks for offset 20. Each page is limited to Constants.DEFAULT_LIMIT_PAGE rows.
        params.put("offset", isFindTechs ? "0" : String.valueOf(technicalItems.size()));
        if (!ObjectUtil.isNull(filterCategory)) {
            params.put(ParamsConstants.CATEGORY_KEY, filterCategory.getKey());
        }
        if (!ObjectUtil.isEmptyStr(filterMedalKey)) {
            params.put(ParamsConstants.MEDAL_KEY, filterMedalKey);
        }
        presenter.sendRequestGetServiceList(params, isFindTechs);
    }

    @Override
    public void showServiceList(List<TechnicalItem> technicalList, boolean isFindTechs) {
        // A first page replaces the rows and restarts the listener's paging; later pages are
        // appended.
        if (isFindTechs) {
            technicalItems.clear();
            endlessScrollListener.resetState();
        }
        if (!ObjectUtil.isEmptyList(technicalList)) {
            technicalItems.addAll(technicalList);
        }
        // The adapter is notified even for an empty page, so a cleared list shows as empty.
        techItemAdapter.notifyDataSetChanged();
        if (isFindTechs) {
            rvServiceList.scrollToPosition(0);
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Skips a position past the end of the list, for example a click that arrives after a
        // refresh shortened it.
        if (position < technicalItems.size()) {
            showTechnicalInfo(technicalItems.get(position));
        }
    }

    /**
     * Shows the chosen technician in the llItem card, bound by the same holder as the list rows.
     * A tap on the card opens the details.
     */
    @Override
    public void showTechnicalInfo(TechnicalItem technicalListItem) {
        selectedTechItem = technicalListItem;
        // Binds the card with the same holder and listeners as a list row, using -1 instead of a
        // list position.
        new TechItemViewHolder(llItem, this, this, this).bind(-1, technicalListItem, this);
        dismissTechList();
    }

    @Override
    public void displayTechList() {
        // imgMoveTop is shown and hidden with the list, because it only scrolls rvServiceList.
        llItem.setVisibility(View.GONE);
        rvServiceList.setVisibility(View.VISIBLE);
        imgMoveTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissTechList() {
        rvServiceList.setVisibility(View.GONE);
        imgMoveTop.setVisibility(View.GONE);
        llItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToMap(String address) {
        // Encodes the address, keeping spaces, commas and slashes, and asks the maps app to
        // navigate to it.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode(address, " ,/"));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // The intent is limited to the maps package. When that app is missing, startActivity
        // throws ActivityNotFoundException and its store page opens instead.
        mapIntent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(mapIntent);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
            startActivity(intent);
        }
    }

    @Override
    public void navigateToServiceInfoDetail(String serviceId) {
        startActivity(TechnicalDetailActivity.getStartIntent(this, serviceId));
    }

    /* Filter */

    @Override
    public void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        // The sheet is hideable so it can start in, and return to, STATE_HIDDEN, which
        // onBackPressed treats as closed.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void setupFilterControl() {
        resetFilter();
    }

    /**
     * Groups open and close on a tap of their title; a category button picks that category.
     */
    @Override
    public void setupCategoryAdapter() {
        categoryItemAdapter = new CategoryItemAdapter(categoryGroupList, this);
        categoryItemAdapter.setCategoryListener(new CategoryItemAdapter.CategoryListener() {
            @Override
            public void onClickShowCategoryListListener(int position) {
                CategoryGroup categoryGroup = categoryGroupList.get(position);
                // Flips the group's open flag and redraws the whole list.
                categoryGroup.setShow(!categoryGroup.isShow());
                categoryItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickChooseCategoryListener(int groupPosition, int childPosition) {
                selectedCategory = categoryGroupList.get(groupPosition).getCategory_list().get(childPosition);
                // Unchecks All, since a picked category replaces it. Checking All again sets
                // selectedCategory back to null.
                rbAll.setChecked(false);
            }
        });
        ListView lvCategoryGroup = findViewById(R.id.lvCategoryGroup);
        lvCategoryGroup.setAdapter(categoryItemAdapter);
    }

    @Override
    public void handleGetCategoryList() {
        presenter.sendRequestGetCategoryList();
    }

    @Override
    public void showCategoryList(List<CategoryGroup> categoryList) {
        // Cleared in place because the adapter holds this list. A null or empty answer leaves it
        // empty.
        categoryGroupList.clear();
        if (!ObjectUtil.isEmptyList(categoryList)) {
            categoryGroupList.addAll(categoryList);
        }
        categoryItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayFilterDialog() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void dismissFilterDialog() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Sets the controls back to all categories and all medals; Filter then applies it.
     */
    @Override
    public void resetFilter() {
        selectedCategory = null;
        rbAll.setChecked(true);
        rbMedalAll.setChecked(true);
        // filterCategory and filterMedalKey are left as they are, so the list keeps its applied
        // filter until Filter is tapped.
        categoryItemAdapter.notifyDataSetChanged();
    }

    /* Drawer menu */

    @Override
    public void setupMenu() {
        // Builds a new list and adapter each time so the entries match the current user. The first
        // number of each HomeMenu is the index that selectItem acts on.
        homeMenuList = new ArrayList<>();
        User user = App.getInstance().signedUser;

        if (ObjectUtil.isNull(user)) {
            homeMenuList.add(new HomeMenu(0, getString(R.string.login), null));
            homeMenuList.add(new HomeMenu(1, getString(R.string.about_bramevik), null));
            homeMenuList.add(new HomeMenu(2, getString(R.string.helper), null));
            homeMenuList.add(new HomeMenu(3, getString(R.string.advertisement), null));
            homeMenuList.add(new HomeMenu(4, getString(R.string.technical_list), null));
            homeMenuList.add(new HomeMenu(5, getString(R.string.lang_menu), null));
        } else {
            // Technicians get the service info, withdrawal, store and find-job entries; other
            // signed-in users get register-tech in place of find-job.
            boolean isTechnical = User.UserType.TECHNICAL.name().equals(user.getType_name());
            // Falls back to the user id when the full name is empty.
            String name = !ObjectUtil.isEmptyStr(user.getFullname()) ? user.getFullname() : user.getId();
            homeMenuList.add(new HomeMenu(0, name, user.getAvatar(), 0, false));
            if (isTechnical) {
                homeMenuList.add(new HomeMenu(12, getString(R.string.about_service), null));
            }
            homeMenuList.add(new HomeMenu(1, getString(R.string.about_bramevik), null));
            homeMenuList.add(new HomeMenu(7, getString(R.string.text_list_introduce), null));
            homeMenuList.add(new HomeMenu(8, getString(R.string.text_history_wallet), null));
            homeMenuList.add(new HomeMenu(9, getString(R.string.text_scan_qr_code), null));
            homeMenuList.add(new HomeMenu(10, getString(R.string.order_history), null));
            homeMenuList.add(new HomeMenu(11, getString(R.string.status), null));
            if (isTechnical) {
                homeMenuList.add(new HomeMenu(14, getString(R.string.request_withdrawal), null));
                homeMenuList.add(new HomeMenu(15, getString(R.string.home_my_store), null));
            }
            homeMenuList.add(new HomeMenu(2, getString(R.string.helper), null));
            homeMenuList.add(new HomeMenu(3, getString(R.string.advertisement), null));
            homeMenuList.add(new HomeMenu(4, getString(R.string.technical_list), null));
            if (isTechnical) {
                homeMenuList.add(new HomeMenu(13, getString(R.string.find_job), null));
            } else {
                homeMenuList.add(new HomeMenu(16, getString(R.string.register_tech), null));
            }
            homeMenuList.add(new HomeMenu(5, getString(R.string.lang_menu), null));
            homeMenuList.add(new HomeMenu(6, getString(R.string.logout), null));
        }

        menuAdapter = new DrawerItemCustomAdapter(this, R.layout.home_menu_item_row, homeMenuList);
        mDrawerList.setAdapter(menuAdapter);
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns the row into its index. For a technician row 1 is index 12, while for
                // other users row 1 is index 1.
                int index = homeMenuList.get(position).getIndex();
                selectItem(index);
                // The drawer stays open while a technician toggles job finding.
                if (index != 13) {
                    mDrawerLayout.closeDrawers();
                }
            }
        });
    }

    /**
     * Works on the index given to each entry in setupMenu, not on its row.
     */
    private void selectItem(int index) {
        switch (index) {
            case 0:
                // Index 0 is the login row when signed out and the name row, which opens the
                // profile, when signed in.
                if (ObjectUtil.isNull(App.getInstance().signedUser)) {
                    navigateToLoginScreen();
                } else {
                    navigateToProfileScreen();
                }
                break;
            case 1:
                navigateToIntroBramevikScreen();
                break;
            case 2:
                navigateToHelperScreen();
                break;
            case 3:
                // Offline, the advertisement entry does nothing.
                if (isInternetConnected()) {
                    navigateToAdvertisenmentScreen();
                }
                break;
            case 4:
                navigateToJobSeekerScreen();
                break;
            case 5:
                changeLanguages();
                break;
            case 6:
                showDialogLogout();
                break;
            case 7:
                startActivity(IntroduceActivity.getStartIntent(this));
                break;
            case 8:
                startActivity(HistoryWalletActivity.getStartIntent(this, false));
                break;
            case 9:
                // When the permission is not held yet, the scanner is opened from
                // allowPermissionCamera once the permission is granted.
                if (checkCameraPermission()) {
                    startActivity(ScanQrActivity.getStartIntent(this, true));
                }
                break;
            case 10:
                startActivity(OrderListActivity.getStartIntent(this));
                break;
            case 11:
                startActivity(StatusMainActivity.getStartIntent(this));
                break;
            case 12:
                navigateToServiceDetailScreen();
                break;
            case 13:
                handleStatusFindJob();
                break;
            case 14:
                startActivity(RequestWithdrawalActivity.getStartIntent(this, false));
                break;
            case 15:
                startActivity(MyStoreActivity.getStartIntent(this));
                break;
            case 16:
                navigateToRegisterTechScreen();
                break;
        }
    }

    @Override
    protected void allowPermissionCamera(String[] permissions) {
        super.allowPermissionCamera(permissions);
        // Opens the same scanner as menu index 9, now that the camera is allowed.
        startActivity(ScanQrActivity.getStartIntent(this, true));
    }

    @Override
    public void updateMenuAdapter() {
        // The adapter exists only after the first setupMenu, which runs in onResume.
        if (ObjectUtil.isNull(menuAdapter)) return;
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleStatusFindJob() {
        if (isInternetConnected()) {
            // Offline, the toggle does nothing and the drawer stays open.
            presenter.sendRequestUpdateStatusFinding();
        }
    }

    /**
     * Switches between Vietnamese and English. The server is told for a signed-in user; the
     * screen then restarts in the new language.
     */
    @Override
    public void changeLanguages() {
        // When signed out or offline the switch is only local, with no server request.
        if (!ObjectUtil.isNull(App.getInstance().signedUser) && isInternetConnected()) {
            presenter.sendRequestChangeLanguage();
        } else {
            changeLanguageSuccess();
        }
    }

    /**
     * The language is switched here, after the request: change_language asks the server for the
     * other language than the current one.
     */
    @Override
    public void changeLanguageSuccess() {
        // Toggles the language: Vietnamese becomes English, and any other current value becomes
        // Vietnamese.
        String language = Constants.LANG_VI.equals(App.getInstance().getLanguageCurrent()) ? Constants.LANG_EN : Constants.LANG_VI;
        App.getInstance().saveLanguage(language);
        CommonUtils.updateResources(this, language);
        Intent intent = getStartIntentHome(this);
        // Set before finish so onDestroy leaves isOpenApp true. The new instance starts in the
        // saved language.
        isRestarting = true;
        finish();
        startActivity(intent);
    }

    @Override
    public void showDialogLogout() {
        final Dialog digLogout = new Dialog(this);
        digLogout.setContentView(R.layout.logout_dialog);

        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
        Window window = digLogout.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        final TextView tvYes = digLogout.findViewById(R.id.tvYes);
        final TextView tvNo = digLogout.findViewById(R.id.tvNo);
        // Only Yes or No can close this dialog.
        digLogout.setCancelable(false);

        tvNo.setOnClickListener(v -> digLogout.dismiss());
        tvYes.setOnClickListener(v -> {
            // Offline, Yes only closes the dialog and the user stays signed in.
            if (isInternetConnected()) {
                presenter.sendRequestLogout();
            }
            digLogout.dismiss();
        });

        digLogout.show();
    }

    /**
     * Ends the session on this device; the menu, coin and badges follow on the next resume.
     */
    @Override
    public void handleLogout() {
        User.clearLoginInfo();
        App.getInstance().isLoginSocial = false;
        // Clears the notifications held in memory and the unread count, so nothing from the
        // previous user shows.
        App.getInstance().notificationItemArrayList.clear();
        App.getInstance().total_unread = 0;
    }

    /* Profile, coin, badges */

    @Override
    public void displayProfile() {
        setupMenu();
        setCoint();
    }

    @Override
    public void setCoint() {
        User user = App.getInstance().signedUser;
        if (ObjectUtil.isNull(user)) {
            lnChangeMoney.setVisibility(View.GONE);
            return;
        }
        lnChangeMoney.setVisibility(View.VISIBLE);
        // getWalletAnimation holds the balance as text; it is parsed to a double and then
        // formatted for display.
        tvCoin.setText(CommonUtils.getFormatMoneyDetail(Double.parseDouble(user.getWalletAnimation())));
    }

    @Override
    public void displayUnreadCount(int count) {
        if (ObjectUtil.isNull(tvTotalUnread)) return;
        // A count of zero hides the badge instead of showing 0.
        if (count == 0) {
            tvTotalUnread.setVisibility(View.GONE);
        } else {
            tvTotalUnread.setVisibility(View.VISIBLE);
            tvTotalUnread.setText(String.valueOf(count));
        }
    }

    @Override
    public void sellCartTotalSuccess(TotalItem sellCartToTalResponse) {
        // The call is skipped when there is no answer or no badge view.
        if (ObjectUtil.isNull(sellCartToTalResponse) || ObjectUtil.isNull(tvCart)) return;
        int itemCount = sellCartToTalResponse.getTotal();
        if (itemCount == 0) {
            tvCart.setVisibility(View.GONE);
        } else {
            tvCart.setVisibility(View.VISIBLE);
            // The count is capped for display: 150 shows as 99+, while 7 shows as 7.
            tvCart.setText(itemCount > 99 ? "99+" : String.valueOf(itemCount));
        }
    }

    /**
     * Keeps the QR key the scanner strips, and shows the banner once per app run when the server
     * asks for it.
     */
    @Override
    public void checkShowDialogBanner(Setting setting) {
        // An empty key leaves the stored one in place.
        if (!ObjectUtil.isEmptyStr(setting.getKeyReplaceQrcode())) {
            App.getInstance().saveUrlQrcode(setting.getKeyReplaceQrcode());
        }
        // isFirstOpen is cleared when the banner shows, so it appears at most once per run. It
        // also needs the show flag to be "1" and at least one banner image.
        if (App.getInstance().isFirstOpen && "1".equals(setting.getShowAdBanner())
                && !ObjectUtil.isEmptyList(setting.getListImgBannerHome())) {
            App.getInstance().isFirstOpen = false;
            AlertUtils.showDialogBanner(this, setting, alertDialog -> alertDialog.dismiss());
        }
    }

    @Override
    public void showDialogUpcoming() {
        showToast(R.string.home_upcoming);
    }

    /* Update phone */

    @Override
    public void checkUserName() {
        User user = App.getInstance().signedUser;
        if (ObjectUtil.isNull(user)) return;
        if (ObjectUtil.isEmptyStr(user.getPhone())) {
            showDialogUpdatePhone();
        }
    }

    @Override
    public void showDialogUpdatePhone() {
        // Any older dialog is closed first, so only one stays on screen.
        if (!ObjectUtil.isNull(updatePhoneDialog)) {
            updatePhoneDialog.dismiss();
        }

        updatePhoneDialog = new Dialog(this);
        updatePhoneDialog.setContentView(R.layout.update_phone_dialog);

        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
        Window window = updatePhoneDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        final TextView tvSend = updatePhoneDialog.findViewById(R.id.tvSend);
        tvErrorMessage = updatePhoneDialog.findViewById(R.id.tvErrorMessage);
        spCode1 = updatePhoneDialog.findViewById(R.id.spCode1);
        spCode2 = updatePhoneDialog.findViewById(R.id.spCode2);
        etPhone = updatePhoneDialog.findViewById(R.id.etPhone);
        etPhoneRef = updatePhoneDialog.findViewById(R.id.etPhoneRef);

        // A signed-in user must give a phone number, so the dialog closes only once it is saved.
        updatePhoneDialog.setCancelable(false);

        tvSend.setOnClickListener(view -> {
            // validateInfo checks only the main phone. The referrer phone is optional and is sent
            // only when given.
            if (isInternetConnected() && validateInfo()) {
                Map<String, String> map = new HashMap<>();
                map.put("phone", CommonUtils.normalizePhoneNumber(etPhone.getText().toString().trim(), countryCodeId1));
                String phoneRef = etPhoneRef.getText().toString().trim();
                if (!ObjectUtil.isEmptyStr(phoneRef)) {
                    map.put("phone_ref", CommonUtils.normalizePhoneNumber(phoneRef, countryCodeId2));
                }
                // Both region codes are sent even when no referrer phone is given.
                map.put("short_name_phone", countryCode1);
                map.put("short_name_phone_ref", countryCode2);
                presenter.sendUpdatePhone(map);
            }
        });

        updatePhoneDialog.show();
        // The spinners are filled after the dialog is shown. tvSend reads countryCodeId1 only when
        // tapped, and by then setupNumberCode has set it.
        setupNumberCode();
    }

    /**
     * Both spinners list every phone region by name and start on Canada (+1).
     */
    @Override
    public void setupNumberCode() {
        ccList1 = createCountryCodesAdapter();
        ccList2 = createCountryCodesAdapter();
        spCode1.setAdapter(ccList1);
        spCode2.setAdapter(ccList2);
        spCode1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Records the chosen entry's dialling code and region for the send handler.
                ccList1.setSelected(i);
                countryCodeId1 = String.valueOf(ccList1.getItem(i).countryCode);
                countryCode1 = ccList1.getItem(i).regionCode;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spCode2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ccList2.setSelected(i);
                countryCodeId2 = String.valueOf(ccList2.getItem(i).countryCode);
                countryCode2 = ccList2.getItem(i).regionCode;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Both adapters are built and sorted the same way, so the index found in ccList1 also fits
        // spCode2. The fields are set here as well because the selection callbacks may come later.
        for (int j = 0; j < ccList1.getCount(); j++) {
            CountryCodesAdapter.CountryCode cc = ccList1.getItem(j);
            if ("CA".equals(cc.regionCode)) {
                countryCodeId1 = countryCodeId2 = String.valueOf(cc.countryCode);
                countryCode1 = countryCode2 = cc.regionCode;
                spCode1.setSelection(j);
                spCode2.setSelection(j);
                break;
            }
        }
    }

    private CountryCodesAdapter createCountryCodesAdapter() {
        CountryCodesAdapter ccList = new CountryCodesAdapter(this,
                android.R.layout.simple_list_item_1,
                android.R.layout.simple_spinner_dropdown_item);
        // One entry for each region supported by libphonenumber, sorted afterwards by region name.
        for (String regionCode : PhoneNumberUtil.getInstance().getSupportedRegions()) {
            ccList.add(regionCode);
        }
        ccList.sort((cc1, cc2) -> cc1.regionName.compareTo(cc2.regionName));
        return ccList;
    }

    /**
     * Checks the phone of the update-phone dialog and shows the reason in the dialog.
     */
    @Override
    public boolean validateInfo() {
        HashMap<String, Integer> result = CommonUtils.isValidPhone(etPhone.getText().toString().trim());
        // A PARAM_ERROR_MESSAGE entry means the phone is invalid; its value is passed to
        // showErrorMessage for display in the dialog.
        if (result.containsKey("PARAM_ERROR_MESSAGE")) {
            showErrorMessage(result.get("PARAM_ERROR_MESSAGE"), tvErrorMessage);
            return false;
        }
        return true;
    }

    @Override
    public void dismissUpdatePhoneDialog() {
        updatePhoneDialog.dismiss();
    }

    @Override
    public void handleShowErr(String err) {
        // Errors are shown through tvErrorMessage, the message view of the update-phone dialog.
        handleErrorResult(err, tvErrorMessage);
    }

    /* Navigation */

    @Override
    public void navigateToNotificationScreen() {
        // Notifications need a signed-in user, so a signed-out tap opens login instead.
        if (ObjectUtil.isNull(App.getInstance().signedUser)) {
            navigateToLoginScreen();
            return;
        }
        startActivity(new Intent(this, NotificationActivity.class));
    }

    @Override
    public void navigateToCartScreen() {
        if (ObjectUtil.isNull(App.getInstance().signedUser)) {
            navigateToLoginScreen();
            return;
        }
        startActivity(CartProductActivity.getStartIntent(this));
    }

    /**
     * Login returns here when it closes; onResume then shows the new user.
     */
    @Override
    public void navigateToLoginScreen() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void navigateToProfileScreen() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @Override
    public void navigateToIntroBramevikScreen() {
        Intent intent = new Intent(this, WebviewActivity.class);
        // Adds the current language as the last path segment, so the page follows the app
        // language.
        intent.putExtra("PARAM_EXTRA_LINK", Settings.URL_SERVER + Constants.API_INTRODUCT + "/" + App.getInstance().languageCurrent);
        startActivity(intent);
    }

    @Override
    public void navigateToHelperScreen() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("PARAM_EXTRA_LINK", Settings.URL_SERVER + Constants.API_SUPPORT + "/" + App.getInstance().languageCurrent);
        startActivity(intent);
    }

    @Override
    public void navigateToAdvertisenmentScreen() {
        // Opened with a plain VIEW intent, so any app that handles the link may show it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.LINK_ADVERTISEMENT)));
    }

    @Override
    public void navigateToJobSeekerScreen() {
        startActivity(new Intent(this, TechnicalFindingActivity.class));
    }

    @Override
    public void navigateToRegisterTechScreen() {
        startActivity(new Intent(this, RegisterTechActivity.class));
    }

    @Override
    public void navigateToServiceDetailScreen() {
        startActivity(new Intent(this, ServiceInfoActivity.class));
    }

    @Override
    public void getStripeAccount(String url) {
        startActivity(WebviewStripeActivity.getStartIntent(this, url));
    }

    @Override
    public void navigateToWarningScreen(int code) {
        Intent intent = new Intent(this, WarningActivity.class);
        intent.putExtra(ParamsConstants.WARNING_CODE, code);
        startActivity(intent);
        // finish comes after startActivity, so the warning screen replaces the home in the back
        // stack.
        finish();
    }
}
