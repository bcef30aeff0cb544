// Stands in for the app's REST server (https://api.service.example/, which can't be had):
// a small working replacement on 127.0.0.1 that answers every endpoint of the app's Retrofit
// interfaces with the envelope {code, message, value}, keeps what it is sent in memory (Store) and
// computes each answer from it. start() picks a free port and points the app at it through the
// system properties ziyue.api.url (RetrofitClient) and ziyue.match.url (MatchDetailActivity).
// This file: start/stop, test hooks, the router table, request parsing and answers. The handlers are
// grouped by area in AccountRoutes, CatalogueRoutes, OrderRoutes, SchoolRoutes, LiveRoutes, ShellRoutes and ChatRoutes.
package com.cyvaria.ziyue.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {

    // Business codes the app handles itself.
    public static final int OK = 200;
    public static final int NOT_LOGGED_IN = 30002;
    public static final int PLATFORM_NOT_BOUND = 10012;
    public static final int PASSWORD_NOT_SET = 10009;
    public static final int NOT_ENOUGH_COINS = 10001;
    // Other business errors; the app shows their message.
    public static final int BAD_PARAMETER = 10400;
    public static final int WRONG_PASSWORD = 10002;
    public static final int WRONG_CAPTCHA = 10003;
    public static final int ALREADY_EXISTS = 10004;
    public static final int FORBIDDEN = 10403;
    public static final int NOT_FOUND = 10404;
    public static final int BAD_STATE = 10409;

    /** A business error: answered as {code, message} with HTTP 200. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer that is not an envelope (uploaded files, pages). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** One row of the router table: method, path pattern ({name} = path parameter), handler. */
    static final class Route {
        final String method;
        final String[] parts;
        final int literals;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            int n = 0;
            for (String p : parts) {
                if (!p.startsWith("{")) {
                    n++;
                }
            }
            this.literals = n;
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method) || parts.length != path.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    vars.clear();
                    return false;
                }
            }
            return true;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static ApiServer running;

    final HttpServer http;
    final String base;
    final Store store;
    final List<Route> routes = new ArrayList<>();

    private ApiServer(HttpServer http) throws IOException {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.store = new Store(base);
        routes();
        http.createContext("/", this::exchange);
        // Started from a daemon thread, so its dispatcher thread is a daemon too: a run that ends
        // without stop() still exits.
        Thread starter = new Thread(http::start, "api-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ------------------------------------------------------------------ start, stop, test hooks

    /**
     * Starts the server (fresh state) and returns its base URL. The port of an earlier start in
     * this JVM is taken again when free, since RetrofitClient keeps the base URL it was built with.
     */
    public static synchronized String start() throws IOException {
        if (running != null) {
            return running.base;
        }
        HttpServer http = null;
        URI previous = URI.create(System.getProperty("ziyue.api.url", "http://127.0.0.1:0/"));
        if ("127.0.0.1".equals(previous.getHost()) && previous.getPort() > 0) {
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), previous.getPort()), 0);
            } catch (IOException busy) {
                http = null;
            }
        }
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        running = new ApiServer(http);
        System.setProperty("ziyue.api.url", running.base);
        System.setProperty("ziyue.match.url", running.base + "activity/winter_camp");
        return running.base;
    }

    /** Stops the server; what it kept is dropped. The properties stay, so a new start takes the port again. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** While true, every request is answered 503, as by a server that is down for a moment; what it keeps stays. */
    public static volatile boolean unavailable;

    /** The base URL of the running server, or null. */
    public static synchronized String baseUrl() {
        return running == null ? null : running.base;
    }

    /** The SMS code last issued for a phone (or e-mail); the server returns it nowhere else. */
    public static String lastSmsCode(String phone) {
        Store s = store();
        synchronized (s) {
            return s.smsCodes.get(phone);
        }
    }

    /**
     * The payment provider's notice that an order (Order.orderId) or a recharge (RechargeOrder.buyId)
     * was paid, for a test that made the payment stand-in answer paid. Returns false if unknown or
     * already paid.
     */
    public static boolean completePayment(String orderOrBuyId) {
        Store s = store();
        synchronized (s) {
            return s.completePayment(orderOrBuyId);
        }
    }

    /**
     * How often the app reported a share of an "activity", "video" or "article" (the share
     * counters), or of the quiz prize ("prize", id null); no answer of the server shows them.
     */
    public static int shareCount(String kind, String id) {
        Store s = store();
        synchronized (s) {
            return "prize".equals(kind) ? s.prizeShares : s.shares.getOrDefault(kind + ":" + id, 0);
        }
    }

    /**
     * Stands in for the school portal's join page (no job of the app joins a class): the person
     * asks to join the class with classCode as TEACHER or PARENT (with the child's name). The first
     * teacher of a class becomes its master at once; everyone else gets an application that the
     * master answers in the app (api/classes/apply). Returns the applyId, or null when joined at once.
     */
    public static String joinClass(String personId, String classCode, String role, String childName) {
        Store s = store();
        synchronized (s) {
            return s.joinClass(personId, classCode, role, childName);
        }
    }

    /**
     * Stands in for the school portal's score entry (no job of the app publishes scores): a teacher
     * of the class publishes an exam's scores, by child name, to the parents of those children.
     * Returns the scoreId that the SCORE push carries.
     */
    public static String publishScore(String teacherId, String classCode, String examName, String subject, String examTime,
                                      Map<String, String> scoreByChild) {
        Store s = store();
        synchronized (s) {
            return s.publishScore(teacherId, classCode, examName, subject, examTime, scoreByChild);
        }
    }

    private static synchronized Store store() {
        if (running == null) {
            throw new IllegalStateException("ApiServer is not running");
        }
        return running.store;
    }

    // ------------------------------------------------------------------ router table

    private void routes() {
        AccountRoutes.register(this);
        CatalogueRoutes.register(this);
        OrderRoutes.register(this);
        SchoolRoutes.register(this);
        LiveRoutes.register(this);
        ShellRoutes.register(this);
        ChatRoutes.register(this);
        // Files and pages that the answers point at.
        add("GET", "files/{fileId}/{name}", q -> q.s.file(q.v("fileId")));
        add("GET", "static/{name}", q -> new Raw(200, "image/png", PNG));
        add("GET", "activity/winter_camp", q -> q.s.matchPage());
        add("GET", "pages/{page}", q -> q.s.page(q.v("page"), null));
        add("GET", "pages/{page}/{id}", q -> q.s.page(q.v("page"), q.v("id")));
    }

    /** Adds a row to the router table; the most specific pattern (most literal parts) wins. */
    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        routes.sort((a, b) -> b.literals - a.literals);
    }

    // ------------------------------------------------------------------ exchange

    private void exchange(HttpExchange ex) throws IOException {
        Object answer;
        try {
            Req q = new Req(ex, store);
            Route route = null;
            for (Route r : routes) {
                if (r.matches(q.method, q.parts, q.vars)) {
                    route = r;
                    break;
                }
            }
            if (unavailable) {
                answer = new Raw(503, "text/plain; charset=utf-8", new byte[0]);
            } else if (route == null) {
                answer = new Raw(404, "text/plain; charset=utf-8",
                        ("no route: " + q.method + " " + q.path).getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (store) {
                    Object value = route.handler.handle(q);
                    answer = value instanceof Raw ? value : envelope(OK, "success", value);
                }
            }
        } catch (ApiError e) {
            answer = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            answer = new Raw(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    static Map<String, Object> envelope(int code, String message, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("value", value);
        return m;
    }

    static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    // ------------------------------------------------------------------ request

    /** An uploaded multipart file. */
    static final class Part {
        String name;
        String fileName;
        String type;
        byte[] bytes;
    }

    /** One request: path parameters, query and form parameters (name[] repeated), files, the token. */
    static final class Req {
        final Store s;
        final String method;
        final String path;
        final String[] parts;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final String token;

        Req(HttpExchange ex, Store s) throws IOException {
            this.s = s;
            this.method = ex.getRequestMethod().toUpperCase();
            URI uri = ex.getRequestURI();
            this.path = uri.getRawPath();
            String[] raw = split(path);
            this.parts = new String[raw.length];
            for (int i = 0; i < raw.length; i++) {
                parts[i] = decode(raw[i]);
            }
            parseForm(uri.getRawQuery());
            this.token = ex.getRequestHeaders().getFirst("token");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        /** A path parameter, else the first query/form value of name (or name[]). */
        String v(String name) {
            String value = vars.get(name);
            if (value == null) {
                List<String> l = params.get(name);
                value = l == null || l.isEmpty() ? null : l.get(0);
            }
            return value;
        }

        /** A required parameter. */
        String need(String name) {
            String value = v(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(BAD_PARAMETER, "缺少参数 " + name);
            }
            return value;
        }

        /** Every value of name[] (and name). */
        List<String> list(String name) {
            List<String> all = new ArrayList<>();
            for (String key : new String[]{name + "[]", name}) {
                List<String> l = params.get(key);
                if (l != null) {
                    for (String value : l) {
                        if (value != null && !value.isEmpty()) {
                            all.add(value);
                        }
                    }
                }
            }
            return all;
        }

        long l(String name, long def) {
            String value = v(name);
            try {
                return value == null || value.isEmpty() ? def : (long) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_PARAMETER, "参数错误 " + name);
            }
        }

        int i(String name, int def) {
            return (int) Math.min(Integer.MAX_VALUE, l(name, def));
        }

        float f(String name, float def) {
            String value = v(name);
            try {
                return value == null || value.isEmpty() ? def : Float.parseFloat(value);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_PARAMETER, "参数错误 " + name);
            }
        }

        /** An enum parameter by constant name, or null when absent. */
        <E extends Enum<E>> E e(Class<E> type, String name) {
            String value = v(name);
            if (value == null || value.isEmpty()) {
                return null;
            }
            try {
                return Enum.valueOf(type, value);
            } catch (IllegalArgumentException e) {
                throw new ApiError(BAD_PARAMETER, "参数错误 " + name + "=" + value);
            }
        }

        /** The person the token names, or null. */
        Store.Account optMe() {
            String id = token == null ? null : s.tokens.get(token);
            return id == null ? null : s.accounts.get(id);
        }

        /** The person the token names; 30002 when the token is missing or unknown. */
        Store.Account me() {
            Store.Account a = optMe();
            if (a == null) {
                throw new ApiError(NOT_LOGGED_IN, "请先登录");
            }
            return a;
        }

        /** me(), which must be the person named by the path parameter. */
        Store.Account self(String pathVar) {
            Store.Account a = me();
            if (!a.id.equals(v(pathVar))) {
                throw new ApiError(FORBIDDEN, "无权访问");
            }
            return a;
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                Part part = new Part();
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attribute(line, "name");
                        part.fileName = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.type = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                part.bytes = data;
                if (part.fileName != null) {
                    files.put(part.name, part);
                } else if (part.name != null) {
                    params.computeIfAbsent(part.name, k -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attribute(String header, String name) {
            for (String piece : header.split(";")) {
                String p = piece.trim();
                if (p.startsWith(name + "=")) {
                    return p.substring(name.length() + 1).replace("\"", "");
                }
            }
            return null;
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A 120x90 plain blue PNG served for the seed's picture URLs (static/...), so a picture shows. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAHgAAABaCAIAAAD8YgW4AAAAj0lEQVR42u3QQQ0AAAgEoMtnOuvZxhbOBxsJSPVwIApEi0a0aNEWRItGtGjRFkSLRrRo0YgWjWjRohEtGtGiRSNaNKJFi0a0aESLFo1o0YgWLRrRohEtWjSiRSNatGhEi0a0aNGIFo1o0aIRLRrRokUjWjSiRYtGtGhEixaNaNGIFi0a0aIRLVo0okUj+osFM6+zuhf8JqsAAAAASUVORK5CYII=");

    static final List<Object> NONE = Collections.emptyList();
}
