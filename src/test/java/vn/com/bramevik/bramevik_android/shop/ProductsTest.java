/*
 * These Robolectric tests drive the shop's product screens on a simulated phone and check what the
 * server-fed lists show. Each test boots the host first, and some sign a new client in before any
 * screen opens. The helper tab launches the home screen and taps a bottom tab. The helper detail
 * then goes from the product list through search to a product's detail screen. Data arrives after
 * the screens show, so checks poll with PhoneHost.waitFor rather than reading at once.
 */
package vn.com.bramevik.bramevik_android.shop;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.ui.component.cart.CartProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.payment_product.PaymentProductActivity;
import vn.com.bramevik.bramevik_android.ui.component.product_detail.ProductDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.count;
import static vn.com.bramevik.bramevik_android.Ui.next;
import static vn.com.bramevik.bramevik_android.Ui.row;
import static vn.com.bramevik.bramevik_android.Ui.tap;
import static vn.com.bramevik.bramevik_android.Ui.text;
import static vn.com.bramevik.bramevik_android.Ui.texts;

/** The product list, search, the product detail, exchange rates. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /** From the launcher to the home screen, then its bottom tab with the given id, until the list has rows. */
    private static Activity tab(int id, int list) {
        // The home screen is launched with a set-up callback that does nothing.
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        tap(home, id);
        // The tab's content opens as a separate activity, so the list is looked up on the activity
        // this tap started and not on home.
        Activity bar = next(home);
        // The rows come from the server after the screen appears, so the helper returns only once
        // at least one row is bound.
        PhoneHost.waitFor(() -> count(bar.findViewById(list)) > 0);
        return bar;
    }

    /** Searches from the product list and opens the first product found. */
    private static ProductDetailActivity detail(Activity products, String keyword) {
        tap(products, R.id.lnSearch);
        Activity search = next(products);
        Ui.type(search, R.id.etSearch, keyword);
        RecyclerView found = search.findViewById(R.id.rcProduct);
        // Row 0 is tapped only after results exist; before that there is no row to find.
        PhoneHost.waitFor(() -> count(found) > 0);
        tap(row(found, 0).findViewById(R.id.lnItemProduct));
        ProductDetailActivity detail = (ProductDetailActivity) next(search);
        // A non-empty name marks the detail as loaded, so callers can read its fields directly.
        PhoneHost.waitFor(() -> text(detail, R.id.tvName).length() > 0);
        return detail;
    }

    @Test
    public void productListShowsCategoriesPagesAndRefreshesWithSloganAndBalance() {
        PhoneHost.boot();
        TestAccounts.newClient();
        Activity bar = tab(R.id.llInfo, R.id.rcProduct);
        RecyclerView products = bar.findViewById(R.id.rcProduct);
        RecyclerView categories = bar.findViewById(R.id.rvServiceParent);
        // The first page holds 20 rows, and the category strip begins with the "all" entry.
        assertEquals(20, count(products));
        assertTrue(texts(categories).startsWith(bar.getString(R.string.choose_all) + " | Nail care | Hair care"));
        assertTrue(texts(bar.findViewById(R.id.rcExchangeRate)).contains("Beauty services and products near you"));
        // The waitFor here returns the lambda's value once it is not null, and null stands for an
        // empty label. The result is therefore the first balance shown, which must be "0" for a
        // new client.
        assertEquals("0", PhoneHost.waitFor(() -> text(bar, R.id.tvCoin).isEmpty() ? null : text(bar, R.id.tvCoin)));

        Ui.scrollToEnd(products);
        // Reaching the end loads the next page: 20 rows become 22, so that page adds 2.
        PhoneHost.waitFor(() -> count(products) == 22);
        Ui.pull(bar.findViewById(R.id.swipeRefresh));
        // Pulling to refresh drops back to the first page's 20 rows, and scrolling again reaches
        // 22. This shows that refresh resets the paging position.
        PhoneHost.waitFor(() -> count(products) == 20);
        Ui.scrollToEnd(products);
        PhoneHost.waitFor(() -> count(products) == 22);

        tap(row(categories, "Hair care").findViewById(R.id.tvTabService));
        // Choosing a category replaces the list with that category's 5 products.
        PhoneHost.waitFor(() -> count(products) == 5);
        String shown = Ui.rows(products);
        assertTrue(shown, shown.contains("Salon shampoo") && !shown.contains("Cuticle oil"));
        // Back on all products, paging starts again from the first page.
        tap(row(categories, bar.getString(R.string.choose_all)).findViewById(R.id.tvTabService));
        PhoneHost.waitFor(() -> count(products) == 20);
        Ui.scrollToEnd(products);
        PhoneHost.waitFor(() -> count(products) == 22);
    }

    @Test
    public void exchangeRatesShowOnTheStoreAndProductLists() {
        PhoneHost.boot();
        // The maps tab's store list has its own exchange-rate strip, which is checked for EUR here
        // and for USD on the product tab.
        Activity bar = tab(R.id.llMaps, R.id.rcService);
        PhoneHost.waitFor(() -> texts(bar.findViewById(R.id.rcExchangeRate)).contains("1 EUR = 108 xu"));
        // The same activity switches to the product tab, so later lookups stay on bar.
        tap(bar, R.id.llInfo);
        PhoneHost.waitFor(() -> count(bar.findViewById(R.id.rcProduct)) > 0);
        PhoneHost.waitFor(() -> texts(bar.findViewById(R.id.rcExchangeRate)).contains("1 USD = 100 xu"));
    }

    @Test
    public void searchFindsProductsByKeyword() {
        PhoneHost.boot();
        Activity products = tab(R.id.llInfo, R.id.rcProduct);
        tap(products, R.id.lnSearch);
        Activity search = next(products);
        Ui.type(search, R.id.etSearch, "MASK");
        RecyclerView found = search.findViewById(R.id.rcProduct);
        // The keyword "MASK" is upper case, yet it must find two products with "mask" in lower
        // case.
        PhoneHost.waitFor(() -> count(found) == 2);
        assertEquals("2", text(search, R.id.tvSumResult));
        String shown = Ui.rows(found);
        assertTrue(shown, shown.contains("Argan hair mask") && shown.contains("Clay face mask"));

        Ui.type(search, R.id.etSearch, "no such thing");
        // The count label is awaited before the row count is checked, so the check runs after the
        // new search has answered.
        PhoneHost.waitFor(() -> "0".equals(text(search, R.id.tvSumResult)));
        assertEquals(0, count(found));
    }

    @Test
    public void detailShowsTheProductAddsToTheCartAndBuysNow() {
        PhoneHost.boot();
        TestAccounts.newClient();
        // An address is saved first, so the payment screen later has a delivery name to show.
        Shop.saveAddress("Lan Tran", "12 Le Loi");
        ProductDetailActivity detail = detail(tab(R.id.llInfo, R.id.rcProduct), "Cuticle oil");
        assertEquals("Cuticle oil", text(detail, R.id.tvName));
        assertEquals("8.5", text(detail, R.id.tvCoin));
        // "1/2" is the first of the two pager images counted on the next line.
        assertEquals("1/2", text(detail, R.id.tvIndex));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.pager)).getAdapter().getCount());
        // The description is loaded into the WebView as data, and the shadow keeps the last data
        // loaded.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wvDescription)).getLastLoadData().data.contains("vitamin E"));

        tap(detail, R.id.tvPlus);
        // Plus raises the amount from 1 to 2.
        assertEquals("2", text(detail, R.id.edtAmount));
        tap(detail, R.id.btnAddCard);
        PhoneHost.waitFor(() -> "2".equals(text(detail, R.id.tvCart)));
        assertEquals(detail.getString(R.string.add_product_success), ShadowToast.getTextOfLatestToast());
        tap(detail, R.id.rlCart);
        // The cart tap is checked by the intent it started, without running the cart screen.
        assertEquals(CartProductActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        tap(detail, R.id.btnBuyNow);
        Activity payment = next(detail);
        assertTrue(payment instanceof PaymentProductActivity);
        // The sum is 2 × 8.5 = 17, shipping is 2, and the total to pay is 17 + 2 = 19.
        assertEquals("17", text(payment, R.id.tvSumPrice));
        assertEquals("2", text(payment, R.id.tvShip));
        assertEquals("19", text(payment, R.id.tvPayment));
        PhoneHost.waitFor(() -> "Lan Tran".equals(text(payment, R.id.tvNameUser)));
        tap(payment, R.id.btnBooking);
        assertTrue(next(payment) instanceof HomeActivity);
    }

    @Test
    public void signingInFromTheDetailReloadsItWithOneBannerLoop() {
        PhoneHost.boot();
        // No account is signed in, so adding to the cart has to ask for a login.
        ProductDetailActivity detail = detail(tab(R.id.llInfo, R.id.rcProduct), "Cuticle oil");
        tap(detail, R.id.btnAddCard);
        // The login request was started for a result; it is captured, run by hand, and its result
        // is handed back to the detail screen.
        ShadowActivity.IntentForResult request = Ui.request(detail);
        Activity login = PhoneHost.start(request.intent);
        assertTrue(login instanceof LoginActivity);
        Ui.type(login, R.id.etUsername, "minh.hair");
        Ui.type(login, R.id.etPassword, "123456");
        tap(login, R.id.tvLogin);
        // Cleared, so that the reload which follows the login shows when it lands.
        ((TextView) detail.findViewById(R.id.tvName)).setText("");
        Ui.result(detail, request.intent, login);
        PhoneHost.waitFor(() -> text(detail, R.id.tvName).length() > 0);

        AtomicInteger moves = new AtomicInteger();
        ((ViewPager) detail.findViewById(R.id.pager)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                moves.incrementAndGet();
            }
        });
        // Advancing the main looper's clock by 4 s must give exactly one page change. A second
        // banner timer still running after the reload would move the pager more often.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, moves.get());
    }
}
