/*
 * Stands in for the app's own backend, which cannot be had here: the REST API (v1/v2/v3 share one
 * host), the image upload host, the CMS JSON files, the GraphQL CMS endpoint, the one Stripe
 * API call a payment sheet makes when the user confirms it, and the refer-a-friend and support
 * desk services' calls. In-memory state, loopback only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The system property the app's BackendUrl setting reads. */
    public static final String PROPERTY = "jalmevel.backend.url";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** How far a test has moved the server's clock on, in seconds (see {@link #passTime}). */
    private static volatile long clockOffset;

    final Accounts accounts = new Accounts(this);
    final Catalog catalog = new Catalog(this);
    final Shop shop = new Shop(this);
    final Membership membership = new Membership(this);
    final MentionMe mentionMe = new MentionMe(this);
    final HelpCentre helpCentre = new HelpCentre(this);
    final Maps maps = new Maps(this);

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, task -> {
        Thread t = new Thread(task, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws IOException {
        clockOffset = 0;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        accounts.routes();
        catalog.routes();
        shop.routes();
        membership.routes();
        mentionMe.routes();
        helpCentre.routes();
        maps.routes();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on a free loopback port. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:41234 (no trailing slash, like the app's own base URLs). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Points the app's BackendUrl setting at this server. */
    public BackendServer exportUrl() {
        System.setProperty(PROPERTY, baseUrl());
        return this;
    }

    /** Stops serving, and unsets the app's setting if it still points here. */
    public void stop() {
        clockOffset = 0;
        http.stop(0);
        pool.shutdownNow();
        if (baseUrl().equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
    }

    /**
     * Moves the server's clock on (not the app's), for a test to reach what the backend does as time
     * passes: memberships renew or end, credits and promotions expire.
     */
    public BackendServer passTime(Duration time) {
        clockOffset += time.getSeconds();
        return this;
    }

    /** The payments the backend took from the user's payment methods (amount, currency, paymentMethodId, what for), for a test to check a charge. */
    public JsonArray payments(String email) {
        return list(accounts.byEmail(email.toLowerCase(java.util.Locale.ROOT)).payments);
    }

    /** An answer to {@link #call}. */
    public record Reply(int status, JsonObject body) {
    }

    /**
     * Makes one of the app's own HTTP calls (JSON body, user token as the app sends it), for a test
     * to set state up the way the app would, e.g. call("POST", "/user/signup", null, "{...}").
     */
    public Reply call(String method, String path, String userToken, String jsonBody) throws IOException, InterruptedException {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(baseUrl() + path))
                .header("Content-Type", "application/json")
                .method(method, jsonBody == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(jsonBody));
        if (userToken != null) request.header("Authorization", userToken);
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        JsonElement body = response.body().isBlank() ? new JsonObject() : JsonParser.parseString(response.body());
        return new Reply(response.statusCode(), body.isJsonObject() ? body.getAsJsonObject() : obj("value", body));
    }

    /** The start command: serves until killed, on the given port or a free one. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0).exportUrl();
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, String[] parts, Handler handler) {
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    private Object dispatch(Req r) throws Exception {
        String[] parts = r.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.parts.length != parts.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), parts[i]);
                else match = p.equals(parts[i]);
            }
            if (match) {
                r.params = params;
                if (!(r.method.equals("POST") && r.path.equals("/device"))) accounts.checkDevice(r);
                return route.handler.handle(r);
            }
        }
        // Paths not in the table: stored uploads, placeholder assets and the CMS files.
        if (r.method.equals("GET") && r.path.startsWith("/uploads/")) return shop.download(r);
        if (r.method.equals("PUT") && r.path.startsWith("/uploads/")) return shop.upload(r);
        if (r.method.equals("GET") && r.path.startsWith("/assets/")) return catalog.asset(r.path);
        if (r.method.equals("GET") && !r.path.contains("..") && r.path.endsWith(".json")
                && BackendServer.class.getResource("data/cms" + r.path) != null) {
            return load("cms" + r.path);
        }
        throw new ApiError(404, 0, "No route for " + r.method + " " + r.path);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req(this, ex);
            synchronized (this) {
                out = dispatch(r);
            }
        } catch (ApiError e) {
            status = e.status;
            out = e.body;
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                 | NumberFormatException | ClassCastException | NullPointerException e) {
            status = 400;
            out = error(0, "Bad request: " + e);
        } catch (Exception e) {
            status = 500;
            out = error(0, e.toString());
        }
        if (out instanceof Reply reply) {
            status = reply.status();
            out = reply.body();
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json", GSON.toJson(out == null ? new JsonObject() : (JsonElement) out)
                        .replace("{base}", host == null ? baseUrl() : "http://" + host).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
    }

    // ---- request ----

    static final class Req {
        final BackendServer server;
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;
        Map<String, String> params = Map.of();
        private JsonObject json;

        Req(BackendServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.ex = ex;
            this.method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            this.path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                this.body = in.readAllBytes();
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String p(String name) {
            // A path segment keeps '+' as is (only a query turns it into a space).
            return URLDecoder.decode(params.get(name).replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        String q(String name) {
            return query.get(name);
        }

        /** The body as JSON; a form-encoded body (Stripe's API) becomes an object of strings. */
        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.isEmpty()) json = new JsonObject();
                else if (text.startsWith("{")) json = JsonParser.parseString(text).getAsJsonObject();
                else {
                    Map<String, String> form = new HashMap<>();
                    parseForm(text, form);
                    json = new JsonObject();
                    form.forEach(json::addProperty);
                }
            }
            return json;
        }

        /** The scheme and host the client used, so issued URLs reach this server the same way. */
        String base() {
            String host = header("Host");
            return host == null ? server.baseUrl() : "http://" + host;
        }

        Account userOrNull() {
            return server.accounts.userOrNull(this);
        }

        Account user() {
            Account a = userOrNull();
            if (a == null) throw new ApiError(401, 0, "Sign in required");
            return a;
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- answers ----

    /** A non-JSON answer (stored uploads, images). */
    record Raw(String type, byte[] bytes) {
    }

    /** An error answer in the {code, message} shape both of the app's error builders read. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, int code, String message) {
            this(status, error(code, message));
        }

        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    static JsonObject error(int code, String message) {
        return obj("code", code, "message", message);
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(tree(x));
            return a;
        }
        throw new IllegalArgumentException("Not JSON: " + v);
    }

    static JsonArray list(Collection<?> items) {
        return (JsonArray) tree(items);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String s(JsonObject o, String k, String dflt) {
        String v = s(o, k);
        return v == null ? dflt : v;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** Present and not null. */
    static boolean given(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    /** Whole seconds, like the app's own Timestamp.now(). */
    static long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    /** The server's date (UTC). */
    static LocalDate today() {
        return LocalDate.ofEpochDay(Math.floorDiv(now(), 86400));
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    /** Applies {"operations":[{"op","path","value"}]} to an object, making missing parents. */
    static void patch(JsonObject target, JsonObject body) {
        for (JsonObject op : objects(a(body, "operations"))) {
            String[] keys = s(op, "path").substring(1).split("/");
            JsonObject parent = target;
            for (int k = 0; k < keys.length - 1; k++) {
                if (o(parent, keys[k]) == null) parent.add(keys[k], new JsonObject());
                parent = o(parent, keys[k]);
            }
            String key = keys[keys.length - 1];
            if ("remove".equals(s(op, "op"))) parent.remove(key);
            else parent.add(key, op.has("value") ? op.get("value").deepCopy() : JsonNull.INSTANCE);
        }
    }

    /** A data file the server ships, read from the classpath (backend/data/...). */
    static JsonElement load(String name) {
        InputStream in = BackendServer.class.getResourceAsStream("data/" + name);
        if (in == null) throw new IllegalStateException("Missing data file " + name);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
