// Stand-in server's providers: technicians and their services, ratings, likes, comments with replies, status posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.money;
import static stubserver.Store.s;
import static stubserver.StubServer.Fault;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;
import static stubserver.StubServer.strs;

class ProviderApi {
    static void register(StubServer s) {
        s.on("POST", "_api/user/get_service_list", r -> technicians(r, false));
        s.on("POST", "_api/user/get_artisan_find_work_list", r -> technicians(r, true));
        s.on("POST", "_api/user/get_info_technical_update", ProviderApi::serviceInfoDetail);
        s.on("POST", "_api/user/update_info_technical", ProviderApi::updateStore);
        s.on("POST", "_api/user/rating", ProviderApi::rating);
        s.on("POST", "_api/category/account_like_category", r -> {
            String me = s(r.me(), "_id"), id = r.need("category_id");
            if (!r.store.services.containsKey(id)) throw new Fault(404, "NOT_FOUND");
            if ("1".equals(r.str("is_like"))) r.store.likes.add("service:" + id + ":" + me);
            else r.store.likes.remove("service:" + id + ":" + me);
            return null;
        });
        s.on("POST", "_api/category/get_by_account", r -> {
            r.me();
            return r.store.data.get("service_categories");
        });
        s.on("POST", "_api/record/save_service", ProviderApi::saveService);
        s.on("POST", "_api/record/list_service", r -> {
            String me = s(r.me(), "_id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject sv : Store.newestFirst(r.store.services.values())) if (me.equals(s(sv, "account_id"))) mine.add(sv);
            JsonArray out = new JsonArray();
            for (JsonObject sv : page(r, mine, 20)) out.add(serviceItem(r.store, sv));
            return out;
        });
        s.on("POST", "_api/record/delete_tech_service", r -> {
            JsonObject sv = ownService(r, r.need("id_service"));
            r.store.services.remove(s(sv, "_id"));
            r.store.likes.removeIf(k -> k.startsWith("service:" + s(sv, "_id") + ":"));
            return null;
        });
        s.on("POST", "_api/comment/get_comment_list", ProviderApi::commentList);
        s.on("POST", "_api/comment/get_comment_child", r -> {
            JsonObject c = comment(r, r.need("comment_id"));
            List<JsonObject> children = children(r.store, s(c, "_id"));
            JsonArray list = new JsonArray();
            for (JsonObject child : page(r, children, children.size())) list.add(commentView(r, child, false));
            return obj("total_comment_child", children.size(), "comment_child_list", list);
        });
        s.on("POST", "_api/comment/get_detail_comment_parent", r -> commentView(r, comment(r, r.need("comment_id")), true));
        s.on("POST", "_api/comment/send_comment", ProviderApi::sendComment);
        s.on("POST", "_api/sell_post/public_list", r -> {
            String account = r.str("account_id");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : Store.newestFirst(r.store.posts.values())) if (account == null || account.equals(s(p, "account_id"))) all.add(p);
            JsonArray out = new JsonArray();
            for (JsonObject p : page(r, all, 20)) out.add(postView(r, p));
            return out;
        });
        s.on("POST", "_api/sell_post/public_detail", r -> postView(r, post(r, r.need("id_post"))));
        s.on("POST", "_api/sell_post/delete", r -> {
            JsonObject p = post(r, r.need("id_post"));
            if (!s(r.me(), "_id").equals(s(p, "account_id"))) throw new Fault(403, "FORBIDDEN");
            r.store.posts.remove(s(p, "_id"));
            return null;
        });
        s.on("POST", "_api/sell_post/save", ProviderApi::savePost);
        s.on("POST", "_api/common/like_obj", ProviderApi::like);
    }

    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2) + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lon2 - lon1) * p / 2), 2);
        return 3958.8 * 2 * Math.asin(Math.sqrt(a));
    }

    static List<String> banners(JsonObject u) {
        List<String> out = new ArrayList<>();
        if (u.has("banners")) u.getAsJsonArray("banners").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    static String isWallet(JsonObject u) {
        return u.has("stripe_add_bank") && u.get("stripe_add_bank").getAsInt() == 1 ? "1" : "0";
    }

    static Object technicians(Req r, boolean findingWork) {
        Double lat = r.dbl("lat"), lng = r.dbl("long");
        String keyword = r.str("keyword") == null ? null : r.str("keyword").toLowerCase(), category = r.str("category_key"), medalKey = r.str("medal_key");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : r.store.users.values()) {
            if (!"TECHNICAL".equals(s(u, "type_name")) || findingWork && !"1".equals(s(u, "is_work"))) continue;
            StringBuilder text = new StringBuilder(s(u, "fullname") + " " + s(u, "address") + " " + s(u, "category_name"));
            boolean inCategory = category == null || category.equals(s(u, "category_key"));
            for (JsonObject sv : r.store.services.values()) {
                if (!s(u, "_id").equals(s(sv, "account_id"))) continue;
                text.append(' ').append(s(sv, "name")).append(' ').append(s(sv, "name_en"));
                inCategory |= category != null && category.equals(s(sv, "category_id"));
            }
            boolean hasMedal = medalKey == null || medalKey.equals(r.store.medal(s(u, "_id")));
            if (inCategory && hasMedal && (keyword == null || text.toString().toLowerCase().contains(keyword))) found.add(u);
        }
        if (lat != null && lng != null) found.sort((a, b) -> Double.compare(miles(lat, lng, d(a, "lat"), d(a, "long")), miles(lat, lng, d(b, "lat"), d(b, "long"))));
        JsonArray out = new JsonArray();
        for (JsonObject u : page(r, found, 20)) {
            String id = s(u, "_id"), medal = r.store.medal(id), crop = s(u, "crop_img_src");
            out.add(obj("_id", id, "account_id", id, "record_id", s(u, "record_id"), "address", s(u, "address"), "lat", s(u, "lat"),
                    "long", s(u, "long"), "gender", s(u, "gender"), "phone", s(u, "phone"), "medal_key", medal, "medal_name", medal,
                    "distance", lat == null || lng == null ? null : money(miles(lat, lng, d(u, "lat"), d(u, "long"))),
                    "crop_img_src", crop, "social_img_src", s(u, "social_img_src"), "img_src", s(u, "img_src"),
                    "combine_img_src", crop != null ? crop : s(u, "social_img_src"), "category_key", s(u, "category_key"),
                    "category_name", s(u, "category_name"), "fullname", s(u, "fullname"), "data_banner", strs(banners(u)),
                    "data_thumb", strs(banners(u)), "is_wallet", isWallet(u)));
        }
        return out;
    }

    static JsonObject technician(Req r, String id) {
        JsonObject u = r.store.user(id);
        if (u == null || !"TECHNICAL".equals(s(u, "type_name"))) throw new Fault(404, "USER_IS_NOT_EXISTED");
        return u;
    }

    static String categoryName(Store st, String id) {
        for (JsonElement e : st.data.getAsJsonArray("service_categories")) if (id.equals(s(e.getAsJsonObject(), "_id"))) return s(e.getAsJsonObject(), "name");
        return null;
    }

    /** The technician's services grouped by category, as ServiceItem with ServiceChildItem rows. */
    static JsonArray dataService(Req r, JsonObject u) {
        JsonObject viewer = r.user();
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        for (JsonObject sv : r.store.services.values()) {
            if (!s(u, "_id").equals(s(sv, "account_id"))) continue;
            String id = s(sv, "_id");
            long count = r.store.likes.stream().filter(k -> k.startsWith("service:" + id + ":")).count();
            boolean liked = viewer != null && r.store.likes.contains("service:" + id + ":" + s(viewer, "_id"));
            byCategory.computeIfAbsent(s(sv, "category_id"), k -> new JsonArray()).add(obj("_id", id, "name", s(sv, "name"),
                    "price", money(d(sv, "price")), "number_like", String.valueOf(count), "is_like", obj("is_like", liked ? "1" : "0"),
                    "img_src", s(sv, "img_src"), "crop_img_src", s(sv, "img_src")));
        }
        JsonArray out = new JsonArray();
        byCategory.forEach((cat, rows) -> out.add(obj("_id", cat, "parent_service", categoryName(r.store, cat), "data_child_service", rows)));
        return out;
    }

    static Object serviceInfoDetail(Req r) {
        String id = r.str("account_id") != null ? r.str("account_id") : s(r.me(), "_id");
        JsonObject u = technician(r, id);
        JsonArray medals = new JsonArray();
        for (String m : new String[]{"bronze", "gold", "diamond"}) medals.add(obj("medal_key", m, "name", m, "amount", String.valueOf(r.store.medalCount(id, m))));
        return obj("_id", id, "plain_name", s(u, "fullname"), "technical_id", s(u, "record_id"), "fullname", s(u, "fullname"), "phone", s(u, "phone"),
                "address", s(u, "address"), "latitude", s(u, "lat"), "longitude", s(u, "long"), "status", "1", "crop_img_src", s(u, "crop_img_src"),
                "social_img_src", s(u, "social_img_src"), "img_src", s(u, "img_src"), "language_code", s(u, "language_code"),
                "certificate_number", s(u, "certificate_number"), "about_content", s(u, "about_content"), "data_service", dataService(r, u),
                "data_medal", medals, "data_banner", strs(banners(u)), "record_id", s(u, "record_id"), "is_wallet", isWallet(u));
    }

    static Object updateStore(Req r) {
        JsonObject u = r.me();
        List<String> images = new ArrayList<>();
        for (JsonElement e : r.list("images")) images.add(r.store.filePath(e.getAsString()));
        if (!images.isEmpty()) u.add("banners", strs(images));
        if (r.str("phone") != null) UserApi.setPhone(r, u, r.str("phone"), r.str("short_name_phone"), "");
        UserApi.copy(r, u, "address", "address", "about", "about_content", "lat", "lat", "long", "long");
        return obj("_id", s(u, "_id"), "fullname", s(u, "fullname"), "phone", s(u, "phone"), "language_code", s(u, "language_code"),
                "address", s(u, "address"), "status", "1", "crop_img_src", s(u, "crop_img_src"), "social_img_src", s(u, "social_img_src"),
                "img_src", s(u, "img_src"), "plain_name", s(u, "fullname"), "phone_code", s(u, "phone_code"), "data_service", dataService(r, u),
                "data_image_upload", strs(banners(u)), "data_banner", strs(banners(u)), "about_content", s(u, "about_content"),
                "short_name_phone", s(u, "short_name_phone"));
    }

    static Object rating(Req r) {
        JsonObject me = r.me();
        String executor = r.need("executor_id"), medal = r.need("medal_key");
        int points = List.of("bronze", "gold", "diamond").indexOf(medal) + 1;
        JsonObject tech = technician(r, executor);
        if (points == 0 || tech == me) throw new Fault(400, "MISMATCH_PARAMS");
        for (JsonObject rt : r.store.ratings.values()) {
            if (executor.equals(s(rt, "executor_id")) && s(me, "_id").equals(s(rt, "account_id"))) throw new Fault(400, "DUPLICATE_RATING");
        }
        String id = r.store.id();
        r.store.ratings.put(id, obj("_id", id, "executor_id", executor, "account_id", s(me, "_id"), "medal_key", medal, "lat", r.str("lat"), "long", r.str("long")));
        tech.addProperty("point", String.valueOf((int) d(tech, "point") + points));
        r.store.notify(executor, "RECEIVED_POINT", "RECEIVED_POINT", s(me, "_id"), null, points, s(me, "fullname"));
        return null;
    }

    static JsonObject serviceItem(Store st, JsonObject sv) {
        String cat = s(sv, "category_id");
        return obj("_id", s(sv, "_id"), "name", s(sv, "name"), "name_en", s(sv, "name_en"), "price", money(d(sv, "price")),
                "crop_img_src", s(sv, "img_src"), "cate_parent", obj("_id", cat, "name", categoryName(st, cat)));
    }

    static JsonObject ownService(Req r, String id) {
        JsonObject sv = r.store.services.get(id);
        if (sv == null || !s(r.me(), "_id").equals(s(sv, "account_id"))) throw new Fault(404, "NOT_FOUND");
        return sv;
    }

    static Object saveService(Req r) {
        JsonObject me = r.me();
        JsonObject sv = r.str("id_service") != null ? ownService(r, r.str("id_service")) : null;
        String category = r.need("id_category"), name = r.need("name");
        Double price = r.dbl("price");
        if (categoryName(r.store, category) == null || price == null || price < 0) throw new Fault(400, "MISMATCH_PARAMS");
        if (sv == null) {
            String id = r.store.id();
            sv = obj("_id", id, "account_id", s(me, "_id"));
            r.store.services.put(id, sv);
        }
        sv.addProperty("category_id", category);
        sv.addProperty("name", name);
        sv.addProperty("price", price);
        if (r.str("name_en") != null) sv.addProperty("name_en", r.str("name_en"));
        if (r.str("img_src") != null) sv.addProperty("img_src", r.store.filePath(r.str("img_src")));
        return serviceItem(r.store, sv);
    }

    static JsonObject comment(Req r, String id) {
        JsonObject c = r.store.comments.get(id);
        if (c == null) throw new Fault(404, "OBJ_ID_NOT_EXISTED_MSG");
        return c;
    }

    static List<JsonObject> children(Store st, String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.comments.values()) if (parentId.equals(s(c, "parent_id"))) out.add(c);
        return out;
    }

    static JsonObject commentView(Req r, JsonObject c, boolean withChild) {
        List<JsonObject> children = children(r.store, s(c, "_id"));
        JsonArray images = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("images")) images.add(obj("image_path", e.getAsString(), "image_src", r.base + e.getAsString()));
        return obj("_id", s(c, "_id"), "comment", s(c, "comment"), "create_time_mi", s(c, "create_time_mi"), "obj_id", s(c, "obj_id"),
                "total_comment_child", children.size(),
                "comment_child", withChild && !children.isEmpty() ? commentView(r, children.get(children.size() - 1), false) : null,
                "account", r.store.account(r.store.user(s(c, "account_id")), r.base), "list_img", images.size() == 0 ? null : images);
    }

    static Object commentList(Req r) {
        String target = r.str("id_post") != null ? r.str("id_post") : r.need("account_id");
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(r.store.comments.values())) if (target.equals(s(c, "obj_id")) && s(c, "parent_id") == null) top.add(c);
        JsonArray list = new JsonArray();
        for (JsonObject c : page(r, top, top.size())) list.add(commentView(r, c, true));
        return obj("total_cmt", top.size(), "comment_parent", list);
    }

    static Object sendComment(Req r) {
        JsonObject me = r.me();
        String text = r.str("comment");
        List<String> images = new ArrayList<>();
        for (JsonElement e : r.list("image_list")) images.add(r.store.filePath(e.getAsString()));
        if (text == null && images.isEmpty()) throw new Fault(400, "IMAGE_AND_COMMENT_NULL");
        JsonObject parent = "2".equals(r.str("level")) ? comment(r, r.need("comment_id")) : null;
        String type, target;
        if (parent != null) {
            type = s(parent, "type");
            target = s(parent, "obj_id");
        } else if (r.str("id_post") != null) {
            type = "post";
            target = s(post(r, r.str("id_post")), "_id");
        } else {
            type = "account";
            target = s(technician(r, r.need("account_id")), "_id");
        }
        String id = r.store.id();
        JsonObject c = obj("_id", id, "account_id", s(me, "_id"), "type", type, "obj_id", target, "parent_id", parent == null ? null : s(parent, "_id"),
                "comment", text, "images", strs(images), "create_time_mi", Store.now());
        r.store.comments.put(id, c);
        String name = s(me, "fullname");
        if (parent != null && !s(me, "_id").equals(s(parent, "account_id"))) {
            String key = type.equals("post") ? "RE_COMMENT_POST" : "RE_COMMENT";
            r.store.notify(s(parent, "account_id"), key, key, s(parent, "_id"), null, name);
        } else if (parent == null && type.equals("post") && !s(me, "_id").equals(s(r.store.posts.get(target), "account_id"))) {
            r.store.notify(s(r.store.posts.get(target), "account_id"), "ADD_COMMENT_POST", "ADD_COMMENT_POST", target, null, name);
        } else if (parent == null && type.equals("account") && !s(me, "_id").equals(target)) {
            r.store.notify(target, "ADD_COMMENT", "ADD_COMMENT", target, null, name);
        }
        return commentView(r, c, true);
    }

    static JsonObject post(Req r, String id) {
        JsonObject p = r.store.posts.get(id);
        if (p == null) throw new Fault(404, "OBJ_ID_NOT_EXISTED_MSG");
        return p;
    }

    static long likeCount(Store st, String type, String objId) {
        return st.likes.stream().filter(k -> k.startsWith(type + ":" + objId + ":")).count();
    }

    static JsonObject postView(Req r, JsonObject p) {
        String id = s(p, "_id");
        JsonObject viewer = r.user();
        long comments = r.store.comments.values().stream().filter(c -> id.equals(s(c, "obj_id")) && "post".equals(s(c, "type"))).count();
        return obj("_id", id, "content", s(p, "content"), "total_like", String.valueOf(likeCount(r.store, "1", id)),
                "create_time_mi", s(p, "create_time_mi"), "total_comment", String.valueOf(comments), "list_image", p.get("images"),
                "list_video", p.get("videos"), "account", r.store.account(r.store.user(s(p, "account_id")), r.base),
                "is_like", viewer != null && r.store.likes.contains("1:" + id + ":" + s(viewer, "_id")) ? "1" : "2");
    }

    static Object savePost(Req r) {
        JsonObject me = r.me();
        JsonObject p = null;
        if (r.str("id_post") != null) {
            p = post(r, r.str("id_post"));
            if (!s(me, "_id").equals(s(p, "account_id"))) throw new Fault(403, "FORBIDDEN");
        }
        JsonArray images = p == null ? new JsonArray() : p.getAsJsonArray("images").deepCopy();
        JsonArray videos = p == null ? new JsonArray() : p.getAsJsonArray("videos").deepCopy();
        removeIds(images, r.list("list_id_image_delete"));
        removeIds(videos, r.list("list_id_video_delete"));
        for (JsonElement e : r.list("list_image_new")) {
            String path = r.store.filePath(e.getAsString());
            images.add(obj("_id", r.store.id(), "url", path, "url_thumb", path));
        }
        for (JsonElement e : r.list("list_video_new")) {
            JsonObject v = e.getAsJsonObject();
            String url = r.store.filePath(s(v, "url_video")), thumb = s(v, "image_video");
            videos.add(obj("_id", r.store.id(), "url", url, "url_thumb", thumb == null ? null : r.store.filePath(thumb)));
        }
        String content = r.str("content") != null ? r.str("content") : p == null ? null : s(p, "content");
        if (content == null && images.size() == 0 && videos.size() == 0) throw new Fault(400, "IMAGE_AND_COMMENT_NULL");
        if (p == null) {
            String id = r.store.id();
            p = obj("_id", id, "account_id", s(me, "_id"), "create_time_mi", Store.now());
            r.store.posts.put(id, p);
        }
        if (content != null) p.addProperty("content", content);
        p.add("images", images);
        p.add("videos", videos);
        return postView(r, p);
    }

    static void removeIds(JsonArray items, List<JsonElement> ids) {
        List<String> gone = new ArrayList<>();
        ids.forEach(e -> gone.add(e.getAsString()));
        for (int i = items.size() - 1; i >= 0; i--) if (gone.contains(s(items.get(i).getAsJsonObject(), "_id"))) items.remove(i);
    }

    static Object like(Req r) {
        JsonObject me = r.me();
        String type = r.need("type"), objId = r.need("obj_id"), key = type + ":" + objId + ":" + s(me, "_id");
        JsonObject p = type.equals("1") ? post(r, objId) : null;
        boolean like = !"2".equals(r.str("status"));
        if (like && r.store.likes.add(key) && p != null && !s(me, "_id").equals(s(p, "account_id"))) {
            r.store.notify(s(p, "account_id"), "LIKE_POST", "LIKE_POST", objId, null, s(me, "fullname"));
        }
        if (!like) r.store.likes.remove(key);
        return obj("status", like ? "1" : "2", "total_like", String.valueOf(likeCount(r.store, type, objId)));
    }
}
