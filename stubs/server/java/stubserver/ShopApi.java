// Stand-in server's shop: settings and lists from data.json, products, cart, delivery addresses, orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.Store.d;
import static stubserver.Store.money;
import static stubserver.Store.s;
import static stubserver.StubServer.Fault;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;

class ShopApi {
    static void register(StubServer s) {
        s.on("GET", "_api/common/get_setting", r -> r.store.data.get("setting"));
        s.on("POST", "_api/common/exchange_rate", r -> list(r, "exchange_rates"));
        s.on("GET", "_api/common/list_percent_money_tip", r -> r.store.data.get("tips"));
        s.on("POST", "_api/common/status_orders", r -> r.store.data.get("order_statuses"));
        s.on("POST", "_api/category/get_category_parent", r -> r.store.data.get("category_groups"));
        s.on("POST", "_api/category/get_group_category_and_category", r -> r.store.data.get("category_groups"));
        s.on("POST", "_api/sell_category/list", r -> list(r, "sell_categories"));
        s.on("POST", "_api/sell_product/list", ShopApi::products);
        s.on("POST", "_api/sell_product/detail", r -> productView(product(r, r.need("id_product")), null));
        s.on("POST", "_api/sell_cart/list", r -> cartView(r.store, s(r.me(), "_id")));
        s.on("POST", "_api/sell_cart/total", r -> {
            int total = 0;
            for (int n : cart(r.store, s(r.me(), "_id")).values()) total += n;
            return obj("total", total);
        });
        s.on("POST", "_api/sell_cart/update_cart", ShopApi::updateCart);
        s.on("POST", "_api/sell_info_delivery/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : page(r, addresses(r), 20)) out.add(addressView(a));
            return out;
        });
        s.on("POST", "_api/sell_info_delivery/save", ShopApi::saveAddress);
        s.on("POST", "_api/sell_info_delivery/selected_last", r -> {
            JsonObject chosen = address(r, r.need("id_delivery"));
            for (JsonObject a : addresses(r)) a.addProperty("selected_last", a == chosen ? "1" : "0");
            return null;
        });
        s.on("POST", "_api/sell_info_delivery/delete", r -> {
            JsonObject gone = address(r, r.need("id_delivery"));
            r.store.addresses.remove(s(gone, "_id"));
            List<JsonObject> left = addresses(r);
            if ("1".equals(s(gone, "selected_last")) && !left.isEmpty()) left.get(0).addProperty("selected_last", "1");
            return null;
        });
        s.on("POST", "_api/sell_order/book", ShopApi::book);
        s.on("POST", "_api/sell_order/list", r -> {
            String me = s(r.me(), "_id"), status = r.str("id_status_order");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : Store.newestFirst(r.store.orders.values())) {
                if (me.equals(s(o, "account_id")) && (status == null || status.equals(s(o, "status_id")))) mine.add(o);
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : page(r, mine, 20)) out.add(orderView(r.store, o));
            return out;
        });
        s.on("POST", "_api/sell_order/detail", r -> orderView(r.store, order(r)));
        for (String name : new String[]{"support", "about"}) {
            StubServer.Handler page = r -> {
                String lang = r.path.endsWith("/vi") ? "vi" : "en";
                return StubServer.Raw.html(name, s(r.store.data.getAsJsonObject("pages").getAsJsonObject(name), lang));
            };
            s.on("GET", "_api/webview/" + name, page);
            s.on("GET", "_api/webview/" + name + "/*", page);
        }
        s.on("POST", "_api/user/update_status_order", r -> {
            JsonObject o = order(r);
            String code = s(status(r.store, s(o, "status_id")), "code");
            if (!"CANCEL".equals(r.str("status_code")) || !"WAITING".equals(code) && !"PACKAGE".equals(code)) throw new Fault(400, "STATUS_INVALID_MSG");
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject p = r.store.products.get(s(e.getAsJsonObject(), "_id"));
                if (p != null) p.addProperty("number", (int) d(p, "number") + (int) d(e.getAsJsonObject(), "number"));
            }
            for (JsonElement e : r.store.data.getAsJsonArray("order_statuses")) {
                if ("CANCEL".equals(s(e.getAsJsonObject(), "code"))) o.addProperty("status_id", s(e.getAsJsonObject(), "_id"));
            }
            return null;
        });
    }

    static JsonArray list(Req r, String key) {
        List<JsonElement> all = new ArrayList<>();
        r.store.data.getAsJsonArray(key).forEach(all::add);
        return StubServer.arr(page(r, all, 20));
    }

    static JsonObject product(Req r, String id) {
        JsonObject p = r.store.products.get(id);
        if (p == null) throw new Fault(404, "PRODUCT_NOT_FOUND_MSG");
        return p;
    }

    static JsonObject picture(String id, String path) {
        return obj("_id", id, "url", path, "url_thumb", path);
    }

    /** SellProductItem; number is the stock, or the quantity when a cart line is shown. */
    static JsonObject productView(JsonObject p, Integer quantity) {
        String id = s(p, "_id");
        JsonArray images = new JsonArray();
        JsonArray paths = p.getAsJsonArray("images");
        for (int i = 0; i < paths.size(); i++) images.add(picture(id + "-" + i, paths.get(i).getAsString()));
        return obj("_id", id, "_description", s(p, "_description"), "name", s(p, "name"), "price_promotion", money(d(p, "price_promotion")),
                "fee_ship", money(d(p, "fee_ship")), "avatar", picture(id, s(p, "avatar")), "list_image", images,
                "number", String.valueOf(quantity != null ? quantity : (int) d(p, "number")), "is_redeem", s(p, "is_redeem"),
                "artisan_id", s(p, "artisan_id"), "record_id", s(p, "record_id"));
    }

    static Object products(Req r) {
        String category = r.str("id_category"), keyword = r.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : r.store.products.values()) {
            String text = (s(p, "name") + " " + s(p, "_description")).toLowerCase();
            if ((category == null || category.equals(s(p, "id_category"))) && (keyword == null || text.contains(keyword.toLowerCase()))) found.add(p);
        }
        if (r.str("sort_random") != null) Collections.shuffle(found, new Random(r.num("sort_random", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject p : page(r, found, 20)) out.add(productView(p, null));
        return obj("total_all", String.valueOf(found.size()), "products", out);
    }

    static Map<String, Integer> cart(Store st, String userId) {
        return st.carts.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    static JsonObject cartView(Store st, String userId) {
        double total = 0, ship = 0;
        JsonArray lines = new JsonArray();
        for (Map.Entry<String, Integer> e : cart(st, userId).entrySet()) {
            JsonObject p = st.products.get(e.getKey());
            if (p == null) continue;
            lines.add(productView(p, e.getValue()));
            total += d(p, "price_promotion") * e.getValue();
            ship += d(p, "fee_ship");
        }
        return obj("total_price_product", money(total), "total_fee_ship", money(ship), "list_product", lines);
    }

    static int quantity(String number) {
        try {
            int n = Integer.parseInt(String.valueOf(number));
            if (n >= 1) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new Fault(400, "NUMBER_BUY_INVALID_MSG");
    }

    /** key "1" adds number to the line, "2" sets it, "3" removes the line. */
    static Object updateCart(Req r) {
        String me = s(r.me(), "_id"), key = r.need("key");
        if (!key.equals("1") && !key.equals("2") && !key.equals("3")) throw new Fault(400, "MISMATCH_PARAMS");
        JsonObject p = product(r, r.need("id_product"));
        Map<String, Integer> cart = cart(r.store, me);
        String id = s(p, "_id");
        if (key.equals("3")) {
            cart.remove(id);
        } else {
            int n = quantity(r.str("number")) + (key.equals("1") ? cart.getOrDefault(id, 0) : 0);
            if (n > d(p, "number")) throw new Fault(400, "QUANTITY_EXCEEDED_MSG");
            cart.put(id, n);
        }
        return cartView(r.store, me);
    }

    static List<JsonObject> addresses(Req r) {
        String me = s(r.me(), "_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.store.addresses.values()) if (me.equals(s(a, "account_id"))) out.add(a);
        return out;
    }

    static JsonObject address(Req r, String id) {
        JsonObject a = r.store.addresses.get(id);
        if (a == null || !s(r.me(), "_id").equals(s(a, "account_id"))) throw new Fault(404, "ID_DELIVERY_NOT_EXISTED_MSG");
        return a;
    }

    static JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("account_id");
        return v;
    }

    static Object saveAddress(Req r) {
        JsonObject a = r.str("id_delivery") != null ? address(r, r.str("id_delivery")) : null;
        String fullname = r.need("fullname"), phone = r.need("phone"), street = r.need("address_short");
        if (a == null) {
            String id = r.store.id();
            a = obj("_id", id, "account_id", s(r.me(), "_id"), "selected_last", addresses(r).isEmpty() ? "1" : "0");
            r.store.addresses.put(id, a);
        }
        a.addProperty("fullname", fullname);
        a.addProperty("phone", phone);
        a.addProperty("address_short", street);
        for (String k : new String[]{"zip_code", "district_name", "state_name"}) a.addProperty(k, r.str(k) == null ? "" : r.str(k));
        return addressView(a);
    }

    static JsonObject status(Store st, String id) {
        for (JsonElement e : st.data.getAsJsonArray("order_statuses")) if (id.equals(s(e.getAsJsonObject(), "_id"))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject order(Req r) {
        JsonObject o = r.store.orders.get(r.need("id_order"));
        if (o == null || !s(r.me(), "_id").equals(s(o, "account_id"))) throw new Fault(404, "NOT_FOUND");
        return o;
    }

    static JsonObject orderView(Store st, JsonObject o) {
        JsonObject status = status(st, s(o, "status_id"));
        return obj("_id", s(o, "_id"), "code", s(o, "code"), "email", s(o, "email"), "total_fee_ship", s(o, "total_fee_ship"),
                "total_price_product", s(o, "total_price_product"), "total_price_payment", s(o, "total_price_payment"),
                "status_current", obj("_id", s(status, "_id"), "code", s(status, "code"), "name", s(status, "name")),
                "info_address", o.get("info_address"), "list_order_detail", o.get("items"));
    }

    static void sameTotal(Req r, String key, double expected, String fault) {
        Double sent = r.dbl(key);
        if (sent == null || Math.abs(sent - expected) > 0.01) throw new Fault(400, fault);
    }

    static Object book(Req r) {
        JsonObject me = r.me();
        JsonObject to = address(r, r.need("id_delivery"));
        List<JsonElement> lines = r.list("list_product");
        if (lines.isEmpty()) throw new Fault(400, "MISMATCH_PARAMS");
        double total = 0, ship = 0;
        JsonArray items = new JsonArray();
        Map<JsonObject, Integer> taken = new LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = product(r, s(line, "_id"));
            int n = quantity(s(line, "number"));
            if (n > d(p, "number")) throw new Fault(400, "QUANTITY_EXCEEDED_MSG");
            taken.put(p, n);
            total += d(p, "price_promotion") * n;
            ship += d(p, "fee_ship");
            items.add(obj("_id", s(p, "_id"), "avatar", s(p, "avatar"), "name", s(p, "name"), "number", String.valueOf(n),
                    "price_promotion", money(d(p, "price_promotion"))));
        }
        sameTotal(r, "total_price_product", total, "TOTAL_PRICE_PRODUCT_INVALID_MSG");
        sameTotal(r, "total_fee_ship", ship, "TOTAL_FEE_SHIP_INVALID_MSG");
        sameTotal(r, "total_price_payment", total + ship, "TOTAL_PRICE_PAYMENT_INVALID_MSG");
        Map<String, Integer> cart = cart(r.store, s(me, "_id"));
        taken.forEach((p, n) -> {
            p.addProperty("number", (int) d(p, "number") - n);
            if ("2".equals(r.str("buy_now"))) cart.remove(s(p, "_id"));
        });
        String id = r.store.id();
        r.store.orders.put(id, obj("_id", id, "account_id", s(me, "_id"), "code", "BV" + id, "email", r.str("email"),
                "total_fee_ship", money(ship), "total_price_product", money(total), "total_price_payment", money(total + ship),
                "status_id", s(r.store.data.getAsJsonArray("order_statuses").get(0).getAsJsonObject(), "_id"),
                "info_address", addressView(to), "items", items, "create_time_mi", Store.now()));
        r.store.notify(s(me, "_id"), "SELL_ORDER", "SELL_ORDER", id, null, "BV" + id);
        return null;
    }
}
