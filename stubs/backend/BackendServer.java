package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import fi.iki.elonen.NanoWSD;

/**
 * Stand-in for the app's backend, which can't be had: one local HTTP and websocket server (NanoWSD) on the
 * host and port of the system property backend.url (default http://127.0.0.1:18089/), the same property
 * that CommonConfig.init points the app at. It answers the app's POST JSON calls in the reply envelope
 * {"status":0,"code":...,"msg":...,"data":...} (status 2 for a token error, any other for a failure
 * whose message the app shows), serves the service-upgrade state, uploads and plain pages by GET, and
 * pushes quotes and trade, deposit and withdrawal results on the websocket path trade/webSocket.
 * Run it alone with: java -cp <class path> backend.BackendServer
 */
public final class BackendServer extends NanoWSD {

    /** One endpoint: takes the request and returns the reply's data, a Raw body, or throws Fail. */
    interface Handler {
        Object handle(Req r);
    }

    /** A failure reply: status 2 is a token error, 1 a refusal whose message the app shows. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;
        final Object data;

        Fail(int status, String code, String message, Object data) {
            super(message);
            this.status = status;
            this.code = code;
            this.data = data;
        }

        Fail(String message) {
            this(1, "1", message, null);
        }
    }

    /** A reply body sent as it is, outside the envelope. */
    static final class Raw {
        final String mime;
        final byte[] body;

        Raw(String mime, byte[] body) {
            this.mime = mime;
            this.body = body;
        }

