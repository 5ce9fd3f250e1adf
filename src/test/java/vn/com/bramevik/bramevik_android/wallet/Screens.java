package vn.com.bramevik.bramevik_android.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import host.PhoneHost;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.data.remote.ServiceGenerator;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.service.StandardService;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.utils.Settings;

import static org.robolectric.Shadows.shadowOf;

/** What the wallet and notification tests do: a user's taps through the screens, the camera, and others' calls meanwhile. */
public final class Screens {
    private Screens() {
    }

    /** Shows the next screen the app started (waits for it). */
    public static Activity next(Activity from) {
        return PhoneHost.start(PhoneHost.waitFor(() -> shadowOf(from).getNextStartedActivity()));
    }

    /** Shows the next screen the app started for a result. */
    public static Activity nextForResult(Activity from) {
        return PhoneHost.start(PhoneHost.waitFor(() -> {
            ShadowActivity.IntentForResult started;
            while ((started = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (started.requestCode >= 0) return started;
            }
            return null;
        }).intent);
    }

    /** Taps the side menu row with this title and shows the screen it opens. */
    public static Activity menu(HomeActivity home, int title) {
        ListView drawer = home.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (((HomeMenu) drawer.getAdapter().getItem(i)).getTitle().equals(home.getString(title))) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                return next(home);
            }
        }
        throw new AssertionError("no menu row " + home.getString(title));
    }

    /** The dialog on top, once it is one that holds this view. */
    public static AlertDialog dialog(int viewId) {
        return PhoneHost.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && d.findViewById(viewId) != null ? d : null;
        });
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A row of a list, scrolled into view. */
    public static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.scrollToPosition(position);
        PhoneHost.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int rows(Activity screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Scrolls to the end of a list, as a user does to load the next page. */
    public static void scrollToEnd(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        PhoneHost.idle();
    }

    /** Pulls a list down to refresh it: what the gesture hands to the refresh listener. */
    public static void pullToRefresh(Activity screen) {
        try {
            SwipeRefreshLayout layout = screen.findViewById(R.id.swipeRefresh);
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the phone's camera reads from the QR picture the server gives for a user (image_qr). */
    public static Result camera(String imageQr) {
        try {
            BufferedImage image = ImageIO.read(new URL(Settings.URL_SERVER + imageQr));
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The server, as the account signed in on the device: for what other people do meanwhile. */
    public static StandardService server() {
        return new ServiceGenerator(new Gson())
                .createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference());
    }

    public static RequestBody json(String... keysAndValues) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) body.put(keysAndValues[i], keysAndValues[i + 1]);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(body).toString());
    }

    public static <T> T call(retrofit2.Call<T> call) {
        try {
            T body = call.execute().body();
            if (body == null) throw new AssertionError("server refused " + call.request().url());
            return body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The signed-in technician asks the client to pay a price in cash; gives the technician's history entry. */
    public static String askToPay(User technician, User client, int price) {
        return call(server().createBooking(json("record_id", technician.getRecordId(), "price", "" + price, "tip", "0",
                "type_payment", "cash", "customer_id", client.getId()))).getData().getId();
    }

    /** The signed-in account pays its newest payment request, as its pay button does. */
    public static void payNewest(String price) {
        String entry = call(server().getHistoryTransaction("en", json())).getData().getListHistory().get(0).getId();
        String order = call(server().getBookingDetail(json("history_transaction_id", entry))).getData().getOrderId();
        call(server().updatePaymentOrder(json("order_id", order, "status", "client_accept", "price", price)));
    }
}
