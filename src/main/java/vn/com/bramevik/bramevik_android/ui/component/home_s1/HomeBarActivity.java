/*
 * Hosts the main screen: a bottom tab bar whose four tabs swap fragments into one container, a
 * toolbar with a notification badge, and a side drawer whose entries depend on whether a user is
 * signed in and whether that user is a technical user. On each resume the drawer list is rebuilt
 * from App.getInstance().signedUser. A tap on a drawer row maps the row's position to an index,
 * and selectItem turns that index into a screen or an action. A signed-in user with no phone gets
 * a dialog that cannot be cancelled; it collects the number with country-code spinners and sends
 * it through the presenter. The presenter reports results back through the HomeBarContract.View
 * methods, such as a language switch, an unread count or closing the phone dialog.
 */
package vn.com.bramevik.bramevik_android.ui.component.home_s1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.base.BaseActivity;
import vn.com.bramevik.bramevik_android.ui.component.fragment.product.ProductListFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.StoreListFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.user.FeaturedUserListFragment;
import vn.com.bramevik.bramevik_android.ui.component.home.DrawerItemCustomAdapter;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_introduce.IntroduceActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.notifications.NotificationActivity;
import vn.com.bramevik.bramevik_android.ui.component.profile.ProfileActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_client.CountryCodesAdapter;
import vn.com.bramevik.bramevik_android.ui.component.register_tech.RegisterTechActivity;
import vn.com.bramevik.bramevik_android.ui.component.scan_qr.ScanQrActivity;
import vn.com.bramevik.bramevik_android.ui.component.service_info.ServiceInfoActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_finding.TechnicalFindingActivity;
import vn.com.bramevik.bramevik_android.ui.component.webview.WebviewActivity;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;
import vn.com.bramevik.bramevik_android.utils.Constants;
import vn.com.bramevik.bramevik_android.utils.ObjectUtil;

/**
 * Implements HomeBarContract.View so HomeBarPresenter can report back, and overrides
 * BaseActivity's initializeDagger, initializePresenter and getLayoutId to set itself up.
 */
public class HomeBarActivity extends BaseActivity implements HomeBarContract.View {

    /**
     * Drawer entries in display order. The click listener reads an entry by list position, so this
     * list and the adapter built from it must be replaced together, as setupMenu does.
     */
    private List<HomeMenu> homeMenuList = new ArrayList<HomeMenu>();

    @BindView(R.id.llBottomTab)
    LinearLayout llBottomTab;
    @BindView(R.id.llHome)
    LinearLayout llHome;
    @BindView(R.id.llMaps)
    LinearLayout llMaps;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;

    @BindView(R.id.imgHomeTab)
    ImageView imgHomeTab;
    @BindView(R.id.imgHomeTabBG)
    ImageView imgHomeTabBG;

    @BindView(R.id.imgMaps)
    ImageView imgMaps;
    @BindView(R.id.imgMapsTabBG)
    ImageView imgMapsTabBG;

    @BindView(R.id.imgUserTab)
    ImageView imgUserTab;
    @BindView(R.id.imgUserTabBG)
    ImageView imgUserTabBG;

    @BindView(R.id.imgInfoTab)
    ImageView imgInfoTab;
    @BindView(R.id.imgInfoTabBG)
    ImageView imgInfoTabBG;

    @BindView(R.id.imgLogoToolbar)
    ImageView imgLogoToolbar;

    @BindView(R.id.imgNotification)
    ImageView imgNotification;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;

    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;

    private DrawerItemCustomAdapter menuAdapter;

    /**
     * Tab flags: true means the tab is not the one shown and a tap will load it, while false marks
     * the current tab so a repeated tap does nothing. After a tap through onClick, only the tapped
     * tab's flag is false, because unCheckFragment resets all four first.
     */
    public boolean isHomeFragment = true;
    public boolean isMapsFragment = true;
    public boolean isUserFragment = true;
    public boolean isInfoFragment = true;

    @BindView(R.id.fragment_content)
    FrameLayout fragment_content;

    private Toolbar toolbar;
    /**
     * updatePhoneDialog is kept so a newer dialog, dismissUpdatePhoneDialog and onDestroy can
     * close the one already shown.
     */
    private Dialog upcomingDialog, updatePhoneDialog;
    private TextView tvErrorMessage;
    private EditText etPhone, etPhoneRef;
    private Spinner spCode1, spCode2;
    /**
     * countryCodeId1 and countryCodeId2 hold the numeric calling code as text (for the default,
     * "1") and are used to normalize the numbers. countryCode1 and countryCode2 hold the region
     * code (for the default, "CA") and are sent as short_name_phone and short_name_phone_ref. The
     * 1 fields belong to the phone spinner and the 2 fields to the reference-phone spinner.
     */
    private String countryCodeId1, countryCodeId2;
    private String countryCode1, countryCode2;

