package vn.com.bramevik.bramevik_android;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import host.PhoneHost;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import vn.com.bramevik.bramevik_android.data.remote.ServiceGenerator;
import vn.com.bramevik.bramevik_android.data.remote.dto.User;
import vn.com.bramevik.bramevik_android.data.remote.service.StandardService;
import vn.com.bramevik.bramevik_android.utils.ParamsConstants;
import vn.com.bramevik.bramevik_android.utils.SecurityUtils;
import vn.com.bramevik.bramevik_android.utils.Settings;

/**
 * Test setup: accounts on the server stand-in, signed in on this device the way LoginPresenter stores a login
 * (User.saveLoginInfo and App.signedUser), and the server calls that set up a test's data as the signed-in account
 * (what other people do meanwhile). Call after PhoneHost.boot().
 */
public final class TestAccounts {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private TestAccounts() {
    }

    /** Signs in an existing account, e.g. a seeded technician ("linh.nails", "123456"). */
    public static User signIn(String username, String password) {
        return store(call(service().login(json("username", username, "password", hash(password)))));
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
        return registerTech(body);
    }

    /** The signed-in client registers as a technician with these details, and is signed in as one. */
    public static User registerTech(Map<String, ?> body) {
        return store(call(service().registerTech(json(body))));
    }

    public static void addToCart(String productId, int number) {
        call(service().updateCartProduct(json("id_product", productId, "number", "" + number, "key", "1")));
    }

    private static User store(User.UserRespond respond) {
        if (respond == null || respond.getStatus() != 200) throw new AssertionError("sign-in refused");
        User.saveLoginInfo(App.getInstance().getSettingPreference(), respond);
        App.getInstance().signedUser = respond.getData();
        return respond.getData();
    }

    /** The server, as the account signed in on the device. */
    public static StandardService service() {
        return new ServiceGenerator(new Gson())
                .createServiceHeader(StandardService.class, Settings.URL_SERVER, App.getInstance().getSettingPreference());
    }

    public static RequestBody json(Map<String, ?> body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(body).toString());
    }

    public static RequestBody json(String... keysAndValues) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) body.put(keysAndValues[i], keysAndValues[i + 1]);
        return json(body);
    }

    /** The call's answer; fails if the server refuses it or answers nothing. */
    public static <T> T call(retrofit2.Call<T> call) {
        try {
            retrofit2.Response<T> response = call.execute();
            if (!response.isSuccessful() || response.body() == null) throw new AssertionError("server refused " + call.request().url() + ": " + response.code());
            return response.body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends a JSON body to a path of the server and answers the reply's "data"; fails unless the status is 200. */
    public static JsonObject post(String path, Map<String, ?> body) {
        return call("POST", path, body);
    }

    public static JsonObject call(String method, String path, Map<String, ?> body) {
        String jwt = App.getInstance().getSettingPreference().getString(ParamsConstants.PREF_JWT, "");
        Request request = new Request.Builder().url(Settings.URL_SERVER + path).header("Authorization", jwt)
                .method(method, body == null ? null : json(body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (reply.get("status").getAsInt() != 200) throw new AssertionError(path + ": " + reply);
            return reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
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
