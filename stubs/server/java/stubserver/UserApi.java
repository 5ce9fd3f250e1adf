// Stand-in server's accounts: register, login, profile, uploads, captcha, QR, referrals, notifications, files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.s;
import static stubserver.StubServer.Fault;
import static stubserver.StubServer.Raw;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.strs;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;

class UserApi {
    static void register(StubServer s) {
        s.on("POST", "_api/user/register", UserApi::registerClient);
        s.on("POST", "_api/user/register_tech", UserApi::registerTech);
        s.on("POST", "_api/user/login", UserApi::login);
        s.on("POST", "_api/user/login_social", UserApi::loginSocial);
        s.on("POST", "_api/user/check_login", r -> r.store.userView(r.me(), r.token));
        s.on("POST", "_api/user/logout", r -> {
            r.store.tokens.remove(r.token);
            return "OK";
        });
        s.on("GET", "_api/user/get_profile_user", r -> r.store.userView(r.me(), r.token));
        s.on("PUT", "_api/user/update_profile", UserApi::updateProfile);
        s.on("PUT", "_api/user/update_phone_social", r -> {
            JsonObject u = r.me();
            setPhone(r, u, r.need("phone"), r.str("short_name_phone"), "");
            if (r.str("phone_ref") != null) setPhone(r, u, r.str("phone_ref"), r.str("short_name_phone_ref"), "_ref");
            return r.store.userView(u, r.token);
        });
        s.on("POST", "_api/user/update_status_work", r -> {
            JsonObject u = r.me();
            u.addProperty("is_work", "1".equals(s(u, "is_work")) ? "0" : "1");
            return r.store.userView(u, r.token);
        });
        s.on("POST", "_api/user/upload_avatar", UserApi::uploadAvatar);
        s.on("POST", "_api/common/upload_tmp_img", UserApi::uploadTmp);
        s.on("GET", "_api/user/get_captcha", UserApi::captcha);
        s.on("POST", "_api/user/forgot_password", UserApi::forgotPassword);
        s.on("GET", "front/reset_password", UserApi::resetPassword);
        s.on("POST", "front/reset_password", UserApi::resetPassword);
        s.on("POST", "_api/user/change_language", r -> {
            String lang = r.header("Language");
            if (!"en".equals(lang) && !"vi".equals(lang)) throw new Fault(400, "MISMATCH_PARAMS");
            JsonObject u = r.user();
            if (u != null) u.addProperty("language_code", lang);
            return null;
        });
        s.on("POST", "_api/user/delete_user", UserApi::deleteUser);
        s.on("POST", "_api/common/action_open_app", r -> {
            JsonObject u = r.user();
            if (u != null) u.add("device", r.body.deepCopy());
            return null;
        });
        s.on("POST", "_api/notification/get_notification_list", UserApi::notifications);
        s.on("POST", "_api/notification/read_notifications", r -> {
            String me = s(r.me(), "_id");
            for (JsonElement id : r.list("notification_ids")) {
                JsonObject n = r.store.notifications.get(id.getAsString());
                if (n != null && me.equals(s(n, "user_id"))) n.addProperty("is_read", 1);
            }
            return null;
        });
        s.on("POST", "_api/user/get_child_list", UserApi::children);
        s.on("POST", "_api/user/list_prominent_member", UserApi::prominent);
        s.on("POST", "_api/user/scan_qr_code", UserApi::scanQr);
        s.on("GET", "uploads/*", r -> {
            byte[] b = r.store.files.get(r.path);
            if (b == null) throw new Fault(404, "NOT_FOUND");
            return new Raw(mime(kind(b)), b);
        });
        s.on("GET", "media/*", r -> {
            if (!r.store.media.contains(r.path)) throw new Fault(404, "NOT_FOUND");
            return new Raw("image/png", Images.placeholder(r.path));
        });
        s.on("GET", "qr/*", r -> {
            for (JsonObject u : r.store.users.values()) {
                if (r.path.equals("qr/" + s(u, "qr_key") + ".png")) return new Raw("image/png", Images.qr(qrText(r.store, u)));
            }
            throw new Fault(404, "NOT_FOUND");
        });
    }

    static String qrText(Store st, JsonObject u) {
        String prefix = s(st.data.getAsJsonObject("setting"), "key_replace_qrcode");
        return (prefix == null ? "" : prefix) + s(u, "qr_key");
    }

