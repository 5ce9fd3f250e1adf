/*
 * Robolectric tests for the provider screens reached from HomeActivity: the paged provider list
 * with pull-to-refresh, its maps and detail buttons, keyword search, the grid of technicians
 * looking for work, and the featured member ranking. setUp boots the host and launches home before
 * each test; tab taps an item on home and returns the HomeBarActivity it starts, whose
 * fragment_content container holds the fragment under test. Tests create the accounts they need
 * through TestAccounts, then use PhoneHost.waitFor to poll until asynchronous loads have filled a
 * list before asserting. Page size 20 shows up throughout: a first load expects 20 rows and a
 * scroll to the end expects more.
 */
package vn.com.bramevik.bramevik_android.providers;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.TechnicalItem;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.StoreListAdapter;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.StoreListFragment;
import vn.com.bramevik.bramevik_android.ui.component.fragment.store.search_service.SearchSeviceActivity;
import vn.com.bramevik.bramevik_android.ui.component.fragment.user.FeaturedUserListFragment;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.home_s1.HomeBarActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_finding.TechnicalFindingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The providers tab (paging, refresh, address, detail), search, featured members. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    /**
     * Set fresh by setUp for each test; tab and Ui.menu start screens from it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        PhoneHost.boot();
        home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
    }

    /**
     * Ui.next gives the activity home started after the tap, cast to HomeBarActivity.
     */
    private HomeBarActivity tab(int id) {
        Ui.tap(home, id);
        return (HomeBarActivity) Ui.next(home);
    }

    @Test
    public void providersTabPagesRefreshesAndOpensAddressAndDetail() {
        // 21 new technicians make at least one provider more than a 20-row page, so a second page
        // must exist.
        for (int i = 0; i < 21; i++) TestAccounts.newTechnician("Paging Tech " + i);
        HomeBarActivity bar = tab(R.id.llMaps);
        Fragment fragment = bar.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        assertTrue(fragment instanceof StoreListFragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rcService);
        PhoneHost.waitFor(() -> Ui.count(list) == 20);

        Ui.scrollToEnd(list);
        PhoneHost.waitFor(() -> Ui.count(list) > 20);
        // Ids from every loaded row go into a set; if it is smaller than the row count, say 21
        // rows but 20 ids, a provider came back on both pages.
        Set<String> ids = new HashSet<>();
        for (TechnicalItem item : ((StoreListAdapter) list.getAdapter()).getList()) ids.add(item.getAccount_id());
        assertEquals("no provider twice", Ui.count(list), ids.size());

        // A pull resets the list to its first page; the wait also requires an adapter to be set
        // before counting rows.
        Ui.pull(fragment.getView().findViewById(R.id.swipeRefresh));
        PhoneHost.waitFor(() -> list.getAdapter() != null && Ui.count(list) == 20);
        // Paging has to work again after a refresh, not only on the first load.
        Ui.scrollToEnd(list);
        PhoneHost.waitFor(() -> Ui.count(list) > 20);

        View first = Ui.row(list, 0);
        // The adapter's first item is compared with what row 0 actually renders.
        TechnicalItem nearest = ((StoreListAdapter) list.getAdapter()).getList().get(0);
        assertTrue(Ui.texts(first).contains(nearest.getFullname()));
        Ui.tap(first.findViewById(R.id.lnMaps));
        // The maps button fires an ACTION_VIEW intent whose URI is google.navigation:q= followed
        // by the provider's address; it is only read from the shadow, not launched.
        Intent maps = shadowOf(bar).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("google.navigation:q=" + nearest.getAddress(), maps.getData().toString());
        // The service button opens the provider's detail, which shows the same name once loaded.
        Ui.tap(first.findViewById(R.id.lnService));
        Activity detail = Ui.next(bar);
        assertTrue(detail instanceof TechnicalDetailActivity);
        PhoneHost.waitFor(() -> Ui.texts(detail).contains(nearest.getFullname()));
    }

    @Test
    public void searchFindsProvidersByKeyword() {
        HomeBarActivity bar = tab(R.id.llMaps);
        Fragment fragment = bar.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        Ui.tap(fragment.getView().findViewById(R.id.lnSearch));
        SearchSeviceActivity search = (SearchSeviceActivity) Ui.next(bar);
        RecyclerView list = search.findViewById(R.id.rcService);

        // The uptime suffix makes the name unique, so exactly one result is expected.
        String name = "Zephyrine " + SystemClock.uptimeMillis();
        TestAccounts.newTechnician(name);
        // Typed in lower case, so the search has to match regardless of case.
        Ui.type(search.findViewById(R.id.etSearch), name.toLowerCase());
        // Advances the main looper clock 600 ms so a search scheduled after typing gets to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PhoneHost.waitFor(() -> Ui.count(list) > 0);
        assertEquals(1, Ui.count(list));
        assertTrue(Ui.texts(Ui.row(list, 0)).startsWith(name));

        Ui.type(search.findViewById(R.id.etSearch), "no such provider");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // A search with no hits shows tvNoData and leaves the list empty.
        PhoneHost.waitFor(() -> search.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, Ui.count(list));
    }

    @Test
    public void techniciansLookingForWorkOpenAndRefresh() {
        User seeking = TestAccounts.newTechnician("Seeking " + SystemClock.uptimeMillis());
        // Posted between creating the two technicians; the checks below expect only the first one
        // to be listed as looking for work.
        TestAccounts.post("_api/user/update_status_work", Map.of());
        User idle = TestAccounts.newTechnician("Idle " + SystemClock.uptimeMillis());
        // Menu entry 4 opens the technicians-looking-for-work screen.
        Activity finding = Ui.menu(home, 4);
        assertTrue(finding instanceof TechnicalFindingActivity);
        GridView grid = finding.findViewById(R.id.gridview);
        PhoneHost.waitFor(() -> grid.getAdapter().getCount() > 0);
        List<String> names = new ArrayList<>();
        // Names come from the adapter's TechnicalItem objects, not from rendered views.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((TechnicalItem) grid.getAdapter().getItem(i)).getFullname());
        assertTrue(names.toString(), names.contains(seeking.getFullname()));
        assertFalse("not looking for work", names.contains(idle.getFullname()));

        Ui.pull(finding.findViewById(R.id.swipeRefresh));
        PhoneHost.waitFor(() -> grid.getAdapter().getCount() > 0);
        // A refresh must give back the same number of technicians as the first load.
        assertEquals(names.size(), grid.getAdapter().getCount());

        int row = names.indexOf(seeking.getFullname());
        // getView builds a row for that index outside the grid; tapping its item layout should
        // start the detail for that technician.
        Ui.tap(grid.getAdapter().getView(row, null, grid).findViewById(R.id.llItemTechFinding));
        Activity detail = Ui.next(finding);
        assertTrue(detail instanceof TechnicalDetailActivity);
        // The detail receives the technician's id in EXTRA_ACCOUNT_ID.
        assertEquals(seeking.getId(), detail.getIntent().getStringExtra("EXTRA_ACCOUNT_ID"));
    }

    @Test
    public void featuredMembersRankByPoints() {
        HomeBarActivity bar = tab(R.id.llUser);
        Fragment fragment = bar.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        assertTrue(fragment instanceof FeaturedUserListFragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rcFearturedUser);
        PhoneHost.waitFor(() -> Ui.count(list) > 0);
        String first = Ui.texts(Ui.row(list, 0));
        // The first row starts with the rank "#1 | "; the assert message shows the actual text on
        // failure.
        assertTrue(first, first.startsWith("#1 | "));
        Ui.pull(fragment.getView().findViewById(R.id.swipeRefresh));
        PhoneHost.waitFor(() -> list.getAdapter() != null && Ui.count(list) > 0);
        // After a refresh the top row must read exactly as before.
        assertEquals(first, Ui.texts(Ui.row(list, 0)));
    }
}
