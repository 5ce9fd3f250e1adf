package vn.com.bramevik.bramevik_android.wallet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.utils.Settings;

import static vn.com.bramevik.bramevik_android.TestAccounts.call;
import static vn.com.bramevik.bramevik_android.TestAccounts.json;
import static vn.com.bramevik.bramevik_android.TestAccounts.service;

/** What only the wallet and notification tests do: the camera, and others' payment calls meanwhile. */
public final class Screens {
    private Screens() {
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

    /** The signed-in technician asks the client to pay a price in cash; gives the technician's history entry. */
    public static String askToPay(User technician, User client, int price) {
        return call(service().createBooking(json("record_id", technician.getRecordId(), "price", "" + price, "tip", "0",
                "type_payment", "cash", "customer_id", client.getId()))).getData().getId();
    }

    /** The signed-in account pays its newest payment request, as its pay button does. */
    public static void payNewest(String price) {
        String entry = call(service().getHistoryTransaction("en", json())).getData().getListHistory().get(0).getId();
        String order = call(service().getBookingDetail(json("history_transaction_id", entry))).getData().getOrderId();
        call(service().updatePaymentOrder(json("order_id", order, "status", "client_accept", "price", price)));
    }
}