    @Inject
    HomeBarPresenter presenter;


    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.left_drawer)
    ListView mDrawerList;

    @BindView(R.id.tvTotalUnread)
    TextView tvTotalUnread;
    /**
     * Replaced by setupDrawerToggle each time setupMenu runs, so it refers to the toggle currently
     * registered on mDrawerLayout.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * No TAB extra is set, so getIntentHome opens the Home tab.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, HomeBarActivity.class);
    }

    /**
     * Injection comes first because presenter is null until this call and is used by later steps,
     * including the update-phone dialog that checkUserName may open at the end.
     */
    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
        toolbar = getToolbar();
        setSupportActionBar(toolbar);

        // The toggle's own drawer indicator is turned off and replaced by the menu_home_ic
        // drawable; the drawer itself is opened from imgMenu in onClick.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.menu_home_ic);

        // Picasso loads the notification and menu icons from drawable resources; the notification
        // icon is then tinted white with SRC_IN, which keeps its shape and replaces its colour.
        Picasso.get()
                .load(R.drawable.ic_notifications_off)
                .into(imgNotification);

        Picasso.get()
                .load(R.drawable.ic_menu)
                .into(imgMenu);

        imgNotification.setColorFilter(getResources().getColor(android.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

        // Runs during setup so a signed-in user without a phone number is asked for one straight
        // away.
        checkUserName();
    }

    @Override
    protected void initializePresenter() {
        // Hands the same presenter instance to BaseActivity's presenter field and wires it to this
        // view before any tab is loaded.
        super.presenter = presenter;
        presenter.setView(this);

        CommonUtils.hideKeyboard(this);
        // Opens the starting tab by routing its view through onClick, the same path a user tap
        // takes, so the flags and highlight end up as after a tap.
        getIntentHome();
    }

    /**
     * The four tab cases share one pattern: only when the tab's flag is true are all flags reset,
     * the tapped one cleared and its screen loaded. Example: starting on Home, a tap on Maps
     * resets all four, sets isMapsFragment false and loads StoreListFragment; a second tap on Maps
     * finds the flag false and is ignored.
     */
    @OnClick({R.id.llHome, R.id.llMaps, R.id.llUser, R.id.llInfo, R.id.rlNotification, R.id.imgMenu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlNotification:
                navigateToNotificationScreen();
                break;
            case R.id.imgMenu:
                mDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.llHome:
                if (isHomeFragment) {
                    unCheckFragment();
                    isHomeFragment = false;
                    navigateToHomeScreen();
                }
                break;
            case R.id.llMaps:
                if (isMapsFragment) {
                    unCheckFragment();
                    isMapsFragment = false;
                    navigateToMapsScreen();
                }
                break;
            case R.id.llUser:
                if (isUserFragment) {
                    unCheckFragment();
                    isUserFragment = false;
                    navigateToUserScreen();
                }
                break;
            case R.id.llInfo:
                if (isInfoFragment) {
                    unCheckFragment();
                    isInfoFragment = false;
                    navigateToInfoScreen();
                }
                break;
        }

    }

    /**
     * Rebuilds the drawer from the signed-in user each time it runs, and onResume calls it, so
     * signing in, signing out or a role change shows on the next resume. It builds one of three
     * layouts: a guest gets six entries, a technical user twelve and any other signed-in user
     * eleven.
     */
    @Override
    public void setupMenu() {
        homeMenuList = new ArrayList<HomeMenu>();

        User user = App.getInstance().signedUser;

        HomeMenu homeMenuUser = new HomeMenu(0, "Username", "", 0, false);

        /**Role guest*/
        if (ObjectUtil.isNull(user)) {
            HomeMenu homeMenuLogin = new HomeMenu(0, getString(R.string.login), null);
            HomeMenu homeAbout = new HomeMenu(1, getString(R.string.about_bramevik), null);
            HomeMenu homeHelper = new HomeMenu(2, getString(R.string.helper), null);
            HomeMenu homeAd = new HomeMenu(3, getString(R.string.advertisement), null);
            HomeMenu homeTech = new HomeMenu(4, getString(R.string.technical_list), null);
            HomeMenu homeLang = new HomeMenu(5, getString(R.string.lang_menu), null);
            homeMenuList.add(homeMenuLogin);
            homeMenuList.add(homeAbout);
            homeMenuList.add(homeHelper);
            homeMenuList.add(homeAd);
            homeMenuList.add(homeTech);
            homeMenuList.add(homeLang);
        } else {
            /**Signed-in user*/
            HomeMenu homeMenuUserProfile = null;

            // The profile row shows the full name, or the user id when the name is empty, and
            // carries the avatar in both cases.
            if (!ObjectUtil.isEmptyStr(user.getFullname())) {
                homeMenuUserProfile = new HomeMenu(0, user.getFullname(), user.getAvatar(), 0, false);
            } else {
                homeMenuUserProfile = new HomeMenu(0, user.getId(), user.getAvatar(), 0, false);
            }

            // A type name that is missing or differs from the TECHNICAL enum name falls through to
            // the client layout.
            if (!ObjectUtil.isNull(user.getType_name()) && user.getType_name().equals(User.UserType.TECHNICAL
                    .name())) {
                HomeMenu homeServiceDetail = new HomeMenu(1, getString(R.string.about_service), null);
                HomeMenu homeAbout = new HomeMenu(2, getString(R.string.about_bramevik), null);
                HomeMenu homeHelper = new HomeMenu(3, getString(R.string.helper), null);
                HomeMenu homeAd = new HomeMenu(4, getString(R.string.advertisement), null);
                HomeMenu homeTech = new HomeMenu(5, getString(R.string.technical_list), null);
                HomeMenu homeBtnFindJob = new HomeMenu(6, getString(R.string.find_job), null);
                HomeMenu homeLang = new HomeMenu(7, getString(R.string.lang_menu), null);
                HomeMenu logOut = new HomeMenu(8, getString(R.string.logout), null);
                HomeMenu introduce = new HomeMenu(9, getString(R.string.text_list_introduce), null);
                HomeMenu walletHistory = new HomeMenu(10, getString(R.string.text_history_wallet), null);
                HomeMenu scanQRCode = new HomeMenu(11, getString(R.string.text_scan_qr_code), null);

                // Display order differs from index order: the introduce, wallet-history and scan
                // entries (indices 9, 10, 11) sit right after the about entries. For example, the
                // row at position 3 here has index 9 and opens IntroduceActivity.
                homeMenuList.add(homeMenuUserProfile);
                homeMenuList.add(homeServiceDetail);
                homeMenuList.add(homeAbout);
                homeMenuList.add(introduce);
                homeMenuList.add(walletHistory);
                homeMenuList.add(scanQRCode);
                homeMenuList.add(homeHelper);
                homeMenuList.add(homeAd);
                homeMenuList.add(homeTech);
                homeMenuList.add(homeBtnFindJob);
                homeMenuList.add(homeLang);
                homeMenuList.add(logOut);
            } else {

                HomeMenu homeAbout = new HomeMenu(1, getString(R.string.about_bramevik), null);
                HomeMenu homeHelper = new HomeMenu(2, getString(R.string.helper), null);
                HomeMenu homeAd = new HomeMenu(3, getString(R.string.advertisement), null);
                HomeMenu homeTech = new HomeMenu(4, getString(R.string.technical_list), null);
                HomeMenu homeRegisterTech = new HomeMenu(5, getString(R.string.register_tech), null);
                HomeMenu homeLang = new HomeMenu(6, getString(R.string.lang_menu), null);
                HomeMenu logOut = new HomeMenu(7, getString(R.string.logout), null);
                // The client layout skips index 8, which only the technical layout uses for
                // logout. Indices 9 to 11 are shared, so selectItem handles them the same for both
                // roles.
                HomeMenu introduce = new HomeMenu(9, getString(R.string.text_list_introduce), null);
                HomeMenu walletHistory = new HomeMenu(10, getString(R.string.text_history_wallet), null);
                HomeMenu scanQRCode = new HomeMenu(11, getString(R.string.text_scan_qr_code), null);

                homeMenuList.add(homeMenuUserProfile);
                homeMenuList.add(homeAbout);
                homeMenuList.add(introduce);
                homeMenuList.add(walletHistory);
                homeMenuList.add(scanQRCode);
                homeMenuList.add(homeHelper);
                homeMenuList.add(homeAd);
                homeMenuList.add(homeTech);
                homeMenuList.add(homeRegisterTech);
                homeMenuList.add(homeLang);
                homeMenuList.add(logOut);
            }
        }

        // A new adapter is created on every rebuild, so the mSelectedItem set by an earlier click
        // is not carried over.
        menuAdapter = new DrawerItemCustomAdapter(this, R.layout.home_menu_item_row, homeMenuList);
        menuAdapter.isFirstLoad = true;
        mDrawerList.setAdapter(menuAdapter);

        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerList.bringToFront();
        mDrawerLayout.requestLayout();
        // Swaps in a fresh toggle after the listener changes above; see setupDrawerToggle.
        setupDrawerToggle();
    }

    /**
     * Turns a tapped row into an action. It marks the row as selected in the adapter, looks up the
     * entry's index and passes it to selectItem, then closes the drawer except in the case noted
     * below.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            menuAdapter.mSelectedItem = position;
            menuAdapter.notifyDataSetChanged();
            // The index, not the position, decides the action, since the same position means
            // different entries in the three layouts.
            int type = homeMenuList.get(position).getIndex();

            // selectItem runs before the drawer closes. A guest's list stops at index 5, so the
            // check below, which reads signedUser, is only reached with index 6 when someone is
            // signed in.
            selectItem(type);
            // Keep the drawer open when a technical user toggles job finding
            if (type == 6 && "TECHNICAL".equalsIgnoreCase(App.getInstance().signedUser.getType_name())) {
                return;
            }
            mDrawerLayout.closeDrawers();
        }
    }

    /**
     * Removes the current toggle as a drawer listener before registering the new one, so repeated
     * calls from setupMenu on each resume do not pile up toggles on mDrawerLayout. The same
     * indicator settings as in initializeDagger are reapplied to the new toggle.
     */
    private void setupDrawerToggle() {
        mDrawerLayout.removeDrawerListener(mDrawerToggle);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.menu_home_ic);
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_bar;
    }

    /**
     * On start-up the tab whose id the "TAB" extra holds (Home by default) is opened and its flag
     * cleared, so a first tap on that tab does not reload it.
     */
    public void getIntentHome() {
        if (getIntent() != null) {
            onClick(findViewById(getIntent().getIntExtra("TAB", R.id.llHome)));
        }
    }

    @Override
    public void navigateToHomeScreen() {

        // Popping every back-stack entry inclusively clears screens pushed on top of the previous
        // tab, so the new tab starts from its root fragment.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        showToolbar();

        unselectAllTab();
        imgHomeTabBG.setVisibility(View.VISIBLE);

        // Marks the active tab on the App instance with a Constants value; each of the four
        // navigate methods writes its own value here.
        App.getInstance().fragmentHome = Constants.SERVICE;

        // The fragment is tagged with this activity's toString(), the same tag for every tab, and
        // replace removes whatever fragment fragment_content held.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, new ProductListFragment(), toString())
                .commit();
    }

    /**
     * Same steps as navigateToHomeScreen, with the Maps highlight, StoreListFragment and
     * Constants.HISTORY.
     */
    public void navigateToMapsScreen() {

        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        showToolbar();
        unselectAllTab();
        imgMapsTabBG.setVisibility(View.VISIBLE);
        App.getInstance().fragmentHome = Constants.HISTORY;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, new StoreListFragment(), toString())
                .commit();
    }

    /**
     * Same steps with the User highlight, FeaturedUserListFragment and Constants.NOTIFICATION.
     */
    public void navigateToUserScreen() {

        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        showToolbar();
        unselectAllTab();
        imgUserTabBG.setVisibility(View.VISIBLE);
        App.getInstance().fragmentHome = Constants.NOTIFICATION;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, new FeaturedUserListFragment(), toString())
                .commit();
    }

    /**
     * Same steps with the Info highlight and Constants.ACCOUNT; the container gets a
     * ProductListFragment, as on the Home tab.
     */
    public void navigateToInfoScreen() {

        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        showToolbar();
        unselectAllTab();
        imgInfoTabBG.setVisibility(View.VISIBLE);
        App.getInstance().fragmentHome = Constants.ACCOUNT;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, new ProductListFragment(), toString())
                .commit();
    }

    /**
     * Hides all four highlight backgrounds. Each navigate method calls this first and then shows
     * only its own, so one tab looks selected.
     */
    public void unselectAllTab() {
        imgHomeTabBG.setVisibility(View.GONE);
        imgMapsTabBG.setVisibility(View.GONE);
        imgUserTabBG.setVisibility(View.GONE);
        imgInfoTabBG.setVisibility(View.GONE);
    }

    /**
     * Marks every tab as loadable again; onClick then clears the flag of the tab being opened.
     */
    private void unCheckFragment() {
        isHomeFragment = true;
        isMapsFragment = true;
        isUserFragment = true;
        isInfoFragment = true;
    }

    /**
     * Nothing happens for a guest; a signed-in user whose phone is empty gets the update-phone
     * dialog.
     */
    @Override
    public void checkUserName() {
        User user = App.getInstance().signedUser;
        if (ObjectUtil.isNull(user)) {
            return;
        }

        if (ObjectUtil.isEmptyStr(user.getPhone())) {
            showDialogUpdatePhone();
        }
    }

    /**
     * Builds the dialog fresh on each call and closes any earlier one first, so only the newest is
     * open. Its views are kept in fields because validateInfo, handleShowErr and the send listener
     * read them later.
     */
    @Override
    public void showDialogUpdatePhone() {

        if (!ObjectUtil.isNull(updatePhoneDialog)) {
            updatePhoneDialog.dismiss();
        }

        updatePhoneDialog = new Dialog(this);
        updatePhoneDialog.setContentView(R.layout.update_phone_dialog);

        // The window's current attributes are copied so everything else stays as it was, and only
        // width and height change: full width, content height.
        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager
                .LayoutParams();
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

        // The dialog cannot be closed by Back or an outside tap. It closes from code, in
        // dismissUpdatePhoneDialog, when a new one replaces it, or when the screen is destroyed.
        updatePhoneDialog.setCancelable(false);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless the device is online and validateInfo accepts the main
                // number; validateInfo shows its own error in the dialog.
                if (isInternetConnected() && validateInfo()) {

                    Map<String, String> map = new HashMap<>();
                    // The number is normalized with the calling code from the first spinner, e.g.
                    // countryCodeId1 "1" for the default region CA.
                    String phone = CommonUtils.normalizePhoneNumber(etPhone.getText().toString().trim(), countryCodeId1);
                    map.put("phone", phone);

                    // The reference phone is optional and is not run through validateInfo. It is
                    // added only when non-empty, normalized with the second spinner's calling
                    // code.
                    String phoneRef = etPhoneRef.getText().toString().trim();
                    if (!ObjectUtil.isEmptyStr(phoneRef)) {
                        phoneRef = CommonUtils.normalizePhoneNumber(phoneRef, countryCodeId2);
                        map.put("phone_ref", phoneRef);
                    }
                    // Both region codes are sent even when phone_ref is left out.
                    map.put("short_name_phone", countryCode1);
                    map.put("short_name_phone_ref", countryCode2);

                    // The dialog is not closed here; dismissUpdatePhoneDialog and handleShowErr
                    // are the view methods that close it or show an error.
                    presenter.sendUpdatePhone(map);
                }
            }
        });

        // The spinners are filled only after show(); they were already found above, after
        // setContentView.
        updatePhoneDialog.show();

        /*Setup phone country code*/
        setupNumberCode();
    }

    /**
     * Fills both spinners with the same region list sorted by region name, and preselects region
     * CA with calling code 1 in each. The selection listeners keep the countryCodeId and
     * countryCode fields in step with what the user picks.
     */
    @Override
    public void setupNumberCode() {
        final CountryCodesAdapter ccList1 = new CountryCodesAdapter(this,
                android.R.layout.simple_list_item_1,
                android.R.layout.simple_spinner_dropdown_item);
        final CountryCodesAdapter ccList2 = new CountryCodesAdapter(this,
                android.R.layout.simple_list_item_1,
                android.R.layout.simple_spinner_dropdown_item);

        // Each region code goes into both adapters. Two adapters are needed because each keeps its
        // own selected position through setSelected.
        for (String regionCode : getSupportedRegions(PhoneNumberUtil.getInstance())) {
            ccList1.add(regionCode);
            ccList2.add(regionCode);
        }

        // Sort and set adapter
        ccList1.sort(new Comparator<CountryCodesAdapter.CountryCode>() {
            // Orders by regionName with String.compareTo, which is case-sensitive and not
            // locale-aware.
            @Override
            public int compare(CountryCodesAdapter.CountryCode cc1, CountryCodesAdapter.CountryCode cc2) {
                String rName1 = cc1.regionName;
                String rName2 = cc2.regionName;
                return rName1.compareTo(rName2);
            }
        });
        // Sort and set adapter
        ccList2.sort(new Comparator<CountryCodesAdapter.CountryCode>() {
            @Override
            public int compare(CountryCodesAdapter.CountryCode cc1, CountryCodesAdapter.CountryCode cc2) {
                String rName1 = cc1.regionName;
                String rName2 = cc2.regionName;
                return rName1.compareTo(rName2);
            }
        });
        spCode1.setAdapter(ccList1);
        spCode2.setAdapter(ccList2);
        // On each pick the adapter is told the position, and the fields take the entry's calling
        // code and region code. Picking region CA, for example, sets countryCodeId1 to "1" and
        // countryCode1 to "CA".
        spCode1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ccList1.setSelected(i);
                CountryCodesAdapter.CountryCode cc = ccList1.getItem(i);
                countryCodeId1 = String.valueOf(cc.countryCode);
                countryCode1 = String.valueOf(cc.regionCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spCode2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ccList2.setSelected(i);
                CountryCodesAdapter.CountryCode cc = ccList2.getItem(i);
                countryCodeId2 = String.valueOf(cc.countryCode);
                countryCode2 = String.valueOf(cc.regionCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Set default
        String defaultRegion = "CA";
        // Several regions share calling code 1, so the default needs both the code and region CA
        // to match.
        int defaultCountryCode = 1;

        // Finds the first entry matching the default and selects it; prefixing both sides with "+"
        // amounts to comparing the digits. countryCodeId1 is set here directly, while countryCode1
        // is filled by the selection listener when the spinner reports the selection. If no entry
        // matches, both fields come only from the listener.
        for (int j = 0; j < ccList1.getCount(); j++) {
            CountryCodesAdapter.CountryCode cc = ccList1.getItem(j);
            String cCode = String.valueOf(cc.countryCode);
            String rCode = String.valueOf(cc.regionCode);

            if (("+" + defaultCountryCode).equals("+" + cCode) &&
                    defaultRegion.equals(rCode)) {
                countryCodeId1 = cCode;
                spCode1.setSelection(j);
                break;
            }
        }

        // Same search and preselection for the reference-phone spinner.
        for (int j = 0; j < ccList2.getCount(); j++) {
            CountryCodesAdapter.CountryCode cc = ccList2.getItem(j);
            String cCode = String.valueOf(cc.countryCode);
            String rCode = String.valueOf(cc.regionCode);

            if (("+" + defaultCountryCode).equals("+" + cCode) &&
                    defaultRegion.equals(rCode)) {
                countryCodeId2 = cCode;
                spCode2.setSelection(j);
                break;
            }
        }
    }

    /**
     * Looks the region list up by reflection, trying getSupportedRegions first and
     * getSupportedCountries when that method does not exist. Any other failure, or a failure of
     * the fallback, yields an empty set, so the spinners are left empty instead of an exception
     * escaping.
     */
    private Set<String> getSupportedRegions(PhoneNumberUtil phoneNumberUtil) {
        Set<String> regionSet = null;
        try {
            Method getSupportedRegions = phoneNumberUtil.getClass()
                    .getMethod("getSupportedRegions");
            regionSet = (Set<String>) getSupportedRegions.invoke(phoneNumberUtil);
        } catch (NoSuchMethodException e) {
            try {
                Method getSupportedRegions = phoneNumberUtil.getClass()
                        .getMethod("getSupportedCountries");
                regionSet = (Set<String>) getSupportedRegions.invoke(phoneNumberUtil);
            } catch (Exception e1) {
                regionSet = new HashSet<String>();
            }
        } catch (Exception e) {
            regionSet = new HashSet<String>();
        }
        return regionSet;
    }

    /**
     * Opens NotificationActivity on top of this screen; this activity is not finished.
     */
    @Override
    public void navigateToNotificationScreen() {
        Intent intent = new Intent(this, NotificationActivity.class);
        startActivity(intent);
    }

    /**
     * This switch works on the indices assigned in setupMenu, not on list positions. The technical
     * and non-technical layouts number their entries differently, so most cases branch on whether
     * setupMenu built the technical list; a guest's list is numbered as the client's up to 4.
     */
    private void selectItem(int position) {
        // isClient is true for a guest and for any signed-in user whose type name is not
        // TECHNICAL, and it decides which layout's meaning an index has. Example: index 3 opens
        // the advertisement page for a client, only when online, but the helper page for a
        // technical user, whose advertisement entry is index 4.
        User user = App.getInstance().signedUser;
        boolean isClient = ObjectUtil.isNull(user) || !User.UserType.TECHNICAL.name().equals(user.getType_name());
        switch (position) {
            // Index 0 is the login row for a guest and the profile row for a signed-in user.
            case 0:
                if (ObjectUtil.isNull(user)) {
                    navigateToLoginScreen();
                } else {
                    navigateToProfileScreen();
                }
                break;
            case 1:
                if (isClient) {
                    navigateToIntroBramevikScreen();
                } else {
                    navigateToServiceDetailScreen();
                }
                break;
            case 2:
                if (isClient) {
                    navigateToHelperScreen();
                } else {
                    navigateToIntroBramevikScreen();
                }
                break;
            case 3:
                if (isClient) {
                    if (isInternetConnected()) {
                        navigateToAdvertisenmentScreen();
                    }
                } else {
                    navigateToHelperScreen();
                }
                break;
            case 4:
                if (isClient) {
                    navigateToJobSeekerScreen();
                } else {
                    if (isInternetConnected()) {
                        navigateToAdvertisenmentScreen();
                    }
                }
                break;
            case 5:
                if (ObjectUtil.isNull(user)) {
                    changeLanguage();
                } else if (isClient) {
                    navigateToRegisterTechScreen();
                } else {
                    navigateToJobSeekerScreen();
                }
                break;
            // Index 6 is the language row for a client and the find-job toggle for a technical
            // user; a guest's list has no index 6.
            case 6:
                if (isClient) {
                    changeLanguage();
                } else {
                    handleStatusFindJob();
                }
                break;
            // Index 7 is logout in the client layout and language in the technical one; index 8 is
            // logout only in the technical layout.
            case 7: {
                if (isClient) {
                    showDialogLogout();
                } else {
                    changeLanguage();
                }
            }
            break;
            case 8:
                showDialogLogout();
                break;
            // Indices 9 to 11 appear only for signed-in users and act the same for both roles; the
            // scan screen opens only when checkCameraPermission returns true.
            case 9:
                startActivity(IntroduceActivity.getStartIntent(this));
                break;
            case 10:
                startActivity(HistoryWalletActivity.getStartIntent(this, false));
                break;
            case 11:
                if (checkCameraPermission()) {
                    startActivity(ScanQrActivity.getStartIntent(this, true));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches between Vietnamese and English; the server is told first for a signed-in user.
     */
    private void changeLanguage() {
        // Offline or as a guest, the language is switched locally with no request.
        if (!ObjectUtil.isNull(App.getInstance().signedUser) && isInternetConnected()) {
            presenter.sendRequestChangeLanguage();
        } else {
            changeLanguageSuccess();
        }
    }

    /**
     * The language is switched after the request (change_language asks the server for the other
     * language than the current one), and the screen restarts in it.
     */
    @Override
    public void changeLanguageSuccess() {
        // A stored value of "vi" switches to English; any other value switches to Vietnamese.
        String language = "vi".equals(App.getInstance().getLanguageCurrent()) ? "en" : "vi";
        App.getInstance().saveLanguage(language);
        CommonUtils.updateResources(this, language);
        // Restarting with the same intent keeps its TAB extra, so getIntentHome reopens the tab
        // the screen was started with, now in the new language.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    public void navigateToProfileScreen() {
        Intent intent = new Intent(HomeBarActivity.this, ProfileActivity.class);
        startActivity(intent);
    }

    /**
     * The page address is built from the base address, the Constants.API_INTRODUCT path and the
     * current language code, and is handed to WebviewActivity in PARAM_EXTRA_LINK. The helper
     * screen below builds its link the same way with Constants.API_SUPPORT.
     */
    @Override
    public void navigateToIntroBramevikScreen() {
        String clientLink = "https://app.shop.example/" + Constants.API_INTRODUCT + "/" + App.getInstance().languageCurrent;
        Intent intent = new Intent(HomeBarActivity.this, WebviewActivity.class);
        intent.putExtra("PARAM_EXTRA_LINK", clientLink);
        startActivity(intent);
    }

    @Override
    public void navigateToServiceDetailScreen() {
        Intent intent = new Intent(HomeBarActivity.this, ServiceInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToHelperScreen() {
        String clientLink = "https://app.shop.example/" + Constants.API_SUPPORT + "/" + App.getInstance().languageCurrent;
        Intent intent = new Intent(HomeBarActivity.this, WebviewActivity.class);
        intent.putExtra("PARAM_EXTRA_LINK", clientLink);
        startActivity(intent);
    }

    @Override
    public void navigateToAdvertisenmentScreen() {

        // ACTION_VIEW with a web address leaves the choice of app, usually a browser, to the
        // system.
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(Uri.parse("https://www.company.example/"));
        startActivity(myIntent);
    }

    @Override
    public void navigateToJobSeekerScreen() {
        Intent intent = new Intent(HomeBarActivity.this, TechnicalFindingActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToRegisterTechScreen() {
        Intent intent = new Intent(HomeBarActivity.this, RegisterTechActivity.class);
        startActivity(intent);
    }

    /**
     * A new logout dialog is built on each call, and it can only be closed through Yes or No.
     */
    @Override
    public void showDialogLogout() {
        final Dialog digLogout = new Dialog(this);
        digLogout.setContentView(R.layout.logout_dialog);

        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager
                .LayoutParams();
        Window window = digLogout.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        final TextView tvYes = digLogout.findViewById(R.id.tvYes);
        final TextView tvNo = digLogout.findViewById(R.id.tvNo);

        digLogout.setCancelable(false);

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                digLogout.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline, Yes only closes the dialog and no logout request is made.
                if (isInternetConnected()) {
                    presenter.sendRequestLogout();
                }
                digLogout.dismiss();
            }
        });

        digLogout.show();
    }

    /**
     * Flips App.getInstance().isFindingJob first. The presenter is asked to send the new status
     * only when the drawer adapter exists and the device is online; otherwise the flag stays
     * flipped only locally.
     */
    @Override
    public void handleStatusFindJob() {
        if (App.getInstance().isFindingJob) {
            App.getInstance().isFindingJob = false;
        } else {
            App.getInstance().isFindingJob = true;
        }

        if (ObjectUtil.isNull(menuAdapter)) {
            return;
        }

        if (isInternetConnected()) {
            presenter.sendRequestUpdateStatusFinding();
        }
    }

    @Override
    public void navigateToLoginScreen() {
        Intent intent = new Intent(HomeBarActivity.this, LoginActivity.class);
        startActivity(intent);
        // Finishes this screen, so Back from the login screen does not return here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding the menu here picks up sign-in or profile changes made in screens opened from
        // this one.
        setupMenu();

    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog from outliving its activity, which
        // Android reports as a leaked window.
        if (!ObjectUtil.isNull(updatePhoneDialog)) {
            updatePhoneDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Redraws the drawer rows when the presenter asks for it, and does nothing before setupMenu
     * has created the adapter.
     */
    @Override
    public void updateMenuAdapter() {
        if (ObjectUtil.isNull(menuAdapter)) {
            return;
        }

        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the phone of the update-phone dialog and shows the reason in the dialog.
     */
    @Override
    public boolean validateInfo() {
        // Only the main phone field is checked. CommonUtils.isValidPhone returns a map: a
        // PARAM_ERROR_MESSAGE key means failure, and its Integer value goes to showErrorMessage
        // with the dialog's error TextView.
        HashMap<String, Integer> result = CommonUtils.isValidPhone(etPhone.getText().toString().trim());
        if (result.containsKey("PARAM_ERROR_MESSAGE")) {
            showErrorMessage(result.get("PARAM_ERROR_MESSAGE"), tvErrorMessage);
            return false;
        }
        return true;
    }

    /**
     * Precondition: showDialogUpdatePhone must have run, since updatePhoneDialog is null until
     * then.
     */
    @Override
    public void dismissUpdatePhoneDialog() {
        updatePhoneDialog.dismiss();
    }

    /**
     * The error is shown inside the update-phone dialog, so tvErrorMessage must already have been
     * set by showDialogUpdatePhone.
     */
    @Override
    public void handleShowErr(String errMsg) {
        handleErrorResult(errMsg, tvErrorMessage);
    }

    /**
     * A count of zero hides the badge; any other count is shown as text, e.g. 3 shows "3".
     */
    @Override
    public void displayUnreadCount(int totalUnread) {
        if (ObjectUtil.isNull(tvTotalUnread)) {
            return;
        }

        if (totalUnread == 0) {
            tvTotalUnread.setVisibility(View.GONE);
        } else {
            tvTotalUnread.setVisibility(View.VISIBLE);
            tvTotalUnread.setText(String.valueOf(totalUnread));
        }

    }


}
