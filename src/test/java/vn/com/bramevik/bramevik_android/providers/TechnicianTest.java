/*
 * Robolectric tests of the technician side: a client registering as a technician, and a technician
 * editing the service photos shown as banners. Both tests drive the screens through Ui and
 * PhoneHost and then read the stored data back from the server through TestAccounts. The damaged
 * helper writes an image file that cannot be read, so a refused upload can be mixed with good
 * ones, and banners returns the technician's stored banner list for the final checks.
 */
package vn.com.bramevik.bramevik_android.providers;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_tech.RegisterTechActivity;
import vn.com.bramevik.bramevik_android.ui.component.search_address.SearchActivity;
import vn.com.bramevik.bramevik_android.ui.component.service_info.ServiceInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.text;

/** Registering as a technician, and a technician's own service photos. */
@RunWith(RobolectricTestRunner.class)
public class TechnicianTest {
    @Before
    public void setUp() {
        PhoneHost.boot();
    }

    /** A picture file whose content no image reader takes, as a damaged download would be. */
    private static File damaged(Activity screen) throws IOException {
        // A nanoTime suffix gives each call its own file in the app's external files directory.
        File file = new File(screen.getExternalFilesDir(null), "damaged_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Plain text with a .jpg name: the extension says image, but no image decoder can read
            // the bytes.
            out.write("not a picture".getBytes());
        }
        return file;
    }

    private static JsonArray banners() {
        // Reads the signed-in technician's stored banners, so the checks see the server's data and
        // not the screen's.
        return TestAccounts.post("_api/user/get_info_technical_update", Map.of()).getAsJsonArray("data_banner");
    }

    @Test
    public void aClientRegistersAsTechnicianWithAvatarPhotosAddressAndPhone() throws IOException {
        User client = TestAccounts.newClient();
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        // Menu entry 16 opens the registration form, filled in from the signed-in client.
        RegisterTechActivity form = (RegisterTechActivity) Ui.menu(home, 16);
        assertEquals(client.getUsername(), text(form, R.id.etUsername));
        // The username comes from the account and cannot be edited in this form.
        assertFalse(form.findViewById(R.id.etUsername).isEnabled());
        assertEquals(client.getPhone(), text(form, R.id.etPhone));

        Ui.tap(form, R.id.imgAddAvatar);
        // Runs the crop step for the chosen avatar; the form then uploads it and shows a toast on
        // success.
        Ui.crop(form);
        PhoneHost.waitFor(() -> form.getString(R.string.update_avatar_successful).equals(ShadowToast.getTextOfLatestToast()));

        // A photo the server refuses keeps its tile; deleting that tile must not drop the good photo's path.
        RecyclerView photos = form.findViewById(R.id.rvServiceImage);
        // Row 0 is the add tile; tapping it offers a choice between gallery and camera.
        Ui.tap(Ui.row(photos, 0).findViewById(R.id.imgFile));
        Ui.tap(Ui.dialogView(R.id.tvChooseImg));
        Ui.answerWithFile(form, damaged(form));
        // Lets the refused upload finish before the next photo is added.
        Ui.settle();
        Ui.tap(Ui.row(photos, 0).findViewById(R.id.imgFile));
        Ui.tap(Ui.dialogView(R.id.tvTakeImg));
        PhoneHost.answerWithImage(form);
        Ui.settle();
        // Three tiles: the add tile, the refused photo's tile and the good photo's tile.
        assertEquals(3, Ui.count(photos));
        // Deleting one tile must leave the other photo's path in place, which the single .jpg
        // banner checked at the end proves.
        Ui.tap(Ui.row(photos, 1).findViewById(R.id.btnDelete));
        assertEquals(2, Ui.count(photos));

        Ui.type(form.findViewById(R.id.etFullname), "Hoa Tran");
        Ui.type(form.findViewById(R.id.etCertificate), "NT-" + client.getId());
        Ui.type(form.findViewById(R.id.etServiceType), "Nails");
        Ui.type(form.findViewById(R.id.etAboutMyself), "Gel and acrylic nails.");
        Ui.tap(form, R.id.etWorkAddress);
        // The address field starts a search screen for a result; the test runs it and hands the
        // picked address back.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        SearchActivity search = (SearchActivity) PhoneHost.start(request);
        Ui.type(search.findViewById(R.id.edtSearch), "9 Dong Khoi, District 1");
        Ui.tap(search, R.id.btnSearch);
        ListView places = search.findViewById(R.id.lvAddress);
        PhoneHost.waitFor(() -> places.getAdapter().getCount() > 0);
        // Simulates a tap on the first search result, which selects it and closes the search.
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        Ui.returnResult(form, request, search);
        assertEquals("9 Dong Khoi, District 1", text(form, R.id.etWorkAddress));

        Ui.tap(form, R.id.tvRegister);
        // Registration ends with a dialog; closing it finishes the form.
        PhoneHost.waitFor(() -> Ui.dialogView(R.id.imgClose) != null);
        Ui.tap(Ui.dialogView(R.id.imgClose));
        assertTrue(form.isFinishing());

        JsonObject tech = TestAccounts.post("_api/user/get_info_technical_update", Map.of());
        assertEquals("Hoa Tran", tech.get("fullname").getAsString());
        assertEquals("9 Dong Khoi, District 1", tech.get("address").getAsString());
        assertEquals(client.getPhone(), tech.get("phone").getAsString());
        // Only one banner is stored, so the refused photo was never saved as a path.
        assertEquals(1, banners().size());
        assertTrue(banners().toString(), banners().get(0).getAsString().endsWith(".jpg"));
    }