        Raw(String json) {
            this("application/json", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: the JSON body (or multipart fields) and the user its userId and token name. */
    final class Req {
        final JsonObject body;
        final Map<String, byte[]> files;

        Req(JsonObject body, Map<String, byte[]> files) {
            this.body = body;
            this.files = files;
        }

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        boolean has(String key) {
            String v = s(key);
            return v != null && !v.isEmpty();
        }

        /** A positive amount, or a refusal naming the field. */
        BigDecimal amount(String key) {
            try {
                BigDecimal v = new BigDecimal(s(key).replace(",", "").trim());
                if (v.signum() > 0) return BackendState.money(v);
            } catch (RuntimeException ignored) {
            }
            throw new Fail("Please enter a valid amount");
        }

        /** The user the request's userId and token name, or null when they name none. */
        BackendState.User userOrNull() {
            BackendState.User u = state.users.get(s("userId"));
            return u != null && u.token.equals(s("token")) ? u : null;
        }

        BackendState.User user() {
            BackendState.User u = userOrNull();
            if (u == null) throw new Fail(2, "401", "Your login has expired, please log in again", null);
            return u;
        }

        BackendState.Country country() {
            BackendState.User u = userOrNull();
            String c = u != null && u.country != null ? u.country : s("country");
            return BackendState.COUNTRIES.getOrDefault(c, BackendState.COUNTRIES.get(state.ipCountry));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** PKCS#8 private half of the key pair made for this stand-in, whose public half RSAUtils signs the socket login with. */
    private static final String SIGN_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBANKisv9Pwb6GowWr6JK28/22AAWDaWYmzOVc3/8O9k1gAi9nQjC2"
            + "VPT+b9B+JkB1UREOVYc2APqjbzPXOIhXaiJFmtnD9RtW32/JxkGLTQAIvHsslS5VTiGYQJ/bTv6DeweJflvPk+e4atQAZthDjDQJ"
            + "Cg4ROg1YoiuDqUdtCkgbAgMBAAECgYAZY/tnw1l7egdUu7BBX0RyJOpDv9+IrMyuKU/nEwqlsRkSVcQo0xHSpokb/NjnlDy9bZjp"
            + "v5zGmcTh3uO1q7PjTbLynK8Lwjs74Ssv5ntCOmz0BzWB8Y6okS1FaU8bBIEyFa/8GiVftqKtKdmQTdkoU535Fuo33L2u72RLBOcX"
            + "AQJBAPD6cGVcnQUtAF2d+AbwOhRujPuVJX8TatPoeLyYCS6/u8xI4hXvSmrFF8WylsTnZORHqkg/Bk1Wz3mVgyLJ2qECQQDfxAwO"
            + "DDrgDX1ojulqE6T555SeWZCUXN1mLjOcCmxVwv05tPa9Wquw2+xNJsU1OzpQfxgO3kqcKOQbFR1M58U7AkEA8NarXHKaL+EQ+390"
            + "sqKGuYLfflVKm11xqAYwHPSqQMG5VGsHIjr8mgcPQjPBwVsuF4SUaA4tI0B+rRpDbJJm4QJBAJnQEB1D6OCERVUvD2F8OWYS+sTS"
            + "eiCRqRqI3a8ANzHIg/o723OTtPswYUEzSlHp8Y7NnkLyKEUpkorPO8HWe2sCQEK0Lg0R4aKvfnk/MB1dkPkHexZlPBfYG0hf57K7"
            + "Z7VHQ7KkbqXJmwqd1+l0y84r/6MrM7EueOuzuKy8SuviudM=";
    private static BackendServer instance;

    final BackendState state = new BackendState();
    final String baseUrl;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService ticker;
    private int shift;
    /** Time of the newest quote the ticker has pushed. */
    private long pushed;

    BackendServer(String baseUrl, String host, int port) {
        super(host, port);
        this.baseUrl = baseUrl;
        state.pusher = this::push;
        UserRoutes.register(this);
        TradeRoutes.register(this);
        FundRoutes.register(this);
    }

    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts the server once, on the URL of backend.url; later calls return the running one. */
    public static synchronized BackendServer launch() {
        if (instance != null) return instance;
        String url = System.getProperty("backend.url", "http://127.0.0.1:18089/");
        System.setProperty("backend.url", url); // the app's CommonConfig.init reads the same setting
        URI uri = URI.create(url);
        BackendServer server = new BackendServer(url.endsWith("/") ? url : url + "/", uri.getHost(), uri.getPort());
        try {
            server.start(0, true);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on " + url, e);
        }
        server.ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-ticker");
            t.setDaemon(true);
            return t;
        });
        server.ticker.scheduleAtFixedRate(server::tick, 1, 1, TimeUnit.SECONDS);
        instance = server;
        return server;
    }

    /** Stops the running server, if any; its state goes with it. */
    public static synchronized void shutdown() {
        if (instance == null) return;
        instance.ticker.shutdownNow();
        instance.stop();
        instance = null;
    }

    /** The running server's state, for the hooks that tests call. */
    public static synchronized BackendState state() {
        return launch().state;
    }

    public static void main(String[] args) throws InterruptedException {
        launch();
        System.out.println("backend stand-in listening on " + instance.baseUrl);
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    @Override
    protected Response serveHttp(IHTTPSession session) {
        String path = session.getUri().replaceFirst("^/+", "");
        try {
            if (session.getMethod() == Method.GET) return get(path);
            Map<String, byte[]> files = new HashMap<>();
            JsonObject body = body(session, files);
            long now = System.currentTimeMillis() / 1000;
            Long begin = state.maintenanceBegin, end = state.maintenanceEnd;
            if (begin != null && end != null && begin <= now && now < end) { // the services are down while they are upgraded
                return reply(Response.Status.SERVICE_UNAVAILABLE, envelope(1, "503", state.maintenanceMessage, null));
            }
            Handler handler = routes.get(path);
            if (handler == null) return reply(Response.Status.NOT_FOUND, envelope(1, "404", "No such service: " + path, null));
            Object data;
            try {
                synchronized (state) {
                    data = handler.handle(new Req(body, files));
                }
            } catch (Fail f) {
                return reply(Response.Status.OK, envelope(f.status, f.code, f.getMessage(), f.data));
            }
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                return newFixedLengthResponse(Response.Status.OK, raw.mime, new ByteArrayInputStream(raw.body), raw.body.length);
            }
            return reply(Response.Status.OK, envelope(0, "0", "success", data));
        } catch (Exception e) {
            return reply(Response.Status.INTERNAL_ERROR, envelope(1, "500", String.valueOf(e), null));
        }
    }

    private JsonObject body(IHTTPSession session, Map<String, byte[]> files) throws IOException {
        int length = Integer.parseInt(session.getHeaders().getOrDefault("content-length", "0"));
        byte[] bytes = new byte[length];
        InputStream in = session.getInputStream();
        for (int read = 0, n; read < length && (n = in.read(bytes, read, length - read)) > 0; ) read += n;
        String type = session.getHeaders().getOrDefault("content-type", "");
        JsonObject body = new JsonObject();
        if (type.startsWith("multipart/")) {
            // each part: headers naming it (and a filename for a file), a blank line, its content
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(bytes, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (end < 0 || !name.find() || name.start() > end) continue;
                byte[] content = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, end).contains("filename=")) files.put(name.group(1), content);
                else body.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            return body;
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return body;
        JsonElement json = JsonParser.parseString(text);
        if (json.isJsonObject()) return json.getAsJsonObject();
        body.add("list", json);
        return body;
    }

    /** GET: uploaded files, the service-upgrade state under the fly paths, and a plain page for the rest. */
    private Response get(String path) {
        synchronized (state) {
            if (path.startsWith("files/") && state.files.containsKey(path.substring(6))) {
                byte[] file = state.files.get(path.substring(6));
                return newFixedLengthResponse(Response.Status.OK, "image/jpeg", new ByteArrayInputStream(file), file.length);
            }
            if (path.matches("how|(in|id|br|mx)/(en|in|pt|es)")) {
                String json = state.maintenanceBegin == null ? "{}" : GSON.toJson(BackendState.m("title", state.maintenanceTitle,
                        "msg", state.maintenanceMessage, "begin", String.valueOf(state.maintenanceBegin),
                        "end", String.valueOf(state.maintenanceEnd)));
                return reply(Response.Status.OK, json);
            }
            String title = "Page";
            BackendState.Order order = state.orders.get(path.replaceFirst("^pay/", ""));
            if (order != null) title = "Order " + order.orderNo + ": " + BackendState.money(order.amount) + " " + order.currency;
            return newFixedLengthResponse(Response.Status.OK, MIME_HTML, "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
        }
    }

    private static Response reply(Response.Status status, String json) {
        return newFixedLengthResponse(status, "application/json; charset=utf-8", json);
    }

    private static String envelope(int status, String code, String message, Object data) {
        return GSON.toJson(BackendState.m("status", status, "code", code, "msg", message, "data", data));
    }

    /**
     * The text scheme that the app's QTUtils.decodeText reads: Base64 of the text, each byte rotated left
     * by an offset and written as hex after a header char (70 + offset), all in Base64 again.
     */
    String encode(String text) {
        int offset = (shift = (shift + 1) % 8);
        StringBuilder sb = new StringBuilder().append((char) (70 + offset));
        for (byte b : Base64.getEncoder().encode(text.getBytes(StandardCharsets.ISO_8859_1))) {
            sb.append(String.format("%02x", ((b & 0xFF) << offset | (b & 0xFF) >>> (8 - offset)) & 0xFF));
        }
        return Base64.getEncoder().encodeToString(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Reads text that the app's QTUtils.encodeText wrote (header char type * 10 + offset, type 8 rotating right); null for other text. */
    static String decode(String text) {
        try {
            String s = new String(Base64.getDecoder().decode(text), StandardCharsets.ISO_8859_1);
            int type = s.charAt(0) / 10, offset = s.charAt(0) % 10;
            byte[] bytes = new byte[(s.length() - 1) / 2];
            for (int i = 0; i < bytes.length; i++) {
                int b = Integer.parseInt(s.substring(2 * i + 1, 2 * i + 3), 16);
                bytes[i] = (byte) (type == 8 ? b << offset | b >>> (8 - offset) : b >>> offset | b << (8 - offset));
            }
            return new String(Base64.getDecoder().decode(bytes), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- websocket ----

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new Socket(handshake);
    }

    /** One app connection: the user it speaks for and the product whose quotes it gets. */
    final class Socket extends WebSocket {
        volatile String userId, symbol;

        Socket(IHTTPSession handshake) {
            super(handshake);
        }

        @Override
        protected void onOpen() {
            sockets.add(this);
            Map<String, String> p = getHandshakeRequest().getParms();
            boolean signed = signedBy(p.get("userId"), p.get("accountNumber"), p.get("sign"));
            if (signed) userId = p.get("userId");
            send(BackendState.m("status", "0", "businessType", signed ? "LOGIN_SUCCESS" : "LOGIN_FAIL"));
            if (!signed) { // a refused login's connection is ended, as a server does; the app connects anew
                try {
                    close(WebSocketFrame.CloseCode.PolicyViolation, "LOGIN_FAIL", false);
                } catch (IOException e) {
                    sockets.remove(this);
                }
            }
        }

        /** Whether sign is "token=<the user's token>&accountNumber=<account>" under the app's key; a guest (user 0) signs any token. */
        private boolean signedBy(String user, String account, String sign) {
            String text;
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SIGN_KEY))));
                text = new String(cipher.doFinal(Base64.getDecoder().decode(String.valueOf(sign).replace(' ', '+'))), StandardCharsets.UTF_8);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                return false;
            }
            synchronized (state) {
                BackendState.User u = state.users.get(user);
                return "0".equals(user) ? text.startsWith("token=") : u != null && text.equals("token=" + u.token + "&accountNumber=" + account);
            }
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            sockets.remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            JsonObject msg = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
            String type = msg.has("businessType") ? msg.get("businessType").getAsString() : "";
            JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
            Object mark = msg.has("mark") ? msg.get("mark").getAsLong() : null;
            if ("HEARTBEAT".equals(type)) {
                send(BackendState.m("status", "0", "businessType", type, "mark", mark));
            } else if ("PRODUCT_CHOOSE".equals(type)) {
                symbol = data.has("symbol") ? data.get("symbol").getAsString() : null;
                send(BackendState.m("status", "0", "businessType", type, "mark", mark));
            } else if ("USER_CHANGE".equals(type) && data.has("userId") && data.has("sign")) {
                String user = data.get("userId").getAsString();
                if (signedBy(user, data.has("accountNumber") ? data.get("accountNumber").getAsString() : null, data.get("sign").getAsString())) {
                    userId = user;
                }
            } else if ("QUOTATION_HIS".equals(type)) {
                send(BackendState.m("status", "0", "businessType", type, "mark", mark, "data", encode(GSON.toJson(history(data)))));
            } else if ("BURY_POINT".equals(type)) {
                synchronized (state) {
                    state.events.add(data.toString());
                }
            }
        }

        private Map<String, Object> history(JsonObject data) {
            String symbol = data.has("symbol") ? data.get("symbol").getAsString() : "";
            int interval = data.has("interval") ? Math.max(1, data.get("interval").getAsInt()) : 1;
            long before = data.has("startTime") ? data.get("startTime").getAsLong() : Long.MAX_VALUE;
            List<Object> points = new ArrayList<>();
            synchronized (state) {
                BackendState.Product p = state.product(symbol);
                if (p != null) {
                    int i = p.count - 1; // the newest point that closes an interval-second candle, then one a candle back
                    while (i > 0 && p.time(i) / 1000 % interval != 0) i--;
                    for (; i >= 0 && points.size() < 300; i -= interval) {
                        if (p.time(i) < before) points.add(point(p, i));
                    }
                }
            }
            return BackendState.m("symbol", symbol, "interval", interval, "isResult", true, "quotationList", points);
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            sockets.remove(this);
        }

        void send(Map<String, Object> message) {
            try {
                send(GSON.toJson(message));
            } catch (IOException e) {
                sockets.remove(this);
            }
        }
    }

    /** One quote; "it" is the longest of the 15, 30 and 60 second candles (the history's 15, 30 and 60 intervals) that its time closes, else 0. */
    static Map<String, Object> point(BackendState.Product p, int i) {
        long second = p.time(i) / 1000;
        int closes = second % 60 == 0 ? 60 : second % 30 == 0 ? 30 : second % 15 == 0 ? 15 : 0;
        return BackendState.m("symbol", p.symbol, "cp", p.price(i), "ct", p.time(i), "inf", 0, "it", closes, "isFirst", "0", "mf", "0", "ff", "1");
    }

    private void push(String userId, Map<String, Object> message) {
        for (Socket s : sockets) if (userId != null && userId.equals(s.userId)) s.send(message);
    }

    private void tick() {
        try {
            Map<String, List<String>> quotes = new HashMap<>();
            synchronized (state) {
                state.tick(System.currentTimeMillis());
                for (BackendState.Product p : state.products) { // every quote since the last tick, so that no candle's close is skipped
                    List<String> list = new ArrayList<>();
                    for (int i = pushed == 0 ? p.count - 1 : p.indexAt(pushed) + 1; i < p.count; i++) list.add(encode(GSON.toJson(point(p, i))));
                    quotes.put(p.symbol, list);
                }
                pushed = state.products.get(0).lastTime();
            }
            for (Socket s : sockets) {
                if (s.symbol == null || !quotes.containsKey(s.symbol)) continue;
                for (String quote : quotes.get(s.symbol)) s.send(BackendState.m("status", "0", "businessType", "QUOTATION", "data", quote));
            }
        } catch (RuntimeException ignored) {
            // the next second tries again
        }
    }
}
