/*
 * Drives sign-in flows through the screens: password login, client registration with captcha,
 * logout and a second login, password reset by email, Google and Facebook sign-in with the later
 * phone prompt, and the login screen's language switch. Each test boots the host, reaches
 * LoginActivity through the home drawer, types and taps with Ui, and reads results from screen
 * texts, App's signed-in user and the settings preferences. Checks made on the device are asserted
 * right after a tap, while server answers are awaited with PhoneHost.waitFor.
 */
package vn.com.bramevik.bramevik_android.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.Ui;
import vn.com.bramevik.bramevik_android.data.remote.dto.HomeMenu;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.social.GooglePlusAPI;
import vn.com.bramevik.bramevik_android.data.social.LoginSocialResult;
import vn.com.bramevik.bramevik_android.data.social.LoginType;
import vn.com.bramevik.bramevik_android.ui.component.home.HomeActivity;
import vn.com.bramevik.bramevik_android.ui.component.home_s1.HomeBarActivity;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.ui.component.profile.ProfileActivity;
import vn.com.bramevik.bramevik_android.ui.component.register_client.CountryCodesAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.bramevik.bramevik_android.Ui.dialogWith;
import static vn.com.bramevik.bramevik_android.Ui.menu;
import static vn.com.bramevik.bramevik_android.Ui.next;
import static vn.com.bramevik.bramevik_android.Ui.tap;
import static vn.com.bramevik.bramevik_android.Ui.text;
import static vn.com.bramevik.bramevik_android.Ui.type;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** A number no other account has: 8 digits after the given prefix. */
    private static String newNumber(String prefix) {
        // Takes the clock in microseconds, keeps its last seven digits and zero-pads them:
        // 123456789012 ns gives 123456789 µs, then 3456789, so newNumber("09") answers
        // "093456789".
        return prefix + String.format("%07d", (System.nanoTime() / 1000) % 10000000L);
    }

    private static HomeActivity home() {
        // The listener ignores each screen shown on the way, so the splash passes unrecorded and
        // only the home screen is returned.
        return PhoneHost.launch(HomeActivity.class, screen -> {
        });
    }

    private static LoginActivity login(HomeActivity home) {
        // Needs a drawer row titled with the login string; the screen that row starts is then
        // shown and cast, so any other screen fails the cast.
        menu(home, home.getString(R.string.login));
        return (LoginActivity) next(home);
    }

    private static void logIn(Activity login, String username, String password) {
        // Ui.type and Ui.tap idle the host after each step, so whatever the tap decides on the
        // device is already on screen when this returns.
        type(login, R.id.etUsername, username);
        type(login, R.id.etPassword, password);
        tap(login, R.id.tvLogin);
    }

    private static String drawerTitle(Activity screen) {
        ListView drawer = screen.findViewById(R.id.left_drawer);
        return ((HomeMenu) drawer.getAdapter().getItem(0)).getTitle();
    }

    @Test
    public void passwordLoginIsCheckedBeforeTheCallThenByTheServer() {
        PhoneHost.boot();
        HomeActivity home = home();
        LoginActivity login = login(home);

        // Each of these three errors is read straight after the tap, with no wait: an empty
        // username, a username with a space and a five-character password.
        logIn(login, "", "123456");
        assertEquals(login.getString(R.string.err_empty_username), text(login, R.id.tvErrorMessage));
        logIn(login, "linh nails", "123456");
        assertEquals(login.getString(R.string.err_invalid_username), text(login, R.id.tvErrorMessage));
        logIn(login, "linh.nails", "12345");
        assertEquals(login.getString(R.string.err_password_invalid_length), text(login, R.id.tvErrorMessage));

        // A wrong password gets past the device's checks, so its error only appears once the
        // server answers, and no account is signed in.
        logIn(login, "linh.nails", "654321");
        PhoneHost.waitFor(() -> text(login, R.id.tvErrorMessage).equals(login.getString(R.string.err_invalid_username_or_password)));
        assertNull(App.getInstance().signedUser);

        logIn(login, "linh.nails", "123456");
        PhoneHost.waitFor(login::isFinishing);
        // Success finishes the login screen with RESULT_OK; the home screen is then paused and
        // resumed, as when a covering screen closes, before its drawer is read.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Ui.back(home);
        assertEquals("Nguyen Thi Linh", drawerTitle(home));
        assertFalse(App.getInstance().getSettingPreference().getString("PREF_JWT", "").isEmpty());
    }

    @Test
    public void aNewClientRegistersComesBackSignedInAndLogsInAgainAfterLoggingOut() {
        PhoneHost.boot();
        HomeActivity home = home();
        LoginActivity login = login(home);
        // Backing out of registration leaves the login screen open.
        tap(login, R.id.tvRegister);
        // peekNextStartedActivityForResult leaves the request queued, so next(login) still finds
        // it; the kept intent is what Ui.result later pairs with the finished screen's result.
        Intent left = shadowOf(login).peekNextStartedActivityForResult().intent;
        Activity leftScreen = next(login);
        leftScreen.onBackPressed();
        Ui.result(login, left, leftScreen);
        assertFalse(login.isFinishing());
        tap(login, R.id.tvRegister);
        Intent request = shadowOf(login).peekNextStartedActivityForResult().intent;
        Activity register = next(login);
        // Typing starts only once the server holds a captcha text, that is, after the register
        // screen has fetched one.
        PhoneHost.waitFor(() -> PhoneHost.server().getCaptchaText());

        String username = "lan" + System.nanoTime() % 1000000;
        type(register, R.id.etUsername, username);
        type(register, R.id.etFullname, "Vo Thi Lan");
        Spinner codes = register.findViewById(R.id.spCode1);
        // Every row whose region code is VN gets selected, so the last match wins; the idle after
        // the loop lets the selection's listener run.
        for (int i = 0; i < codes.getCount(); i++) {
            if ("VN".equals(((CountryCodesAdapter.CountryCode) codes.getItemAtPosition(i)).regionCode)) codes.setSelection(i);
        }
        PhoneHost.idle();
        // Nine digits starting 09; the registered account keeps it as +84 and the number without
        // its leading 0, so 093456789 becomes +8493456789.
        String phone = newNumber("09");
        type(register, R.id.etPhone, phone);
        // Five characters fail the length check before the confirmation is compared; at six
        // characters the still-different confirmation is what fails.
        type(register, R.id.etPassword, "lan12");
        type(register, R.id.etConfirmPassword, "lan12");
        tap(register, R.id.tvRegister);
        assertEquals(register.getString(R.string.err_password_invalid_length), text(register, R.id.tvErrorMessage));
        type(register, R.id.etPassword, "lan123");
        tap(register, R.id.tvRegister);
        assertEquals(register.getString(R.string.err_invalid_confirm_password), text(register, R.id.tvErrorMessage));
        type(register, R.id.etConfirmPassword, "lan123");
        String shown = PhoneHost.server().getCaptchaText();
        type(register, R.id.etCaptcha, "0");
        tap(register, R.id.tvRegister);
        PhoneHost.waitFor(() -> text(register, R.id.tvErrorMessage).equals(register.getString(R.string.err_wrong_captcha)));

        // A refused captcha is replaced by a new one.
        type(register, R.id.etCaptcha, PhoneHost.waitFor(() -> shown.equals(PhoneHost.server().getCaptchaText()) ? null : PhoneHost.server().getCaptchaText()));
        tap(register, R.id.tvRegister);
        // With the new captcha typed, the register screen finishes; its result goes to the login
        // screen, which then finishes with RESULT_OK itself.
        Ui.result(login, request, register);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        User signed = App.getInstance().signedUser;
        assertEquals(username, signed.getUsername());
        assertEquals("+84" + phone.substring(1), signed.getPhone());
        assertEquals("VN", signed.getShort_name_phone());
        Ui.back(home);
        assertEquals("Vo Thi Lan", drawerTitle(home));

        // Logging out goes through a confirmation dialog; its yes button leads to a fresh login
        // screen and empties the stored user id and token.
        menu(home, home.getString(R.string.logout));
        Ui.tap(dialogWith(R.id.tvYes), R.id.tvYes);
        LoginActivity again = (LoginActivity) next(home);
        assertNull(App.getInstance().signedUser);
        assertEquals("", App.getInstance().getSettingPreference().getString("PREF_USER_ID", ""));
        assertEquals("", App.getInstance().getSettingPreference().getString("PREF_JWT", ""));

        logIn(again, username, "lan123");
        PhoneHost.waitFor(again::isFinishing);
        assertEquals(signed.getId(), App.getInstance().signedUser.getId());
    }

    @Test
    public void forgotPasswordTakesAnEmailThenSendsTheResetRequest() {
        PhoneHost.boot();
        // newClient registers and signs in an account whose email the server knows;
        // User.clearLoginInfo runs before the home screen opens.
        User client = TestAccounts.newClient();
        User.clearLoginInfo();
        LoginActivity login = login(home());
        tap(login, R.id.tvForgetPassword);
        Activity forgot = next(login);

        // An address without an @ is refused on the device at once; a well-formed unknown address
        // is refused only after the server answers, and the client's own address closes the screen
        // with the success toast.
        type(forgot, R.id.etEmail, "lan.mail.test");
        tap(forgot, R.id.btnSubmitEmail);
        assertEquals(forgot.getString(R.string.err_invalid_email), text(forgot, R.id.tvErrorMessage));
        type(forgot, R.id.etEmail, "nobody" + System.nanoTime() + "@mail.test");
        tap(forgot, R.id.btnSubmitEmail);
        PhoneHost.waitFor(() -> text(forgot, R.id.tvErrorMessage).equals(forgot.getString(R.string.err_email_is_not_exist)));

        type(forgot, R.id.etEmail, client.getEmail());
        tap(forgot, R.id.btnSubmitEmail);
        PhoneHost.waitFor(forgot::isFinishing);
        assertEquals(forgot.getString(R.string.forgot_password_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleSignInLogsInAtTheServerAndHomeAsksForThePhone() {
        PhoneHost.boot();
        HomeActivity home = home();
        LoginActivity login = login(home);
        // The Google button's own sign-in screen is never run: the test builds the account it
        // would return and delivers it to the login screen's onActivityResult under
        // GooglePlusAPI.RC_SIGN_IN.
        tap(login, R.id.llButtonLoginGG);

        // The provider's answer, as its sign-in screen hands it back.
        long n = System.nanoTime();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g" + n, null, "an" + n + "@gmail.test", "An Nguyen",
                "An", "Nguyen", null, 0L, "g" + n, new HashSet<>());
        shadowOf(login).callOnActivityResult(GooglePlusAPI.RC_SIGN_IN, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        PhoneHost.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The full name is the family name, then the given name: given "An" and family "Nguyen"
        // give "Nguyen An".
        assertEquals("Nguyen An", App.getInstance().signedUser.getFullname());
        assertTrue(App.getInstance().isLoginSocial);

        Ui.back(home);
        // After the resume the home screen shows a phone dialog for the account, which the
        // provider gave no phone.
        Dialog phoneDialog = dialogWith(R.id.tvSend);
        assertNotNull(phoneDialog);
        // A ten-digit number starting 416, stored with +1 in front: 4163456789 becomes
        // +14163456789.
        String phone = newNumber("416");
        ((android.widget.EditText) phoneDialog.findViewById(R.id.etPhone)).setText(phone);
        Ui.tap(phoneDialog, R.id.tvSend);
        PhoneHost.waitFor(() -> !phoneDialog.isShowing());
        assertEquals("+1" + phone, App.getInstance().signedUser.getPhone());
        PhoneHost.start(new Intent(home, ProfileActivity.class));
    }

    @Test
    public void facebookSignInLogsInAtTheServerAndTheTabsScreenSendsThePhone() {
        PhoneHost.boot();
        HomeActivity home = home();
        LoginActivity login = login(home);
        tap(login, R.id.llButtonLoginFB);
        // getNextStartedActivityForResult takes the provider's request off the queue; only its
        // target class is checked, since the provider screen itself is not run.
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The provider's answer, as the SDK's callback hands it on.
        long n = System.nanoTime();
        // Reads the login screen's presenter field as a LoginSocialResult and passes it the
        // provider's data; family "Pham" and given "Hoa" make "Pham Hoa", and no phone comes with
        // it.
        LoginSocialResult answer = ReflectionHelpers.getField(login, "presenter");
        answer.loginResult(LoginType.FACEBOOK, "f" + n, "hoa" + n + "@fb.test", "02/01/1995", "Hoa", "Pham", "female", "");
        PhoneHost.waitFor(login::isFinishing);
        assertEquals("Pham Hoa", App.getInstance().signedUser.getFullname());
        assertNull(App.getInstance().signedUser.getPhone());

        // Here the tabs screen, opened on its maps tab, asks for the phone; "41" is refused with
        // the invalid-phone error before a valid number is stored behind +1.
        HomeBarActivity tabs = (HomeBarActivity) PhoneHost.start(HomeBarActivity.getStartIntent(home).putExtra("TAB", R.id.llMaps));
        Dialog phoneDialog = dialogWith(R.id.tvSend);
        android.widget.EditText etPhone = phoneDialog.findViewById(R.id.etPhone);
        etPhone.setText("41");
        Ui.tap(phoneDialog, R.id.tvSend);
        assertEquals(tabs.getString(R.string.err_invalid_phone),
                ((android.widget.TextView) phoneDialog.findViewById(R.id.tvErrorMessage)).getText().toString());
        String phone = newNumber("416");
        etPhone.setText(phone);
        Ui.tap(phoneDialog, R.id.tvSend);
        PhoneHost.waitFor(() -> !phoneDialog.isShowing());
        assertEquals("+1" + phone, App.getInstance().signedUser.getPhone());
        PhoneHost.start(new Intent(tabs, ProfileActivity.class));
    }

    @Test
    public void theLoginScreenSwitchesItsLanguage() {
        PhoneHost.boot();
        LoginActivity login = login(home());
        // The login screen first shows its Vietnamese label; each language button starts a fresh
        // login screen in that language and sets App's current language.
        assertEquals("Đăng nhập", text(login, R.id.tvLogin));

        tap(login, R.id.tvLangEN);
        LoginActivity english = (LoginActivity) next(login);
        assertEquals("en", App.getInstance().getLanguageCurrent());
        assertEquals("Log in", text(english, R.id.tvLogin));

        tap(english, R.id.tvLangVN);
        LoginActivity vietnamese = (LoginActivity) next(english);
        assertEquals("Đăng nhập", text(vietnamese, R.id.tvLogin));
    }
}