    static JsonObject newUser(Req r) {
        Store st = r.store;
        String id = st.id();
        String lang = r.header("Language");
        JsonObject u = obj("_id", id, "type_name", "CLIENT", "point", "0", "wallet", 0, "is_work", "0", "parent_id", "0",
                "code_introduce", "CH" + id, "qr_key", st.key(10), "language_code", "vi".equals(lang) ? "vi" : "en", "stripe_add_bank", 0);
        st.users.put(id, u);
        return u;
    }

    static JsonObject findBy(Store st, String key, String value, JsonObject except) {
        if (value == null) return null;
        for (JsonObject u : st.users.values()) if (u != except && value.equalsIgnoreCase(s(u, key))) return u;
        return null;
    }

    /** Sets phone (suffix "") or the referrer's phone (suffix "_ref", which also links the referrer). */
    static void setPhone(Req r, JsonObject u, String phone, String shortName, String suffix) {
        if (suffix.isEmpty() && findBy(r.store, "phone", phone, u) != null) throw new Fault(400, "PHONE_IS_EXISTED");
        if (!suffix.isEmpty()) {
            JsonObject ref = findBy(r.store, "phone", phone, u);
            if (ref == null) throw new Fault(400, "REFERRER_PHONE_IS_NOT_EXISTED");
            if ("0".equals(s(u, "parent_id"))) {
                u.addProperty("parent_id", s(ref, "_id"));
                r.store.notify(s(ref, "_id"), "NOTIF_USER", "NOTIF_USER", s(u, "_id"), null, s(u, "fullname"));
            }
        }
        u.addProperty("phone" + suffix, phone);
        if (shortName != null) {
            u.addProperty("short_name_phone" + suffix, shortName);
            JsonElement dial = r.store.data.getAsJsonObject("dial_codes").get(shortName.toUpperCase());
            if (dial != null) u.addProperty("phone_code" + suffix, "+" + dial.getAsString());
        }
    }

    static void setUnique(Req r, JsonObject u, String key, String value, String fault) {
        if (value == null) return;
        if (findBy(r.store, key, value, u) != null) throw new Fault(400, fault);
        u.addProperty(key, value);
    }

    static void copy(Req r, JsonObject u, String... keys) {
        for (int i = 0; i < keys.length; i += 2) {
            String v = r.str(keys[i]);
            if (v != null) u.addProperty(keys[i + 1], v);
        }
    }

    static Object registerClient(Req r) {
        String captcha = r.str("captcha"), sid = r.cookie("captcha"), found = null;
        Map<String, String> pending = r.store.captchas;
        for (Map.Entry<String, String> e : pending.entrySet()) {
            if (e.getValue().equalsIgnoreCase(String.valueOf(captcha)) && (sid == null || !pending.containsKey(sid) || e.getKey().equals(sid))) found = e.getKey();
        }
        if (found == null) throw new Fault(400, "WRONG_CAPTCHA");
        pending.remove(found);
        String username = r.need("username"), password = r.need("password"), phone = r.need("phone");
        if (findBy(r.store, "username", username, null) != null) throw new Fault(400, "USER_IS_EXISTED");
        if (findBy(r.store, "email", r.str("email"), null) != null) throw new Fault(400, "EMAIL_IS_EXISTED");
        if (findBy(r.store, "phone", phone, null) != null) throw new Fault(400, "PHONE_IS_EXISTED");
        if (r.str("phone_ref") != null && findBy(r.store, "phone", r.str("phone_ref"), null) == null) throw new Fault(400, "REFERRER_PHONE_IS_NOT_EXISTED");
        JsonObject u = newUser(r);
        u.addProperty("username", username);
        u.addProperty("password", password);
        copy(r, u, "fullname", "fullname", "email", "email", "gender", "gender", "lat", "lat", "long", "long");
        setPhone(r, u, phone, r.str("short_name_phone"), "");
        if (r.str("phone_ref") != null) setPhone(r, u, r.str("phone_ref"), r.str("short_name_phone_ref"), "_ref");
        r.store.notify(s(u, "_id"), null, "WELCOME", null, null, s(u, "fullname") == null ? username : s(u, "fullname"));
        return r.store.userView(u, r.store.login(u));
    }

