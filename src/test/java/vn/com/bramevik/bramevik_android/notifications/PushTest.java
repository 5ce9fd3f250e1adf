/*
 * Feeds data messages straight into MyFirebaseMessagingService and inspects what it posts through
 * Robolectric's NotificationManager shadow. push turns key/value pairs into a Bundle, delivers it,
 * idles the main looper and fetches the notification posted under its click_action tag with id 0;
 * opens reads the Intent wrapped in that notification's PendingIntent. The single test runs in a
 * fixed order, each step relying on the state the last one left: pushes before any screen exists,
 * then after HomeActivity starts and the token reaches the server, then payment pushes that set
 * the badge, then a commission push that makes home reload the coin balance.
 */
package vn.com.bramevik.bramevik_android.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.push_notification.MyFirebaseMessagingService;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.RequestWithdrawalActivity;
import vn.com.bramevik.bramevik_android.wallet.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.text;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Hands the service a data message as Firebase does; gives the notification it posts. */
    static Notification push(MyFirebaseMessagingService service, String... data) {
        Bundle bundle = new Bundle();
        // data must alternate keys and values; an odd count throws ArrayIndexOutOfBoundsException
        // when data[i + 1] is read past the end.
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        service.onMessageReceived(new RemoteMessage(bundle));
        // Runs whatever the service queued on the main looper before the notification is looked
        // up.
        PhoneHost.idle();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The tag is the click_action value and the id is 0; without a click_action the tag is
        // null.
        return shadowOf(manager).getNotification(bundle.getString("click_action"), 0);
    }

    static Intent opens(Notification notification) {
        // The PendingIntent's shadow keeps the Intent it wraps, which names the target screen and
        // carries the extras.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushPostsNotificationsThatOpenTheirScreensAndUpdateBadgeAndCoins() {
        PhoneHost.boot();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The token is handed over before any screen exists; the check after home starts shows it
        // reached the server.
        service.onNewToken("fcm-token-7");
        User client = TestAccounts.newClient();

        // The app is closed: a push opens its screen with the way back home.
        Intent closed = opens(push(service, "click_action", "NOTIF_MONEY_SELL_ORDER", "title", "Sale", "body", "Paid"));
        // With no screen running, the notification opens the wallet history with IS_BACK_HOME set,
        // so back leads home.
        assertEquals(HistoryWalletActivity.class.getName(), closed.getComponent().getClassName());
        assertTrue(closed.getBooleanExtra("IS_BACK_HOME", false));

        // Started, the app sends the token it got with action_open_app; pushes now open plain screens.
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        // Launching home is what makes the server hold the token under the client's id.
        assertEquals("fcm-token-7", PhoneHost.server().getFirebaseToken(client.getId()));
        Intent open = opens(push(service, "click_action", "NOTIF_WITHDRAWAL_LIST", "title", "Withdrawal", "body", "Paid out"));
        assertEquals(RequestWithdrawalActivity.class.getName(), open.getComponent().getClassName());
        // With home alive the extra is missing entirely, not merely false.
        assertFalse(open.hasExtra("IS_BACK_HOME"));

        // Each payment push opens its own transaction, with the title and text it brought.
        push(service, "click_action", "NOTIF_CUSTOMER_PAYMENT", "objectID", "501", "title", "Confirm", "body", "First");
        // A second payment push under the same action, with objectID 502 and badge 7; its
        // notification must carry 502, not 501 from the first.
        Notification second = push(service, "click_action", "NOTIF_CUSTOMER_PAYMENT", "objectID", "502", "title", "Confirm", "body", "Second",
                "badge", "7");
        assertEquals("Confirm", shadowOf(second).getContentTitle().toString());
        assertEquals("Second", shadowOf(second).getContentText().toString());
        assertEquals(DetailTransactionActivity.class.getName(), opens(second).getComponent().getClassName());
        assertEquals("502", opens(second).getStringExtra("ID_PUSH_NOTIFICATION"));
        // The badge value from the push shows in home's unread counter.
        assertEquals("7", text(home, R.id.tvTotalUnread));
        // A push for another action on the same screen leaves the earlier notification its own transaction.
        push(service, "click_action", "NOTIF_MONEY_ARTISAN", "objectID", "503", "title", "Paid", "body", "Third", "badge", "0");
        // After a push for NOTIF_MONEY_ARTISAN, the earlier notification still opens transaction
        // 502.
        assertEquals("502", opens(second).getStringExtra("ID_PUSH_NOTIFICATION"));
        // Badge 0 hides the counter rather than showing "0".
        assertEquals(View.GONE, home.findViewById(R.id.tvTotalUnread).getVisibility());

        // The client pays a technician in cash meanwhile and earns 5% back; a money push makes home read the new balance.
        assertEquals("0", text(home, R.id.tvCoin));
        User technician = TestAccounts.newTechnician("Hoa Push");
        // A request of 200; at the 5% cash back the client should get 10 coins.
        Screens.askToPay(technician, client, 200);
        TestAccounts.signIn(client.getUsername(), "secret1");
        Screens.payNewest("200");
        push(service, "click_action", "NOTIF_COMMISSION", "title", "Coins", "body", "Cash back");
        // 5% of 200 is 10; home only shows it after the commission push makes it read the balance
        // again, hence the polling.
        PhoneHost.waitFor(() -> "10".equals(text(home, R.id.tvCoin)));
    }
}
