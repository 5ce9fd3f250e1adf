/*
 * Builds a small referral tree, the signed-in account with two direct referrals, one of whom
 * referred a further account, and checks IntroduceActivity shows it level by level. referredBy
 * creates a client and updates the profile with the parent's phone as referrer, so each call adds
 * one child under the given parent. After signing in as the root, menu entry 7 opens the tree;
 * tapping a level-one row fills level two, and a pull-to-refresh reloads level one and empties
 * level two.
 */
package vn.com.bramevik.bramevik_android.providers;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_introduce.IntroduceActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The referral tree (get_child_list), level by level. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    private static User referredBy(User parent) {
        User child = TestAccounts.newClient();
        TestAccounts.call("PUT", "_api/user/update_profile", Map.of("phone_ref", parent.getPhone(), "short_name_phone_ref", "VN"));
        return child;
    }

    @Test
    public void referralTreeOpensLevelByLevelAndRefreshes() {
        PhoneHost.boot();
        User me = TestAccounts.newClient();
        User first = referredBy(me);
        referredBy(me);
        User grandchild = referredBy(first);
        // Signs in as the root so the tree opens from its side.
        TestAccounts.signIn(me.getUsername(), "secret1");
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        Activity tree = Ui.menu(home, 7);
        assertTrue(tree instanceof IntroduceActivity);
        RecyclerView level1 = tree.findViewById(R.id.rvLv1);
        // The root's two direct referrals.
        PhoneHost.waitFor(() -> Ui.count(level1) == 2);
        assertEquals(View.GONE, tree.findViewById(R.id.tvNoData).getVisibility());

        // Each person shows how many people they brought in, then their name.
        int firstRow = Ui.texts(Ui.row(level1, 0)).contains(first.getFullname()) ? 0 : 1;
        View row = Ui.row(level1, firstRow);
        // Row text is the number of people this person brought in, then the name: 1 here, for the
        // grandchild.
        assertEquals("1 | " + first.getFullname() + " | ", Ui.texts(row));
        Ui.tap(row);
        RecyclerView level2 = tree.findViewById(R.id.rvLv2);
        PhoneHost.waitFor(() -> Ui.count(level2) == 1);
        // The grandchild brought in nobody, so its count is 0.
        assertEquals("0 | " + grandchild.getFullname() + " | ", Ui.texts(Ui.row(level2, 0)));

        Ui.pull(tree.findViewById(R.id.swipeRefresh));
        PhoneHost.waitFor(() -> Ui.count(level1) == 2);
        // After the refresh level two stays empty until a row is tapped again.
        assertEquals(0, Ui.count(level2));
    }
}
