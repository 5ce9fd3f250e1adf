/*
 * Drives the notification list under Robolectric: a technician sends 22 payment requests to a new
 * client, the client signs in, and the test checks the home badge, the paged list, what each kind
 * of row opens, and the unread counter. The static home helper launches HomeActivity and polls
 * until the badge shows an expected count, so it serves both the first check and the final one
 * after two rows have been read. The same NotificationActivity is reused for every row tap, so the
 * scroll to the end must come before rows near the bottom are opened.
 */
package vn.com.bramevik.bramevik_android.notifications;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.notification_detail.NotificationDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.notifications.NotificationActivity;
import vn.com.bramevik.bramevik_android.wallet.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.count;
import static vn.com.bramevik.bramevik_android.Ui.row;
import static vn.com.bramevik.bramevik_android.Ui.text;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Launches home with an empty setup callback, then polls until tvTotalUnread holds exactly the
     * given number written as text.
     */
    static HomeActivity home(int unread) {
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        PhoneHost.waitFor(() -> String.valueOf(unread).equals(text(home, R.id.tvTotalUnread)));
        // The badge must also be visible: home(23) fails if the view holds "23" but is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvTotalUnread).getVisibility());
        return home;
    }

    @Test
    public void notificationsPageMarkReadAndOpenTheirScreens() {
        PhoneHost.boot();
        User client = TestAccounts.newClient();
        User technician = TestAccounts.newTechnician("Hoa Notice");
        // Amounts 1 to 22, each request giving the client one unread notification.
        for (int i = 1; i <= 22; i++) Screens.askToPay(technician, client, i);
        TestAccounts.signIn(client.getUsername(), "secret1");

        // 22 payment requests and the welcome message, all unread.
        HomeActivity home = home(23);
        home.findViewById(R.id.rlNotification).performClick();
        NotificationActivity list = (NotificationActivity) Ui.next(home);
        // The first page holds 20 rows; the other 3 of the 23 only arrive after the scroll to the
        // end on the next step.
        PhoneHost.waitFor(() -> count(list, R.id.rvNotification) == 20);
        Ui.scrollToEnd(list.findViewById(R.id.rvNotification));
        PhoneHost.waitFor(() -> count(list, R.id.rvNotification) == 23);

        // A payment request opens its transaction.
        row(list, R.id.rvNotification, 0).findViewById(R.id.rlNotification).performClick();
        // The started intent is taken from the list's shadow and launched with PhoneHost.start, so
        // the transaction screen really runs.
        Intent opened = PhoneHost.waitFor(() -> shadowOf(list).getNextStartedActivity());
        DetailTransactionActivity detail = (DetailTransactionActivity) PhoneHost.start(opened);
        // The screen is ready once the technician's full name shows as the beneficiary; the title
        // then marks it as a payment request.
        PhoneHost.waitFor(() -> technician.getFullname().equals(text(detail, R.id.tvNameUserBenefi)));
        assertEquals(detail.getString(R.string.text_request_payment), text(detail, R.id.tvTitle));

        // The welcome message has no action key: it opens in the notification detail.
        View welcome = row(list, R.id.rvNotification, 22);
        // The row's title is read before the click so the detail screen can be matched against it.
        String title = text(welcome, R.id.tvTitle);
        welcome.findViewById(R.id.rlNotification).performClick();
        NotificationDetailActivity message = (NotificationDetailActivity) Ui.next(list);
        assertEquals(title, text(message, R.id.tvNotifTitle));
        assertNotEquals("", text(message, R.id.tvContent));

        // Opening a read one again leaves the unread count as it is.
        row(list, R.id.rvNotification, 22).findViewById(R.id.rlNotification).performClick();
        // Waits for the repeated start and consumes it from the shadow.
        PhoneHost.waitFor(() -> shadowOf(list).getNextStartedActivity());
        // 23 unread, minus the payment row and the welcome row, gives 21; opening row 22 a second
        // time must not lower it again.
        assertEquals(21, App.getInstance().total_unread);

        // Both read: the badge of the next start counts the rest.
        home(21);
    }
}
