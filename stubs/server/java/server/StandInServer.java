// Backend stand-in for local runs and tests (not the real backend): HTTP server, routing, envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns the HttpServer, the routing table (path without leading slashes -> handler), the login
 * sessions (token -> user) and the {"code","msg","data"} envelope. Handlers live in per-area
 * classes that register their routes in the constructor.
 */
public class StandInServer {

    /** Answers a call with the envelope's data value, or throws {@link Failure}. */
    public interface Handler {
        Object handle(Call call) throws Failure;
    }

    /** A business failure: HTTP 200 with {"code":code,"msg":msg,"data":null}. */
    public static class Failure extends Exception {
        private static final long serialVersionUID = 1L;

        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A non-JSON answer (e.g. an HTML page), sent as is instead of the envelope. */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, String text) {
            this.contentType = contentType;
            this.bytes = text.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** One request as the handlers see it. */
    public static class Call {
        public final Headers headers;
        /** The parsed JSON body of a POST, or the query parameters of a GET. */
        public final JsonObject json;
        private final StandInServer server;

        Call(StandInServer server, Headers headers, JsonObject json) {
            this.server = server;
            this.headers = headers;
            this.json = json;
        }

        /** A body field or query parameter as a string, or null when missing or JSON null. */
        public String str(String name) {
            JsonElement e = json.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The user of the {@code token} header, or null when logged out or unknown. */
        public Data.User user() {
            String token = headers.getFirst("token");
            return token == null || token.isEmpty() ? null : server.sessions.get(token);
        }
    }

    private record Route(String method, Handler handler) {
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Charset GB2312 = Charset.forName("GB2312");

    final Data data;
    final Map<String, Data.User> sessions = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final AccountHandlers account;
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered;
    private HttpServer http;
    private ExecutorService executor;

    StandInServer(Data data) {
        this.data = data;
        this.account = new AccountHandlers(this);
        Sales sales = new Sales(data);
        new OrderHandlers(this, sales);
        new StoreHandlers(this, sales);
        GuideHandlers guides = new GuideHandlers(this, sales);
        new RoleHandlers(this, sales);
        new MapHandlers(this, sales);
        PromotionHandlers promotions = new PromotionHandlers(this, sales);
        new MemberHandlers(this, sales);
        new StoreScreensHandlers(this, sales);
        new GoodsHandlers(this, sales);
        new PlatformHomeHandlers(this, sales);
        new ChannelChartHandlers(this, sales);
        new ChannelHomeHandlers(this, sales, guides, promotions);
        new ChannelGoodsHandlers(this, sales);
        new PlatformChartHandlers(this, sales);
        new LegacyChartHandlers(this, sales);
        new MerchantHandlers(this, sales);
    }

    /** Registers a handler; path is relative to the base URL, without a leading slash. */
    void route(String method, String path, Handler handler) {
        routes.put(path, new Route(method, handler));
    }

    /** Issues a new login token for the user. */
    String newToken(Data.User user) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        String token = hex(b);
        sessions.put(token, user);
        return token;
    }

    // ---- entry points -------------------------------------------------------------------------

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        Path file = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/server/data.json");
        StandInServer s = start(port, file);
        System.out.println("stand-in backend on http://127.0.0.1:" + s.port() + "/");
    }

    /** Loads the data file and starts serving on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port, Path dataFile) throws IOException {
        StandInServer s = new StandInServer(Data.load(dataFile));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code issued by app/sendMsgRefactor, or null. */
    public String lastIssuedCode() {
        return account.lastIssuedCode();
    }

    /** A copy of the feedback stored by app/userFeedback, oldest first. */
    public List<AccountHandlers.Feedback> feedback() {
        return account.feedback();
    }

    // ---- request handling ---------------------------------------------------------------------

    /** Whether no request is being answered and none was answered in the last millis. */
    public boolean quiet(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String method = ex.getRequestMethod();
            String path = pathOf(ex.getRequestURI());
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!route.method.equals(method)) {
                send(ex, 405, "text/plain; charset=utf-8", ("use " + route.method).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), charsetOf(ex.getRequestHeaders()));
            Object result;
            int code = 200;
            String msg = "success";
            try {
                checkSign(ex, method, body);
                JsonObject json = parse(method, body, ex.getRequestURI().getRawQuery());
                result = route.handler.handle(new Call(this, ex.getRequestHeaders(), json));
            } catch (Failure f) {
                code = f.code;
                msg = f.getMessage();
                result = null;
            }
            System.out.println(method + " /" + path + " -> " + code + " " + msg);
            if (result instanceof Raw raw) {
                send(ex, 200, raw.contentType, raw.bytes);
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", code);
            envelope.put("msg", msg);
            envelope.put("data", result);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            String err = "{\"code\":500,\"msg\":\"服务器内部错误\",\"data\":null}";
            send(ex, 500, "application/json; charset=utf-8", err.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastAnswered = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    /** The path without leading slashes; "//app/x" parses as authority "app", so put it back. */
    private static String pathOf(URI uri) {
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            path = uri.getRawAuthority() + path;
        }
        return path.replaceFirst("^/+", "");
    }

    /** The JSON body of a POST, or the query parameters of another request as string fields. */
    private static JsonObject parse(String method, String body, String query) throws Failure {
        if (!"POST".equals(method)) {
            JsonObject params = new JsonObject();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return params;
        }
        if (body.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(body);
            if (!e.isJsonObject()) {
                throw new Failure(400, "请求格式错误");
            }
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new Failure(400, "请求格式错误");
        }
    }

    /**
     * When x-qqw-request-sign is present it must be md5(GB2312 bytes of signed text + nonce), the
     * signed text being the raw body (POST) or the query without '&' and '=', URL-decoded (GET).
     */
    private static void checkSign(HttpExchange ex, String method, String body) throws Failure {
        String sign = ex.getRequestHeaders().getFirst("x-qqw-request-sign");
        if (sign == null) {
            return;
        }
        String nonce = ex.getRequestHeaders().getFirst("x-qqw-request-nonce");
        String text = body;
        if (!"POST".equals(method) && !"PUT".equals(method)) {
            String query = ex.getRequestURI().getRawQuery();
            text = query == null ? "" : URLDecoder.decode(query.replace("&", "").replace("=", ""), StandardCharsets.UTF_8);
        }
        if (!md5(text + (nonce == null ? "" : nonce)).equalsIgnoreCase(sign)) {
            throw new Failure(400, "签名错误");
        }
    }

    private static Charset charsetOf(Headers headers) {
        String type = headers.getFirst("Content-Type");
        if (type != null) {
            for (String part : type.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("charset=")) {
                    try {
                        return Charset.forName(p.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException ignored) {
                        // unknown charset: fall back to UTF-8
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Lower-case hex MD5 of the GB2312 bytes of text, as the app computes it. */
    public static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(GB2312)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
