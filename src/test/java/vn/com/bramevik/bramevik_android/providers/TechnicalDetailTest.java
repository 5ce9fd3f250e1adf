/*
 * Robolectric tests of a provider's detail screen, run against a test backend that TestAccounts
 * seeds through API calls. The private open helper launches one HomeActivity, kept in the home
 * field and reused, and starts the detail screen from it for a given account id. Each test then
 * drives the screen and checks its views, the intents it starts, its dialogs and its toasts. The
 * tests cover services by category tab, image zoom, rating and liking, paged comments with
 * replies, a referred client's booking, and a technician taking a tipped payment after scanning a
 * code.
 */
package vn.com.bramevik.bramevik_android.providers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.comment_detail.CommentDetailActivity;
import vn.com.bramevik.bramevik_android.ui.component.create_comment.CreateCommentActivity;
import vn.com.bramevik.bramevik_android.ui.component.detail_transaction.DetailTransactionActivity;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.info_payment.InfoPaymentActivity;
import vn.com.bramevik.bramevik_android.ui.component.sliding_image.SlidingImageActivity;
import vn.com.bramevik.bramevik_android.ui.component.technical_detail.TechnicalDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.text;

/** A provider's detail — info, services, images, rating, likes, comments, booking. */
@RunWith(RobolectricTestRunner.class)
public class TechnicalDetailTest {
    /**
     * Launched on the first call to open and reused, so a second open in the same test starts
     * another detail screen from the same home.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        PhoneHost.boot();
    }

    /**
     * Waits until the full name is filled, because the screen loads the account asynchronously and
     * its views are empty until then.
     */
    private TechnicalDetailActivity open(String accountId) {
        if (home == null) home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        // The screen is started through its own getStartIntent, so the test passes the account id
        // exactly as the app does.
        home.startActivity(TechnicalDetailActivity.getStartIntent(home, accountId));
        // Ui.next returns the activity that home just started; the cast fails if anything other
        // than the detail screen was started.
        TechnicalDetailActivity detail = (TechnicalDetailActivity) Ui.next(home);
        PhoneHost.waitFor(() -> ((TextView) detail.findViewById(R.id.tvFullname)).getText().length() > 0);
        return detail;
    }

    /** A technician with two banners and services in two categories (nails: two, lashes: one). */
    private static User technicianWithServices() {
        // The nanoTime suffix keeps technician names apart across tests that share the backend.
        User tech = TestAccounts.newTechnician("Detail Tech " + System.nanoTime() % 100000);
        // Two banner images, so the banner viewer gets a list of two.
        TestAccounts.post("_api/user/update_info_technical", Map.of("images", List.of("media/store-11a.png", "media/store-11b.png"),
                "address", "12 Le Loi, District 1", "about", "Nails for ten years."));
        // Two services go into category 21 and one into category 25, so the first tab lists two
        // rows and the second tab lists one.
        TestAccounts.post("_api/record/save_service", Map.of("id_category", "21", "name", "Gel manicure", "price", "25", "img_src", "media/service-201.png"));
        TestAccounts.post("_api/record/save_service", Map.of("id_category", "21", "name", "Spa pedicure", "price", "35", "img_src", "media/service-202.png"));
        TestAccounts.post("_api/record/save_service", Map.of("id_category", "25", "name", "Lash lift", "price", "40", "img_src", "media/service-203.png"));
        return tech;
    }

