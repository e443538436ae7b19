// Stand-in for the app's backend (not the real service). Serves on 127.0.0.1 every HTTP endpoint
// the app calls (api/WmApiService.kt) in the app's envelope {code, msg, info, data} (the v2
// findgame call uses {Code, Message, Data}), keeps all state in memory and reads its catalogue
// from server/catalogue.json. It also starts the dispatch (/signal) and room (/ws) websocket
// stand-ins. SMS codes are printed to stdout and kept per phone (smsCode(phone)). Billing answers
// unpaid: only a test's own call to markOrderPaid(...) pays an order.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class BackendServer {

    // ---------------------------------------------------------------- start / stop

    private static BackendServer current;

    /** Starts the backend on 127.0.0.1:port (0 = any free port) with both websocket stand-ins on free ports; returns the HTTP port. */
    public static synchronized int start(int port) throws IOException {
        return start(port, 0, 0);
    }

    /** Starts the backend and the dispatch and room websocket stand-ins; returns the HTTP port. */
    public static synchronized int start(int port, int dispatchPort, int roomPort) throws IOException {
        stop();
        BackendServer s = new BackendServer();
        s.open(port, dispatchPort, roomPort);
        current = s;
        return s.port();
    }

    public static synchronized void stop() {
        if (current != null) {
            current.close();
            current = null;
        }
    }

    /** The running server (for the test hooks below), or null. */
    public static synchronized BackendServer current() {
        return current;
    }

    /** Usage: BackendServer [httpPort [dispatchPort [roomPort]]]; 0 or nothing = any free port. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int dispatch = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        int room = args.length > 2 ? Integer.parseInt(args[2]) : 0;
        start(port, dispatch, room);
        BackendServer s = current();
        log("listening on http://" + HOST + ":" + s.port() + "  dispatch ws://" + s.dispatchAddress()
                + "/signal  room ws://" + s.roomAddress() + "/ws");
        log("SMS codes are printed here as they are sent");
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- state

    private static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final long DAY = 86_400_000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private HttpServer http;
    private ExecutorService executor;
    private DispatchSignalServer dispatch;
    private RoomSignalServer room;
    private final JsonObject catalogue = loadCatalogue();
    /**
     * This key is drawn at random on each start, and this server alone uses it. The sign values
     * from /api/v1/play/sign and the order signatures therefore match only within this run, and no
     * outside payment or streaming service holds the key to check them.
     */
    private final byte[] signKey = randomHex(32).getBytes(StandardCharsets.UTF_8);
    private long clockOffset;
    private long accessTtlSeconds = 7200;
    private long refreshTtlSeconds = 30 * 86400;
    private int nextId = 1;
    private long nextUserId = 100001;

    private static final class User {
        String id, phone = "", openId = "", unionId = "", nickname, inviteCode;
        String realName = "", idCard = "", channelCode = "";
        long minutes, expires;
        int orders;
        boolean cancellationRequested;
        final Set<String> redeemed = new HashSet<>();
        final Map<Integer, List<LocalDate>> checkIns = new HashMap<>();
    }

    private static final class Token {
        String access, refresh, userId;
        long accessExpiry, refreshExpiry;
    }

    /** A play session: signed (start 0), running from when the cloud machine started its game, then released. */
    private static final class Session {
        String token, userId, gameId, deviceId, remoteId;
        long start, stop;
        boolean running;
    }

    /** How long a stopped session's machine is reported as releasing (userLast status 2). */
    private static final long RELEASE_MS = 10_000;

    private static final class Message {
        int id;
        String userId, phone, content, image;
        long created;
        int status = 1; // 1 pending, 3 replied
        boolean unreadReply;
        final List<Map<String, Object>> replies = new ArrayList<>();
    }

    private static final class ShareVideo {
        int id, activityId, status = 1; // 1 under review, 2 approved, 3 rejected
        String userId, url, platform, remark = "", content = "", exchangeCode = "";
        long created;
    }

    private static final class Order {
        long id;
        String number, userId, terminal, productName;
        int positionId, productId, count, status = 1; // 2 = paid
        double price;
    }

    private static final class Redeem {
        int minutes, days, maxUses, used;
    }

    private record Sms(String code, long expiry) {
    }

    private record Upload(String contentType, byte[] bytes) {
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> byAccess = new HashMap<>();
    private final Map<String, Token> byRefresh = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<ShareVideo> videos = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Redeem> redeemCodes = new LinkedHashMap<>();
    private final Map<String, String> customInputs = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> archives = new HashMap<>();
    private final List<Map<String, Object>> sharedLayouts = new ArrayList<>();
    private final Set<String> whitelist = new HashSet<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private BackendServer() {
        for (JsonElement e : arr("redeemCodes")) {
            JsonObject o = e.getAsJsonObject();
            Redeem r = new Redeem();
            r.minutes = (int) num(o, "minutes", 0);
            r.days = (int) num(o, "days", 0);
            r.maxUses = (int) num(o, "maxUses", 1);
            redeemCodes.put(str(o, "code").toUpperCase(Locale.ROOT), r);
        }
        for (JsonElement e : arr("sharedLayouts")) {
            JsonObject o = e.getAsJsonObject();
            sharedLayouts.add(layout((int) num(o, "hotkey_id", 0), str(o, "hotkey_name"), str(obj("keyLayouts"), str(o, "keyboard")), "", (int) num(o, "is_top", 0)));
        }
        for (JsonElement e : arr("uploadWhitelist")) whitelist.add(e.getAsString());
    }

    private void open(int port, int dispatchPort, int roomPort) throws IOException {
        dispatch = new DispatchSignalServer(this);
        room = new RoomSignalServer(this);
        dispatch.start(dispatchPort);
        room.start(roomPort);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    private void close() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        if (dispatch != null) dispatch.stop();
        if (room != null) room.stop();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + HOST + ":" + port();
    }

    public String dispatchAddress() {
        return HOST + ":" + dispatch.port();
    }

    public String roomAddress() {
        return HOST + ":" + room.port();
    }

    public DispatchSignalServer dispatchServer() {
        return dispatch;
    }

    public RoomSignalServer roomServer() {
        return room;
    }

    // ---------------------------------------------------------------- hooks for tests and operators

    /** The SMS code last sent to this phone and not yet used or expired, or null. */
    public synchronized String smsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null || s.expiry() < now() ? null : s.code();
    }

    /** Billing: marks an order paid and credits what it bought. Only tests call this; no endpoint does. */
    public synchronized boolean markOrderPaid(String orderNumber) {
        for (Order o : orders) {
            if (o.number.equals(orderNumber) && o.status != 2) {
                o.status = 2;
                User u = users.get(o.userId);
                JsonObject p = product(o.productId);
                if (u != null) {
                    u.orders++;
                    if (p != null) credit(u, (int) num(p, "minutes", 0) * o.count, (int) num(p, "days", 0) * o.count);
                }
                return true;
            }
        }
        return false;
    }

    /** Answers a feedback message as customer service; rewardMinutes > 0 adds a one-use exchange code. Returns the reply id. */
    public synchronized int replyToMessage(int messageId, String content, int rewardMinutes) {
        for (Message m : messages) {
            if (m.id == messageId) {
                String code = rewardMinutes > 0 ? newRedeemCode(rewardMinutes) : "";
                int id = nextId++;
                m.replies.add(map("id", id, "content", content, "image", "", "exchangeCode", code, "createdTime", now()));
                m.status = 3;
                m.unreadReply = true;
                return id;
            }
        }
        throw new IllegalArgumentException("no message " + messageId);
    }

    /** Reviews a video-share submission; approval gives an exchange code worth the activity's rewardMinutes. */
    public synchronized void reviewShareVideo(int id, boolean approved, String remark) {
        for (ShareVideo v : videos) {
            if (v.id == id) {
                v.status = approved ? 2 : 3;
                v.remark = remark == null ? "" : remark;
                if (approved) {
                    JsonObject a = activity(v.activityId);
                    v.exchangeCode = newRedeemCode(a == null ? 60 : (int) num(a, "rewardMinutes", 60));
                    v.content = "审核通过，兑换码：" + v.exchangeCode;
                } else {
                    v.content = "审核未通过";
                }
                return;
            }
        }
        throw new IllegalArgumentException("no submission " + id);
    }

    /** Adds a cloud save for a user's game, listed by /api/v1/play/archive. */
    public synchronized void addArchive(String userId, String gameId) {
        String id = String.valueOf(nextId++);
        String file = "archive-" + id + ".zip";
        uploads.put(file, new Upload("application/zip", new byte[0]));
        archives.computeIfAbsent(userId + "|" + gameId, k -> new ArrayList<>()).add(map(
                "cid", "c" + id, "downLoadUrl", "/files/" + file, "createdTime", now(), "fileMD5", "d41d8cd98f00b204e9800998ecf8427e",
                "source", "cloud", "format", "zip", "productID", gameId, "updateTime", now(), "id", id, "duration", 0));
    }

    /** Ends the user's running play session (as the cloud machine would) and charges the minutes played. */
    public synchronized void stopPlay(String userId) {
        for (Session s : sessions) if (s.running && s.userId.equals(userId)) closeSession(s);
    }

    /** The streaming service started the game of the session with this token on a cloud machine: it runs from now. */
    public synchronized void gameStarted(String sessionToken) {
        for (Session s : sessions) {
            if (s.token.equals(sessionToken) && s.start == 0) {
                s.start = now();
                s.running = true;
            }
        }
    }

    /** The streaming service stopped the game of the session with this token: its machine is released. */
    public synchronized void gameStopped(String sessionToken) {
        for (Session s : sessions) if (s.running && s.token.equals(sessionToken)) closeSession(s);
    }

    /** Moves the server's clock forward (token expiry, day cards, check-in days). */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    public synchronized void setTokenLifetimes(long accessSeconds, long refreshSeconds) {
        accessTtlSeconds = accessSeconds;
        refreshTtlSeconds = refreshSeconds;
    }

    public synchronized void addUploadWhitelist(String phone) {
        whitelist.add(phone);
    }

    // ---------------------------------------------------------------- used by the websocket stand-ins

    synchronized String userIdForToken(String token) {
        Token t = token == null ? null : byAccess.get(token);
        return t == null || t.accessExpiry < now() || !users.containsKey(t.userId) ? null : t.userId;
    }

    synchronized boolean hasPlayTime(String userId) {
        User u = users.get(userId);
        return u != null && (u.minutes > 0 || u.expires > now());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success reply with an info text besides the data. */
    private record Info(Object data, String info) {
    }

    private static final Object NOT_FOUND = new Object();

    private static final class Req {
        String method, path, base, contentType;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        String token;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            if (r.path.startsWith("/img/")) {
                image(ex, r.path);
                return;
            }
            if (r.path.startsWith("/files/")) {
                Upload u = uploads.get(r.path.substring(7));
                if (u == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, u.contentType(), u.bytes());
                return;
            }
            if (r.path.equals("/irdc/query/logout")) {
                sendJson(ex, 200, irdcLogout(r));
                return;
            }
            if (r.path.equals("/api/v2/cloud_pc/server/game/findgame")) {
                Object v2;
                synchronized (this) {
                    v2 = findGame(r);
                }
                sendJson(ex, 200, v2);
                return;
            }
            boolean zero = r.path.startsWith("/api/v1/cloud_pc/");
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                Object result;
                synchronized (this) {
                    result = route(r);
                }
                if (result == NOT_FOUND) {
                    env.put("code", 404);
                    env.put("msg", "not found");
                    sendJson(ex, 404, env);
                    return;
                }
                env.put("code", zero ? 0 : 200);
                env.put("msg", "ok");
                if (result instanceof Info i) {
                    env.put("info", i.info());
                    env.put("data", i.data());
                } else {
                    env.put("data", result);
                }
            } catch (ApiError e) {
                env.put("code", e.code);
                env.put("msg", e.getMessage());
                env.put("info", e.getMessage());
            }
            sendJson(ex, 200, env);
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            sendJson(ex, 500, map("code", 500, "msg", "server error: " + e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        r.path = uri.getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null || host.isEmpty() ? HOST + ":" + port() : host);
        if (uri.getRawQuery() != null) {
            for (String kv : uri.getRawQuery().split("&")) {
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq);
                String v = eq < 0 ? "" : kv.substring(eq + 1);
                r.query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            r.raw = in.readAllBytes();
        }
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = (r.contentType != null && r.contentType.startsWith("multipart/"))
                || (r.raw.length > 2 && r.raw[0] == '-' && r.raw[1] == '-');
        if (!multipart && r.raw.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: an empty body
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
        if (auth == null || auth.isBlank()) auth = ex.getRequestHeaders().getFirst("token");
        r.token = auth == null || auth.isBlank() ? null : auth.trim();
        return r;
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private Object route(Req r) {
        switch (r.path) {
            // ----- sign-in and tokens
            case "/api/v1/base/sms/send": return sendSms(r);
            case "/api/v1/base/login": return login(r);
            case "/api/v1/base/login/auth": return authLogin(r);
            case "/api/v1/base/refresh": return refresh(r);
            case "/api/v1/base/loginout": return logout(r);
            case "/api/v1/cloud_pc/check_sms_code_v2":
                useSmsCode(str(r.body, "phone"), str(r.body, "code"));
                return null;
            // ----- app
            case "/api/v1/base/appinfo": return appInfo(r);
            case "/api/v1/base/config": return map("time", now());
            case "/api/v1/version/upgrade": return upgrade(r);
            // ----- user
            case "/api/v1/user/info": return userInfo(auth(r), r.base);
            case "/api/v1/user/bind/phone": return bindPhone(r);
            case "/api/v1/user/verifier": return verify(r);
            case "/api/v1/user/exchange": return exchange(r);
            case "/api/v1/user/bind/channel": return bindChannel(r);
            case "/api/v1/user/service": return map("data", obj("contact"));
            case "/api/v1/user/delete": return deleteUser(r);
            // ----- catalogue
            case "/api/v1/game/list": return gameList(r);
            case "/api/v1/game/tags": return map("tags", strings(catalogue, "tags"));
            case "/api/v1/game/hot": return pickList(r, "hot");
            case "/api/v1/game/more": return pickList(r, "more");
            case "/api/v1/operation/game/new": return newGames(r);
            case "/api/v1/operation/banners": return banners(r);
            case "/api/v1/game/info": return gameInfo(r);
            // ----- play
            case "/api/v1/user/history": return history(r);
            case "/api/v1/play/userLast": return lastPlay(r);
            case "/api/v1/play/sign": return sign(r);
            case "/api/v1/play/archive": return archive(r);
            case "/api/v1/game/custom/input": return "GET".equals(r.method) ? getCustomInput(r) : saveCustomInput(r);
            case "/api/v1/game/custom/delete": return deleteCustomInput(r);
            // ----- messages
            case "/api/v1/announcement/list": return announcements();
            case "/api/v1/user/message/list": return messageList(r);
            case "/api/v1/user/message/read": return readMessage(r);
            case "/api/v1/user/message": return postMessage(r);
            case "/api/v1/upload/file": return upload(r);
            // ----- activities
            case "/api/v1/activity/list": return activities(r);
            case "/api/v1/activity/check_in/status": return checkInStatus(r);
            case "/api/v1/activity/check_in": return checkIn(r);
            case "/api/v1/activity/share_video/submit": return submitVideo(r);
            case "/api/v1/activity/share_video/my": return myVideos(r);
            // ----- billing (code 0)
            case "/api/v1/cloud_pc/app/pay_entrance_app": return payEntrance(r);
            case "/api/v1/cloud_pc/app/pay_entrance_order_status": return payEntranceStatus(r);
            case "/api/v1/cloud_pc/app/pay": return createOrder(r);
            case "/api/v1/cloud_pc/app/order_info": return orderInfo(r);
            // ----- account cancellation, cloud machines, shared key layouts (code 0)
            case "/api/v1/cloud_pc/app/cancellation_submit": bodyUser(r).cancellationRequested = true; return null;
            case "/api/v1/cloud_pc/app/cancellation_cancel": bodyUser(r).cancellationRequested = false; return null;
            case "/api/v1/cloud_pc/app/cancellation_retrieve": return map("is_exists", bodyUser(r).cancellationRequested);
            case "/api/v1/cloud_pc/app/check_user_exists_white": return map("exists", whitelist.contains(str(r.body, "phone")));
            case "/api/v1/cloud_pc/app/machine_list": return machineList(r);
            case "/api/v1/cloud_pc/app/hot_key/list": return hotKeyCategories();
            case "/api/v1/cloud_pc/app/hot_key_detail/list": return hotKeyDetails(r);
            case "/api/v1/cloud_pc/app/hot_key/upload": return uploadHotKey(r);
            default: return NOT_FOUND;
        }
    }

    // ---------------------------------------------------------------- sign-in and tokens

    private Object sendSms(Req r) {
        String phone = phone(r);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        // Unlike a real SMS gateway, nothing is delivered to the phone: the code is only logged. A
        // new request replaces any earlier code for that phone, and the code lapses after 5
        // minutes.
        sms.put(phone, new Sms(code, now() + 5 * 60_000));
        log("SMS code for " + phone + ": " + code + " (valid 5 minutes)");
        return null;
    }

    private void useSmsCode(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null || s.expiry() < now() || !s.code().equals(code.trim())) throw new ApiError(400, "验证码错误或已过期");
        sms.remove(phone);
    }

    private Object login(Req r) {
        String phone = phone(r);
        useSmsCode(phone, str(r.body, "code"));
        User u = users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null);
        if (u == null) {
            u = newUser(str(r.body, "inviteCode"));
            u.phone = phone;
            u.nickname = "用户" + phone.substring(phone.length() - 4);
        }
        return loginResponse(u, r.base);
    }

    private Object authLogin(Req r) {
        String code = str(r.body, "code");
        if (code.isEmpty()) throw new ApiError(400, "授权码为空");
        // the stand-in cannot ask the messenger service who this is: the auth code stands for the account
        String openId = "o" + sha256Hex("openid:" + code).substring(0, 24);
        User u = users.values().stream().filter(x -> x.openId.equals(openId)).findFirst().orElse(null);
        if (u == null) {
            u = newUser(str(r.body, "inviteCode"));
            u.openId = openId;
            u.unionId = "u" + openId.substring(1);
            u.nickname = "微信用户" + u.id.substring(u.id.length() - 4);
        }
        return loginResponse(u, r.base);
    }

    private User newUser(String inviteCode) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.inviteCode = randomCode(6);
        u.minutes = (long) num(catalogue, "newUserMinutes", 0);
        if (inList("channelCodes", inviteCode)) u.channelCode = inviteCode.toUpperCase(Locale.ROOT);
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> loginResponse(User u, String base) {
        Token t = new Token();
        t.access = randomHex(32);
        t.refresh = randomHex(32);
        t.userId = u.id;
        t.accessExpiry = now() + accessTtlSeconds * 1000;
        t.refreshExpiry = now() + refreshTtlSeconds * 1000;
        byAccess.put(t.access, t);
        byRefresh.put(t.refresh, t);
        return map("accessToken", t.access, "refreshToken", t.refresh, "expiresIn", accessTtlSeconds, "user", userInfo(u, base));
    }

    private Object refresh(Req r) {
        Token old = byRefresh.get(str(r.body, "refreshToken"));
        if (old == null || old.refreshExpiry < now() || !users.containsKey(old.userId)) {
            throw new ApiError(401, "登录已过期，请重新登录");
        }
        byRefresh.remove(old.refresh);
        byAccess.remove(old.access);
        Map<String, Object> fresh = loginResponse(users.get(old.userId), r.base);
        return map("accessToken", fresh.get("accessToken"), "refreshToken", fresh.get("refreshToken"),
                "expiresIn", String.valueOf(accessTtlSeconds));
    }

    private Object logout(Req r) {
        Token t = r.token == null ? null : byAccess.remove(r.token);
        if (t != null) byRefresh.remove(t.refresh);
        return null;
    }

    /** The signed-in user of the request: 401 without a token, 10103 (the app refreshes) for an unknown or expired one. */
    private User auth(Req r) {
        return userForToken(r.token);
    }

    private User userForToken(String token) {
        if (token == null || token.isEmpty()) throw new ApiError(401, "请先登录");
        Token t = byAccess.get(token);
        if (t == null || t.accessExpiry < now() || !users.containsKey(t.userId)) throw new ApiError(10103, "登录已过期");
        return users.get(t.userId);
    }

    /** The cloud_pc calls carry the token in the body. */
    private User bodyUser(Req r) {
        String token = str(r.body, "token");
        return userForToken(token.isEmpty() ? r.token : token);
    }

    private static String phone(Req r) {
        String phone = str(r.body, "phone").trim();
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        return phone;
    }

    // ---------------------------------------------------------------- user

    private Map<String, Object> userInfo(User u, String base) {
        int unread = (int) messages.stream().filter(m -> m.userId.equals(u.id) && m.unreadReply).count();
        return map("userID", u.id, "nickname", u.nickname, "phone", u.phone, "openID", u.openId, "level", 1,
                "duration", (int) u.minutes, "inviteCode", u.inviteCode, "realName", u.realName,
                "idCard", u.idCard.isEmpty() ? "" : u.idCard.substring(0, 6) + "********" + u.idCard.substring(14),
                "expires", u.expires, "orders", u.orders, "channelCode", u.channelCode,
                "avatar", image(base, "9aa5b1", 96, 96), "unionID", u.unionId, "unread", unread);
    }

    private Object bindPhone(Req r) {
        User u = auth(r);
        String phone = phone(r);
        useSmsCode(phone, str(r.body, "code"));
        boolean taken = users.values().stream().anyMatch(x -> x != u && x.phone.equals(phone));
        if (taken) throw new ApiError(400, "该手机号已绑定其他账号");
        u.phone = phone;
        return null;
    }

    private Object verify(Req r) {
        User u = auth(r);
        String name = str(r.body, "realName").trim();
        String id = str(r.body, "idCard").trim().toUpperCase(Locale.ROOT);
        if (name.length() < 2 || name.length() > 20) throw new ApiError(400, "姓名格式不正确");
        if (!validIdCard(id)) throw new ApiError(400, "身份证号码不正确");
        u.realName = name;
        u.idCard = id;
        return null;
    }

    /** An 18-character resident ID: a real birth date and the ISO 7064 check character. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    private Object exchange(Req r) {
        User u = auth(r);
        String code = str(r.body, "code").trim().toUpperCase(Locale.ROOT);
        Redeem d = redeemCodes.get(code);
        if (d == null) throw new ApiError(400, "兑换码无效");
        if (u.redeemed.contains(code)) throw new ApiError(400, "该兑换码已使用");
        if (d.used >= d.maxUses) throw new ApiError(400, "兑换码已被领完");
        d.used++;
        u.redeemed.add(code);
        credit(u, d.minutes, d.days);
        String what = d.days > 0 ? d.days + "天天卡" : d.minutes + "分钟游戏时长";
        return new Info(null, "兑换成功，获得" + what);
    }

    private Object bindChannel(Req r) {
        User u = auth(r);
        String code = str(r.body, "inviteCode").trim();
        if (code.isEmpty()) code = str(r.body, "code").trim();
        if (code.isEmpty()) throw new ApiError(400, "渠道码不能为空");
        if (!u.channelCode.isEmpty()) throw new ApiError(400, "已绑定渠道码");
        if (!inList("channelCodes", code)) throw new ApiError(400, "渠道码不存在");
        u.channelCode = code.toUpperCase(Locale.ROOT);
        return new Info(null, "绑定成功");
    }

    private Object deleteUser(Req r) {
        User u = auth(r);
        stopPlay(u.id);
        users.remove(u.id);
        byAccess.values().removeIf(t -> t.userId.equals(u.id));
        byRefresh.values().removeIf(t -> t.userId.equals(u.id));
        return null;
    }

    private void credit(User u, int minutes, int days) {
        u.minutes += minutes;
        if (days > 0) u.expires = Math.max(now(), u.expires) + days * DAY;
    }

    private String newRedeemCode(int minutes) {
        String code;
        do {
            code = "EX" + randomCode(8);
        } while (redeemCodes.containsKey(code));
        Redeem d = new Redeem();
        d.minutes = minutes;
        d.maxUses = 1;
        redeemCodes.put(code, d);
        return code;
    }

    private Object appInfo(Req r) {
        JsonObject a = obj("appInfo");
        String color = str(a, "color");
        Map<String, Object> m = GSON.fromJson(a, LinkedHashMap.class);
        m.remove("color");
        m.put("logo", image(r.base, color, 128, 128));
        m.put("wLogo", image(r.base, color, 256, 128));
        return m;
    }

    /** The newest release above the client's version, its package served under /files/; null (no update) when the client is current. */
    private Object upgrade(Req r) {
        JsonObject newest = null;
        for (JsonElement e : arr("releases")) {
            JsonObject o = e.getAsJsonObject();
            String than = newest == null ? str(r.body, "version") : str(newest, "version");
            if (compareVersions(str(o, "version"), than) > 0) newest = o;
        }
        if (newest == null) return null;
        String version = str(newest, "version");
        String file = "app-" + version + ".apk";
        uploads.computeIfAbsent(file, f -> new Upload("application/vnd.android.package-archive", releasePackage(version)));
        return map("appType", "android", "version", version, "downloadUrl", r.base + "/files/" + file,
                "content", str(newest, "content"), "forceUpdate", (int) num(newest, "forceUpdate", 1));
    }

    /** Compares dotted versions number by number ("1.10" > "1.9"; a missing or non-numeric part counts as 0). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(versionPart(x, i), versionPart(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A stand-in release package: a zip with a note of its version and 256 KB of content, so its download takes several reads. */
    private static byte[] releasePackage(String version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("release.txt"));
            zip.write(("stand-in release " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new java.util.zip.ZipEntry("content.bin"));
            byte[] content = new byte[256 * 1024];
            RANDOM.nextBytes(content);
            zip.write(content);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- catalogue

    private Map<String, Object> gameSummary(JsonObject g, String base) {
        return map("gameID", str(g, "gameID"), "atID", str(g, "atID"), "name", str(g, "name"),
                "gameType", (int) num(g, "gameType", 1), "tags", strings(g, "tags"), "keywords", str(g, "keywords"),
                "logo", image(base, str(g, "color"), 128, 128), "coverImage", image(base, str(g, "color"), 480, 270),
                "status", (int) num(g, "status", 1));
    }

    private Object gameList(Req r) {
        String tag = r.query.getOrDefault("tags", "").trim();
        String kw = r.query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : games()) {
            List<String> tags = strings(g, "tags");
            if (!tag.isEmpty() && !tags.contains(tag)) continue;
            if (!kw.isEmpty()) {
                String text = (str(g, "name") + " " + str(g, "keywords") + " " + String.join(" ", tags)).toLowerCase(Locale.ROOT);
                if (!text.contains(kw)) continue;
            }
            hits.add(g);
        }
        return page(r, hits.stream().map(g -> (Object) gameSummary(g, r.base)).collect(Collectors.toList()));
    }

    private Object pickList(Req r, String key) {
        List<Object> list = new ArrayList<>();
        for (JsonElement id : arr(key)) {
            JsonObject g = game(id.getAsString());
            if (g != null) list.add(gameSummary(g, r.base));
        }
        return page(r, list);
    }

    private Map<String, Object> page(Req r, List<Object> all) {
        int page = Math.max(1, intParam(r, "page", 1));
        int size = Math.max(1, intParam(r, "pageSize", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return map("total", all.size(), "page", page, "list", new ArrayList<>(all.subList(from, to)));
    }

    private Object newGames(Req r) {
        List<Object> list = new ArrayList<>();
        int sort = 1;
        for (JsonElement id : arr("new")) {
            JsonObject g = game(id.getAsString());
            if (g == null) continue;
            list.add(map("gameName", str(g, "name"), "gameID", str(g, "gameID"), "status", (int) num(g, "status", 1),
                    "publishTime", (long) num(g, "publishTime", 0), "coverImage", image(r.base, str(g, "color"), 480, 270),
                    "logo", image(r.base, str(g, "color"), 128, 128), "tags", strings(g, "tags"), "sort", sort++,
                    "gameType", (int) num(g, "gameType", 1)));
        }
        return map("list", list);
    }

    private Object banners(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : arr("banners")) {
            JsonObject b = e.getAsJsonObject();
            list.add(map("bannerName", str(b, "bannerName"), "jumpType", str(b, "jumpType"), "gameID", str(b, "gameID"),
                    "jumpUrl", str(b, "jumpUrl"), "promoImage", image(r.base, str(b, "color"), 720, 300), "sort", (int) num(b, "sort", 0)));
        }
        return map("list", list);
    }

    private Object gameInfo(Req r) {
        JsonObject g = game(r.query.getOrDefault("id", ""));
        if (g == null) throw new ApiError(404, "游戏不存在");
        Map<String, Object> m = map("atID", str(g, "atID"), "coverImage", image(r.base, str(g, "color"), 480, 270),
                "gameID", str(g, "gameID"), "gameType", (int) num(g, "gameType", 1), "inputMethods", strings(g, "inputMethods"),
                "keywords", str(g, "keywords"), "logo", image(r.base, str(g, "color"), 128, 128), "name", str(g, "name"),
                "status", (long) num(g, "status", 1), "tags", strings(g, "tags"), "content", str(g, "content"),
                "modifierStatus", 0, "modifierData", "", "videoUrl", str(g, "videoUrl"));
        if (g.has("keyboard")) m.put("keyboard", str(obj("keyLayouts"), str(g, "keyboard")));
        if (g.has("xbox")) m.put("xbox", str(obj("keyLayouts"), str(g, "xbox")));
        return m;
    }

    // ---------------------------------------------------------------- play

    private Object sign(Req r) {
        User u = auth(r);
        String gameId = str(r.body, "gameID");
        JsonObject g = game(gameId);
        if (g == null) throw new ApiError(404, "游戏不存在");
        int status = (int) num(g, "status", 1);
        if (status == 2) throw new ApiError(400, "游戏已下架");
        if (status == 3) throw new ApiError(400, "游戏维护中");
        if (u.idCard.isEmpty()) throw new ApiError(400, "请先完成实名认证");
        if (!hasPlayTime(u.id)) throw new ApiError(400, "游戏时长不足");
        Session s = null;
        // a running or signed session of this game is signed again; a running one of another game ends
        for (Session x : sessions) {
            if (!(x.running || x.start == 0) || !x.userId.equals(u.id)) continue;
            if (x.gameId.equals(gameId)) s = x;
            else if (x.running) closeSession(x);
        }
        if (s == null) {
            s = new Session();
            s.token = randomHex(16);
            s.userId = u.id;
            s.gameId = gameId;
            s.deviceId = "dev-" + randomHex(6);
            s.remoteId = "remote-" + randomHex(6);
            sessions.add(s);
        }
        String stamp = String.valueOf(now());
        String appId = "standin-app";
        String proto = Base64.getEncoder().encodeToString(GSON.toJson(map("userID", u.id, "gameID", gameId,
                "session", s.token)).getBytes(StandardCharsets.UTF_8));
        Map<String, Object> info = map("appID", appId, "appendValue", "", "businessGameId", str(g, "atID"),
                "clientType", str(r.body, "clientType").isEmpty() ? "2" : str(r.body, "clientType"), "gameID", gameId,
                "protoData", proto, "sign", hmacHex(appId + "|" + gameId + "|" + u.id + "|" + stamp + "|" + s.token),
                "signType", "at", "timeStamp", stamp,
                "userInfo", GSON.toJson(map("userID", u.id, "userToken", s.token, "flag", 0)));
        return map("info", info);
    }

    private void closeSession(Session s) {
        s.running = false;
        s.stop = now();
        User u = users.get(s.userId);
        long used = (long) Math.ceil((s.stop - s.start) / 60_000.0);
        if (u != null && u.expires <= s.start) u.minutes = Math.max(0, u.minutes - used);
    }

    private Session lastSession(User u) {
        Session last = null;
        for (Session s : sessions) if (s.userId.equals(u.id) && s.start != 0) last = s;
        return last;
    }

    private Object lastPlay(Req r) {
        Session s = lastSession(auth(r));
        if (s == null) return map("playToken", "", "deviceID", "", "status", 0, "gameID", "", "remoteID", "");
        int status = s.running ? 1 : now() - s.stop < RELEASE_MS ? 2 : 0;
        return map("playToken", s.token, "deviceID", s.deviceId, "status", status, "gameID", s.gameId,
                "remoteID", s.remoteId);
    }

    private Object history(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = sessions.size() - 1; i >= 0; i--) {
            Session s = sessions.get(i);
            if (!s.userId.equals(u.id) || s.start == 0) continue;
            JsonObject g = game(s.gameId);
            long end = s.running ? now() : s.stop;
            list.add(map("token", s.token, "gameID", s.gameId, "name", g == null ? "" : str(g, "name"),
                    "tags", g == null ? List.of() : strings(g, "tags"),
                    "coverImage", g == null ? "" : image(r.base, str(g, "color"), 480, 270),
                    "startTime", s.start, "stopTime", s.running ? 0L : s.stop, "duration", (end - s.start) / 1000));
        }
        return page(r, list);
    }

    private Object archive(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : archives.getOrDefault(u.id + "|" + str(r.body, "gameID"), List.of())) {
            Map<String, Object> copy = new LinkedHashMap<>(a);
            copy.put("downLoadUrl", r.base + a.get("downLoadUrl"));
            list.add(copy);
        }
        return map("code", 200, "list", list);
    }

    private static String keyType(String t) {
        if (!t.equals("keyboard") && !t.equals("xbox")) throw new ApiError(400, "keyType 只能是 keyboard 或 xbox");
        return t;
    }

    private Object getCustomInput(Req r) {
        User u = auth(r);
        String config = customInputs.get(u.id + "|" + r.query.getOrDefault("gameID", "") + "|" + keyType(r.query.getOrDefault("keyType", "")));
        return config == null ? null : map("config", config);
    }

    private Object saveCustomInput(Req r) {
        User u = auth(r);
        String gameId = str(r.body, "gameID");
        if (game(gameId) == null) throw new ApiError(404, "游戏不存在");
        String config = str(r.body, "config");
        if (config.isEmpty()) throw new ApiError(400, "配置为空");
        customInputs.put(u.id + "|" + gameId + "|" + keyType(str(r.body, "keyType")), config);
        return null;
    }

    private Object deleteCustomInput(Req r) {
        User u = auth(r);
        String key = u.id + "|" + str(r.body, "gameID") + "|" + keyType(str(r.body, "keyType"));
        if (customInputs.remove(key) == null) throw new ApiError(404, "没有自定义配置");
        return null;
    }

    private Map<String, Object> findGame(Req r) {
        String userId = str(r.body, "user_id");
        for (int i = sessions.size() - 1; i >= 0; i--) {
            Session s = sessions.get(i);
            if (s.running && s.userId.equals(userId)) {
                int gameId;
                try {
                    gameId = Integer.parseInt(s.gameId);
                } catch (NumberFormatException e) {
                    gameId = 0;
                }
                return map("Code", 0, "Message", "ok", "Data", map("action", "reconnect", "config_id", 1, "game_id", gameId,
                        "is_cloud_game", 1, "room_id", 1, "user_id", userId, "is_hang_up", false));
            }
        }
        return map("Code", 1, "Message", "没有进行中的游戏");
    }

    private synchronized Map<String, Object> irdcLogout(Req r) {
        String owner = userIdForToken(str(r.body, "token"));
        if (owner == null || !owner.equals(str(r.body, "hostname"))) return map("code", 1, "message", "token invalid");
        stopPlay(owner);
        return map("code", 0, "message", "ok");
    }

    private Object machineList(Req r) {
        int roomId = (int) num(r.body, "roomId", 0);
        if (roomId != 0 && roomId != 1) return List.of();
        String addr = roomAddress();
        Map<String, Object> roomInfo = map("id", 1, "name", "本机房间", "room_ip", List.of(HOST), "status", 1,
                "app_link_ip", HOST, "busy", 0, "webrtc_addr", "", "ws_addr", addr, "supplier", "local", "wss_addr", "",
                "webrtc_bak_addr", "", "ws_bak_addr", addr, "wss_bak_addr", "", "tecent_switch", 0, "mobile_game_switch", 0,
                "app_speed_addr", "", "app_speed_bak_addr", "", "tencent_cloud_key", "", "tencent_cloud_group", "",
                "coturn", "", "custom_field", "", "easyplayer_game_switch", 0, "kaopuyun_switch", 1, "kaopuyun_channel_id", "",
                "pingValue", 0.0, "isReconnect", false, "isZennoRio", false, "configId", 1);
        Map<String, Object> config = map("id", 1, "vip_cost", 0, "normal_cost", 0, "name", "标准配置", "environment", 1,
                "home_intrd", "本机房间的标准配置", "title_context", List.of());
        return List.of(map("config_id", 1, "name", "标准配置", "status", 1, "room_list", List.of(roomInfo), "config", config));
    }

    // ---------------------------------------------------------------- messages

    private Object announcements() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : arr("announcements")) list.add(GSON.fromJson(e, LinkedHashMap.class));
        return map("total", list.size(), "page", 1, "list", list);
    }

    private Object messageList(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (!m.userId.equals(u.id)) continue;
            list.add(map("id", m.id, "image", m.image, "phone", m.phone, "content", m.content, "createdTime", m.created,
                    "status", m.status, "replies", m.replies));
        }
        return map("total", list.size(), "page", 1, "list", list);
    }

    private Object readMessage(Req r) {
        User u = auth(r);
        int id = intParam(r, "id", -1);
        Message m = messages.stream().filter(x -> x.id == id && x.userId.equals(u.id)).findFirst().orElse(null);
        if (m == null) throw new ApiError(404, "消息不存在");
        m.unreadReply = false;
        return null;
    }

    private Object postMessage(Req r) {
        User u = auth(r);
        String content = str(r.body, "content").trim();
        if (content.isEmpty()) throw new ApiError(400, "请输入反馈内容");
        Message m = new Message();
        m.id = nextId++;
        m.userId = u.id;
        m.phone = str(r.body, "phone").isEmpty() ? u.phone : str(r.body, "phone");
        m.content = content;
        m.image = str(r.body, "image");
        m.created = now();
        messages.add(m);
        log("feedback #" + m.id + " from user " + u.id + ": " + content);
        return null;
    }

    private Object upload(Req r) {
        auth(r);
        byte[][] file = new byte[1][];
        String[] meta = new String[2]; // file name, content type
        multipart(r, (name, filename, type, data) -> {
            if (name.equals("file")) {
                file[0] = data;
                meta[0] = filename;
                meta[1] = type;
            }
        });
        if (file[0] == null || file[0].length == 0) throw new ApiError(400, "没有上传文件");
        String ext = meta[0] != null && meta[0].contains(".") ? meta[0].substring(meta[0].lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        String stored = "up-" + (nextId++) + ext;
        uploads.put(stored, new Upload(meta[1] == null ? "application/octet-stream" : meta[1], file[0]));
        return map("path", r.base + "/files/" + stored, "context", "/files/" + stored);
    }

    // ---------------------------------------------------------------- activities

    private Object activities(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : arr("activities")) {
            JsonObject a = e.getAsJsonObject();
            long end = (long) num(a, "endTime", 0);
            list.add(map("id", (int) num(a, "id", 0), "name", str(a, "name"), "type", str(a, "type"),
                    "description", str(a, "description"), "rules", str(a, "rules"),
                    "coverImage", image(r.base, str(a, "color"), 720, 300), "startTime", (long) num(a, "startTime", 0),
                    "endTime", end, "status", end > now() ? 1 : 2));
        }
        return map("list", list);
    }

    private JsonObject checkInActivity(int id) {
        JsonObject a = activity(id);
        if (a == null || !str(a, "type").equals("check_in")) throw new ApiError(404, "活动不存在");
        return a;
    }

    private static List<Integer> rewards(JsonObject a) {
        List<Integer> list = new ArrayList<>();
        try {
            JsonObject rules = JsonParser.parseString(str(a, "rules")).getAsJsonObject();
            for (JsonElement e : rules.getAsJsonArray("rewards")) list.add(e.getAsJsonObject().get("duration").getAsInt());
        } catch (RuntimeException ignored) {
            // no readable rules: one day of 10 minutes
        }
        if (list.isEmpty()) list.add(10);
        return list;
    }

    /** The days of the running round: empty once a day was missed or the round is complete and today is a new day. */
    private List<LocalDate> round(User u, int activityId, int length) {
        List<LocalDate> days = u.checkIns.computeIfAbsent(activityId, k -> new ArrayList<>());
        LocalDate today = today();
        if (!days.isEmpty()) {
            LocalDate last = days.get(days.size() - 1);
            if (last.isBefore(today.minusDays(1)) || (days.size() >= length && last.isBefore(today))) days.clear();
        }
        return days;
    }

    private Object checkInStatus(Req r) {
        User u = auth(r);
        int id = intParam(r, "activityID", -1);
        List<Integer> rewards = rewards(checkInActivity(id));
        List<LocalDate> days = round(u, id, rewards.size());
        boolean today = !days.isEmpty() && days.get(days.size() - 1).equals(today());
        int next = Math.min(today ? days.size() - 1 : days.size(), rewards.size() - 1);
        int total = 0;
        for (int i = 0; i < days.size(); i++) total += rewards.get(Math.min(i, rewards.size() - 1));
        List<Long> dates = days.stream().map(d -> d.atStartOfDay(zone()).toInstant().toEpochMilli()).collect(Collectors.toList());
        return map("consecutiveDays", days.size(), "todayChecked", today, "todayReward", rewards.get(next),
                "checkInDates", dates, "totalDuration", total);
    }

    private Object checkIn(Req r) {
        User u = auth(r);
        int id = (int) num(r.body, "activityID", -1);
        JsonObject a = checkInActivity(id);
        if ((long) num(a, "endTime", 0) <= now()) throw new ApiError(400, "该活动已结束");
        List<Integer> rewards = rewards(a);
        List<LocalDate> days = round(u, id, rewards.size());
        if (!days.isEmpty() && days.get(days.size() - 1).equals(today())) throw new ApiError(400, "今日已签到");
        days.add(today());
        int reward = rewards.get(Math.min(days.size() - 1, rewards.size() - 1));
        credit(u, reward, 0);
        int total = 0;
        for (int i = 0; i < days.size(); i++) total += rewards.get(Math.min(i, rewards.size() - 1));
        return map("id", nextId++, "duration", reward, "consecutiveDays", days.size(), "totalDuration", total);
    }

    private Object submitVideo(Req r) {
        User u = auth(r);
        int activityId = (int) num(r.body, "activityID", -1);
        JsonObject a = activity(activityId);
        if (a == null || !str(a, "type").equals("share_video")) throw new ApiError(404, "活动不存在");
        if ((long) num(a, "endTime", 0) <= now()) throw new ApiError(400, "该活动已结束");
        String url = str(r.body, "videoURL").trim();
        if (!url.matches("https?://[^\\s/]+\\S*")) throw new ApiError(400, "视频链接无效");
        boolean dup = videos.stream().anyMatch(v -> v.userId.equals(u.id) && v.url.equals(url) && v.status != 3);
        if (dup) throw new ApiError(400, "该视频已提交");
        ShareVideo v = new ShareVideo();
        v.id = nextId++;
        v.activityId = activityId;
        v.userId = u.id;
        v.url = url;
        v.platform = url.substring(url.indexOf("://") + 3).split("[/?#]")[0];
        v.created = now();
        videos.add(v);
        log("video share #" + v.id + " from user " + u.id + ": " + url);
        return null;
    }

    private Object myVideos(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = videos.size() - 1; i >= 0; i--) {
            ShareVideo v = videos.get(i);
            if (!v.userId.equals(u.id)) continue;
            list.add(map("id", v.id, "activityID", v.activityId, "videoURL", v.url, "platform", v.platform == null ? "" : v.platform,
                    "remark", v.remark, "status", v.status, "createdTime", v.created, "content", v.content,
                    "exchangeCode", v.exchangeCode));
        }
        return map("list", list, "page", 1, "total", list.size());
    }

    // ---------------------------------------------------------------- billing (answers unpaid)

    private Object payEntrance(Req r) {
        int position = (int) num(r.body, "position", -1);
        for (JsonElement e : arr("payEntrances")) {
            JsonObject p = e.getAsJsonObject();
            if ((int) num(p, "position", -2) != position) continue;
            String url = r.base + "/h5Android/index.html#/shopCard";
            return map("id", (int) num(p, "id", 0), "position", position, "pay_kind", (int) num(p, "pay_kind", 1),
                    "pay_url", url, "pay_picture_id", 0, "platform", "android", "status", 1,
                    "active_id", (int) num(p, "active_id", 0), "pay_name", str(p, "pay_name"), "channel_ids", "",
                    "user_type", "", "primary_status", 1, "channel", "", "create_time", "2025-01-01 00:00:00",
                    "update_time", "2025-01-01 00:00:00", "url", url, "name", str(p, "pay_name"), "sort", 0);
        }
        throw new ApiError(1, "暂无支付入口");
    }

    private Object payEntranceStatus(Req r) {
        User u = auth(r);
        int position = (int) num(r.body, "position_id", -1);
        boolean paid = orders.stream().anyMatch(o -> o.userId.equals(u.id) && o.positionId == position && o.status == 2);
        return map("is_paid_order", paid);
    }

    private Object createOrder(Req r) {
        User u = auth(r);
        int productId = (int) num(r.body, r.body.has("product_id") ? "product_id" : "card_id", -1);
        JsonObject p = product(productId);
        if (p == null) throw new ApiError(1, "商品不存在");
        Order o = new Order();
        o.id = nextId++;
        o.number = "SO" + today().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%08d", o.id);
        o.userId = u.id;
        o.productId = productId;
        o.count = Math.max(1, (int) num(r.body, "card_count", 1));
        o.positionId = (int) num(r.body, "position_id", 0);
        o.terminal = str(r.body, "terminal");
        o.productName = str(p, "name");
        o.price = num(p, "price", 0) * o.count;
        orders.add(o);
        String noncestr = randomHex(16);
        // the order string handed to the payment app; the stand-in never reports it paid by itself
        String orderString = "order_no=" + o.number + "&amount=" + String.format(Locale.ROOT, "%.2f", o.price)
                + "&subject=" + URLEncoder.encode(o.productName, StandardCharsets.UTF_8)
                + "&timestamp=" + URLEncoder.encode(stamp(), StandardCharsets.UTF_8) + "&noncestr=" + noncestr;
        String sign = hmacHex(orderString);
        log("order " + o.number + " created for user " + u.id + " (" + o.productName + " x" + o.count + "), unpaid");
        return map("noncestr", noncestr, "order_no", o.number, "param_id", productId, "sign", sign,
                "url", orderString + "&sign=" + sign);
    }

    private Object orderInfo(Req r) {
        String number = str(r.body, "order_number");
        Order o = orders.stream().filter(x -> x.number.equals(number)).findFirst().orElse(null);
        if (o == null) throw new ApiError(1, "订单不存在");
        User u = users.get(o.userId);
        return map("id", o.id, "order_number", o.number, "product_price", o.price, "product_name", o.productName,
                "terminal", o.terminal, "order_status", o.status, "user_id", o.userId, "user_phone", u == null ? "" : u.phone);
    }

    // ---------------------------------------------------------------- shared key layouts

    private Map<String, Object> layout(int categoryId, String name, String keyboard, String userId, int top) {
        return map("id", nextId++, "create_time", stamp(), "hotkey_id", categoryId, "hotkey_name", name, "keyboard", keyboard,
                "user_id", userId, "is_top", top, "collect_count", 0);
    }

    private Object hotKeyCategories() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : arr("hotKeyCategories")) {
            JsonObject c = e.getAsJsonObject();
            int id = (int) num(c, "id", 0);
            long count = sharedLayouts.stream().filter(l -> ((Integer) l.get("hotkey_id")) == id).count();
            list.add(map("id", id, "detail_count", (int) count, "create_time", str(c, "createTime"), "name", str(c, "name"),
                    "sort", (int) num(c, "sort", 0)));
        }
        return list;
    }

    private boolean categoryExists(int id) {
        for (JsonElement e : arr("hotKeyCategories")) if ((int) num(e.getAsJsonObject(), "id", -1) == id) return true;
        return false;
    }

    private Object hotKeyDetails(Req r) {
        int id = (int) num(r.body, "hot_key_id", -1);
        if (!categoryExists(id)) throw new ApiError(1, "分类不存在");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> l : sharedLayouts) if (((Integer) l.get("hotkey_id")) == id) list.add(l);
        return list;
    }

    private Object uploadHotKey(Req r) {
        User u = auth(r);
        if (!whitelist.contains(u.phone)) throw new ApiError(1, "没有上传权限");
        int id = (int) num(r.body, "hotkey_id", -1);
        if (!categoryExists(id)) throw new ApiError(1, "分类不存在");
        String name = str(r.body, "hotkey_name").trim();
        String keyboard = str(r.body, "keyboard");
        if (name.isEmpty() || keyboard.isEmpty()) throw new ApiError(1, "名称和键位不能为空");
        sharedLayouts.add(layout(id, name, keyboard, u.id, 0));
        return null;
    }

    // ---------------------------------------------------------------- images (plain solid placeholders)

    private static String image(String base, String hex, int w, int h) {
        return base + "/img/" + (hex == null || hex.isEmpty() ? "888888" : hex) + "/" + w + "x" + h + ".png";
    }

    private void image(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/"); // "", "img", hex, WxH.png
        try {
            int rgb = Integer.parseInt(p[2], 16);
            String[] wh = p[3].replace(".png", "").split("x");
            int w = Math.min(1024, Integer.parseInt(wh[0]));
            int h = Math.min(1024, Integer.parseInt(wh[1]));
            byte[] png = images.computeIfAbsent(path, k -> {
                BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                int[] px = new int[w * h];
                Arrays.fill(px, rgb);
                img.setRGB(0, 0, w, h, px, 0, w);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(img, "png", out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return out.toByteArray();
            });
            send(ex, 200, "image/png", png);
        } catch (RuntimeException e) {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    // ---------------------------------------------------------------- multipart

    private interface PartHandler {
        void part(String name, String filename, String contentType, byte[] data);
    }

    private static void multipart(Req r, PartHandler handler) {
        byte[] body = r.raw;
        String boundary = null;
        if (r.contentType != null && r.contentType.contains("boundary=")) {
            boundary = r.contentType.substring(r.contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        } else if (body.length > 2 && body[0] == '-' && body[1] == '-') {
            int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (eol > 2) boundary = new String(body, 2, eol - 2, StandardCharsets.ISO_8859_1);
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int end = indexOf(body, next, dataStart);
            if (end < 0) break;
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            String type = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
            }
            handler.part(name == null ? "" : name, filename, type, Arrays.copyOfRange(body, dataStart, end));
            pos = end + 2;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String piece : headers.split("[;\r\n]")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private long now() {
        // Token expiry, day cards, check-in days and order numbers all follow this shifted time
        // rather than the wall clock. This lets advanceClock age them without waiting.
        return System.currentTimeMillis() + clockOffset;
    }

    private static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    private LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(zone()).toLocalDate();
    }

    private String stamp() {
        return Instant.ofEpochMilli(now()).atZone(zone()).format(STAMP);
    }

    private static void log(String line) {
        System.out.println("[stand-in backend] " + line);
        System.out.flush();
    }

    private static JsonObject loadCatalogue() {
        try {
            InputStream in = BackendServer.class.getResourceAsStream("/server/catalogue.json");
            if (in == null) {
                Path file = Path.of("stubs", "server", "catalogue.json");
                if (Files.exists(file)) in = Files.newInputStream(file);
            }
            if (in == null) throw new IllegalStateException("server/catalogue.json is neither on the class path nor under stubs/server/");
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject obj(String key) {
        JsonElement e = catalogue.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private JsonArray arr(String key) {
        JsonElement e = catalogue.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private List<JsonObject> games() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr("games")) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject game(String id) {
        for (JsonObject g : games()) if (str(g, "gameID").equals(id)) return g;
        return null;
    }

    private JsonObject activity(int id) {
        for (JsonElement e : arr("activities")) if ((int) num(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject product(int id) {
        for (JsonElement e : arr("products")) if ((int) num(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        return null;
    }

    private boolean inList(String key, String value) {
        for (JsonElement e : arr(key)) if (e.getAsString().equalsIgnoreCase(value.trim())) return true;
        return false;
    }

    /** A string member; objects and arrays come back as their JSON text, a missing member as "". */
    private static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key, double def) {
        try {
            JsonElement e = o == null ? null : o.get(key);
            return e == null || e.isJsonNull() ? def : e.getAsDouble();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) list.add(x.getAsString());
        return list;
    }

    private static int intParam(Req r, String key, int def) {
        try {
            return (int) Double.parseDouble(r.query.getOrDefault(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String randomCode(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }

    private static String sha256Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hmacHex(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
