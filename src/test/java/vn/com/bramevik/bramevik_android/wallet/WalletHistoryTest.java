/*
 * Robolectric tests of the wallet history and transaction detail screens, run against the stub
 * REST server that PhoneHost.boot points the app at. Each test boots the phone host, makes
 * accounts and payment requests through TestAccounts, Screens and direct service calls, then opens
 * the screens and checks what their views show. openHistory and pickDate are the shared steps.
 * Because the app's calls finish in the background, checks that depend on a reply poll with
 * PhoneHost.waitFor, which advances the main looper until the condition holds or 20 s pass.
 */
package vn.com.bramevik.bramevik_android.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.TestAccounts.call;
import static vn.com.bramevik.bramevik_android.TestAccounts.json;
import static vn.com.bramevik.bramevik_android.TestAccounts.service;
import static vn.com.bramevik.bramevik_android.Ui.count;
import static vn.com.bramevik.bramevik_android.Ui.row;
import static vn.com.bramevik.bramevik_android.Ui.text;
import static vn.com.bramevik.bramevik_android.wallet.Screens.askToPay;

@RunWith(RobolectricTestRunner.class)
public class WalletHistoryTest {

    /**
     * Signs the given user in, follows the launcher's screens until HomeActivity shows, opens the
     * history entry of its menu and returns the screen that entry started; the password has to be
     * that user's.
     */
    static HistoryWalletActivity openHistory(User user, String password) {
        TestAccounts.signIn(user.getUsername(), password);
        // Nothing is done on the screens passed on the way to HomeActivity.
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        Ui.menu(home, home.getString(R.string.text_history_wallet));
        HistoryWalletActivity history = (HistoryWalletActivity) Ui.next(home);
        // Lets the new screen's first load settle before callers count its rows.
        PhoneHost.idle();
        return history;
    }

