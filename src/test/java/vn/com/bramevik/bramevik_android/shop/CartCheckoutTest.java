/*
 * Robolectric tests of the cart and the product checkout, including the delivery address list. The
 * helpers open the cart from home, answer a confirmation dialog, use an address row's popup menu
 * and fill the address form; Shop and TestAccounts seed the backend directly. Each test boots the
 * host, creates a client, fills the cart, then checks totals, screen changes and server-side
 * results such as the order created or refused.
 */
package vn.com.bramevik.bramevik_android.shop;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.order.order_list.OrderListActivity;
import vn.com.bramevik.bramevik_android.ui.component.payment_product.PaymentProductActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.count;
import static vn.com.bramevik.bramevik_android.Ui.next;
import static vn.com.bramevik.bramevik_android.Ui.row;
import static vn.com.bramevik.bramevik_android.Ui.tap;
import static vn.com.bramevik.bramevik_android.Ui.text;
import static vn.com.bramevik.bramevik_android.Ui.texts;

/** The cart, and the checkout with its delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    /** From the launcher to the home screen, then its cart badge. */
    private static Activity cart() {
        // Waits for the total, since the cart loads its lines asynchronously and the price is
        // empty until then.
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        tap(home, R.id.rlCart);
        Activity cart = next(home);
        PhoneHost.waitFor(() -> text(cart, R.id.tvPrice).length() > 0);
        return cart;
    }

    /** Taps Yes on the confirmation dialog now showing. */
    private static void confirm() {
        // Only valid while a confirmation dialog is the latest dialog shown.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
    }

    /** The edit or delete entry of an address row's menu. */
    private static void menu(View row, int entry) {
        tap(row.findViewById(R.id.imgMore));
        // The popup is read from the application's shadow, since popup windows are tracked there.
        PopupWindow popup = shadowOf(App.getInstance()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(entry));
    }

    /**
     * Fills every field of the address form with fixed phone, district, state and code values, so
     * two addresses differ only by name and street.
     */
    private static void fillAddress(Activity form, String name, String street) {
        Ui.type(form, R.id.etName, name);
        Ui.type(form, R.id.etPhone, "0912345678");
        Ui.type(form, R.id.etAddress, street);
        Ui.type(form, R.id.etDistrict, "District 3");
        Ui.type(form, R.id.etState, "HCMC");
        Ui.type(form, R.id.etCode, "70000");
    }

    @Test
    public void cartRaisesLowersTypesAndRemovesLinesAndGoesToCheckout() {
        PhoneHost.boot();
        TestAccounts.newClient();
        // One unit of product 104 and two of product 106; the totals below imply unit prices of 14
        // for the shampoo and 12 for the mask, so 14 + 2 × 12 = 38.
        TestAccounts.addToCart("104", 1);
        TestAccounts.addToCart("106", 2);
        Activity cart = cart();
        RecyclerView lines = cart.findViewById(R.id.rcProduct);
        assertEquals(2, count(lines));
        assertEquals("38", text(cart, R.id.tvPrice));

        // Plus on the shampoo makes two: 2 × 14 + 2 × 12 = 52.
        tap(row(lines, "Salon shampoo").findViewById(R.id.tvPlus));
        PhoneHost.waitFor(() -> "52".equals(text(cart, R.id.tvPrice)));
        // Minus on the mask makes one: 28 + 12 = 40.
        tap(row(lines, "Clay face mask").findViewById(R.id.tvMinus));
        PhoneHost.waitFor(() -> "40".equals(text(cart, R.id.tvPrice)));
        EditText amount = row(lines, "Salon shampoo").findViewById(R.id.edtAmount);
        amount.setText("3");
        // A typed amount is applied on the Done action: 3 × 14 + 12 = 54.
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        PhoneHost.waitFor(() -> "54".equals(text(cart, R.id.tvPrice)));
        assertEquals("3", ((EditText) row(lines, "Salon shampoo").findViewById(R.id.edtAmount)).getText().toString());

        tap(cart, R.id.btnAddCard);
        // A non-empty cart opens the checkout.
        assertTrue(next(cart) instanceof PaymentProductActivity);

        // Minus at a quantity of one asks for confirmation and then removes the line, leaving 3 ×
        // 14 = 42.
        tap(row(lines, "Clay face mask").findViewById(R.id.tvMinus));
        confirm();
        PhoneHost.waitFor(() -> "42".equals(text(cart, R.id.tvPrice)));
        assertEquals(1, Ui.shown(lines));
        tap(row(lines, "Salon shampoo").findViewById(R.id.rlDelete));
        confirm();
        PhoneHost.waitFor(() -> "0".equals(text(cart, R.id.tvPrice)));
        assertEquals(0, Ui.shown(lines));
        // With no lines the empty label shows, and the checkout button starts nothing.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvNoData).getVisibility());
        tap(cart, R.id.btnAddCard);
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void checkoutShowsTheDefaultAddressTakesAnotherFromTheListAndBooks() {
        PhoneHost.boot();
        TestAccounts.newClient();
        // Two saved addresses; the checkout opens showing Lan Tran, the first one.
        Shop.saveAddress("Lan Tran", "12 Le Loi");
        Shop.saveAddress("Minh Vo", "5 Hai Ba Trung");
        TestAccounts.addToCart("104", 1);
        Activity cart = cart();
        tap(cart, R.id.btnAddCard);
        Activity payment = next(cart);
        PhoneHost.waitFor(() -> "Lan Tran".equals(text(payment, R.id.tvNameUser)));
        assertEquals("16.5", text(payment, R.id.tvPayment));

        tap(payment, R.id.imgAddress);
        // Ui.request takes the address list request the payment screen started, so the test can
        // run it and hand its result back.
        ShadowActivity.IntentForResult pick = Ui.request(payment);
        Activity list = PhoneHost.start(pick.intent);
        RecyclerView addresses = list.findViewById(R.id.rcAddress);
        PhoneHost.waitFor(() -> count(addresses) == 2);
        // Editing goes through the row's popup menu and opens the form already filled with that
        // address.
        menu(row(addresses, "Minh Vo"), R.id.btnEdit);
        ShadowActivity.IntentForResult edit = Ui.request(list);
        Activity form = PhoneHost.start(edit.intent);
        assertEquals("5 Hai Ba Trung", text(form, R.id.etAddress));
        Ui.type(form, R.id.etName, "Minh Vo Van");
        tap(form, R.id.btnSave);
        // Returning the saved form reloads the list with the new name.
        Ui.result(list, edit.intent, form);
        PhoneHost.waitFor(() -> Ui.rows(addresses).contains("Minh Vo Van"));

        // Deleting from the menu takes the row out without another screen.
        menu(row(addresses, "Lan Tran"), R.id.btnDelete);
        PhoneHost.waitFor(() -> count(addresses) == 1);
        tap(list, R.id.btnAddAddress);
        ShadowActivity.IntentForResult add = Ui.request(list);
        form = PhoneHost.start(add.intent);
        fillAddress(form, "Hoa Pham", "9 Nguyen Hue");
        tap(form, R.id.btnSave);
        Ui.result(list, add.intent, form);
        PhoneHost.waitFor(() -> count(addresses) == 2);

        // The address already chosen keeps the list open; another one goes back to the checkout.
        tap(row(addresses, "Minh Vo Van").findViewById(R.id.lnRb));
        assertFalse(list.isFinishing());
        tap(row(addresses, "Hoa Pham").findViewById(R.id.rbCheck));
        Ui.result(payment, pick.intent, list);
        assertEquals("Hoa Pham", text(payment, R.id.tvNameUser));
        // The checkout shows the address as street, state, district.
        assertEquals("9 Nguyen Hue, HCMC, District 3", text(payment, R.id.tvAddressUser));

        Ui.type(payment, R.id.etEmail, "hoa@mail.test");
        tap(payment, R.id.btnBooking);
        // Booking goes to home, which then opens the order list, where the new order is the only
        // row.
        Activity home = next(payment);
        assertTrue(home instanceof HomeActivity);
        Activity orders = next(home);
        assertTrue(orders instanceof OrderListActivity);
        RecyclerView rows = orders.findViewById(R.id.rcOrder);
        PhoneHost.waitFor(() -> count(rows) == 1);
        assertTrue(texts(rows).contains("Salon shampoo"));
        tap(row(rows, 0).findViewById(R.id.lnItemOrder));
        // The order row starts its detail for a result; it shows the delivery name and email given
        // at checkout.
        Activity order = PhoneHost.start(Ui.request(orders).intent);
        PhoneHost.waitFor(() -> "Hoa Pham".equals(text(order, R.id.tvNameUser)));
        assertEquals("hoa@mail.test", text(order, R.id.tvEmail));
    }

    @Test
    public void bookingNeedsAnAddressAValidEmailAndEnoughStock() {
        PhoneHost.boot();
        User me = TestAccounts.newClient();
        TestAccounts.addToCart("112", 1);
        Activity cart = cart();
        tap(cart, R.id.btnAddCard);
        Activity payment = next(cart);
        // Product 112 at one unit totals 50 at checkout.
        PhoneHost.waitFor(() -> "50".equals(text(payment, R.id.tvPayment)));
        tap(payment, R.id.btnBooking);
        // With no address the booking is refused by a toast before any request.
        assertEquals(payment.getString(R.string.please_choose_delivery), ShadowToast.getTextOfLatestToast());

        // Saved while the checkout is open; reopening the checkout from the cart shows it.
        Shop.saveAddress("Lan Tran", "12 Le Loi");
        tap(cart, R.id.btnAddCard);
        Activity again = next(cart);
        PhoneHost.waitFor(() -> "Lan Tran".equals(text(again, R.id.tvNameUser)));
        Ui.type(again, R.id.etEmail, "lan@");
        tap(again, R.id.btnBooking);
        // An invalid email starts no screen.
        assertNull(shadowOf(again).getNextStartedActivity());

        // Another buyer takes the stock meanwhile: the server refuses the order and says why.
        Ui.type(again, R.id.etEmail, "");
        TestAccounts.newClient();
        String other = Shop.saveAddress("Other Buyer", "1 Ly Tu Trong");
        // Eight bookings of product 112 by another client leave too little stock for this order.
        for (int i = 0; i < 8; i++) Shop.book(other, "112", 45, 5);
        // Signs the first client back in, since making the other client changed the signed-in
        // account.
        TestAccounts.signIn(me.getUsername(), "secret1");
        tap(again, R.id.btnBooking);
        PhoneHost.waitFor(() -> again.getString(R.string.err_quantity_products_in_stock_is_not_enough).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
