/*
 * These Robolectric tests cover the seller's store screen, reached through drawer entry 15 after
 * Shop.newTechnician registers a technician with one banner. One test edits the details: the
 * address comes from a finder started for a result, the phone and description are typed, and
 * banners are added through the gallery dialog. It saves, then reopens the screen to check what
 * was kept. The other test creates, edits and deletes a store product through forms started for a
 * result. The helpers banners and addImage read the banner count and run the gallery flow.
 */
package vn.com.bramevik.bramevik_android.shop;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.ui.component.my_store.MyStoreActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.com.bramevik.bramevik_android.Ui.count;
import static vn.com.bramevik.bramevik_android.Ui.row;
import static vn.com.bramevik.bramevik_android.Ui.tap;
import static vn.com.bramevik.bramevik_android.Ui.text;

/** The seller's store, its details and banners, and its products. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * This helper keeps only the digits inside the trailing "(n/10)", so a label ending in
     * "(3/10)" gives "3". A label without that pattern comes back unchanged, so the digit
     * comparisons fail and the waits keep polling.
     */
    private static String banners(Activity store) {
        return text(store, R.id.tvAvatar).replaceAll(".*\\((\\d+)/10\\)", "$1");
    }

    /** Taps the add tile of an image list, chooses the gallery and picks a photo. */
    private static void addImage(Activity screen) {
        // The add tile sits in row 0 of the image list.
        tap(row(screen.findViewById(R.id.rcAvatar), 0).findViewById(R.id.lnAddImg));
        // The latest dialog is the picker that the tap just opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvChooseImg));
        PhoneHost.answerWithImage(screen);
    }

    @Test
    public void storeDetailsAndBannersAreEditedAndSaved() {
        PhoneHost.boot();
        Shop.newTechnician();
        Activity store = Shop.fromMenu(15);
        // The technician was registered with one banner image, so the count starts at 1.
        PhoneHost.waitFor(() -> "1".equals(banners(store)));
        assertEquals("12 Le Loi, District 1", text(store, R.id.tvAddress));

        tap(store, R.id.tvAddress);
        // The address finder is started for a result; the test captures it, starts it by hand and
        // later delivers its result with Ui.result.
        ShadowActivity.IntentForResult search = Ui.request(store);
        Activity finder = PhoneHost.start(search.intent);
        Ui.type(finder, R.id.edtSearch, "9 Nguyen Hue");
        tap(finder, R.id.btnSearch);
        ListView places = finder.findViewById(R.id.lvAddress);
        PhoneHost.waitFor(() -> places.getCount() > 0);
        // The first place's text is read before the click, so the store field can be compared with
        // it afterwards.
        String address = places.getAdapter().getItem(0).toString();
        places.performItemClick(null, 0, 0);
        Ui.result(store, search.intent, finder);
        assertEquals(address, text(store, R.id.tvAddress));
        Ui.type(store, R.id.etPhone, "912000111");
        Ui.type(store, R.id.etDescriptionInformation, "Gel nails and lash lifts");
        addImage(store);
        addImage(store);
        // Each added image raises the count, so two additions take it from 1 to 3.
        PhoneHost.waitFor(() -> "3".equals(banners(store)));
        tap(row(store.findViewById(R.id.rcAvatar), 2).findViewById(R.id.imgDelete));
        // The count drops at once, without a wait, so removing a banner needs no server reply
        // before saving.
        assertEquals("2", banners(store));
        // Saving waits until the remaining banner's progress bar is gone, that is, until its
        // upload has finished.
        PhoneHost.waitFor(() -> row(store.findViewById(R.id.rcAvatar), 1).findViewById(R.id.pb).getVisibility() == View.GONE);
        tap(store, R.id.btnUpdate);
        PhoneHost.waitFor(() -> store.getString(R.string.update_store_success).equals(ShadowToast.getTextOfLatestToast()));

        Activity again = PhoneHost.start(MyStoreActivity.getStartIntent(store));
        PhoneHost.waitFor(() -> "2".equals(banners(again)));
        assertEquals(address, text(again, R.id.tvAddress));
        // The phone number was typed without a leading 0 and comes back in international form with
        // +84.
        assertEquals("+84912000111", text(again, R.id.etPhone));
        assertEquals("Gel nails and lash lifts", text(again, R.id.etDescriptionInformation));

        // Ten banners at most: the eleventh is refused.
        for (int i = 2; i < 10; i++) addImage(again);
        // The loop adds 8 images (i from 2 to 9), which takes the count from 2 to 10.
        PhoneHost.waitFor(() -> "10".equals(banners(again)));
        addImage(again);
        assertEquals(again.getString(R.string.err_img_limit_10), ShadowToast.getTextOfLatestToast());
        assertEquals("10", banners(again));
    }

    @Test
    public void storeProductsAreCreatedEditedAndDeleted() {
        PhoneHost.boot();
        Shop.newTechnician();
        Activity store = Shop.fromMenu(15);
        tap(store, R.id.rlProduct);
        RecyclerView products = store.findViewById(R.id.rcProduct);
        // Either the empty-state view or rows mean the list has loaded; only then is its count
        // checked.
        PhoneHost.waitFor(() -> store.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE || count(products) > 0);
        assertEquals(0, count(products));

        tap(store, R.id.lnAddProduct);
        ShadowActivity.IntentForResult create = Ui.request(store);
        Activity form = PhoneHost.start(create.intent);
        Spinner categories = form.findViewById(R.id.spCatetgory);
        // The categories come from the server, so a selection is made only once the adapter has
        // entries.
        PhoneHost.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() > 0);
        addImage(form);
        Ui.type(form, R.id.etProductName, "Gel nails");
        Ui.type(form, R.id.etProductNameEng, "Gel nails");
        Ui.type(form, R.id.etPrice, "30");
        categories.setSelection(0);
        // Idling lets the selection callbacks run before the selected item is read.
        PhoneHost.idle();
        String category = (String) categories.getSelectedItem();
        // The form is saved only once its single image is counted and that image's upload spinner
        // is gone.
        PhoneHost.waitFor(() -> text(form, R.id.tvAvatar).contains("1/1") && row(form.findViewById(R.id.rcAvatar), 1).findViewById(R.id.pb).getVisibility() == View.GONE);
        tap(form, R.id.tvAction);
        // Delivering the form's result back to the store adds the new product row.
        Ui.result(store, create.intent, form);
        assertEquals(1, count(products));
        String shown = Ui.texts(row(products, 0));
        assertTrue(shown, shown.contains("Gel nails") && shown.contains(category) && shown.contains("30"));

        tap(row(products, 0).findViewById(R.id.lnItemProduct));
        ShadowActivity.IntentForResult edit = Ui.request(store);
        Activity editing = PhoneHost.start(edit.intent);
        // The edit form fills its fields from the server, so the name is awaited before the price
        // is read.
        PhoneHost.waitFor(() -> "Gel nails".equals(text(editing, R.id.etProductName)));
        assertEquals("30", text(editing, R.id.etPrice));
        assertTrue(text(editing, R.id.tvAvatar).endsWith("(1/1)"));
        Ui.type(editing, R.id.etPrice, "35");
        tap(editing, R.id.tvAction);
        Ui.result(store, edit.intent, editing);
        assertTrue(Ui.texts(row(products, 0)).contains("35"));

        // Removing a product asks for confirmation first; the latest dialog is that prompt.
        tap(row(products, 0).findViewById(R.id.imvRemove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
        PhoneHost.waitFor(() -> count(products) == 0);
        // Leaving the tab and coming back reloads the list, which must then show the empty state.
        tap(store, R.id.rlInfo);
        tap(store, R.id.rlProduct);
        PhoneHost.waitFor(() -> store.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertFalse(Ui.texts(products).contains("Gel nails"));
    }
}
