package vn.com.bramevik.bramevik_android.job8;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.lang.reflect.Field;

import host.PhoneHost;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.data.remote.ServiceGenerator;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.service.StandardService;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.utils.Settings;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the shop's screens (tap, type, pull, scroll, read), and the server calls that set up a
 * test's own cart lines, addresses and orders for the signed-in account.
 */
final class Shop {
    private Shop() {
    }

    static void tap(View view) {
        view.performClick();
        PhoneHost.idle();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        PhoneHost.idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** All texts shown under the view, joined by " | ". */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row shown at a position, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        PhoneHost.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** The first row showing the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of every row of the list, each scrolled into sight in turn. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count(list); i++) out.append(texts(row(list, i)));
        return out.toString();
    }

    /** Rows laid out on the screen, whatever the adapter says. */
    static int shown(RecyclerView list) {
        PhoneHost.idle();
        return list.getChildCount();
    }

    /** A finger flinging the list to its end. */
    static void scrollToEnd(RecyclerView list) {
        row(list, count(list) - 1);
        list.scrollBy(0, 10);
        PhoneHost.idle();
    }

    /** The pull-to-refresh gesture: the layout calls its listener. */
    static void pull(SwipeRefreshLayout layout) {
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PhoneHost.idle();
    }

    /** The screen the given one started with startActivity. */
    static Activity next(Activity from) {
        Intent intent = PhoneHost.waitFor(() -> shadowOf(from).getNextStartedActivity());
        return PhoneHost.start(intent);
    }

    /** The request of the screen's last startActivityForResult. */
    static ShadowActivity.IntentForResult request(Activity from) {
        return PhoneHost.waitFor(() -> shadowOf(from).getNextStartedActivityForResult());
    }

    /** Hands the result of a screen that has finished back to the screen that asked for it. */
    static void answer(Activity caller, ShadowActivity.IntentForResult request, Activity finished) {
        PhoneHost.waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        PhoneHost.idle();
    }

    /** From the launcher to the home screen, then the drawer entry of the given menu index. */
    static Activity fromMenu(int index) {
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        ListView drawer = home.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (((HomeMenu) drawer.getAdapter().getItem(i)).getIndex() == index) {
                drawer.performItemClick(null, i, i);
                return next(home);
            }
        }
        throw new AssertionError("no menu entry " + index);
    }

    // Server set-up for the signed-in account.

    /** A new client who registers as a technician with one store banner, signed in on this device. */
    static User newTechnician() {
        User client = TestAccounts.newClient();
        JsonObject body = object("fullname", "Store " + client.getUsername(), "certificate_number", "C-" + client.getUsername(),
                "address", "12 Le Loi, District 1", "about", "Nails and lashes", "gender", "2");
        JsonArray images = new JsonArray();
        images.add("media/banner-1.png");
        body.add("images", images);
        User.UserRespond respond = call(service().registerTech(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())));
        User.saveLoginInfo(App.getInstance().getSettingPreference(), respond);
        App.getInstance().signedUser = respond.getData();
        return respond.getData();
    }

    static void addToCart(String productId, int number) {
        call(service().updateCartProduct(json("id_product", productId, "number", "" + number, "key", "1")));
    }

    /** Saves a delivery address and returns its id. */
    static String saveAddress(String fullname, String street) {
        return call(service().sellInfoDeliverySave(json("fullname", fullname, "phone", "0901234567", "address_short", street,
                "district_name", "District 1", "state_name", "HCMC", "zip_code", "70000"))).getData().getId();
    }

    /** Books one piece of a product at its catalogue price and shipping fee. */
    static void book(String addressId, String productId, double price, double ship) {
        JsonObject body = object("id_delivery", addressId, "email", "", "total_price_product", "" + price, "total_fee_ship", "" + ship,
                "total_price_payment", "" + (price + ship), "buy_now", "1");
        JsonArray lines = new JsonArray();
        lines.add(object("_id", productId, "number", "1"));
        body.add("list_product", lines);
        call(service().orderBooking(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())));
    }

    private static StandardService service() {
        return new ServiceGenerator(new Gson())
                .createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference());
    }

    private static JsonObject object(String... keyValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) body.addProperty(keyValues[i], keyValues[i + 1]);
        return body;
    }

    private static RequestBody json(String... keyValues) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object(keyValues).toString());
    }

    private static <T> T call(retrofit2.Call<T> call) {
        try {
            retrofit2.Response<T> response = call.execute();
            if (!response.isSuccessful()) throw new AssertionError("server refused: " + response.code());
            return response.body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
