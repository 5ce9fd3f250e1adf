package vn.com.bramevik.bramevik_android;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import host.PhoneHost;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import vn.com.bramevik.bramevik_android.data.remote.ServiceGenerator;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.service.StandardService;
import vn.com.bramevik.bramevik_android.utils.SecurityUtils;
import vn.com.bramevik.bramevik_android.utils.Settings;

/**
 * Test setup: accounts on the server stand-in, signed in on this device the way LoginPresenter stores a login
 * (User.saveLoginInfo and App.signedUser). Call after PhoneHost.boot().
 */
public final class TestAccounts {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private TestAccounts() {
    }

    /** Signs in an existing account, e.g. a seeded technician ("linh.nails", "123456"). */
    public static User signIn(String username, String password) {
        Map<String, String> body = new HashMap<>();
        body.put("username", username);
        body.put("password", hash(password));
        return store(call(service().login(json(body))));
    }

    /** Registers a new client account with a unique name and password "secret1", and signs it in. */
    public static User newClient() {
        StandardService service = service();
        call(service.getCaptcha());
        int n = COUNT.incrementAndGet();
        Map<String, String> body = new HashMap<>();
        body.put("username", "client" + n + "x" + System.nanoTime() % 100000);
        body.put("password", hash("secret1"));
        body.put("fullname", "Client " + n);
        body.put("email", body.get("username") + "@mail.test");
        body.put("phone", "+849" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L));
        body.put("short_name_phone", "VN");
        body.put("captcha", PhoneHost.server().getCaptchaText());
        return store(call(service.register(json(body))));
    }

    /** Registers a new client, makes it a technician (certificate, an address a few km from the phone, one photo), signs it in. */
    public static User newTechnician(String fullname) {
        User client = newClient();
        Map<String, Object> body = new HashMap<>();
        body.put("fullname", fullname);
        body.put("certificate_number", "CT-" + client.getId());
        body.put("address", "1 Nguyen Hue, District 1");
        body.put("services", "Nails");
        body.put("lat", "10.8000");
        body.put("long", "106.7000");
        body.put("images", new org.json.JSONArray().put("media/store-11a.png"));
        return store(call(service().registerTech(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(body).toString()))));
    }

    private static User store(User.UserRespond respond) {
        if (respond == null || respond.getStatus() != 200) throw new AssertionError("sign-in refused");
        User.saveLoginInfo(App.getInstance().getSettingPreference(), respond);
        App.getInstance().signedUser = respond.getData();
        return respond.getData();
    }

    private static StandardService service() {
        return new ServiceGenerator(new Gson())
                .createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference());
    }

    private static RequestBody json(Map<String, String> body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(body).toString());
    }

    private static <T> T call(retrofit2.Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String hash(String password) {
        try {
            return SecurityUtils.hashSHA256(password);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