    static Object login(Req r) {
        String name = r.need("username"), password = r.need("password");
        JsonObject u = findBy(r.store, "username", name, null);
        if (u == null) u = findBy(r.store, "email", name, null);
        if (u == null) u = findBy(r.store, "phone", name, null);
        if (u == null) throw new Fault(400, "USER_IS_NOT_EXISTED");
        if (!password.equalsIgnoreCase(String.valueOf(s(u, "password")))) throw new Fault(400, "INVALID_USERNAME_OR_PASSWORD");
        return r.store.userView(u, r.store.login(u));
    }

    static Object loginSocial(Req r) {
        String socialId = r.need("social_id");
        JsonObject u = findBy(r.store, "social_id", socialId, null);
        if (u == null) u = findBy(r.store, "email", r.str("email"), null);
        if (u == null) {
            u = newUser(r);
            copy(r, u, "fullname", "fullname", "email", "email", "gender", "gender");
        }
        u.addProperty("social_id", socialId);
        copy(r, u, "social_type", "social_type", "social_img_src", "social_img_src");
        return r.store.userView(u, r.store.login(u));
    }

    static Object updateProfile(Req r) {
        JsonObject u = r.me();
        String current = r.str("current_password"), next = r.str("new_password");
        if (next != null) {
            if (s(u, "password") != null && !s(u, "password").equalsIgnoreCase(String.valueOf(current))) throw new Fault(400, "INVALID_CURRENT_PASSWORD");
            u.addProperty("password", next);
        }
        setUnique(r, u, "email", r.str("email"), "EMAIL_IS_EXISTED");
        setUnique(r, u, "certificate_number", r.str("certificate_number"), "CERTIFICATE_NUMBER_EXISTED");
        if (r.str("phone") != null) setPhone(r, u, r.str("phone"), r.str("short_name_phone"), "");
        if (r.str("phone_ref") != null && !r.str("phone_ref").equals(s(u, "phone_ref"))) setPhone(r, u, r.str("phone_ref"), r.str("short_name_phone_ref"), "_ref");
        copy(r, u, "fullname", "fullname", "about", "about_content", "gender", "gender", "address", "address", "lat", "lat", "long", "long");
        return r.store.userView(u, r.token);
    }

    static Object registerTech(Req r) {
        JsonObject u = r.me();
        List<String> images = new ArrayList<>();
        for (JsonElement e : r.list("images")) images.add(r.store.filePath(e.getAsString()));
        if (images.isEmpty()) throw new Fault(400, "LIMIT_IMAGE_SERVICE");
        String certificate = r.need("certificate_number");
        r.need("address");
        setUnique(r, u, "username", r.str("username"), "USER_IS_EXISTED");
        setUnique(r, u, "email", r.str("email"), "EMAIL_IS_EXISTED");
        setUnique(r, u, "certificate_number", certificate, "CERTIFICATE_NUMBER_EXISTED");
        if (r.str("phone") != null) setPhone(r, u, r.str("phone"), r.str("short_name_phone"), "");
        if (r.str("password") != null && s(u, "password") == null) u.addProperty("password", r.str("password"));
        copy(r, u, "fullname", "fullname", "gender", "gender", "address", "address", "services", "category_name", "about", "about_content",
                "lat", "lat", "long", "long");
        u.add("banners", strs(images));
        u.addProperty("type_name", "TECHNICAL");
        if (s(u, "record_id") == null) u.addProperty("record_id", r.store.id());
        return r.store.userView(u, r.token);
    }

