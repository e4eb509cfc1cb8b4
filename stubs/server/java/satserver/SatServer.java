/*
 * Stand-in for the SAT app's backend (the product's server can't be had here).
 * A small HTTP server on the JDK's com.sun.net.httpserver: it answers, under /cn/app-api/,
 * the endpoints of the app's http/RestApi.java with the JSON shapes the app's data classes read,
 * doing the work from its own state (accounts, codes, sessions, answers, ...). Seed content is
 * one data file, stubs/server/seed.json (on the test classpath). Images it names are plain colour placeholders; other files it names are a line of text.
 * Start it alone: mvn -q test-compile exec:java@server -Dsat.port=8080 (see README), or from a test: SatServer.start(0).
 */
package satserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class SatServer {

    public static final String API = "cn/app-api/";
    static final String COOKIE = "SATSESSION";
    // the colours of the image placeholders: neighbouring images differ
    private static final int[] PLACEHOLDER_COLORS = {0x3A7BF0, 0x15BA98, 0xF5A623, 0xEB451F, 0x8E5CF0, 0x1CB5E0, 0xE8488A};

    /** An endpoint: returns what is sent back (a JsonElement, or a String of HTML). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** Thrown by {@link Request#userId()} when the request carries no session. */
    static class NotLoggedIn extends RuntimeException {
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject seed;
    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    // state, rebuilt by reset()
    final List<JsonObject> accounts = new ArrayList<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();   // token -> user id
    final Map<String, String> codes = new ConcurrentHashMap<>();      // phone or e-mail -> last code
    private int nextId;
    /** The home module (a test may empty its articles). */
    public HomeApi home;
    /** The start module (a test may set or take away the advert, or publish a newer version). */
    public StartApi start;
    /** The practice module: sets, answers, records, vocabulary, sign-ins, shares (the centre reads them). */
    public PracticeApi practice;
    /** The measurement module: the reports (the centre reads them). */
    MeasureApi measure;

    private SatServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "sat-server");
            t.setDaemon(true);
            return t;
        }));
        reset();
        http.start();
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static SatServer start(int port) throws IOException {
        try (InputStream in = SatServer.class.getResourceAsStream("/seed.json")) {
            JsonObject seed = new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
            return new SatServer(port, seed);
        }
    }

    public static void main(String[] args) throws IOException {
        SatServer server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("sat.port", "8080")));
        System.out.println("SAT backend stand-in on " + server.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app reads as sat.server (ends with "/"). */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent by SMS or e-mail to this phone or address (null if none). */
    public String lastCode(String account) {
        return codes.get(account);
    }

    /** Back to the seed: accounts, sessions, codes and every module's state. */
    public synchronized void reset() {
        routes.clear();
        sessions.clear();
        codes.clear();
        accounts.clear();
        nextId = 1000;
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            accounts.add(e.getAsJsonObject().deepCopy());
        }
        new AccountApi(this);
        home = new HomeApi(this);
        practice = new PracticeApi(this);
        measure = new MeasureApi(this);
        new CenterApi(this);
        start = new StartApi(this);
    }

    void route(String name, Handler handler) {
        routes.put(API + name, handler);
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** A 6-digit code for this phone or address, written to the log. */
    String sendCode(String account) {
        // Nothing goes out by SMS or e-mail here: the code is only kept in codes, where lastCode
        // reads it back, and printed to standard output.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        System.out.println("[sat-server] code for " + account + ": " + code);
        return code;
    }

    JsonObject findAccount(String phoneOrEmail) {
        for (JsonObject a : accounts) {
            if (phoneOrEmail != null && (phoneOrEmail.equals(str(a, "phone")) || phoneOrEmail.equals(str(a, "email")))) {
                return a;
            }
        }
        return null;
    }

    JsonObject account(String id) {
        for (JsonObject a : accounts) {
            if (id.equals(str(a, "id"))) {
                return a;
            }
        }
        return null;
    }

    String newSession(Request req, String userId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        req.setCookie = COOKIE + "=" + token + "; Path=/";
        return token;
    }

    /** The image a path names: one block of colour, square for heads and teachers, wide for the rest. */
    static byte[] placeholder(String path) throws IOException {
        boolean square = path.startsWith("files/head/") || path.startsWith("files/teacher/");
        int width = square ? 96 : 320, height = square ? 96 : 180;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, PLACEHOLDER_COLORS[Math.floorMod(path.hashCode(), PLACEHOLDER_COLORS.length)]);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject okData(JsonElement data) {
        JsonObject o = ok("成功");
        o.add("data", data);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    JsonArray seedArray(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: query and form fields in params, the session's user, the raw body. */
    public class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final byte[] body;
        public final String contentType;
        final String token;
        String setCookie;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            body = readAll(ex.getRequestBody());
            parse(ex.getRequestURI().getRawQuery());
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
            String t = null;
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE)) {
                        t = kv[1];
                    }
                }
            }
            token = t;
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user's id, or null. */
        public String userIdOrNull() {
            return token == null ? null : sessions.get(token);
        }

        /** The logged-in user's id; without a session the endpoint answers code 5 "请先登录". */
        public String userId() {
            String id = userIdOrNull();
            if (id == null) {
                throw new NotLoggedIn();
            }
            return id;
        }

        void endSession() {
            if (token != null) {
                sessions.remove(token);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Request req = new Request(ex);
            Handler handler = routes.get(req.path);
            byte[] bytes;
            String type;
            int status = 200;
            if (handler != null) {
                Object result;
                try {
                    synchronized (this) {
                        result = handler.handle(req);
                    }
                } catch (NotLoggedIn e) {
                    result = fail(5, "请先登录");
                }
                if (result instanceof String) {
                    bytes = ((String) result).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    bytes = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
                    type = "application/json; charset=utf-8";
                }
                if (req.setCookie != null) {
                    ex.getResponseHeaders().add("Set-Cookie", req.setCookie);
                }
            } else if (req.path.startsWith("files/")) {
                bytes = req.path.endsWith(".png") || req.path.endsWith(".jpg") ? placeholder(req.path)
                        : ("SAT file " + req.path + "\n").getBytes(StandardCharsets.UTF_8);
                type = req.path.endsWith(".jpg") ? "image/jpeg" : req.path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else if (req.path.startsWith("cn/") && !req.path.startsWith(API)) {
                bytes = ("<html><body><h1>SAT</h1><p>" + req.path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                status = 404;
                bytes = gson.toJson(fail(404, "没有这个接口: " + req.path)).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().add("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] bytes = gson.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
