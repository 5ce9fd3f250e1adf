/*
 * These Robolectric tests cover wallet payments between a technician and a client through QR
 * scanning. openScanner opens the technician's wallet history and its scan button. Screens.camera
 * decodes the QR image the server holds for a user into the Result that handleResult takes. In the
 * main flow the scan leads to the payment form, then its confirmation dialog, then the request's
 * detail. The client then finds that request in the wallet history and pays it. Other cases check
 * refused codes, a typed referral code and the payment-request screen.
 */
package vn.com.bramevik.bramevik_android.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.info_payment.InfoPaymentActivity;
import vn.com.bramevik.bramevik_android.ui.component.list_history_wallet.HistoryWalletActivity;
import vn.com.bramevik.bramevik_android.ui.component.payment_request.PaymentRequestActivity;
import vn.com.bramevik.bramevik_android.ui.component.scan_qr.ScanQrActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.row;
import static vn.com.bramevik.bramevik_android.Ui.text;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    static ScanQrActivity openScanner(User technician) {
        // The history is opened as the technician, using the password that the account helpers
        // registered.
        HistoryWalletActivity history = WalletHistoryTest.openHistory(technician, "secret1");
        history.findViewById(R.id.imgScanQR).performClick();
        return (ScanQrActivity) Ui.next(history);
    }

    @Test
    public void technicianScansClientAsksForPaymentWithTipAndClientPays() {
        PhoneHost.boot();
        User client = TestAccounts.newClient();
        User technician = TestAccounts.newTechnician("Hoa Scan");
        ScanQrActivity scanner = openScanner(technician);
        // The scanner is given the client's own QR code as the camera would read it.
        scanner.handleResult(Screens.camera(client.getImageQr()));

        InfoPaymentActivity pay = (InfoPaymentActivity) Ui.next(scanner);
        assertEquals(client.getFullname(), text(pay, R.id.tvUsername));
        assertEquals(client.getCodeIntroduce(), text(pay, R.id.tvCodeIntro));
        ((EditText) pay.findViewById(R.id.edtCoin)).setText("50");
        // Amount 50 with the tip in row 2, which the dialog shows as 10%, gives a total of 50 + 5
        // = 55.
        row(pay, R.id.rvTips, 2).performClick();
        pay.findViewById(R.id.btnCash).performClick();
        Dialog confirm = Ui.dialog(R.id.tvMoneyPayment);
        assertEquals("10%", ((TextView) confirm.findViewById(R.id.tvTip)).getText().toString());
        assertTrue(((TextView) confirm.findViewById(R.id.tvTotalMoney)).getText().toString().contains("55"));
        confirm.findViewById(R.id.btnApply).performClick();

        DetailTransactionActivity request = (DetailTransactionActivity) Ui.next(pay);
        // The payment form finishes once it has started the request's detail screen.
        assertTrue(pay.isFinishing());
        PhoneHost.waitFor(() -> client.getFullname().equals(text(request, R.id.tvNameUserPayment)));
        assertEquals(request.getString(R.string.text_request_payment), text(request, R.id.tvTitle));
        assertEquals(request.getString(R.string.text_dola) + "55", text(request, R.id.tvTotalMoneyPayment));

        // The client finds it in the wallet and pays it: 5% of it comes back as coins.
        HistoryWalletActivity mine = WalletHistoryTest.openHistory(client, "secret1");
        // The new request is the first history row, and until it is paid its coin slot shows the
        // waiting text.
        assertEquals(mine.getString(R.string.text_wait_confirmation), text(row(mine, R.id.rvHistoryWallet, 0), R.id.tvCoin));
        row(mine, R.id.rvHistoryWallet, 0).performClick();
        DetailTransactionActivity bill = (DetailTransactionActivity) Ui.next(mine);
        // The accept area becomes visible once the bill has loaded, and only then does the pay
        // button act.
        PhoneHost.waitFor(() -> bill.findViewById(R.id.lnAccept).getVisibility() == View.VISIBLE);
        bill.findViewById(R.id.btnPayment).performClick();
        Dialog done = Ui.dialog(R.id.tvContent);
        assertEquals(bill.getString(R.string.text_payment_success), ((TextView) done.findViewById(R.id.tvContent)).getText().toString());
        PhoneHost.waitFor(() -> bill.findViewById(R.id.lnDetail).getVisibility() == View.VISIBLE);
        // 5% of 55 is 2.75, which the bill shows as 3 coins.
        assertEquals("3 " + bill.getString(R.string.text_coin), text(bill, R.id.tvTotalMoney));
    }

    @Test
    public void scannerRefusesUnknownCodesAndTakesATypedReferralCode() {
        PhoneHost.boot();
        User technician = TestAccounts.newTechnician("Hoa Code");
        ScanQrActivity scanner = openScanner(technician);

        // A code that belongs to no user is refused with a toast.
        scanner.handleResult(new Result("qr:nobody", null, null, BarcodeFormat.QR_CODE));
        PhoneHost.waitFor(() -> scanner.getString(R.string.text_qr_code_invalid).equals(ShadowToast.getTextOfLatestToast()));
        scanner.handleResult(Screens.camera(technician.getImageQr()));
        // This toast has the same text as the first one, so the wait counts toasts instead of
        // comparing the text.
        PhoneHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(scanner.getString(R.string.text_qr_code_invalid), ShadowToast.getTextOfLatestToast());
        // No refused scan started another screen.
        assertNull(shadowOf(scanner).getNextStartedActivity());

        // The code is typed after the "CH" the dialog shows: an empty one is refused at once.
        scanner.findViewById(R.id.btnCodeIntro).performClick();
        Dialog code = Ui.dialog(R.id.edtCodeAuthen);
        // Applying with an empty field is refused at once, and the dialog stays open.
        code.findViewById(R.id.btnApply).performClick();
        assertEquals(scanner.getString(R.string.text_not_enter_referral), ShadowToast.getTextOfLatestToast());
        assertTrue(code.isShowing());
        ((EditText) code.findViewById(R.id.edtCodeAuthen)).setText("99999");
        code.findViewById(R.id.btnApply).performClick();
        // An unknown code is refused only after a server check, so the toast is awaited.
        PhoneHost.waitFor(() -> scanner.getString(R.string.text_referral_invalid).equals(ShadowToast.getTextOfLatestToast()));

        scanner.findViewById(R.id.btnCodeIntro).performClick();
        code = Ui.dialog(R.id.edtCodeAuthen);
        ((EditText) code.findViewById(R.id.edtCodeAuthen)).setText("11");
        code.findViewById(R.id.btnApply).performClick();
        // This returns null until the scanner starts a screen, and waitFor hands back the first
        // intent it starts.
        Intent pay = PhoneHost.waitFor(() -> shadowOf(scanner).getNextStartedActivity());
        assertEquals(InfoPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The extra is the dialog's "CH" followed by the typed "11".
        assertEquals("CH11", pay.getStringExtra("INFO_QR_REFERRAL"));
    }

    @Test
    public void paymentRequestScreenOpensWithItsTitle() {
        PhoneHost.boot();
        TestAccounts.newClient();
        // In the phone's own language, so that the layout and the code speak the same one.
        App.getInstance().saveLanguage("en");
        PaymentRequestActivity screen = (PaymentRequestActivity) PhoneHost.start(
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaymentRequestActivity.class));
        assertEquals(screen.getString(R.string.text_request_payment), text(screen, R.id.tvTitle));
        // The back button finishes the screen.
        screen.findViewById(R.id.imgBackHome).performClick();
        assertTrue(screen.isFinishing());
    }
}