    @Test
    public void aTechnicianEditsServicePhotosAndEachTileOpensItsOwn() throws IOException {
        TestAccounts.newTechnician("Gallery Tech");
        // The technician starts with two banners, so the gallery shows them after the add tile.
        TestAccounts.post("_api/user/update_info_technical", Map.of("images", List.of("media/store-11a.png", "media/store-11b.png")));
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        ServiceInfoActivity info = (ServiceInfoActivity) Ui.menu(home, 12);
        RecyclerView photos = info.findViewById(R.id.rvServiceImage);
        // Three tiles: the add tile and the two stored banners.
        PhoneHost.waitFor(() -> Ui.count(photos) == 3);

        // Deletes the first banner, so row 1 then holds the second banner.
        Ui.tap(Ui.row(photos, 1).findViewById(R.id.btnDelete));
        Ui.tap(Ui.row(photos, 1).findViewById(R.id.imgFile));
        Intent viewer = shadowOf(info).getNextStartedActivity();
        // The viewer gets the full list and an index; the entry at that index must be the tapped
        // tile's own image.
        assertEquals("media/store-11b.png", viewer.getStringArrayListExtra("EXTRA_IMAGE_LIST").get(viewer.getIntExtra("CURRENT_IMAGE", -1)));

        Ui.tap(Ui.row(photos, 0).findViewById(R.id.imgFile));
        Ui.tap(Ui.dialogView(R.id.tvTakeImg));
        PhoneHost.answerWithImage(info);
        Ui.settle();
        // The new photo's tile is row 2, after the add tile and the remaining banner.
        Ui.tap(Ui.row(photos, 2).findViewById(R.id.imgFile));
        Intent added = shadowOf(info).getNextStartedActivity();
        String uploaded = added.getStringArrayListExtra("EXTRA_IMAGE_LIST").get(added.getIntExtra("CURRENT_IMAGE", -1));
        // A freshly uploaded image has a server path starting with "uploads/", unlike the seeded
        // "media/" paths.
        assertTrue(uploaded, uploaded.startsWith("uploads/"));

        Ui.tap(info, R.id.tvUpdate);
        PhoneHost.waitFor(() -> info.getString(R.string.upload_image_success).equals(ShadowToast.getTextOfLatestToast()));
        // Update stores the remaining banner and the upload in tile order, replacing the old list.
        assertEquals("[\"media/store-11b.png\",\"" + uploaded + "\"]", banners().toString());
        // The tiles stay after saving: the add tile and the two stored photos.
        assertEquals(3, Ui.count(photos));

        // Two photos picked at once, the first refused: the refused one's tile goes, the good one's stays.
        Ui.tap(Ui.row(photos, 0).findViewById(R.id.imgFile));
        Ui.tap(Ui.dialogView(R.id.tvChooseImg));
        // A two-item clip as a multi-pick from the gallery returns it, with the unreadable file
        // first.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(damaged(info)));
        picked.addItem(new ClipData.Item(Uri.fromFile(PhoneHost.photo(info))));
        Intent gallery = new Intent();
        gallery.setClipData(picked);
        // Delivers the clip as the result of the latest request the screen started.
        shadowOf(info).receiveResult(Ui.request(info).intent, Activity.RESULT_OK, gallery);
        // Rechecked on each poll: four tiles mean one new tile survived, and its viewer entry must
        // be an uploaded path.
        PhoneHost.waitFor(() -> {
            if (Ui.count(photos) != 4) return false;
            Ui.tap(Ui.row(photos, 3).findViewById(R.id.imgFile));
            // Index 2 of the viewer list is the tile in row 3, since the list leaves out the add
            // tile.
            String last = shadowOf(info).getNextStartedActivity().getStringArrayListExtra("EXTRA_IMAGE_LIST").get(2);
            return last != null && last.startsWith("uploads/");
        });
    }
}
