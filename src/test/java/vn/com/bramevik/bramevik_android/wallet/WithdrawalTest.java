/*
 * Robolectric tests of a technician's withdrawals: the coin balance, the fee quote, linking a
 * payout account in a WebView, and sending and cancelling a request. The helpers give a new
 * technician 25 coins, open the withdrawal list from the home menu and open the add screen for a
 * result with an amount typed. Robolectric does not pass results between activities, so the tests
 * hand each result back with receiveResult. The WebView renders nothing, so tapLink fetches the
 * served page itself and drives the app's WebViewClient by hand.
 */
package vn.com.bramevik.bramevik_android.wallet;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.RequestWithdrawalActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.add_request.AddRequestWithdrawActivity;
import vn.com.bramevik.bramevik_android.ui.component.request_withdrawal.webview_stripe.WebviewStripeActivity;
import vn.com.bramevik.bramevik_android.utils.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.count;
import static vn.com.bramevik.bramevik_android.Ui.row;
import static vn.com.bramevik.bramevik_android.Ui.text;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    /** A new technician who has earned coins: 5% back on a cash payment of 500 to another technician. */
    static User technicianWith25Coins(String name) {
        // The new technician receives a request for 500 from an existing account and pays it while
        // signed in.
        User technician = TestAccounts.newTechnician(name);
        User linh = TestAccounts.signIn("linh.nails", "123456");
        Screens.askToPay(linh, technician, 500);
        TestAccounts.signIn(technician.getUsername(), "secret1");
        Screens.payNewest("500");
        return technician;
    }

    /**
     * Signs no one in: it uses whichever session is current, which after technicianWith25Coins is
     * the technician's.
     */
    static RequestWithdrawalActivity openWithdrawals() {
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        Ui.menu(home, home.getString(R.string.request_withdrawal));
        RequestWithdrawalActivity list = (RequestWithdrawalActivity) Ui.next(home);
        PhoneHost.idle();
        return list;
    }

    static AddRequestWithdrawActivity typeAmount(RequestWithdrawalActivity list, String amount) {
        // The add screen is started for a result, so it is taken with nextForResult.
        list.findViewById(R.id.lnWithDraw).performClick();
        AddRequestWithdrawActivity add = (AddRequestWithdrawActivity) Ui.nextForResult(list);
        // Notes the received text before typing so the wait can tell when the quote has arrived;
        // if the quote left this text unchanged, the wait would time out after 20 s.
        String none = text(add, R.id.tvReceived);
        ((EditText) add.findViewById(R.id.etMoney)).setText(amount);
        // The fee is asked for once typing has paused for a second.
        PhoneHost.waitFor(() -> !none.equals(text(add, R.id.tvReceived)));
        return add;
    }

    /** The user taps a link on the page the WebView shows: the WebView's client has it loaded, and is told when it is. */
    static void tapLink(WebView view, String label) {
        try {
            // Starts from the URL the WebView last loaded and fetches that page over HTTP.
            URL shown = new URL(shadowOf(view).getLastLoadedUrl());
            // The anchor must appear exactly as <a href="...">label</a>. The label is inserted
            // into the regex as is, so any regex characters in it would act as a pattern.
            Matcher link = Pattern.compile("<a href=\"([^\"]+)\">" + label + "</a>").matcher(read(shown));
            assertTrue(link.find());
            // Resolves the href against the page's URL: a href of done on a page at
            // .../front/stripe/connect gives .../front/stripe/done.
            URL target = new URL(shown, link.group(1));
            // The app's client has to claim the link (return true) rather than leave the load to
            // the WebView.
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, target.toString()));
            // Requests the target as the WebView would, so the server does whatever it does on
            // that visit before the client is told that the page has finished.
            read(target);
            shadowOf(view).getWebViewClient().onPageFinished(view, target.toString());
        } catch (IOException e) {
            // An I/O failure fails the test instead of being declared.
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the whole response body as UTF-8.
     */
    static String read(URL page) throws IOException {
        try (InputStream in = page.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void withdrawalShowsBalanceQuotesFeeLinksAccountRequestsAndCancels() {
        PhoneHost.boot();
        technicianWith25Coins("Hoa Withdraw");
        RequestWithdrawalActivity list = openWithdrawals();
        String coin = " " + list.getString(R.string.text_coin);
        assertEquals("25" + coin, text(list, R.id.tvRevenue));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvNoData).getVisibility());

        // For 15 coins the quote is a fee of 1, so 14 are received.
        AddRequestWithdrawActivity add = typeAmount(list, "15");
        assertEquals("25" + coin, text(add, R.id.tvRevenue));
        assertEquals("1" + coin, text(add, R.id.tvFee));
        assertEquals("14" + coin, text(add, R.id.tvReceived));
        add.findViewById(R.id.btnAccept).performClick();
        // Sending fails while the technician has no verified payout account.
        PhoneHost.waitFor(() -> add.getString(R.string.text_err_strip_unverified).equals(ShadowToast.getTextOfLatestToast()));

        // No payout account yet: its link opens in the web view, where the account is linked.
        PhoneHost.idle();
        add.findViewById(R.id.tvChangeInfo).performClick();
        WebviewStripeActivity web = (WebviewStripeActivity) Ui.nextForResult(add);
        WebView page = web.findViewById(R.id.webview);
        String link = shadowOf(page).getLastLoadedUrl();
        assertEquals(web.getIntent().getStringExtra("PARAM_EXTRA_LINK"), link);
        assertTrue(link, link.startsWith(Settings.URL_SERVER + "front/stripe/connect"));
        tapLink(page, "Link account");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // The add screen only reacts to the web view's success once the result is handed to it.
        shadowOf(add).receiveResult(web.getIntent(), Activity.RESULT_OK, null);
        assertEquals(add.getString(R.string.update_info_success), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.btnAccept).performClick();
        PhoneHost.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        PhoneHost.waitFor(() -> count(list, R.id.rvHistoryWallet) == 1);
        // The pending request holds its coins: 25 − 15 = 10.
        PhoneHost.waitFor(() -> ("10" + coin).equals(text(list, R.id.tvRevenue)));
        View request = row(list, R.id.rvHistoryWallet, 0);
        assertEquals(list.getString(R.string.text_wait_accept_withdraw), text(request, R.id.tvStatus));
        // The list shows the received amount with two decimals.
        assertEquals("14.00" + coin, text(request, R.id.tvMoneyReceived));

        request.findViewById(R.id.lnCancelWithDraw).performClick();
        // The confirm button of the cancel dialog has the id btnPayment.
        Ui.dialog(R.id.btnPayment).findViewById(R.id.btnPayment).performClick();
        // Cancelling returns the 15 coins, so the balance is back to 25.
        PhoneHost.waitFor(() -> ("25" + coin).equals(text(list, R.id.tvRevenue)));
        PhoneHost.waitFor(() -> count(list, R.id.rvHistoryWallet) == 1);
        assertEquals(list.getString(R.string.tv_cancel_search), text(row(list, R.id.rvHistoryWallet, 0), R.id.tvStatus));
    }

    @Test
    public void withdrawalOutsideTheLimitsIsRefusedBeforeSending() {
        PhoneHost.boot();
        technicianWith25Coins("Hoa Limits");
        RequestWithdrawalActivity list = openWithdrawals();
        // 5 coins is under the lower limit.
        AddRequestWithdrawActivity add = typeAmount(list, "5");
        add.findViewById(R.id.btnAccept).performClick();
        PhoneHost.idle();
        String refused = ShadowToast.getTextOfLatestToast();
        // The refusal names both limits, 10 and 5000.
        assertTrue(refused, refused.contains("10") && refused.contains("5000"));
        // The screen stays open and nothing is added to the list, so the request was never sent.
        assertFalse(add.isFinishing());
        assertEquals(0, count(list, R.id.rvHistoryWallet));
    }
}
