/*
 * Exercises UserUseCase calls directly and checks the replies delivered to BaseCallback: a
 * successful register, login and profile read, an avatar upload, error replies, a redirect to
 * login, offline failure, the Language header, and comment and category requests. The setUp method
 * builds the use case from the generated factories before each test and creates a bare Activity
 * used as the context for calls that need one. The start helper collects whichever callback fires
 * into an AtomicReference, and await blocks on it through PhoneHost.waitFor. Tests that need a
 * session create one with TestAccounts.newClient or log in and save the reply.
 */
package vn.com.bramevik.bramevik_android.data;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import host.PhoneHost;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.TestAccounts;
import vn.com.bramevik.bramevik_android.data.remote.RemoteRepository_Factory;
import vn.com.bramevik.bramevik_android.data.remote.ServiceGenerator_Factory;
import vn.com.bramevik.bramevik_android.data.remote.dto.Avatar;
import vn.com.bramevik.bramevik_android.data.remote.dto.CategoryGroupModel;
import vn.com.bramevik.bramevik_android.data.remote.dto.Comment;
import vn.com.bramevik.bramevik_android.data.remote.dto.CommentChildData;
import vn.com.bramevik.bramevik_android.data.remote.dto.CommentData;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;
import vn.com.bramevik.bramevik_android.data.remote.dto.base.StringRespond;
import vn.com.bramevik.bramevik_android.di.MainModule;
import vn.com.bramevik.bramevik_android.di.MainModule_ProvideCompositeSubscriptionFactory;
import vn.com.bramevik.bramevik_android.di.MainModule_ProvideGsonFactory;
import vn.com.bramevik.bramevik_android.di.MainModule_ProvideLocalRepositoryFactory;
import vn.com.bramevik.bramevik_android.ui.base.listeners.BaseCallback;
import vn.com.bramevik.bramevik_android.ui.component.login.LoginActivity;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase;
import vn.com.bramevik.bramevik_android.use_case.UserUseCase_Factory;
import vn.com.bramevik.bramevik_android.utils.CommonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The data layer's jobs through the app's own chain (UserUseCase -> DataRepository -> RemoteRepository ->
 * ServiceGenerator, wired by the module's factories as DaggerMainComponent wires them) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {
    /**
     * Rebuilt in each setUp from a fresh MainModule, so no state carries over between tests.
     */
    private UserUseCase useCase;
    /**
     * A plain Activity driven through setup(); calls that need a context get it, and the
     * activities they start are read from its shadow.
     */
    private Activity screen;

    @Before
    public void setUp() {
        PhoneHost.boot();
        MainModule module = new MainModule();
        // The factory chain is nested the same way the dependencies are: the Gson provider feeds
        // ServiceGenerator, which feeds RemoteRepository. RemoteRepository and the
        // local-repository provider then feed DataRepository, which feeds UserUseCase together
        // with the composite-subscription provider.
        useCase = UserUseCase_Factory.create(
                DataRepository_Factory.create(
                        RemoteRepository_Factory.create(ServiceGenerator_Factory.create(MainModule_ProvideGsonFactory.create(module))),
                        MainModule_ProvideLocalRepositoryFactory.create(module)),
                MainModule_ProvideCompositeSubscriptionFactory.create(module)).get();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts a call; the reference gets the reply, or the Throwable given to onFail. */
    private static AtomicReference<Object> start(Consumer<BaseCallback> call) {
        // Stays null until a callback runs, so a null value means neither onSuccess nor onFail has
        // been called yet.
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                result.set(respond);
            }

            @Override
            public void onFail(Throwable throwable) {
                result.set(throwable);
            }
        });
        return result;
    }

    private static Object await(Consumer<BaseCallback> call) {
        // The reference's getter is handed to PhoneHost.waitFor, and whatever it yields is
        // returned: a reply object or a Throwable, which callers cast or test with instanceof.
        return PhoneHost.waitFor(start(call)::get);
    }

    /** A call that should end at the login screen, as an expired session does, with no callback. */
    private void assertSentToLogin(Consumer<BaseCallback> call) {
        AtomicReference<Object> result = start(call);
        // The started intent is awaited on the screen's shadow; only after it appears is the
        // callback checked to have stayed silent.
        Intent next = PhoneHost.waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(result.get());
    }

    private User profile() {
        // Relies on a login already being stored in the setting preference, either through
        // TestAccounts.newClient or through saveLoginInfo.
        User.UserRespond respond = (User.UserRespond) await(cb -> useCase.getProfileInfo(screen, cb));
        assertEquals(200, respond.getStatus());
        return respond.getData();
    }

    @Test
    public void registerThenLogInThenReadProfile() {
        StringRespond captcha = (StringRespond) await(useCase::getCaptcha);
        assertEquals(200, captcha.getStatus());
        // For example, nanoTime 123456789012 gives 789012 after % 1000000, so the username is
        // "reader789012"; the timestamp keeps repeated runs from colliding.
        String username = "reader" + System.nanoTime() % 1000000;
        HashMap<String, String> form = new HashMap<>();
        form.put("username", username);
        form.put("password", CommonUtils.hashPassword("secret1"));
        form.put("phone", CommonUtils.normalizePhoneNumber("09" + String.format("%08d", System.nanoTime() % 100000000L), "84"));
        form.put("fullname", "Reader One");
        // The captcha requested above is answered with the text PhoneHost.server() reports, so
        // registration passes the captcha check.
        form.put("captcha", PhoneHost.server().getCaptchaText());
        User.UserRespond registered = (User.UserRespond) await(cb -> useCase.register(form, cb));
        assertEquals(200, registered.getStatus());

        Map<String, String> login = new HashMap<>();
        login.put("username", username);
        login.put("password", CommonUtils.hashPassword("secret1"));
        User.UserRespond signedIn = (User.UserRespond) await(cb -> useCase.login(login, cb));
        assertEquals(200, signedIn.getStatus());
        // Saving the login reply into the setting preference is what lets the following profile
        // read go out authenticated.
        User.saveLoginInfo(App.getInstance().getSettingPreference(), signedIn);

        // Read with the token the login stored, as "Bearer <jwt>", and the reply's "data" (no @Expose) read in.
        User user = profile();
        assertEquals(username, user.getUsername());
        assertEquals(form.get("phone"), user.getPhone());
        // The server takes the account's language from the Language header, which the app sends on every call.
        assertEquals("vi", user.getLanguage_code());
    }

    @Test
    public void avatarUploadGoesAsTheSignedInUser() {
        TestAccounts.newClient();
        Map<String, File> files = new HashMap<>();
        files.put("file", PhoneHost.photo(screen));
        files.put("crop_file", PhoneHost.photo(screen));
        Avatar.AvatarRespond respond = (Avatar.AvatarRespond) await(cb -> useCase.updateAvatar(files, screen, cb));
        assertEquals(200, respond.getStatus());
        // The profile is read back after the upload so the test checks what the server stored, not
        // just the upload reply's status.
        assertNotNull(profile().getCrop_img_src());
    }

    @Test
    public void serverErrorsReachTheCaller() {
        // A wrong password: the error body is read into the reply type, status and message intact.
        Map<String, String> login = new HashMap<>();
        login.put("username", "linh.nails");
        login.put("password", CommonUtils.hashPassword("654321"));
        User.UserRespond refused = (User.UserRespond) await(cb -> useCase.login(login, cb));
        assertEquals(400, refused.getStatus());
        assertEquals("INVALID_USERNAME_OR_PASSWORD", refused.getMessage());

        // No session: INVALID_TOKEN sends the user to the login screen.
        assertSentToLogin(cb -> useCase.getProfileInfo(screen, cb));
        // Two separate endpoints are checked, so the redirect on an invalid token is shown to hold
        // for more than one call.
        assertSentToLogin(cb -> useCase.sendRequestGetNotification(new HashMap<>(), screen, cb));

        // Offline: no request, the caller's onFail gets a NetworkErrorException.
        shadowOf(App.getInstance().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(await(cb -> useCase.login(login, cb)) instanceof NetworkErrorException);
    }

    @Test
    public void explicitLanguageHeaderIsKept() {
        TestAccounts.newClient();
        // The current language is confirmed as "vi" first, so reading "en" afterwards can only
        // come from changeLanguage.
        assertEquals("vi", App.getInstance().getLanguageCurrent());
        // changeLanguage asks for the other language in its own Language header.
        assertEquals(200, ((ERespond) await(useCase::changeLanguage)).getStatus());
        assertEquals("en", profile().getLanguage_code());
    }

    @Test
    public void pathsWithALeadingSlashAreServed() {
        TestAccounts.newClient();
        Map<String, String> comment = new HashMap<>();
        comment.put("account_id", "11");
        comment.put("comment", "Lovely work " + System.nanoTime());
        // The null argument is passed as-is; only the text and account id in the map are used to
        // find the comment again.
        Comment.CommentRespond sent = (Comment.CommentRespond) await(cb -> useCase.sendRequestToPostComment(comment, null, screen, cb));
        assertEquals(200, sent.getStatus());

        Map<String, String> list = new HashMap<>();
        list.put("account_id", "11");
        list.put("limit", "50");
        CommentData.CommentDataRespond comments = (CommentData.CommentDataRespond) await(cb -> useCase.sendRequestGetCommentList(list, cb));
        // The comment just posted is expected at index 0 of the parent list fetched with a limit
        // of 50.
        assertEquals(comment.get("comment"), comments.getData().getComment_parent().get(0).getComment());

        // Error bodies of these calls are read into their own reply types.
        Map<String, String> unknown = new HashMap<>();
        // One unknown id serves both the detail request and the child-list request.
        unknown.put("comment_id", "no-such-comment");
        Comment.CommentRespond detail = (Comment.CommentRespond) await(cb -> useCase.sendRequestGetCommentDetail(unknown, cb));
        assertEquals("OBJ_ID_NOT_EXISTED_MSG", detail.getMessage());
        CommentChildData.CommentChildDataRespond children = (CommentChildData.CommentChildDataRespond) await(cb -> useCase.sendRequestGetCommentChildList(unknown, cb));
        assertEquals(404, children.getStatus());

        CategoryGroupModel groups = (CategoryGroupModel) await(useCase::sendRequestGetCategoryParent);
        assertEquals(200, groups.getStatus());
        // The first group and its first category are expected to be "Beauty" and "Nails", which
        // shows that the nested lists were read into the model.
        assertEquals("Beauty", groups.getCategoryGroupList().get(0).getName());
        assertEquals("Nails", groups.getCategoryGroupList().get(0).getCategory_list().get(0).getName());
    }
}
