// Stand-in server's in-memory state: data.json loaded at start, what the endpoints create, and shared JSON views.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.Fault;
import static stubserver.StubServer.obj;

class Store {
    final JsonObject data;
    final Map<String, JsonObject> users = new LinkedHashMap<>(), products = new LinkedHashMap<>(), services = new LinkedHashMap<>(),
            addresses = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), posts = new LinkedHashMap<>(), comments = new LinkedHashMap<>(),
            notifications = new LinkedHashMap<>(), bookings = new LinkedHashMap<>(), history = new LinkedHashMap<>(),
            withdrawals = new LinkedHashMap<>(), ratings = new LinkedHashMap<>();
    /** token -> user id; link key (account link, password reset) -> user id. */
    final Map<String, String> tokens = new HashMap<>(), links = new HashMap<>();
    /** user id -> (product id -> quantity). */
    final Map<String, Map<String, Integer>> carts = new HashMap<>();
    /** "type:obj_id:user_id" of every like. */
    final Set<String> likes = new HashSet<>();
    /** uploaded files by path. */
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> media = new HashSet<>();
    final Map<String, String> captchas = new HashMap<>();
    String lastCaptcha;
    private long seq = 1000;
    final SecureRandom random = new SecureRandom();

    Store(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
        Matcher m = Pattern.compile("\"(media/[^\"]+)\"").matcher(json);
        while (m.find()) media.add(m.group(1));
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            if (!u.has("qr_key")) u.addProperty("qr_key", key(10));
            users.put(s(u, "_id"), u);
        }
        for (JsonElement e : data.getAsJsonArray("products")) products.put(s(e.getAsJsonObject(), "_id"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("services")) services.put(s(e.getAsJsonObject(), "_id"), e.getAsJsonObject().deepCopy());
    }

    String id() {
        return String.valueOf(++seq);
    }

    String key(int len) {
        StringBuilder b = new StringBuilder();
        while (b.length() < len) b.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(36)));
        return b.toString();
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? 0 : Double.parseDouble(v);
    }

    /** Money as the app parses it: plain decimal text, at most two places. */
    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static double round(double v) {
        return Double.parseDouble(money(v));
    }

    static List<JsonObject> newestFirst(Iterable<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        items.forEach(i -> out.add(0, i));
        return out;
    }

    /** An uploaded or seeded file path, taken from a link that may carry the server address or slashes. */
    String filePath(String link) {
        if (link == null) return null;
        String p = link.replaceFirst("^https?://[^/]+", "").replaceAll("/+", "/").replaceAll("^/", "");
        if (!files.containsKey(p) && !media.contains(p)) throw new Fault(400, "IMAGE_NOT_EXISTED");
        return p;
    }

    JsonObject user(String id) {
        return id == null ? null : users.get(id);
    }

    String text(String lang, String key, Object... args) {
        JsonObject texts = data.getAsJsonObject("texts");
        return String.format(texts.getAsJsonObject(texts.has(lang) ? lang : "en").get(key).getAsString(), args);
    }

    /** Issues a new token for the user. */
    String login(JsonObject u) {
        String token = key(32);
        tokens.put(token, s(u, "_id"));
        return token;
    }

    /** Medal of a technician from the ratings received: the most given, the higher on a tie. */
    String medal(String accountId) {
        String best = "bronze";
        int bestCount = 0;
        for (String m : new String[]{"bronze", "gold", "diamond"}) {
            int c = medalCount(accountId, m);
            if (c > 0 && c >= bestCount) {
                best = m;
                bestCount = c;
            }
        }
        return best;
    }

    int medalCount(String accountId, String medal) {
        int c = 0;
        for (JsonObject rt : ratings.values()) if (accountId.equals(s(rt, "executor_id")) && medal.equals(s(rt, "medal_key"))) c++;
        return c;
    }

    /** The User DTO; jwt only when a login hands it out. */
    JsonObject userView(JsonObject u, String jwt) {
        String id = s(u, "_id");
        return obj("_id", id, "username", s(u, "username"), "email", s(u, "email"), "fullname", s(u, "fullname"),
                "phone", s(u, "phone"), "phone_code", s(u, "phone_code"), "short_name_phone", s(u, "short_name_phone"),
                "phone_ref", s(u, "phone_ref"), "phone_code_ref", s(u, "phone_code_ref"), "short_name_phone_ref", s(u, "short_name_phone_ref"),
                "language_code", s(u, "language_code"), "social_type", s(u, "social_type"), "jwt", jwt, "address", s(u, "address"),
                "img_src", s(u, "img_src"), "crop_img_src", s(u, "crop_img_src"), "social_img_src", s(u, "social_img_src"),
                "gender", s(u, "gender"), "point", s(u, "point"), "wallet", money(d(u, "wallet")), "type_name", s(u, "type_name"),
                "image_qr", "qr/" + s(u, "qr_key") + ".png", "medal_name", "TECHNICAL".equals(s(u, "type_name")) ? medal(id) : null,
                "record_id", s(u, "record_id"), "parent_id", s(u, "parent_id"), "code_introduce", s(u, "code_introduce"),
                "about_content", s(u, "about_content"), "certificate_number", s(u, "certificate_number"), "is_work", s(u, "is_work"),
                "stripe_add_bank", u.has("stripe_add_bank") ? u.get("stripe_add_bank").getAsInt() : 0);
    }

    /** Comment.Account: the author as comments and posts show it (avatar as a full address). */
    JsonObject account(JsonObject u, String base) {
        if (u == null) return obj("fullname", "-");
        String crop = s(u, "crop_img_src");
        return obj("_id", s(u, "_id"), "fullname", s(u, "fullname"), "avatar", crop != null ? base + crop : s(u, "social_img_src"));
    }

    /** A notification the server's own events create, in the receiver's language (texts KEY_TITLE and KEY). */
    void notify(String userId, String actionKey, String textKey, String objId, String objectId, Object... args) {
        JsonObject to = user(userId);
        if (to == null) return;
        String id = id(), lang = s(to, "language_code");
        long t = System.currentTimeMillis();
        notifications.put(id, obj("_id", id, "user_id", userId, "is_read", 0, "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)),
                "create_time_mi", t, "objectID", objectId, "isBuilderNotif", 0, "obj_id", objId, "_title", text(lang, textKey + "_TITLE"),
                "date", new SimpleDateFormat("dd-MM-yyyy").format(new Date(t)), "_content", text(lang, textKey, args), "screen", actionKey,
                "action_key", actionKey));
    }

    /** An entry of a user's wallet history; its description is written in the language of each request. */
    JsonObject historyEntry(String userId, String type, String payType, double money, String orderId, String status, String statusAttach,
                            String otherUserId, String textKey) {
        String id = id();
        JsonObject h = obj("_id", id, "user_id", userId, "type", type, "pay_type", payType, "money", money, "order_id", orderId,
                "status", status, "status_attach", statusAttach, "create_time_mi", now(), "other_id", otherUserId, "text", textKey);
        history.put(id, h);
        return h;
    }
}
