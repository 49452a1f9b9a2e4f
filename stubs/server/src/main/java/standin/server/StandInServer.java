package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Stand-in for the app's backend (its HTTP API, its MQTT broker and the RongCloud IM service),
 * for runs and tests on this machine. It listens on 127.0.0.1 on a free port; the app reaches it
 * through its own "request_url" setting (http://127.0.0.1:port/), which CommTool.parseServerUrl
 * applies to every ApiUrls field.
 * <ul>
 * <li>HTTP: every API call is a POST of a flat JSON object of params to base + path, with the
 * app's common JSON in the "headKey" header; the session is the params' uid + loginKey, else
 * headKey's. Replies are the app's envelope: {"state":true, fields at top level} or
 * {"state":false,"msg":...,"result":code}; the HTTP status is 200 either way. Doubled slashes
 * in a path (//api/trade/getTotalBills) are read as one.</li>
 * <li>Each reply is computed from the request and the {@link Store}; areas ({@link Areas}) register
 * their paths here. Issued SMS codes are logged.</li>
 * <li>MQTT: an in-process Moquette broker on 127.0.0.1 ({@link Broker}), handed to the app in
 * "imSetting"; it relays chat messages and carries the server's signals.</li>
 * <li>RongCloud: a relay under base + "rc/" ({@link RongRelayApi}); the IM token the server hands
 * ("uid:secret@relay-address") makes the client stand-in use it.</li>
 * </ul>
 * Test API: {@link #start()}, {@link #stop()}, {@link #getBaseUrl()}, {@link #getBrokerPort()},
 * {@link #lastSmsCode}, {@link #createUser}, {@link #ban}, {@link #user}, {@link #userByPhone},
 * {@link #messages}, {@link #sendCommand}, {@link #sendText}, {@link #call}, {@link #imOnline},
 * {@link #store()} (state and configuration), {@link #broker()} (signals, kicks).
 */
public class StandInServer {

    private final Store store = new Store();
    private final Map<String, Endpoint> exact = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> prefixes = new ConcurrentHashMap<>();
    private final Broker broker = new Broker(this);
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;

    /**
     * Starts the broker and the HTTP server with every area of {@link Areas}.
     */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        for (ApiArea area : Areas.all()) {
            area.register(server);
        }
        server.broker.start();
        server.startHttp();
        return server;
    }

    private void startHttp() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        log("listening at " + baseUrl + ", MQTT broker at 127.0.0.1:" + broker.getPort());
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
        broker.stop();
        synchronized (store) {
            store.notifyAll();
        }
    }

    /**
     * http://127.0.0.1:port/ (what the app stores as request_url).
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public int getBrokerPort() {
        return broker.getPort();
    }

    public Store store() {
        return store;
    }

    public Broker broker() {
        return broker;
    }

    /**
     * Serves path (no leading '/', e.g. "api/user/login").
     */
    public void register(String path, Endpoint endpoint) {
        exact.put(normalize(path), endpoint);
    }

    /**
     * Serves every path starting with prefix (e.g. "api/app/config/" for api/app/config/1);
     * {@link Request#rest()} gives the remainder.
     */
    public void registerPrefix(String prefix, Endpoint endpoint) {
        prefixes.put(normalize(prefix), endpoint);
    }

    // ---- test API ----

    /**
     * The SMS code last issued for phone (any purpose), or null.
     */
    public String lastSmsCode(String phone) {
        return store.lastCode(phone);
    }

    /**
     * Creates a finished account (gender chosen, no password) directly.
     */
    public User createUser(String phone, int gender, String nickname, int balance) {
        synchronized (store) {
            User user = store.createUser(phone);
            user.gender = gender;
            user.name = nickname;
            user.jewel = balance;
            user.ask = false;
            user.recommended = true;
            user.welcomed = true;
            return user;
        }
    }

    /**
     * Bans an account (unTime "" = for good): its session ends and its app is told of the ban
     * (SYS 3011 with the ban as attachment); logins answer 120 with the ban, the session check
     * 120 or 144.
     */
    public void ban(User user, String title, String content, String unTime, String tip) {
        synchronized (store) {
            try {
                user.forbid = new JSONObject().put("uid", user.uid).put("content", content).put("title", title)
                        .put("unTime", unTime).put("tip", tip);
                store.endSession(user);
                broker.publishSys(user.uid, new JSONObject().put("type", 3011).put("msgId", "f" + store.nextId())
                        .put("content", content).put("attachment", user.forbid).put("time", System.currentTimeMillis()));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A RongCloud command message ("RC:CmdMsg" {name, data}) the backend sends to the user as a
     * system message, as it does for a ban (9001), a friend application (5001) or a visit (5002).
     */
    public void sendCommand(User to, String name, String data) {
        try {
            RongRelayApi.deliver(store, "SYSTEM", "system", to, "RC:CmdMsg",
                    new JSONObject().put("name", name).put("data", data));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A call as the server keeps it ({@link CallApi#describe}), or null.
     */
    public JSONObject call(long callId) {
        synchronized (store) {
            try {
                return CallApi.describe(store, callId);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A RongCloud text message ("RC:TxtMsg") from one user to another, as the IM service relays it.
     */
    public void sendText(User from, User to, String text) {
        try {
            RongRelayApi.deliver(store, "PRIVATE", String.valueOf(from.uid), to, "RC:TxtMsg",
                    new JSONObject().put("content", text));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether the user's RongCloud client is connected to the relay.
     */
    public boolean imOnline(long uid) {
        synchronized (store) {
            return RongRelayApi.online(store, uid);
        }
    }

    public User user(long uid) {
        return store.user(uid);
    }

    public User userByPhone(String phone) {
        return store.userByPhone(phone);
    }

    /**
     * Messages relayed between the two users (either direction), oldest first.
     */
    public List<Store.ChatRecord> messages(long uid1, long uid2) {
        List<Store.ChatRecord> result = new ArrayList<>();
        for (Store.ChatRecord record : store.chats()) {
            if ((record.fromUid == uid1 && record.toUid == uid2) || (record.fromUid == uid2 && record.toUid == uid1)) {
                result.add(record);
            }
        }
        return result;
    }

    // ---- core ----

    static void log(String message) {
        System.out.println("[stand-in server] " + message);
    }

    static String normalize(String path) {
        String result = path.replaceAll("/{2,}", "/");
        while (result.startsWith("/")) {
            result = result.substring(1);
        }
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            java.net.URI uri = exchange.getRequestURI();
            // A target starting "//" (baseUrl + "/api/...") reads as an authority; it is part of the path.
            String rawPath = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            String path = normalize(URLDecoder.decode(rawPath, "UTF-8"));
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Endpoint endpoint = exact.get(path);
            String rest = "";
            if (endpoint == null) {
                String best = null;
                for (String prefix : prefixes.keySet()) {
                    if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                        best = prefix;
                    }
                }
                if (best != null) {
                    endpoint = prefixes.get(best);
                    rest = path.substring(best.length());
                }
            }
            Request request = new Request(this, rest, contentType, body,
                    Request.parseParams(contentType, body, exchange.getRequestURI().getRawQuery()),
                    Request.parseHead(exchange.getRequestHeaders().getFirst("headKey")));
            Object reply;
            if (endpoint == null) {
                log("no endpoint for " + path);
                reply = new Failure("接口不存在: " + path, 404).toJson();
            } else {
                try {
                    synchronized (store) {
                        reply = endpoint.handle(request);
                    }
                } catch (Failure failure) {
                    reply = failure.toJson();
                } catch (InterruptedException e) {
                    reply = new Failure("服务已停止", 503).toJson();
                } catch (Exception e) {
                    log(path + " failed: " + e);
                    e.printStackTrace();
                    reply = new Failure("服务器错误", 500).toJson();
                }
            }
            if (reply instanceof RawReply) {
                RawReply raw = (RawReply) reply;
                for (Map.Entry<String, String> header : raw.headers.entrySet()) {
                    exchange.getResponseHeaders().set(header.getKey(), header.getValue());
                }
                write(exchange, raw.status, raw.contentType, raw.body);
            } else {
                JSONObject json = (JSONObject) reply;
                if (!path.startsWith("rc/")) {
                    log(path + " uid=" + request.uid() + " -> " + (json.optBoolean("state")
                            ? "ok" : json.optInt("result") + " " + json.optString("msg")));
                }
                write(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void write(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
