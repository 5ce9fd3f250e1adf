// Stand-in for the app's REST server (StandardService), written from the app's own calls: HTTP, routing, bodies.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error reply: {status, message} with the same HTTP code. */
    static class Fault extends RuntimeException {
        final int status;

        Fault(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply that is not JSON (pages, images). */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        static Raw html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + title + "</title></head><body style=\"font-family:sans-serif;padding:16px\">" + body + "</body></html>";
            return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    static class Part {
        final String name, filename;
        final byte[] content;

        Part(String name, String filename, byte[] content) {
            this.name = name;
            this.filename = filename;
            this.content = content;
        }
    }

    /** One request: its JSON or multipart body, query, headers and the caller's token. */
    static class Req {
        final StubServer server;
        final Store store;
        final HttpExchange ex;
        final String method, path, base, token;
        JsonObject body = new JsonObject();
        final List<Part> parts = new ArrayList<>();
        final List<String> cookies = new ArrayList<>();

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.store = server.store;
            this.ex = ex;
            method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            String raw = uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            path = raw.replaceAll("/+", "/").replaceAll("^/|/$", "");
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(bytes, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (bytes.length > 0 && type != null && type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
            String query = ex.getRequestURI().getRawQuery();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) query = new String(bytes, StandardCharsets.UTF_8);
            if (query != null) {
                for (String kv : query.split("&")) {
                    String[] p = kv.split("=", 2);
                    body.addProperty(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
                }
            }
            String auth = header("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        private void parseMultipart(byte[] b, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(b, sep, 0);
            while (pos >= 0 && pos + sep.length + 2 <= b.length && b[pos + sep.length] != '-') {
                int start = pos + sep.length + 2;
                int next = indexOf(b, sep, start);
                int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
                parts.add(new Part(attr(head, "name"), attr(head, "filename"), Arrays.copyOfRange(b, headEnd + 4, next - 2)));
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("; " + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] b, byte[] s, int from) {
            outer:
            for (int i = from; i <= b.length - s.length; i++) {
                for (int j = 0; j < s.length; j++) if (b[i + j] != s[j]) continue outer;
                return i;
            }
            return -1;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String cookie(String name) {
            String all = header("Cookie");
            if (all == null) return null;
            for (String c : all.split(";\\s*")) if (c.startsWith(name + "=")) return c.substring(name.length() + 1);
            return null;
        }

        /** A body value as text; JSON null, a missing key or blank text give null. */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
            String s = e.getAsString().trim();
            return s.isEmpty() || s.equals("null") ? null : s;
        }

        String need(String key) {
            String s = str(key);
            if (s == null) throw new Fault(400, "MISMATCH_PARAMS");
            return s;
        }

        int num(String key, int def) {
            try {
                String s = str(key);
                return s == null ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Fault(400, "MISMATCH_PARAMS");
            }
        }

        /** A body value as a number; null when absent. */
        Double dbl(String key) {
            try {
                String s = str(key);
                return s == null ? null : Double.valueOf(s);
            } catch (NumberFormatException e) {
                throw new Fault(400, "MISMATCH_PARAMS");
            }
        }

        List<JsonElement> list(String key) {
            JsonElement e = body.get(key);
            List<JsonElement> out = new ArrayList<>();
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(out::add);
            return out;
        }

        /** The signed-in user from "Authorization: Bearer <jwt>", or null. */
        JsonObject user() {
            String id = token == null ? null : store.tokens.get(token);
            return id == null ? null : store.users.get(id);
        }

        JsonObject me() {
            JsonObject u = user();
            if (u == null) throw new Fault(401, "INVALID_TOKEN");
            return u;
        }
    }

    final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        UserApi.register(this);
        ProviderApi.register(this);
        ShopApi.register(this);
        WalletApi.register(this);
    }

    /** Routes by verb and path without leading slash; a path ending in "/*" takes one more segment. */
    void on(String verb, String path, Handler h) {
        routes.put(verb + " " + path, h);
    }

    public static StubServer start(int port) throws IOException {
        String file = System.getProperty("stubserver.data", "stubs/server/data.json");
        StubServer s = new StubServer(port, new Store(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The text of the last captcha handed out, for tests that register through the app's path. */
    public String getCaptchaText() {
        return store.lastCaptcha;
    }

    /** The push token the user's device last sent with action_open_app, the address its pushes would go to. */
    public String getFirebaseToken(String userId) {
        JsonObject u = store.user(userId);
        return u == null || !u.has("device") ? null : Store.s(u.getAsJsonObject("device"), "firebase_token");
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getPort());
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject reply = new JsonObject();
        Raw raw = null;
        List<String> cookies = new ArrayList<>();
        try {
            Req r = new Req(this, ex);
            Handler h = routes.get(r.method + " " + r.path);
            if (h == null && r.path.contains("/")) h = routes.get(r.method + " " + r.path.substring(0, r.path.lastIndexOf('/')) + "/*");
            if (h == null) throw new Fault(404, "NOT_FOUND");
            Object out;
            synchronized (store) {
                out = h.handle(r);
            }
            cookies = r.cookies;
            if (out instanceof Raw) {
                raw = (Raw) out;
            } else {
                reply.addProperty("status", 200);
                reply.addProperty("message", "OK");
                if (out != null) reply.add("data", out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out));
            }
        } catch (Fault f) {
            code = f.status;
            reply.addProperty("status", f.status);
            reply.addProperty("message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply.addProperty("status", 500);
            reply.addProperty("message", "SERVER_ERROR");
        }
        byte[] bytes = raw != null ? raw.bytes : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw != null ? raw.type : "application/json; charset=utf-8");
        for (String c : cookies) ex.getResponseHeaders().add("Set-Cookie", c + "; Path=/");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Builds a JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonArray strs(Iterable<String> items) {
        JsonArray a = new JsonArray();
        for (String e : items) a.add(e);
        return a;
    }

    /** One page of a list, from the "offset" and "limit" of the request. */
    static <T> List<T> page(Req r, List<T> all, int defLimit) {
        int offset = Math.max(0, r.num("offset", 0));
        int limit = Math.max(1, r.num("limit", defLimit));
        return offset >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
    }
}