    /** What a file holds, by its first bytes: an image or video extension, or null. */
    static String kind(byte[] b) {
        String head = new String(b, 0, Math.min(b.length, 12), StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u0089PNG")) return "png";
        if (head.startsWith("\u00FF\u00D8\u00FF")) return "jpg";
        if (head.startsWith("GIF8")) return "gif";
        if (head.startsWith("RIFF") && head.endsWith("WEBP")) return "webp";
        if (head.startsWith("BM")) return "bmp";
        if (head.length() >= 8 && head.substring(4, 8).equals("ftyp")) return "mp4";
        if (head.startsWith("\u001A\u0045\u00DF\u00A3")) return "webm";
        return null;
    }

    static String mime(String kind) {
        return kind == null ? "application/octet-stream" : kind.equals("mp4") || kind.equals("webm") ? "video/" + kind : "image/" + (kind.equals("jpg") ? "jpeg" : kind);
    }

    static String save(Store st, byte[] content, boolean imageOnly) {
        String kind = kind(content);
        if (kind == null || imageOnly && (kind.equals("mp4") || kind.equals("webm"))) throw new Fault(400, "WRONG_IMAGE_FORMAT");
        String path = "uploads/" + st.id() + "." + kind;
        st.files.put(path, content);
        return path;
    }

    static Object uploadAvatar(Req r) {
        JsonObject u = r.me();
        byte[] file = null, crop = null;
        for (StubServer.Part p : r.parts) {
            if ("file".equals(p.name)) file = p.content;
            if ("crop_file".equals(p.name)) crop = p.content;
        }
        if (file == null || crop == null) throw new Fault(400, "SESSION_FILE_IS_EMPTY");
        String full = save(r.store, file, true), cropped = save(r.store, crop, true);
        u.addProperty("img_src", full);
        u.addProperty("crop_img_src", cropped);
        return obj("_id", s(u, "_id"), "url", s(u, "img_src"), "url_thumb", s(u, "crop_img_src"));
    }

    static Object uploadTmp(Req r) throws Exception {
        r.me();
        JsonObject first = null;
        for (StubServer.Part p : r.parts) {
            if (!"img".equals(p.name)) continue;
            String path = save(r.store, p.content, false);
            String ext = path.substring(path.lastIndexOf('.') + 1), name = path.substring(path.lastIndexOf('/') + 1);
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(p.content));
            JsonObject f = obj("file_name", name, "file_type", mime(ext), "full_path", r.base + path, "raw_name", name.replaceAll("\\..*", ""),
                    "orig_name", name, "client_name", p.filename, "file_ext", "." + ext, "file_size", String.valueOf(p.content.length / 1024.0),
                    "is_image", img != null ? "1" : "0", "image_width", img == null ? null : String.valueOf(img.getWidth()),
                    "image_height", img == null ? null : String.valueOf(img.getHeight()), "image_type", img == null ? null : ext,
                    "image_size_str", img == null ? null : "width=\"" + img.getWidth() + "\" height=\"" + img.getHeight() + "\"", "img_src", path);
            if (first == null) first = f;
        }
        if (first == null) throw new Fault(400, "SESSION_FILE_IS_EMPTY");
        return first;
    }

    static Object captcha(Req r) throws Exception {
        String code = String.valueOf(10000 + r.store.random.nextInt(90000));
        String sid = r.store.key(16);
        r.store.captchas.put(sid, code);
        r.store.lastCaptcha = code;
        r.cookies.add("captcha=" + sid);
        return java.util.Base64.getEncoder().encodeToString(Images.captcha(code, r.store.random));
    }

    static Object forgotPassword(Req r) {
        JsonObject u = findBy(r.store, "email", r.need("email"), null);
        if (u == null) throw new Fault(400, "EMAIL_IS_NOT_EXISTED");
        String key = r.store.key(24);
        r.store.links.put("reset:" + key, s(u, "_id"));
        System.out.println("[stubserver] mail to " + s(u, "email") + ": set a new password at " + r.base + "front/reset_password?key=" + key);
        return null;
    }

    static Object resetPassword(Req r) throws Exception {
        String key = r.str("key"), id = key == null ? null : r.store.links.get("reset:" + key);
        if (id == null || r.store.user(id) == null) return Raw.html("Reset password", "<p>This link is no longer valid.</p>");
        String password = r.str("password");
        if (password == null) {
            return Raw.html("Reset password", "<form method=\"post\" action=\"reset_password\"><input type=\"hidden\" name=\"key\" value=\"" + key + "\">"
                    + "<p>New password</p><input type=\"password\" name=\"password\"> <button type=\"submit\">Save</button></form>");
        }
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        r.store.user(id).addProperty("password", String.format("%064x", new BigInteger(1, hash)));
        r.store.links.remove("reset:" + key);
        return Raw.html("Reset password", "<p>Your password has been changed. You can sign in with it in the app.</p>");
    }

