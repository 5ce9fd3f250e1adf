/*
 * Robolectric test of the order list, which pages orders by status, and of cancelling one order
 * from its detail. Twenty-two orders are booked up front so the list needs a second page; the test
 * then switches status tabs, pulls to refresh, opens the first order, cancels it and returns to
 * the list.
 */
package vn.com.bramevik.bramevik_android.shop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.com.bramevik.bramevik_android.Ui.count;
import static vn.com.bramevik.bramevik_android.Ui.row;
import static vn.com.bramevik.bramevik_android.Ui.tap;
import static vn.com.bramevik.bramevik_android.Ui.text;

/** The order list by status, its pages, an order's detail and cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Status tabs are found by their label and chosen by tapping the row's background.
     */
    private static void showStatus(RecyclerView statuses, String name) {
        tap(row(statuses, name).findViewById(R.id.lnBG));
    }

    @Test
    public void ordersListByStatusPageAndOneIsCancelled() {
        PhoneHost.boot();
        TestAccounts.newClient();
        String address = Shop.saveAddress("Lan Tran", "12 Le Loi");
        // Twenty-two orders: twenty on the first page and two more once the list is scrolled to
        // its end.
        for (int i = 0; i < 22; i++) Shop.book(address, "115", 4, 1.5);
        Activity list = Shop.fromMenu(10);
        RecyclerView statuses = list.findViewById(R.id.rcStatus);
        RecyclerView orders = list.findViewById(R.id.rcOrder);
        PhoneHost.waitFor(() -> count(orders) == 20);
        Ui.scrollToEnd(orders);
        PhoneHost.waitFor(() -> count(orders) == 22);

        // No order is cancelled yet, so the cancelled tab shows the empty label and no rows.
        showStatus(statuses, "Cancelled");
        PhoneHost.waitFor(() -> list.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, count(orders));
        showStatus(statuses, "Waiting");
        PhoneHost.waitFor(() -> count(orders) == 20);
        Ui.scrollToEnd(orders);
        PhoneHost.waitFor(() -> count(orders) == 22);
        // Pulling to refresh reloads from the first page, so the count drops back to twenty.
        Ui.pull(list.findViewById(R.id.swipeRefresh));
        PhoneHost.waitFor(() -> count(orders) == 20);
        Ui.scrollToEnd(orders);
        PhoneHost.waitFor(() -> count(orders) == 22);

        tap(row(orders, 0).findViewById(R.id.lnItemOrder));
        ShadowActivity.IntentForResult open = Ui.request(list);
        Activity order = PhoneHost.start(open.intent);
        PhoneHost.waitFor(() -> "Waiting".equals(text(order, R.id.tvStatusOrder)));
        assertFalse(text(order, R.id.tvCodeOrder).isEmpty());
        assertEquals("Lan Tran", text(order, R.id.tvNameUser));
        // Cancelling asks for confirmation; afterwards the status reads as cancelled and the
        // action is hidden.
        tap(order, R.id.tvAction);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
        PhoneHost.waitFor(() -> order.getString(R.string.status_cancel).equals(text(order, R.id.tvStatusOrder)));
        assertEquals(View.GONE, order.findViewById(R.id.tvAction).getVisibility());
        order.onBackPressed();
        // Hands the order's result back to the list, which then shows the cancelled tab.
        Ui.result(list, open.intent, order);
        // The list moves to the cancelled orders, where this one now is.
        PhoneHost.waitFor(() -> count(orders) == 1);
    }
}