    @Test
    public void detailShowsInfoServicesAndZoomsImages() {
        User tech = technicianWithServices();
        TechnicalDetailActivity detail = open(tech.getId());
        assertEquals(tech.getFullname(), text(detail, R.id.tvFullname));
        assertEquals("12 Le Loi, District 1", text(detail, R.id.tvAddress));
        assertEquals("Nails for ten years.", text(detail, R.id.tvIntro));
        RecyclerView services = detail.findViewById(R.id.rvServiceName);
        assertTrue(Ui.texts(services).contains("Gel manicure"));
        assertTrue(Ui.texts(services).contains("Spa pedicure"));

        // Tabs are category rows: row 0 is category 21 and row 1 is category 25, and tapping a
        // tab's label refills the services list.
        RecyclerView tabs = detail.findViewById(R.id.rvServiceParent);
        Ui.tap(Ui.row(tabs, 1).findViewById(R.id.tvTabService));
        // Polls with waitFor because the refill is asynchronous; a count of 1 means only the lash
        // service is shown.
        PhoneHost.waitFor(() -> Ui.count(services) == 1);
        assertTrue(Ui.texts(services).contains("Lash lift"));
        Ui.tap(Ui.row(tabs, 0).findViewById(R.id.tvTabService));
        PhoneHost.waitFor(() -> Ui.count(services) == 2);

        // The banner opens the viewer on both banners; the second service's logo opens on that logo.
        Ui.tap(detail.findViewById(R.id.pager).findViewById(R.id.image));
        // Tapping an image starts the viewer but does not run it; the test only reads the intent
        // the viewer would get.
        Intent banners = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, banners.getStringArrayListExtra("EXTRA_IMAGE_LIST").size());
        Ui.tap(Ui.row(services, 1).findViewById(R.id.imgLogo));
        Intent logo = shadowOf(detail).getNextStartedActivity();
        // Only the tapped service's logo is sent, so the list holds one image and its index is 0.
        assertTrue(logo.getStringArrayListExtra("EXTRA_IMAGE_LIST").get(0).endsWith("media/service-202.png"));
        assertEquals(0, logo.getIntExtra("CURRENT_IMAGE", -1));
        // Starting the captured intent confirms it opens the sliding image viewer.
        assertTrue(PhoneHost.start(logo) instanceof SlidingImageActivity);