    /**
     * Taps the date field with id dateView, sets the picker dialog to today plus dayOffset days
     * and confirms it. Calendar.add carries over month and year ends, so an offset of 1 on the
     * last day of a month gives the 1st of the next month.
     */
    static void pickDate(HistoryWalletActivity history, int dateView, int dayOffset) {
        history.findViewById(dateView).performClick();
        Dialog picker = Ui.dialog(R.id.dPicker);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, dayOffset);
        ((DatePicker) picker.findViewById(R.id.dPicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The dialog's confirm button carries the id btnPayment.
        picker.findViewById(R.id.btnPayment).performClick();
        // Only idles rather than waiting on a condition: callers check either a toast, which is
        // shown at once, or the list, which they wait on themselves.
        PhoneHost.idle();
    }

    @Test
    public void historyShowsTotalAndPagesAndRefreshes() {
        PhoneHost.boot();
        User client = TestAccounts.newClient();
        User technician = TestAccounts.newTechnician("Hoa Wallet");
        // The client pays a first one in cash and earns 5% back; then come 24 more requests.
        askToPay(technician, client, 100);
        // The client has to be signed in to pay the newest request; the technician is signed in
        // again before the next requests are made.
        TestAccounts.signIn(client.getUsername(), "secret1");
        Screens.payNewest("100");
        TestAccounts.signIn(technician.getUsername(), "secret1");
        // i runs from 2 to 25, so this makes 24 requests, and the history holds 25 entries in all.
        for (int i = 2; i <= 25; i++) askToPay(technician, client, i);

        HistoryWalletActivity history = openHistory(client, "secret1");
        // The balance is the 5 coins earned on the 100 paid in cash.
        assertEquals("5 " + history.getString(R.string.text_coin), text(history, R.id.tvRevenue));
        // The first page shows 20 of the 25 entries.
        assertEquals(20, count(history, R.id.rvHistoryWallet));
        assertEquals(View.GONE, history.findViewById(R.id.imgScanQR).getVisibility());

        Ui.scrollToEnd(history.findViewById(R.id.rvHistoryWallet));
        // Scrolling to the end loads the next page: 20 + 5 = 25 rows.
        PhoneHost.waitFor(() -> count(history, R.id.rvHistoryWallet) > 20);
        assertEquals(25, count(history, R.id.rvHistoryWallet));
        // The list runs newest first, so row 24 is the first, paid request, which shows the 5
        // coins it earned.
        View oldest = row(history, R.id.rvHistoryWallet, 24);
        assertEquals("5 " + history.getString(R.string.text_coin), text(oldest, R.id.tvCoin));

        // Meanwhile another technician asks for a payment; pulling the list down shows it first.
        User linh = TestAccounts.signIn("linh.nails", "123456");
        askToPay(linh, client, 30);
        TestAccounts.signIn(client.getUsername(), "secret1");
        Ui.pull(history.findViewById(R.id.swipeRefresh));
        // A refresh drops back to a single page: 20 of the now 26 entries, with the new request at
        // the top.
        PhoneHost.waitFor(() -> count(history, R.id.rvHistoryWallet) == 20);
        assertTrue(text(row(history, R.id.rvHistoryWallet, 0), R.id.tvName).contains(linh.getFullname()));
        assertEquals(history.getString(R.string.text_wait_confirmation), text(row(history, R.id.rvHistoryWallet, 0), R.id.tvCoin));
    }

    @Test
    public void historyFiltersByTypeAndDates() {
        PhoneHost.boot();
        User client = TestAccounts.newClient();
        User technician = TestAccounts.newTechnician("Hoa Filter");
        askToPay(technician, client, 10);
        // The second request is cancelled by looking up its order through the booking detail and
        // setting the order's status to cancel with a price of 0.
        String cancelled = askToPay(technician, client, 20);
        String order = call(service().getBookingDetail(json("history_transaction_id", cancelled))).getData().getOrderId();
        call(service().updatePaymentOrder(json("order_id", order, "status", "cancel", "price", "0")));

        HistoryWalletActivity history = openHistory(client, "secret1");
        // Both requests show, the cancelled one included.
        assertEquals(2, count(history, R.id.rvHistoryWallet));

        history.findViewById(R.id.imgFilter).performClick();
        Dialog filter = Ui.dialog(R.id.cbRefuse);
        ((CheckBox) filter.findViewById(R.id.cbRefuse)).setChecked(true);
        filter.findViewById(R.id.btnApply).performClick();
        PhoneHost.waitFor(() -> count(history, R.id.rvHistoryWallet) == 1);
        assertEquals(history.getString(R.string.text_cancle_accept), text(row(history, R.id.rvHistoryWallet, 0), R.id.tvCoin));
        history.findViewById(R.id.imgFilter).performClick();
        // Resetting the filter brings both rows back.
        Ui.dialog(R.id.btnRefreshFilter).findViewById(R.id.btnRefreshFilter).performClick();
        PhoneHost.waitFor(() -> count(history, R.id.rvHistoryWallet) == 2);

        // Nothing from tomorrow on; an end before the start is refused and changes nothing.
        pickDate(history, R.id.lnDateFrom, 1);
        PhoneHost.waitFor(() -> count(history, R.id.rvHistoryWallet) == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvNoData).getVisibility());
        // The current To text is kept so the refused pick can be checked as changing nothing.
        String to = text(history, R.id.tvDateTo);
        // Yesterday as To falls before tomorrow's From, so it must be refused with a toast.
        pickDate(history, R.id.lnDateTo, -1);
        assertEquals(history.getString(R.string.text_time_filter_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(to, text(history, R.id.tvDateTo));
        // The refused day is not kept: today as From, not after the shown To, is taken.
        ShadowToast.reset();
        pickDate(history, R.id.lnDateFrom, 0);
        assertEquals(0, ShadowToast.shownToastCount());
        PhoneHost.waitFor(() -> count(history, R.id.rvHistoryWallet) == 2);
    }

    @Test
    public void detailTechnicianSetsAmountWithVatThenPayerPaysOrCancels() {
        PhoneHost.boot();
        User technician = TestAccounts.newTechnician("Hoa Detail");
        User client = TestAccounts.newClient();
        // A booking request with the xu payment type gives the technician an entry that still has
        // no amount.
        call(service().requestBookClient(json("record_id", technician.getRecordId(), "type_payment", "xu")));

        // The technician sets the amount: nothing goes without one, then VAT is asked and the amount sent.
        HistoryWalletActivity history = openHistory(technician, "secret1");
        row(history, R.id.rvHistoryWallet, 0).performClick();
        DetailTransactionActivity detail = (DetailTransactionActivity) Ui.next(history);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lnInput).getVisibility());
        detail.findViewById(R.id.btnPayment).performClick();
        assertEquals(detail.getString(R.string.please_enter_price), ShadowToast.getTextOfLatestToast());
        // ButterKnife lets a second tap through only after the main thread has run since the
        // first, so the looper is idled between the two taps.
        PhoneHost.idle();
        ((EditText) detail.findViewById(R.id.edtCoin)).setText("80");
        detail.findViewById(R.id.btnPayment).performClick();
        // The detail screen sets RESULT_OK once the amount has been sent.
        PhoneHost.waitFor(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        PhoneHost.waitFor(() -> detail.findViewById(R.id.lnAccept).getVisibility() == View.GONE);
        assertEquals("80 " + detail.getString(R.string.text_coin), text(detail, R.id.tvTotalMoneyPayment));

        // The payer sees the amount less VAT; without coins the payment is refused; then cancels.
        HistoryWalletActivity mine = openHistory(client, "secret1");
        row(mine, R.id.rvHistoryWallet, 0).performClick();
        DetailTransactionActivity bill = (DetailTransactionActivity) Ui.next(mine);
        PhoneHost.waitFor(() -> bill.findViewById(R.id.lnTax).getVisibility() == View.VISIBLE);
        // The tax is 10% of 80, which is 8, and the payer's total is 80 − 8 = 72.
        assertEquals("8 " + bill.getString(R.string.text_coin), text(bill, R.id.tvTax));
        assertEquals("72 " + bill.getString(R.string.text_coin), text(bill, R.id.tvTotalPayment));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.lnAccept).getVisibility());
        // A new client has no coins, so paying with coins is refused.
        bill.findViewById(R.id.btnPayment).performClick();
        PhoneHost.waitFor(() -> bill.getString(R.string.text_err_not_money).equals(ShadowToast.getTextOfLatestToast()));
        bill.findViewById(R.id.btnCancle).performClick();
        Dialog done = Ui.dialog(R.id.tvContent);
        assertEquals(bill.getString(R.string.cancellation_payment_successfully), ((TextView) done.findViewById(R.id.tvContent)).getText().toString());
        PhoneHost.waitFor(() -> bill.findViewById(R.id.lnCancel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bill.findViewById(R.id.lnAccept).getVisibility());
    }
}
