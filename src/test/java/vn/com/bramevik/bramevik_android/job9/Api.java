package vn.com.bramevik.bramevik_android.job9;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import vn.com.bramevik.bramevik_android.App;
import vn.com.bramevik.bramevik_android.utils.ParamsConstants;
import vn.com.bramevik.bramevik_android.utils.Settings;

/** Test data made on the server stand-in by the account signed in on the device (other users' comments, posts...). */
final class Api {
    private Api() {
    }

    /** Sends a JSON body and answers the reply's "data"; fails unless the status is 200. */
    static JsonObject post(String path, Map<String, ?> body) {
        return call("POST", path, body);
    }

    static JsonObject call(String method, String path, Map<String, ?> body) {
        String jwt = App.getInstance().getSettingPreference().getString(ParamsConstants.PREF_JWT, "");
        Request request = new Request.Builder().url(Settings.URL_SERVER + path).header("Authorization", jwt)
                .method(method, body == null ? null : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(body).toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (reply.get("status").getAsInt() != 200) throw new AssertionError(path + ": " + reply);
            return reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
