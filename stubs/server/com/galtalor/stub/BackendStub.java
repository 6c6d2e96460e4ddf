// Stand-in for the app's backend servers (none can be had here): the HTTP server, its routes and the test-side calls.
package com.galtalor.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's three backend servers (RxApiInterface: OtherInterface /ulb/, PhpInterface
 * /api/api/get-shield, CommonInterface /platform/) on one loopback port. The app reaches it when
 * the system property galtalor.api.origin is set to {@link #url()}. All state is in memory; the
 * catalogue comes from stubs/server/catalogue.json.
 */
public class BackendStub {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A result code other than 1, answered as {"result": code, "desc": desc}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** A body sent as it is (the Observable&lt;String&gt; calls). */
    static class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }

        Raw(JsonElement json) {
            this(GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** One page of a list, answered with totalRecord next to data. */
    static class Page {
        final JsonArray all;
        final int pageSize, currentPage;

        Page(JsonArray all, int pageSize, int currentPage) {
            this.all = all;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
        }

        JsonArray slice() {
            JsonArray out = new JsonArray();
            int from = Math.max(0, (currentPage - 1) * pageSize);
            for (int i = from; i < all.size() && i < from + pageSize; i++) out.add(all.get(i));
            return out;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One request: path parameters, query, JSON body, uploaded files and the token header. */
    static class Req {
        final State state;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final List<byte[]> files = new ArrayList<>();
        String token;

        Req(State state) {
            this.state = state;
        }

        String s(String key) {
            if (path.containsKey(key)) return path.get(key);
            if (query.containsKey(key)) return query.get(key);
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        long l(String key) {
            String v = s(key);
            return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        }

        int i(String key) {
            return (int) l(key);
        }

        /** The signed-in user, or code 9996 for a missing, unknown or logged-out token. */
        JsonObject user() {
            JsonObject u = token == null ? null : state.tokens.get(token);
            if (u == null) throw new Fail(9996, "Token验证失败");
            return u;
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/]*)");
            }
            m.appendTail(sb);
            pattern = Pattern.compile(sb.toString());
        }
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    final JsonObject data;
    final State state;
    final Catalogue catalogue;

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        data = loadData(url());
        catalogue = new Catalogue(this);
        state = new State(this);
        new Accounts(this).register();
        catalogue.register();
        new Orders(this).register();
    }

    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The origin to put in the system property galtalor.api.origin. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to this phone, whatever its type, or null. */
    public synchronized String lastSmsCode(String phone) {
        return state.lastSms.get(phone);
    }

    /** Marks an order paid, as the payment provider's notice would (no HTTP route does this). */
    public synchronized void markPaid(long orderId) {
        state.pay(orderId);
    }

    /** Moves an order to a status, as the service worker's side would. */
    public synchronized void setOrderStatus(long orderId, int status, String record) {
        state.advance(orderId, status, record);
    }

    /** Prices an order's job, as the service worker's side would; the details are JSON lists of {name, count, price}. */
    public synchronized void setOrderCosts(long orderId, double labor, double material, String materialDetails, double additional, String additionalDetails) {
        JsonObject o = state.order(orderId);
        o.addProperty("laborCost", labor);
        o.addProperty("materialCost", material);
        o.addProperty("materialCostDetails", materialDetails);
        o.addProperty("additionalCost", additional);
        o.addProperty("additionalCostDetails", additionalDetails);
    }

    /** Sets the row that ws/xg/versions answers; a null url points at the apk this server serves. */
    public synchronized void setVersion(int code, String name, String url, boolean force, String content) {
        state.setVersion(code, name, url, force, content);
    }

    /** Publishes an ad, as the back office would; status 2 marks an ad with a link. */
    public synchronized void addAd(String typeCode, String imgUrl, String imgLink, int status) {
        JsonObject ad = new JsonObject();
        ad.addProperty("typeCode", typeCode);
        ad.addProperty("imgUrl", imgUrl);
        ad.addProperty("imgLink", imgLink);
        ad.addProperty("status", status);
        data.getAsJsonArray("ads").add(ad);
    }

    void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            Route route = null;
            Matcher m = null;
            for (Route r : routes) {
                m = r.pattern.matcher(p);
                if (r.method.equals(method) && m.matches()) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                status = 404;
                out = ("no route " + method + " " + p).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else {
                Req req = new Req(state);
                for (int i = 0; i < route.names.size(); i++)
                    req.path.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                parseQuery(ex.getRequestURI().getRawQuery(), req.query);
                req.token = ex.getRequestHeaders().getFirst("token");
                readBody(ex, req);
                Object result;
                try {
                    synchronized (this) {
                        result = route.handler.handle(req);
                    }
                } catch (Fail f) {
                    result = new Raw(answer(f.code, f.getMessage(), JsonNull.INSTANCE));
                }
                Raw raw = result instanceof Raw ? (Raw) result : new Raw(ok(result));
                out = raw.bytes;
                type = raw.type;
            }
            System.out.println("[backend-stub] " + method + " " + ex.getRequestURI() + " -> " + status);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The envelope lib/rx/RxHttpResult reads: result 1 is success. */
    static JsonObject answer(int code, String desc, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", code);
        o.addProperty("desc", desc);
        o.add("data", data);
        return o;
    }

    static JsonObject ok(Object result) {
        if (result instanceof Page) {
            Page page = (Page) result;
            JsonObject o = answer(1, "请求成功", page.slice());
            o.addProperty("totalRecord", page.all.size());
            return o;
        }
        return answer(1, "请求成功", result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result));
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (bytes.length == 0 || ct == null) return;
        if (ct.startsWith("multipart/")) {
            String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.substring(0, split).contains("filename=")) continue;
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                req.files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            }
        } else if (ct.contains("json")) {
            JsonElement e = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
            if (e.isJsonObject()) req.body = e.getAsJsonObject();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** catalogue.json from galtalor.stub.data (the file or the project dir), else stubs/server/ or the current dir. */
    private static JsonObject loadData(String origin) throws IOException {
        String dir = System.getProperty("galtalor.stub.data");
        File f = dir != null && new File(dir).isFile() ? new File(dir)
                : new File(dir != null ? dir : ".", "stubs/server/catalogue.json");
        if (!f.isFile()) f = new File("catalogue.json");
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{origin}", origin);
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** A JsonObject from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A copy of src holding exactly the space-separated keys (missing ones as null). */
    static JsonObject pick(JsonObject src, String keys) {
        JsonObject o = new JsonObject();
        for (String k : keys.trim().split("\\s+")) o.add(k, src.has(k) ? src.get(k) : JsonNull.INSTANCE);
        return o;
    }

    static JsonArray pickAll(Iterable<JsonElement> src, String keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : src) out.add(pick(e.getAsJsonObject(), keys));
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static double dec(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("galtalor.stub.port", 0);
        BackendStub stub = start(port);
        System.out.println("[backend-stub] listening on " + stub.url());
    }
}
