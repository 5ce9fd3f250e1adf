// Stand-in server's wallet: payment bookings (create, request, accept, confirm, cancel), history, withdrawals, account link page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.Store.d;
import static stubserver.Store.money;
import static stubserver.Store.round;
import static stubserver.Store.s;
import static stubserver.StubServer.Fault;
import static stubserver.StubServer.Raw;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;

class WalletApi {
    static void register(StubServer s) {
        s.on("POST", "_api/order/create_booking", WalletApi::createBooking);
        s.on("POST", "_api/order/request_book_client", WalletApi::requestBooking);
        s.on("POST", "_api/order/get_booking_detail", WalletApi::bookingDetail);
        s.on("POST", "_api/user/update_payment_order", WalletApi::updatePayment);
        s.on("POST", "_api/user/payment_money_order", r -> {
            JsonObject me = r.me(), b = booking(r);
            if (!"accept".equals(r.str("status")) || !s(me, "_id").equals(s(b, "account_id")) || !"1".equals(s(b, "status_attach"))) throw new Fault(400, "STATUS_INVALID_MSG");
            if (!s(b, "code_otp").equals(r.str("code_otp"))) throw new Fault(400, "CODE_OTP_FAILED");
            settle(r, b, "WALLET_BOSS_NOT_ENOUGH_MONEY");
            return null;
        });
        s.on("POST", "_api/record/get_vat", r -> {
            r.me();
            Double price = r.dbl("price");
            return obj("price_vat", vat(r.store, price == null ? 0 : price));
        });
        s.on("POST", "_api/user/get_list_history_transaction_update", WalletApi::history);
        s.on("POST", "_api/stripe/stripe_account", r -> {
            String key = r.store.key(24);
            r.store.links.put("stripe:" + key, s(r.me(), "_id"));
            return obj("fee", 0, "url", r.base + "front/stripe/connect?key=" + key);
        });
        s.on("GET", "front/stripe/connect", WalletApi::linkPage);
        s.on("GET", "front/stripe/result_register", WalletApi::linkPage);
        s.on("GET", "front/stripe/refresh_url", r -> Raw.html("Payout account", "<p>This link has expired. Opening a new one…</p>"));
        s.on("POST", "_api/stripe/get_fee_withdraw", r -> {
            r.me();
            Double amount = r.dbl("amount");
            if (amount == null || amount <= 0) throw new Fault(400, "MISMATCH_PARAMS");
            JsonObject w = r.store.data.getAsJsonObject("withdraw");
            return obj("fee", fee(r.store, amount), "value_min", d(w, "value_min"), "value_max", d(w, "value_max"));
        });
        s.on("POST", "_api/stripe/request_withdraw", WalletApi::requestWithdraw);
        s.on("POST", "_api/stripe/list_withdraw", r -> {
            String me = s(r.me(), "_id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject w : Store.newestFirst(r.store.withdrawals.values())) if (me.equals(s(w, "account_id"))) mine.add(w);
            JsonArray out = new JsonArray();
            for (JsonObject w : page(r, mine, 20)) {
                out.add(obj("_id", s(w, "_id"), "amount", d(w, "amount"), "fee_amount", d(w, "fee_amount"), "money_received", d(w, "money_received"),
                        "create_time_mi", s(w, "create_time_mi"), "status", s(w, "status")));
            }
            return out;
        });
        s.on("POST", "_api/stripe/cancel_withdraw", r -> {
            JsonObject me = r.me(), w = r.store.withdrawals.get(r.need("withdraw_id"));
            if (w == null || !s(me, "_id").equals(s(w, "account_id")) || !"1".equals(s(w, "status"))) throw new Fault(400, "OBJ_ID_NOT_EXISTED_MSG");
            w.addProperty("status", "4");
            me.addProperty("wallet", round(d(me, "wallet") + d(w, "amount")));
            r.store.history.get(s(w, "history_id")).addProperty("status", "cancel");
            return null;
        });
    }

    static double vat(Store st, double price) {
        return round(price * st.data.get("vat_percent").getAsDouble() / 100);
    }

    static double fee(Store st, double amount) {
        JsonObject w = st.data.getAsJsonObject("withdraw");
        return round(Math.max(d(w, "fee_min"), amount * d(w, "fee_percent") / 100));
    }

    static String name(Store st, String id) {
        JsonObject u = st.user(id);
        return u == null ? "-" : s(u, "fullname");
    }

    /** A booking with one history entry for each side: the payer (account_id) and the artisan. */
    static JsonObject newBooking(Req r, JsonObject payer, JsonObject artisan, Double price, String tip, String attach) {
        String id = r.store.id(), pay = "xu".equals(r.str("type_payment")) ? "xu" : "cash";
        Double total = price == null ? null : round(price + price * Double.parseDouble(tip) / 100);
        JsonObject b = obj("_id", id, "record_id", s(artisan, "record_id"), "account_id", s(payer, "_id"), "artisan_id", s(artisan, "_id"),
                "type_payment", pay, "is_redeem", "2".equals(r.str("is_redeem")) ? "2" : "1", "id_product", r.str("id_product"), "price", price,
                "tip", tip, "total_price", total, "price_vat", total == null ? null : vat(r.store, total), "status", "wait_accept",
                "status_attach", attach, "create_time_mi", Store.now());
        if (total != null && pay.equals("xu") && d(payer, "wallet") < total) throw new Fault(400, "NOT_ENOUGH_MONEY");
        double shown = total == null ? 0 : total;
        JsonObject ph = r.store.historyEntry(s(payer, "_id"), "order_money_customer", pay, shown, id, "wait_accept", attach, s(artisan, "_id"), "HISTORY_PAY");
        JsonObject ah = r.store.historyEntry(s(artisan, "_id"), "order_money_artisan", pay, shown, id, "wait_accept", attach, s(payer, "_id"), "HISTORY_RECEIVE");
        b.add("history", obj(s(payer, "_id"), s(ph, "_id"), s(artisan, "_id"), s(ah, "_id")));
        r.store.bookings.put(id, b);
        return b;
    }

    static String entryOf(JsonObject b, String userId) {
        return s(b.getAsJsonObject("history"), userId);
    }

    static JsonObject artisanOf(Req r, String recordId) {
        for (JsonObject u : r.store.users.values()) if (recordId != null && recordId.equals(s(u, "record_id"))) return u;
        throw new Fault(400, "MISMATCH_PARAMS");
    }

    /** The artisan (owner of record_id) asks a customer to pay price plus a tip. */
    static Object createBooking(Req r) {
        JsonObject me = r.me(), artisan = artisanOf(r, r.str("record_id")), customer = r.store.user(r.need("customer_id"));
        Double price = r.dbl("price");
        String tip = r.str("tip") == null ? "0" : r.str("tip");
        boolean knownTip = false;
        for (JsonElement t : r.store.data.getAsJsonArray("tips")) knownTip |= tip.equals(s(t.getAsJsonObject(), "percent"));
        if (artisan != me || customer == null || customer == me || price == null || price <= 0 || !knownTip) throw new Fault(400, "MISMATCH_PARAMS");
        JsonObject b = newBooking(r, customer, me, price, tip, "1");
        b.addProperty("code_otp", String.valueOf(100000 + r.store.random.nextInt(900000)));
        r.store.notify(s(customer, "_id"), "NOTIF_BOOKING", "NOTIF_BOOKING", null, entryOf(b, s(customer, "_id")), s(me, "fullname"));
        return obj("_id", entryOf(b, s(me, "_id")));
    }

    /** A customer asks to pay an artisan (or, with id_product, to redeem one of the artisan's products). */
    static Object requestBooking(Req r) {
        JsonObject me = r.me(), artisan = artisanOf(r, r.str("record_id"));
        if (artisan == me) throw new Fault(400, "MISMATCH_PARAMS");
        Double lat = r.dbl("lat"), lng = r.dbl("long");
        if (lat != null && lng != null && artisan.has("lat")
                && ProviderApi.miles(lat, lng, d(artisan, "lat"), d(artisan, "long")) > r.store.data.get("payment_distance_limit_miles").getAsDouble()) {
            throw new Fault(400, "PAYMENT_DISTANCE_LIMIT_MSG");
        }
        Double price = r.str("id_product") == null ? null : d(ShopApi.product(r, r.str("id_product")), "price_promotion");
        JsonObject b = newBooking(r, me, artisan, price, "0", "0");
        r.store.notify(s(artisan, "_id"), "NOTIF_BOOKING", "NOTIF_BOOKING_REQUEST", null, entryOf(b, s(artisan, "_id")), s(me, "fullname"));
        return null;
    }

    static JsonObject booking(Req r) {
        JsonObject b = r.store.bookings.get(r.need("order_id"));
        String me = s(r.me(), "_id");
        if (b == null || !me.equals(s(b, "account_id")) && !me.equals(s(b, "artisan_id"))) throw new Fault(404, "NOT_FOUND");
        return b;
    }

    static Object bookingDetail(Req r) {
        String me = s(r.me(), "_id"), id = r.need("history_transaction_id");
        JsonObject h = r.store.history.get(id), b = r.store.bookings.get(h != null && me.equals(s(h, "user_id")) ? s(h, "order_id") : id);
        if (b == null || !me.equals(s(b, "account_id")) && !me.equals(s(b, "artisan_id"))) throw new Fault(400, "MISMATCH_PARAMS");
        h = r.store.history.get(entryOf(b, me));
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(s(b, "create_time_mi"))));
        return obj("_id", s(h, "_id"), "order_id", s(b, "_id"), "record_id", s(b, "record_id"), "account_id", s(b, "account_id"),
                "artisan_id", s(b, "artisan_id"), "create_time", date, "update_time", date, "create_time_mi", s(b, "create_time_mi"),
                "name_user_payment", name(r.store, s(b, "account_id")), "name_user_benefi", name(r.store, s(b, "artisan_id")), "money", d(h, "money"),
                "type_payment", s(b, "type_payment"), "status", s(b, "status"), "price", b.has("price") ? money(d(b, "price")) : null,
                "tip", s(b, "tip"), "total_price", b.has("total_price") ? money(d(b, "total_price")) : null,
                "code_otp", me.equals(s(b, "artisan_id")) ? s(b, "code_otp") : null, "status_attach", s(b, "status_attach"),
                "price_vat", b.has("price_vat") ? money(d(b, "price_vat")) : null, "is_redeem", s(b, "is_redeem"));
    }

    static void mark(Req r, JsonObject b, String status, String attach) {
        b.addProperty("status", status);
        b.addProperty("status_attach", attach);
        for (String user : b.getAsJsonObject("history").keySet()) {
            JsonObject h = r.store.history.get(entryOf(b, user));
            h.addProperty("status", status);
            h.addProperty("status_attach", attach);
        }
    }

    /** "accept" (artisan sets the price), "client_accept" (payer pays), "cancel" (either side). */
    static Object updatePayment(Req r) {
        JsonObject b = booking(r);
        String me = s(r.me(), "_id"), status = r.need("status"), payer = s(b, "account_id"), artisan = s(b, "artisan_id");
        if ("done".equals(s(b, "status"))) throw new Fault(400, "BOOKING_PAID");
        if (!"wait_accept".equals(s(b, "status"))) throw new Fault(400, "STATUS_INVALID_MSG");
        if (status.equals("accept") && me.equals(artisan) && "0".equals(s(b, "status_attach"))) {
            if (!b.has("total_price")) {
                Double price = r.dbl("price");
                if (price == null || price <= 0) throw new Fault(400, "MISMATCH_PARAMS");
                b.addProperty("price", price);
                b.addProperty("total_price", price);
                b.addProperty("price_vat", vat(r.store, price));
            }
            b.addProperty("code_otp", String.valueOf(100000 + r.store.random.nextInt(900000)));
            mark(r, b, "wait_accept", "1");
            for (String user : List.of(payer, artisan)) r.store.history.get(entryOf(b, user)).addProperty("money", d(b, "total_price"));
            r.store.notify(payer, "NOTIF_CUSTOMER_PAYMENT", "NOTIF_CUSTOMER_PAYMENT", null, entryOf(b, payer), name(r.store, artisan), money(d(b, "total_price")));
        } else if (status.equals("client_accept") && me.equals(payer) && "1".equals(s(b, "status_attach"))) {
            settle(r, b, "NOT_ENOUGH_MONEY");
        } else if (status.equals("cancel")) {
            mark(r, b, "cancel", s(b, "status_attach"));
            String other = me.equals(payer) ? artisan : payer;
            r.store.notify(other, "NOTIF_BOOKING", "NOTIF_BOOKING_CANCEL", null, entryOf(b, other), name(r.store, me));
        } else {
            throw new Fault(400, "STATUS_INVALID_MSG");
        }
        return null;
    }

    /** The payer pays: coins move from payer to artisan (less VAT), or a cash payment earns the payer cash back;
     * the payer's referrer earns a commission. */
    static void settle(Req r, JsonObject b, String notEnough) {
        Store st = r.store;
        JsonObject payer = st.user(s(b, "account_id")), artisan = st.user(s(b, "artisan_id"));
        double total = d(b, "total_price"), net = round(total - d(b, "price_vat"));
        boolean coins = "xu".equals(s(b, "type_payment"));
        if (coins && d(payer, "wallet") < total) throw new Fault(400, notEnough);
        double back = coins ? -total : round(total * st.data.get("cash_back_percent").getAsDouble() / 100);
        payer.addProperty("wallet", round(d(payer, "wallet") + back));
        if (coins && artisan != null) artisan.addProperty("wallet", round(d(artisan, "wallet") + net));
        mark(r, b, "done", "1");
        st.history.get(entryOf(b, s(payer, "_id"))).addProperty("money", Math.abs(back));
        st.history.get(entryOf(b, s(b, "artisan_id"))).addProperty("money", net);
        st.notify(s(b, "artisan_id"), "NOTIF_MONEY_ARTISAN", "NOTIF_MONEY_ARTISAN", null, entryOf(b, s(b, "artisan_id")), s(payer, "fullname"), money(net));
        JsonObject parent = st.user(s(payer, "parent_id"));
        if (parent != null) {
            double commission = round(total * st.data.get("commission_percent").getAsDouble() / 100);
            parent.addProperty("wallet", round(d(parent, "wallet") + commission));
            st.historyEntry(s(parent, "_id"), "commission", "xu", commission, null, "done", "1", s(payer, "_id"), "HISTORY_COMMISSION");
            st.notify(s(parent, "_id"), "NOTIF_COMMISSION", "NOTIF_COMMISSION", null, null, money(commission), s(payer, "fullname"));
        }
    }

    static long day(String text, boolean end) {
        try {
            return new SimpleDateFormat("MM/dd/yyyy").parse(text).getTime() + (end ? 86_400_000L - 1 : 0);
        } catch (ParseException e) {
            throw new Fault(400, "MISMATCH_PARAMS");
        }
    }

    /** Wallet history filtered by status or payment type ("xu", "cash", "wait_accept", "cancel") and by day. */
    static Object history(Req r) {
        JsonObject me = r.me();
        String lang = r.header("Language") != null ? r.header("Language") : s(me, "language_code");
        List<String> filter = new ArrayList<>();
        r.list("status").forEach(e -> filter.add(e.getAsString()));
        long from = r.str("from_date") == null ? 0 : day(r.str("from_date"), false);
        long to = r.str("to_date") == null ? Long.MAX_VALUE : day(r.str("to_date"), true);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : Store.newestFirst(r.store.history.values())) {
            long t = Long.parseLong(s(h, "create_time_mi"));
            boolean kept = filter.isEmpty() || filter.contains(s(h, "status")) || "done".equals(s(h, "status")) && filter.contains(s(h, "pay_type"));
            if (s(me, "_id").equals(s(h, "user_id")) && kept && t >= from && t <= to) found.add(h);
        }
        // Later pages are asked for by the 1-based position of their first row (App.getOffsetListTransaction).
        found = found.subList(Math.min(found.size(), Math.max(0, r.num("offset", 0) - 1)), found.size());
        JsonArray list = new JsonArray();
        for (JsonObject h : found.subList(0, Math.min(found.size(), Math.max(1, r.num("limit", 20))))) {
            String other = s(h, "other_id");
            list.add(obj("_id", s(h, "_id"), "create_time_mi", s(h, "create_time_mi"), "description", r.store.text(lang, s(h, "text"), name(r.store, other)),
                    "img_src", obj("img_src", other == null || r.store.user(other) == null ? null : s(r.store.user(other), "crop_img_src")),
                    "money", d(h, "money"), "order_id", s(h, "order_id"), "status", s(h, "status"), "status_attach", s(h, "status_attach"),
                    "type", s(h, "type")));
        }
        return obj("total_money", money(d(me, "wallet")), "list_history", list);
    }

    static Object linkPage(Req r) {
        String key = r.str("key"), id = key == null ? null : r.store.links.get("stripe:" + key);
        JsonObject u = r.store.user(id);
        if (u == null) return Raw.html("Payout account", "<p>This link is no longer valid.</p><p><a href=\"refresh_url\">Get a new link</a></p>");
        if (r.path.endsWith("result_register")) {
            u.addProperty("stripe_add_bank", 1);
            r.store.links.remove("stripe:" + key);
            return Raw.html("Payout account", "<p>Your payout account is linked.</p>");
        }
        return Raw.html("Payout account", "<h3>Payout account</h3><p>" + s(u, "fullname") + ", link a payout account to receive your withdrawals.</p>"
                + "<p><a href=\"result_register?key=" + key + "\">Link account</a></p>");
    }

    static Object requestWithdraw(Req r) {
        JsonObject me = r.me();
        Double amount = r.dbl("amount"), fee = r.dbl("fee_amount"), received = r.dbl("money_received");
        if (amount == null || fee == null || received == null) throw new Fault(400, "MISMATCH_PARAMS");
        JsonObject w = r.store.data.getAsJsonObject("withdraw");
        if (d(me, "stripe_add_bank") != 1) throw new Fault(400, "STRIPE_UNVERIFIED_MSG");
        if (amount < d(w, "value_min") || amount > d(w, "value_max")) throw new Fault(400, "WITHDRAWAL_OUT_OF_LIMIT_MSG");
        if (Math.abs(fee - fee(r.store, amount)) > 0.01) throw new Fault(400, "FEE_INVALID_MSG");
        if (Math.abs(received - (amount - fee)) > 0.01) throw new Fault(400, "MONEY_RECEIVED_INVALID_MSG");
        if (d(me, "wallet") < amount) throw new Fault(400, "NOT_ENOUGH_MONEY_MSG");
        me.addProperty("wallet", round(d(me, "wallet") - amount));
        JsonObject h = r.store.historyEntry(s(me, "_id"), "withdraw", "xu", amount, null, "wait_accept", "0", null, "HISTORY_WITHDRAW");
        String id = r.store.id();
        r.store.withdrawals.put(id, obj("_id", id, "account_id", s(me, "_id"), "amount", amount, "fee_amount", fee, "money_received", received,
                "create_time_mi", Store.now(), "status", "1", "history_id", s(h, "_id")));
        return null;
    }
}
