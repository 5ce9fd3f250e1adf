/*
 * Drives the profile screen end to end as a newly created client: editing details with an address
 * chosen from the search screen, changing the password, replacing the avatar through the cropper,
 * and deleting the account. Every test boots PhoneHost, creates a client through TestAccounts, and
 * opens the profile through the profile helper, which goes via the home drawer. Activities started
 * for a result are resumed by hand. The intent is captured first, the started screen is driven,
 * and Ui.result then hands that screen's answer back to the profile. Saved values are checked on
 * App.getInstance().signedUser and the latest toast.
 */
package vn.com.bramevik.bramevik_android.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.profile.ProfileActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_client.CountryCodesAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.dialogWith;
import static vn.com.bramevik.bramevik_android.Ui.next;
import static vn.com.bramevik.bramevik_android.Ui.started;
import static vn.com.bramevik.bramevik_android.Ui.tap;
import static vn.com.bramevik.bramevik_android.Ui.text;
import static vn.com.bramevik.bramevik_android.Ui.type;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** A new client's profile, opened from the first drawer row (the user's name). */
    private static ProfileActivity profile(User client) {
        // The empty lambda leaves the home screen unconfigured, so the drawer's first row carries
        // the signed-in client's full name for the menu tap to find.
        HomeActivity home = PhoneHost.launch(HomeActivity.class, screen -> {
        });
        Ui.menu(home, client.getFullname());
        ProfileActivity profile = (ProfileActivity) next(home);
        // Waiting until the full-name field matches the client makes sure the profile data has
        // loaded before callers read or overwrite any field.
        PhoneHost.waitFor(() -> text(profile, R.id.etFullname).equals(client.getFullname()));
        return profile;
    }

    private static void logIn(Activity login, String username, String password) {
        type(login, R.id.etUsername, username);
        type(login, R.id.etPassword, password);
        tap(login, R.id.tvLogin);
    }

    /**
     * The client's password is "secret1", the value the password and delete tests log in with.
     */
    @Test
    public void theProfileIsEditedWithAnAddressPickedFromTheSearch() {
        PhoneHost.boot();
        User client = TestAccounts.newClient();
        ProfileActivity profile = profile(client);
        assertEquals(client.getUsername(), text(profile, R.id.tvUserName));
        assertEquals(client.getPhone(), text(profile, R.id.etPhone));

        type(profile, R.id.etFullname, "Dang Thi Mai");
        String email = "mai" + System.nanoTime() + "@mail.test";
        type(profile, R.id.etEmail, email);
        Spinner codes = profile.findViewById(R.id.spCode1);
        // Every position is scanned and each "VN" match is selected, so with duplicates the last
        // one wins; with none, the spinner keeps its current selection.
        for (int i = 0; i < codes.getCount(); i++) {
            if ("VN".equals(((CountryCodesAdapter.CountryCode) codes.getItemAtPosition(i)).regionCode)) codes.setSelection(i);
        }
        // The result is always "09" plus eight digits. For example, nanoTime/1000 = 1234567890123
        // gives 67890123 after % 100000000, so the phone is "0967890123"; the saved value is then
        // expected as "+84967890123".
        String phone = "09" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        type(profile, R.id.etPhone, phone);
        ((Spinner) profile.findViewById(R.id.spSex)).setSelection(2);
        PhoneHost.idle();

        tap(profile, R.id.tvWorkAddress);
        // Peeking leaves the intent in the queue for next() to start, while keeping it so
        // Ui.result can answer this exact request later.
        Intent request = shadowOf(profile).peekNextStartedActivityForResult().intent;
        Activity search = next(profile);
        // An empty query is tried first and must be refused with the empty-address toast before a
        // real search is made.
        type(search, R.id.edtSearch, "");
        tap(search, R.id.btnSearch);
        assertEquals(search.getString(R.string.err_empty_address), ShadowToast.getTextOfLatestToast());
        type(search, R.id.edtSearch, "45 Nguyen Hue, District 1");
        tap(search, R.id.btnSearch);
        ListView places = search.findViewById(R.id.lvAddress);
        // Results arrive asynchronously, so the first row is clicked only once the adapter holds
        // at least one place.
        PhoneHost.waitFor(() -> places.getAdapter().getCount() > 0);
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        Ui.result(profile, request, search);
        assertEquals("45 Nguyen Hue, District 1", text(profile, R.id.tvWorkAddress));

        tap(profile, R.id.btnUpdate);
        // The update is asynchronous; the new full name appearing on signedUser marks the point
        // where the other saved fields can be compared.
        PhoneHost.waitFor(() -> "Dang Thi Mai".equals(App.getInstance().signedUser.getFullname()));
        User saved = App.getInstance().signedUser;
        assertEquals(email, saved.getEmail());
        assertEquals("+84" + phone.substring(1), saved.getPhone());
        assertEquals("+84", saved.getPhone_code());
        assertEquals("female", saved.getGender());
        assertEquals("45 Nguyen Hue, District 1", saved.getAddress());
        assertEquals(profile.getString(R.string.update_profile_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePasswordIsChangedAndTheNewOneLogsIn() {
        PhoneHost.boot();
        User client = TestAccounts.newClient();
        ProfileActivity profile = profile(client);
        // The password fields are typed into only after this tap, which the test relies on to
        // switch the form into password-change mode.
        tap(profile, R.id.llCheckbox);

        type(profile, R.id.etOldPassword, "secret1");
        type(profile, R.id.etNewPassword, "new12");
        type(profile, R.id.etConfirmNewPassword, "new12");
        tap(profile, R.id.btnUpdate);
        // This is asserted without waiting: the five-character "new12" must be rejected by the
        // form itself, before any request is made.
        assertEquals(profile.getString(R.string.err_password_invalid_length), text(profile, R.id.tvErrorMessage));

        // Here the length is valid but the old password is wrong, so the error is awaited from the
        // reply.
        type(profile, R.id.etOldPassword, "secret9");
        type(profile, R.id.etNewPassword, "new123");
        type(profile, R.id.etConfirmNewPassword, "new123");
        tap(profile, R.id.btnUpdate);
        PhoneHost.waitFor(() -> text(profile, R.id.tvErrorMessage).equals(profile.getString(R.string.err_invalid_current_pass)));

        // Only the old password is retyped; "new123" stays in both new-password fields from the
        // previous attempt.
        type(profile, R.id.etOldPassword, "secret1");
        tap(profile, R.id.btnUpdate);
        PhoneHost.waitFor(() -> profile.getString(R.string.update_profile_successful).equals(ShadowToast.getTextOfLatestToast()));

        LoginActivity login = (LoginActivity) PhoneHost.start(new Intent(profile, LoginActivity.class));
        logIn(login, client.getUsername(), "secret1");
        // The old password must now fail before the new one is tried, which proves the change took
        // effect on the server and not only locally.
        PhoneHost.waitFor(() -> text(login, R.id.tvErrorMessage).equals(login.getString(R.string.err_invalid_username_or_password)));
        logIn(login, client.getUsername(), "new123");
        assertEquals(HomeActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void theAvatarIsChangedThroughTheCropper() {
        PhoneHost.boot();
        User client = TestAccounts.newClient();
        ProfileActivity profile = profile(client);
        tap(profile, R.id.imgProfileAvatar);
        // getNextStartedActivityForResult removes the request from the queue; its intent both
        // starts the cropper and keys the result passed back.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        Activity cropper = PhoneHost.start(crop.intent);
        PhoneHost.answerWithImage(cropper);
        Ui.result(profile, crop.intent, cropper);

        // A null check comes first, since the avatar may still be unset while the upload is in
        // flight.
        PhoneHost.waitFor(() -> App.getInstance().signedUser.getAvatar() != null
                && App.getInstance().signedUser.getAvatar().contains("uploads/"));
        assertEquals(profile.getString(R.string.update_avatar_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeletedAccountLandsOnTheLoginScreen() {
        PhoneHost.boot();
        User client = TestAccounts.newClient();
        ProfileActivity profile = profile(client);
        tap(profile, R.id.tvDeleteUser);
        // The confirmation dialog is located by its button id, and that button is what confirms
        // the deletion.
        Dialog confirm = dialogWith(R.id.btnPayment);
        Ui.tap(confirm, R.id.btnPayment);

        Intent landing = started(profile);
        // Right after the confirmation, the signed-in user and every stored setting must already
        // be cleared.
        assertNull(App.getInstance().signedUser);
        assertTrue(App.getInstance().getSettingPreference().getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), landing.getComponent().getClassName());
        LoginActivity login = (LoginActivity) PhoneHost.start(landing);
        logIn(login, client.getUsername(), "secret1");
        // The deleted credentials must be refused as an unknown user, not as a wrong password.
        PhoneHost.waitFor(() -> text(login, R.id.tvErrorMessage).equals(login.getString(R.string.err_user_is_not_existed)));

        // Another account signs in from there and goes home.
        logIn(login, "thao.makeup", "123456");
        assertEquals(HomeActivity.class.getName(), started(login).getComponent().getClassName());
        // After a successful login the login screen finishes, so going back from home does not
        // return to it.
        assertTrue(login.isFinishing());
    }
}