        // Tapping the address starts navigation with a google.navigation URI whose query is the
        // address text as shown.
        Ui.tap(detail, R.id.tvAddress);
        assertEquals("google.navigation:q=12 Le Loi, District 1",
                shadowOf(detail).getNextStartedActivity().getData().toString());
    }

    @Test
    public void ratingAndLikingNeedOneAnswerEach() {
        User tech = technicianWithServices();
        // Made after the technician, this client is the account that rates and likes.
        TestAccounts.newClient();
        TechnicalDetailActivity detail = open(tech.getId());
        // The gold count is read first, so the check after rating depends only on the increase of
        // one.
        int gold = Integer.parseInt(text(detail, R.id.tvMountGold));
        RecyclerView tabs = detail.findViewById(R.id.rvServiceParent);
        // Switches to the second tab first, so the later check can show that the refill after
        // rating resets to the first tab.
        Ui.tap(Ui.row(tabs, 1).findViewById(R.id.tvTabService));
        Ui.tap(detail, R.id.tvRating);
        Dialog rating = ShadowDialog.getLatestDialog();
        // Picks the gold option in the rating dialog; tapping tvRating sends it.
        Ui.tap(rating.findViewById(R.id.imgGoldTransparent));
        Ui.tap(rating.findViewById(R.id.tvRating));
        // The count rises asynchronously once the server accepts the rating.
        PhoneHost.waitFor(() -> Integer.parseInt(text(detail, R.id.tvMountGold)) == gold + 1);
        assertEquals(detail.getString(R.string.rating_success), ShadowToast.getTextOfLatestToast());
        // The services refilled after the rating are the first tab's, and that tab is the selected one.
        assertEquals(Typeface.BOLD, ((TextView) Ui.row(tabs, 0).findViewById(R.id.tvTabService)).getTypeface().getStyle());

        // A second rating from the same client, even of another kind, is refused with the
        // duplicate_rating toast and leaves the gold count as it was.
        Ui.tap(detail, R.id.tvRating);
        Dialog again = ShadowDialog.getLatestDialog();
        Ui.tap(again.findViewById(R.id.imgDiamondTransparent));
        Ui.tap(again.findViewById(R.id.tvRating));
        PhoneHost.waitFor(() -> detail.getString(R.string.duplicate_rating).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(gold + 1, Integer.parseInt(text(detail, R.id.tvMountGold)));

        RecyclerView services = detail.findViewById(R.id.rvServiceName);
        View row = Ui.row(services, 0);
        String likes = ((TextView) row.findViewById(R.id.tvTotalLike)).getText().toString();
        // The like count is shown as "(n)"; dropping every non-digit leaves n, so "(3)" gives 3.
        int before = Integer.parseInt(likes.replaceAll("\\D", ""));
        Ui.tap(row.findViewById(R.id.cbLike));
        // Row 0 is looked up again on each poll, since the list may rebind its rows after the
        // like.
        PhoneHost.waitFor(() -> ((TextView) Ui.row(services, 0).findViewById(R.id.tvTotalLike)).getText().toString()
                .equals("(" + (before + 1) + ")"));
        // Opening a new detail screen reloads from the server, so the checked box and the count
        // show that the like was stored.
        TechnicalDetailActivity reopened = open(tech.getId());
        View liked = Ui.row(reopened.findViewById(R.id.rvServiceName), 0);
        assertTrue(((CheckBox) liked.findViewById(R.id.cbLike)).isChecked());
        assertEquals("(" + (before + 1) + ")", ((TextView) liked.findViewById(R.id.tvTotalLike)).getText().toString());
    }

    @Test
    public void commentsPageNewestFirstAndNewOnesCarryImagesAndReplies() {
        User tech = TestAccounts.newTechnician("Commented Tech");
        TestAccounts.newClient();
        // Twelve level 1 comments are posted in order, so "note 12" is the newest.
        for (int i = 1; i <= 12; i++) TestAccounts.post("_api/comment/send_comment", Map.of("comment", "note " + i, "level", "1", "account_id", tech.getId()));
        TechnicalDetailActivity detail = open(tech.getId());
        RecyclerView comments = detail.findViewById(R.id.rvComment);
        // The first page holds ten comments; tapping the total-comment label loads the remaining
        // two.
        PhoneHost.waitFor(() -> Ui.count(comments) == 10);
        Ui.tap(detail, R.id.tvTotalComment);
        PhoneHost.waitFor(() -> Ui.count(comments) == 12);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 12; i++) shown.add(((TextView) Ui.row(comments, i).findViewById(R.id.tvContent)).getText().toString());
        // Row i must hold "note (12 - i)", which puts the comments newest first, and the list text
        // is printed when this fails.
        for (int i = 0; i < 12; i++) assertEquals(shown.toString(), "note " + (12 - i), shown.get(i));
        // With every comment loaded, the load-more label is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tvTotalComment).getVisibility());

        Ui.tap(detail, R.id.tvAddNewComment);
        // Writing a comment is started for a result, so the test runs the request itself and later
        // hands the result back.
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        CreateCommentActivity write = (CreateCommentActivity) PhoneHost.start(request);
        Ui.type(write.findViewById(R.id.etContent), "Lovely nails");
        Ui.tap(write, R.id.imgCamera);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvTakeImg));
        // Answers the camera request with an image, which adds an attachment tile to the form.
        PhoneHost.answerWithImage(write);
        View attached = ((android.view.ViewGroup) write.findViewById(R.id.llImageList)).getChildAt(0);
        // Sending waits until the attachment's progress bar is gone, which means its upload has
        // finished.
        PhoneHost.waitFor(() -> attached.findViewById(R.id.pb).getVisibility() == View.GONE);
        Ui.tap(write, R.id.imgSend);
        PhoneHost.waitFor(write::isFinishing);
        // Hands the finished form's result back to the detail screen, which reloads its comments.
        Ui.returnResult(detail, request, write);
        // The reload returns to the first page of ten with the new comment at the top.
        PhoneHost.waitFor(() -> Ui.count(comments) == 10
                && "Lovely nails".equals(((TextView) Ui.row(comments, 0).findViewById(R.id.tvContent)).getText().toString()));
        View mine = Ui.row(comments, 0);
        // The new comment carries exactly the one attached image.
        assertEquals(1, ((android.view.ViewGroup) mine.findViewById(R.id.llImageList1)).getChildCount());

        // Tapping the reply area opens that comment's thread, which shows the comment first.
        Ui.tap(mine.findViewById(R.id.rlReply));
        CommentDetailActivity replies = (CommentDetailActivity) Ui.next(detail);
        PhoneHost.waitFor(() -> text(replies, R.id.tvContent).equals("Lovely nails"));
        Ui.type(replies.findViewById(R.id.etContent), "Thank you!");
        Ui.tap(replies, R.id.imgSend);
        RecyclerView list = replies.findViewById(R.id.rvComment);
        PhoneHost.waitFor(() -> Ui.count(list) == 1);
        assertTrue(Ui.texts(Ui.row(list, 0)).contains("Thank you!"));
        // A sent reply clears the input and appears as the thread's only row.
        assertEquals("", text(replies, R.id.etContent));
    }

    @Test
    public void aReferredClientAsksToBookAndPay() {
        User tech = TestAccounts.newTechnician("Bookable Tech");
        TestAccounts.newClient();
        // Pointing the client's referrer phone at the technician makes the client referred by
        // them, which is what shows the booking options.
        TestAccounts.call("PUT", "_api/user/update_profile", Map.of("phone_ref", tech.getPhone(), "short_name_phone_ref", "VN"));
        TechnicalDetailActivity detail = open(tech.getId());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llOption).getVisibility());
        Ui.tap(detail, R.id.tvPayCash);
        // The dialog appears only after a request returns, so the test polls until it exists and
        // has a close button.
        PhoneHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnClose) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        Ui.tap(notice.findViewById(R.id.btnClose));
        // The close button dismisses the notice.
        assertFalse(notice.isShowing());
    }

    @Test
    public void aTechnicianTakesAPaymentWithATip() {
        User client = TestAccounts.newClient();
        TestAccounts.newTechnician("Tipped Tech");
        // This test launches home itself instead of using open, because it starts from the
        // technician's wallet.
        home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        // Menu entry 8 is the screen that holds the scan-QR button.
        Activity wallet = Ui.menu(home, 8);
        Ui.tap(wallet, R.id.imgScanQR);
        Activity scan = Ui.next(wallet);
        Ui.tap(scan, R.id.btnCodeIntro);
        Dialog code = ShadowDialog.getLatestDialog();
        // The dialog shows the "CH" every code starts with; the user types the rest.
        Ui.type(code.findViewById(R.id.edtCodeAuthen), client.getCodeIntroduce().substring(2));
        Ui.tap(code.findViewById(R.id.btnApply));
        // Applying a valid code opens the payment screen for the client who owns it.
        Activity pay = Ui.next(scan);
        assertTrue(pay instanceof InfoPaymentActivity);
        assertEquals(client.getFullname(), text(pay, R.id.tvUsername));

        RecyclerView tips = pay.findViewById(R.id.rvTips);
        // The tip options load asynchronously; five rows are expected.
        PhoneHost.waitFor(() -> Ui.count(tips) == 5);
        Ui.type(pay.findViewById(R.id.edtCoin), "40");
        // Picks the third tip option after entering 40 coins; the confirmation then shows a total
        // of 44.
        Ui.tap(Ui.row(tips, 2));
        Ui.tap(pay, R.id.btnCash);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's texts are the failure message, so a wrong total shows what was displayed.
        assertTrue(Ui.texts(confirm.getWindow().getDecorView()), Ui.texts(confirm.getWindow().getDecorView()).contains("44"));
        Ui.tap(confirm.findViewById(R.id.btnApply));
        Activity receipt = Ui.next(pay);
        assertTrue(receipt instanceof DetailTransactionActivity);
        // Confirming opens the transaction detail and closes the payment screen.
        assertTrue(pay.isFinishing());
    }
}