    static Object deleteUser(Req r) {
        String id = s(r.me(), "_id");
        Store st = r.store;
        st.users.remove(id);
        st.tokens.values().removeIf(id::equals);
        st.carts.remove(id);
        for (Map<String, JsonObject> m : List.of(st.posts, st.services, st.addresses, st.notifications, st.comments)) {
            m.values().removeIf(o -> id.equals(s(o, "account_id")) || id.equals(s(o, "user_id")));
        }
        return null;
    }

    static Object notifications(Req r) {
        String me = s(r.me(), "_id");
        Integer lastId = r.str("last_id") == null ? null : r.num("last_id", 0);
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        for (JsonObject n : Store.newestFirst(r.store.notifications.values())) {
            if (!me.equals(s(n, "user_id"))) continue;
            if (n.get("is_read").getAsInt() == 0) unread++;
            if (lastId == null || Integer.parseInt(s(n, "_id")) < lastId) mine.add(n);
        }
        JsonArray list = new JsonArray();
        for (JsonObject n : mine.subList(0, Math.min(mine.size(), Math.max(1, r.num("limit", 20))))) {
            JsonObject v = n.deepCopy();
            v.remove("user_id");
            list.add(v);
        }
        return obj("data_notification", list, "total_unread", unread);
    }

    static int countChildren(Store st, String id, boolean all) {
        int c = 0;
        for (JsonObject u : st.users.values()) if (id.equals(s(u, "parent_id"))) c += 1 + (all ? countChildren(st, s(u, "_id"), true) : 0);
        return c;
    }

    static Object children(Req r) {
        JsonObject me = r.me();
        String parent = r.str("parent_id") != null ? r.str("parent_id") : s(me, "_id");
        JsonArray list = new JsonArray();
        for (JsonObject u : r.store.users.values()) {
            if (!parent.equals(s(u, "parent_id"))) continue;
            String id = s(u, "_id");
            list.add(obj("_id", id, "username", s(u, "username"), "fullname", s(u, "fullname"), "parent_id", parent,
                    "code_introduce", s(u, "code_introduce"), "img_src", s(u, "crop_img_src"),
                    "number_child", countChildren(r.store, id, true), "child_next_level", countChildren(r.store, id, false)));
        }
        return obj("child_nearby", list.size(), "list", list);
    }

    static Object prominent(Req r) {
        List<JsonObject> all = new ArrayList<>(r.store.users.values());
        all.sort((a, b) -> Double.compare(d(b, "point"), d(a, "point")));
        JsonArray list = new JsonArray();
        for (JsonObject u : page(r, all, 20)) {
            boolean tech = "TECHNICAL".equals(s(u, "type_name"));
            String medal = tech ? r.store.medal(s(u, "_id")) : null;
            list.add(obj("_id", s(u, "_id"), "type_name", s(u, "type_name"), "username", s(u, "username"), "fullname", s(u, "fullname"),
                    "gender", s(u, "gender"), "img_src", s(u, "img_src"), "crop_img_src", s(u, "crop_img_src"), "social_img_src", s(u, "social_img_src"),
                    "language_code", s(u, "language_code"), "social_type", s(u, "social_type"), "code_introduce", s(u, "code_introduce"),
                    "image_qr", "qr/" + s(u, "qr_key") + ".png", "medal_key", medal, "medal_name", medal));
        }
        return list;
    }

    static Object scanQr(Req r) {
        JsonObject me = r.me(), u;
        String key = r.str("key"), code = r.str("code_introduce");
        if (key != null) {
            String prefix = s(r.store.data.getAsJsonObject("setting"), "key_replace_qrcode");
            if (prefix != null && key.startsWith(prefix)) key = key.substring(prefix.length());
            u = findBy(r.store, "qr_key", key, null);
            if (u == null) throw new Fault(400, "QR_WRONG");
        } else if (code != null) {
            u = findBy(r.store, "code_introduce", code, null);
            if (u == null) throw new Fault(400, "CODE_NOT_EXIST");
        } else {
            throw new Fault(400, "MISMATCH_PARAMS");
        }
        if (u == me) throw new Fault(400, "SCAN_QR_FAILED");
        return obj("_id", s(u, "_id"), "fullname", s(u, "fullname"), "code_introduce", s(u, "code_introduce"), "img_src", s(u, "crop_img_src"),
                "type_user", "TECHNICAL".equals(s(u, "type_name")) ? "2" : "1");
    }
}
