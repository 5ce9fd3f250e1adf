/*
 * Checks the home and tabs screens as a user meets them: header badges and the closing banner, the
 * technician list's category and medal filter, the language switch and what the user record then
 * holds, the bottom tabs, and every drawer row. The drawer check taps each row through Ui.menu,
 * classifies what followed and compares it with a title-to-outcome map. Tests run signed out, as a
 * new client and as an existing technician account.
 */
package vn.com.bramevik.bramevik_android.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.StoreListFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.user.FeaturedUserListFragment;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.home_s1.HomeBarActivity;
import vn.com.bramevik.bramevik_android.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.dialogWith;
import static vn.com.bramevik.bramevik_android.Ui.menu;
import static vn.com.bramevik.bramevik_android.Ui.next;
import static vn.com.bramevik.bramevik_android.Ui.started;
import static vn.com.bramevik.bramevik_android.Ui.tap;
import static vn.com.bramevik.bramevik_android.Ui.text;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static HomeActivity home() {
        return PhoneHost.launch(HomeActivity.class, screen -> {
        });
    }

    /** The tabs screen on its members tab (the other tabs keep a marquee running, which slows the host). */
    private static HomeBarActivity tabs(HomeActivity home) {
        // Tapping the members tab on home starts the tabs screen, which the next started intent
        // shows.
        tap(home, R.id.llUser);
        return (HomeBarActivity) next(home);
    }

    /** What each drawer title must open, whoever is signed in; the first row is the user's name. */
    private static Map<String, String> titles(Activity screen) {
        // Titles come from the screen's own strings, so the map follows the current language; each
        // value is what opened() answers for that row.
        Map<String, String> opens = new HashMap<>();
        opens.put(screen.getString(R.string.login), "LoginActivity");
        opens.put(screen.getString(R.string.about_bramevik), "WebviewActivity " + Constants.API_INTRODUCT);
        opens.put(screen.getString(R.string.helper), "WebviewActivity " + Constants.API_SUPPORT);
        opens.put(screen.getString(R.string.advertisement), "browser");
        opens.put(screen.getString(R.string.technical_list), "TechnicalFindingActivity");
        opens.put(screen.getString(R.string.register_tech), "RegisterTechActivity");
        opens.put(screen.getString(R.string.about_service), "ServiceInfoActivity");
        opens.put(screen.getString(R.string.find_job), "the finding-job switch");
        opens.put(screen.getString(R.string.logout), "the logout dialog");
        opens.put(screen.getString(R.string.text_list_introduce), "IntroduceActivity");
        opens.put(screen.getString(R.string.text_history_wallet), "HistoryWalletActivity");
        opens.put(screen.getString(R.string.text_scan_qr_code), "ScanQrActivity");
        opens.put(screen.getString(R.string.order_history), "OrderListActivity");
        opens.put(screen.getString(R.string.status), "StatusMainActivity");
        opens.put(screen.getString(R.string.request_withdrawal), "RequestWithdrawalActivity");
        opens.put(screen.getString(R.string.home_my_store), "MyStoreActivity");
        User user = App.getInstance().signedUser;
        // Signed in, row 0 is the user's full name and opens the profile; signed out, no entry is
        // added for it.
        if (user != null) opens.put(user.getFullname(), "ProfileActivity");
        return opens;
    }

    /** Taps each drawer row but the language one and checks it opens what its title says. */
    private static void checkDrawer(Activity screen) {
        Map<String, String> opens = titles(screen);
        ListView drawer = screen.findViewById(R.id.left_drawer);
        List<String> rows = new ArrayList<>();
        // Titles are copied out before any tap, so the loop goes over the rows as they were when
        // the check began.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) rows.add(((HomeMenu) drawer.getAdapter().getItem(i)).getTitle());
        for (String title : rows) {
            if (title.equals(screen.getString(R.string.lang_menu))) continue;
            // The flag is read before the tap so opened() can wait for it to flip when no screen
            // starts.
            boolean finding = App.getInstance().isFindingJob;
            menu(screen, title);
            assertEquals(title, opens.get(title), opened(screen, finding));
        }
    }

    private static String opened(Activity screen, boolean finding) {
        // The logout dialog is checked first and dismissed with its no button, so the account
        // stays signed in for the rows after it.
        Dialog logout = dialogWith(R.id.tvYes);
        if (logout != null) {
            Ui.tap(logout, R.id.tvNo);
            return "the logout dialog";
        }
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // No started screen means the row only toggles finding work, so it counts once the flag
        // differs from its value before the tap.
        if (intent == null) {
            PhoneHost.waitFor(() -> App.getInstance().isFindingJob != finding);
            return "the finding-job switch";
        }
        if (Intent.ACTION_VIEW.equals(intent.getAction())) return "browser";
        // The class name is cut after its last dot, and a web link is cut to its _api/webview/
        // segment: a WebviewActivity whose link holds _api/webview/support?x=1 answers
        // "WebviewActivity _api/webview/support".
        String name = intent.getComponent().getClassName().replaceAll(".*\\.", "");
        String link = intent.getStringExtra("PARAM_EXTRA_LINK");
        return link == null ? name : name + " " + link.replaceAll(".*(_api/webview/[a-z]+).*", "$1");
    }

    @Test
    public void theHeaderShowsTheUserUnreadNoticesCartAndCoinAndTheBannerCloses() throws Exception {
        PhoneHost.boot();
        User client = TestAccounts.newClient();
        // newClient signs the new account in, so the cart call runs as that account before the
        // home screen opens and the badge can show the quantity 2.
        TestAccounts.addToCart("101", 2);
        HomeActivity home = home();

        Dialog banner = PhoneHost.waitFor(() -> dialogWith(R.id.pager));
        Ui.tap(banner, R.id.btnClose);
        assertTrue(!banner.isShowing());

        PhoneHost.waitFor(() -> home.findViewById(R.id.tvCart).getVisibility() == View.VISIBLE);
        assertEquals("2", text(home, R.id.tvCart));
        // On a 320 px wide screen the logo keeps its room and the bell stays on the bar.
        assertTrue(home.findViewById(R.id.imgLogoToolbar).getWidth() > 0);
        assertTrue(home.findViewById(R.id.rlNotification).getRight() <= home.findViewById(R.id.toolbars).getWidth());
        assertEquals("1", text(home, R.id.tvTotalUnread)); // the welcome notice
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnChangeMoney).getVisibility());
        assertEquals("0", text(home, R.id.tvCoin));
        ListView drawer = home.findViewById(R.id.left_drawer);
        assertEquals(client.getFullname(), ((HomeMenu) drawer.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void theTechnicianListFiltersByCategoryAndMedal() {
        PhoneHost.boot();
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.rvServiceList);
        // More than one technician must be listed before filtering, so the later counts of 1 and 0
        // show the filter took effect.
        PhoneHost.waitFor(() -> list.getAdapter().getItemCount() > 1);

        tap(home, R.id.llFilter);
        ListView groups = home.findViewById(R.id.lvCategoryGroup);
        // Row 1 of the category groups is built, its title tapped to expand it, then built again
        // so the new view holds its radio buttons; the first button of the first radio row is
        // Hair.
        View care = groups.getAdapter().getView(1, null, groups);
        care.findViewById(R.id.tvTitle).performClick();
        care = groups.getAdapter().getView(1, null, groups);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) care.findViewById(R.id.radioGroup)).getChildAt(0);
        RadioButton hair = (RadioButton) buttons.getChildAt(0);
        assertEquals("Hair", hair.getText().toString());
        hair.performClick();
        tap(home, R.id.tvFilter);
        // Only one technician is left under Hair, and the chosen filter is echoed in tvShowFilter.
        PhoneHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Hair", text(home, R.id.tvShowFilter));

        // No technician has a gold medal before anyone rates one.
        tap(home, R.id.llFilter);
        // Reset clears the Hair choice before the gold medal is picked, so the empty list comes
        // from the medal alone.
        tap(home, R.id.tvReset);
        tap(home, R.id.rbGoldMedal);
        tap(home, R.id.tvFilter);
        PhoneHost.waitFor(() -> list.getAdapter().getItemCount() == 0);

        tap(home, R.id.llFilter);
        tap(home, R.id.tvReset);
        tap(home, R.id.tvFilter);
        PhoneHost.waitFor(() -> list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void theDrawersOpenWhatTheirTitlesSay() {
        PhoneHost.boot();
        HomeActivity home = home();
        // Each account state checks the drawer on home, then on the tabs screen: signed out, then
        // as a new client, then as a technician.
        checkDrawer(home);
        checkDrawer(tabs(home));

        TestAccounts.newClient();
        home = home();
        checkDrawer(home);
        checkDrawer(tabs(home));

        // The technician's work flag is kept first; each of the two drawer checks taps the
        // finding-job row once, so the last wait expects the signed-in user's is_work back at its
        // starting value.
        int working = TestAccounts.signIn("an.spa", "123456").getIs_work();
        home = home();
        checkDrawer(home); // switches finding work over
        checkDrawer(tabs(home)); // and back
        PhoneHost.waitFor(() -> App.getInstance().signedUser.getIs_work() == working);
    }

    @Test
    public void theDrawersSwitchTheLanguageAndTellTheServer() {
        PhoneHost.boot();
        TestAccounts.newClient();
        HomeActivity home = home();
        // The language row restarts the home screen in English, and the signed-in user's language
        // code must then also become en.
        menu(home, home.getString(R.string.lang_menu));
        HomeActivity english = (HomeActivity) next(home);
        assertEquals("en", App.getInstance().getLanguageCurrent());
        PhoneHost.waitFor(() -> "en".equals(App.getInstance().signedUser.getLanguage_code()));
        ListView drawer = english.findViewById(R.id.left_drawer);
        assertEquals("About Bramevik", ((HomeMenu) drawer.getAdapter().getItem(1)).getTitle());

        HomeBarActivity tabs = tabs(english);
        menu(tabs, tabs.getString(R.string.lang_menu));
        // From the tabs screen the switch goes back to Vietnamese and restarts the tabs screen on
        // the members tab it was showing.
        Intent restart = started(tabs);
        assertEquals(R.id.llUser, restart.getIntExtra("TAB", 0));
        assertEquals("vi", App.getInstance().getLanguageCurrent());
        home();
        PhoneHost.waitFor(() -> "vi".equals(App.getInstance().signedUser.getLanguage_code()));
    }

    @Test
    public void theBottomTabsOpenTheirLists() {
        PhoneHost.boot();
        HomeActivity home = home();
        HomeBarActivity tabs = tabs(home);
        assertTrue(fragment(tabs) instanceof FeaturedUserListFragment);
        tap(tabs, R.id.llMaps);
        assertTrue(fragment(tabs) instanceof StoreListFragment);

        // On the home screen the maps tab starts the tabs screen on that tab, while the home tab
        // starts nothing and keeps the technician list shown and filled.
        tap(home, R.id.llMaps);
        Intent maps = started(home);
        assertEquals(R.id.llMaps, maps.getIntExtra("TAB", 0));
        tap(home, R.id.llHome);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rvServiceList).getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNotEquals(0, ((RecyclerView) home.findViewById(R.id.rvServiceList)).getAdapter().getItemCount());
    }

    private static Object fragment(AppCompatActivity screen) {
        // Idles first so pending fragment work has run before the content container is looked up.
        PhoneHost.idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }
}
