// Stand-in for the app's backend server (not available): a small working replacement that keeps its
// state in memory. HTTP (JDK HttpServer) serves the app's JSON POST paths with a {code, msg, data}
// envelope; socket.io (netty-socketio) delivers push_message / room_message / platform_message and
// takes upload_status and ack.
package backend;

import backend.Model.Call;
import backend.Model.Chat;
import backend.Model.Gift;
import backend.Model.GiftRecord;
import backend.Model.Msg;
import backend.Model.Official;
import backend.Model.Product;
import backend.Model.Rating;
import backend.Model.User;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class BackendServer {
    /** Push command ids. */
    public static final int CMD_INCOMING_CALL = 10001, CMD_ANSWERED = 10007, CMD_CLOSED = 10009, CMD_GIFT = 10011,
            CMD_MESSAGE = 10013, CMD_COINS_LOW = 10021, CMD_REFUSED = 10025, CMD_BLUR = 10029, CMD_COINS_OUT = 10031;
    /** Error codes the app reacts to. */
    public static final int NO_COINS = 50, CALL_GONE = 35;
    /** The official account: first conversation of every chat list. */
    public static final String OFFICIAL_UID = "jojor000000";
    public static final String PUSH = "push_message", ROOM = "room_message", PLATFORM = "platform_message";
    static final int PAGE_SIZE = 10;
    /** Hot-list regions 2-5: English, Arabic, Asia, Europe (1 is all). */
    static final List<Set<String>> REGIONS = Arrays.asList(Set.of("US", "GB", "CA", "AU", "NZ", "IE"),
            Set.of("SA", "AE", "EG", "JO", "KW", "QA", "MA", "IQ"), Set.of("IN", "PH", "ID", "VN", "TH", "MY", "JP", "KR", "CN", "PK"),
            Set.of("FR", "DE", "ES", "IT", "RU", "UA", "PL", "NL", "PT", "RO"));
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Call> calls = new LinkedHashMap<>();
    final List<Gift> gifts = new ArrayList<>();
    final List<GiftRecord> giftLog = new ArrayList<>();
    final List<Product> products = new ArrayList<>();
    final List<Official> officials = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Set<String> validPurchases = new HashSet<>();
    final Map<String, JsonObject> lastRequests = new HashMap<>();
    final Map<String, List<JsonObject>> received = new HashMap<>();
    /** The length of a metered call minute in ms; a test may shorten it. */
    public volatile long minuteMillis = 60_000;
    long nextUid = 10001, nextRid = 800001, nextMsgId = 1, nextPhoneId = 900001, nextPhotoId = 1, nextMessageId = 1;

    private HttpServer http;
    private ExecutorService pool;
    private ScheduledExecutorService meter;
    private SocketIOServer io;
    private int httpPort, socketPort;

    public BackendServer() {
        Model.seed(this, now());
    }

    /** Starts on 127.0.0.1, ports from args or 8380 (HTTP) and 8381 (socket.io). */
    public static void main(String[] args) {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8380, args.length > 1 ? Integer.parseInt(args[1]) : 8381);
        System.out.println("HTTP      http://127.0.0.1:" + server.getHttpPort());
        System.out.println("socket.io http://127.0.0.1:" + server.getSocketPort() + "/socket.io");
    }

    /** Starts both servers on loopback; a port of 0 picks a free one. */
    public void start(int httpPort, int socketPort) {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
            if (socketPort == 0) {
                try (ServerSocket probe = new ServerSocket(0, 0, loopback)) {
                    socketPort = probe.getLocalPort();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        meter = Executors.newSingleThreadScheduledExecutor();
        http.start();
        this.httpPort = http.getAddress().getPort();
        this.socketPort = socketPort;
        Configuration config = new Configuration();
        config.setHostname(loopback.getHostAddress());
        config.setPort(socketPort);
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);
        io.addConnectListener(this::onConnect);
        io.addEventListener("upload_status", Object.class, (client, data, ack) -> {
            record(client, "upload_status", data);
            if (ack.isAckRequested()) {
                ack.sendAckData("ok");
            }
        });
        io.addEventListener("ack", Object.class, (client, data, ack) -> onAck(client, record(client, "ack", data)));
        io.start();
    }

    public void stop() {
        if (io != null) {
            io.stop();
        }
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            meter.shutdownNow();
        }
    }

    public int getHttpPort() {
        return httpPort;
    }

    public int getSocketPort() {
        return socketPort;
    }

    // ---- test hooks and views ----

    /** Lets one /pay/google/verify with this purchase token succeed. */
    public synchronized void markPurchaseValid(String purchaseToken) {
        validPurchases.add(purchaseToken);
    }

    /** Queues a push_message for the user and emits it to the user's sockets. */
    public void push(String uid, int cmdId, String sendData) {
        send(uid, PUSH, cmdId, sendData);
    }

    /** Queues a message of the given event (push_message, room_message, platform_message) and emits it. */
    public synchronized void send(String uid, String event, int cmdId, String sendData) {
        User u = users.get(uid);
        if (u == null) {
            throw new IllegalArgumentException("no user " + uid);
        }
        Msg m = new Msg(nextMsgId++, cmdId, sendData);
        u.queue(event).add(m);
        if (io != null) {
            io.getRoomOperations(uid).sendEvent(event, obj("msg_id", String.valueOf(m.id()), "cmd_id", m.cmd(), "send_data", m.data()).toString());
        }
    }

    /** Users by uid (seeded 10001-10009; tests may arrange state on them). */
    public synchronized Map<String, User> users() {
        return users;
    }

    public synchronized User user(String uid) {
        return users.get(uid);
    }

    /** Calls by phone_id. */
    public synchronized Map<String, Call> calls() {
        return calls;
    }

    /** The JSON body of the last request to this path, or null. */
    public synchronized JsonObject lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** Socket events received by name (upload_status, ack), each as {uid, data}. */
    public synchronized List<JsonObject> received(String event) {
        return new ArrayList<>(received.getOrDefault(event, List.of()));
    }

    // ---- socket.io ----

    private void onConnect(SocketIOClient client) {
        String uid = client.getHandshakeData().getSingleUrlParam("uid");
        String token = client.getHandshakeData().getSingleUrlParam("token");
        boolean ok;
        synchronized (this) {
            User u = uid == null ? null : users.get(uid);
            ok = u != null && u.token != null && u.token.equals(token);
        }
        if (ok) {
            client.set("uid", uid);
            client.joinRoom(uid);
        } else {
            client.disconnect();
        }
    }

    private synchronized JsonElement record(SocketIOClient client, String event, Object data) {
        JsonElement json;
        try {
            json = data instanceof String ? JsonParser.parseString((String) data) : GSON.toJsonTree(data);
        } catch (RuntimeException e) {
            json = new JsonPrimitive((String) data);
        }
        received.computeIfAbsent(event, k -> new ArrayList<>()).add(obj("uid", client.get("uid"), "data", json));
        return json;
    }

    /** An ack moves the user's cursor for that message's event, so a pull without ids starts after it. */
    private synchronized void onAck(SocketIOClient client, JsonElement data) {
        User u = users.get((String) client.get("uid"));
        if (u == null || !data.isJsonObject()) {
            return;
        }
        long id = parseId(str(data.getAsJsonObject(), "msg_id"));
        u.queues.forEach((event, list) -> {
            if (list.stream().anyMatch(m -> m.id() == id)) {
                u.cursors.merge(event, id, Math::max);
            }
        });
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject params = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            reply = call(ex.getRequestURI().getPath(), ex.getRequestHeaders().getFirst("uid"),
                    ex.getRequestHeaders().getFirst("token"), params);
        } catch (RuntimeException e) {
            reply = obj("code", 400, "msg", "Bad request: " + e.getMessage(), "data", null);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    synchronized JsonObject call(String path, String uid, String token, JsonObject p) {
        lastRequests.put(path, p);
        try {
            User me = null;
            if (!path.equals("/user/login_register")) {
                me = uid == null ? null : users.get(uid);
                if (me == null || me.token == null || !me.token.equals(token)) {
                    throw new ApiError(401, "Please log in again");
                }
            }
            Reply r = route(path, me, p);
            return obj("code", 0, "msg", r.msg, "data", r.data);
        } catch (ApiError e) {
            return obj("code", e.code, "msg", e.getMessage(), "data", null);
        } catch (NumberFormatException e) {
            return obj("code", 400, "msg", "Bad number: " + e.getMessage(), "data", null);
        }
    }

    private Reply route(String path, User me, JsonObject p) {
        switch (path) {
            case "/user/login_register":
                return ok(login(p));
            case "/user/my/profile":
                return ok(obj("user_info", info(me, me)));
            case "/user/other/profile":
                return ok(obj("user_info", info(other(p, me, true), me)));
            case "/user/coins":
                return ok(wallet(me));
            case "/user/logout":
                me.token = null;
                if (io != null) {
                    io.getRoomOperations(me.uid).getClients().forEach(SocketIOClient::disconnect);
                }
                return ok("Logged out", null);
            case "/user/hidden_online": {
                int hidden = num(p, "hidden_online", -1);
                if (hidden != 0 && hidden != 1) {
                    throw new ApiError(1, "hidden_online must be 0 or 1");
                }
                me.hiddenOnline = hidden;
                return ok(hidden == 1 ? "You are hidden" : "You are visible", obj("hidden_online", hidden));
            }
            case "/user/follow/user":
            case "/user/follow/cancel": {
                User to = other(p, me, false);
                boolean follow = path.endsWith("/user");
                if (follow) {
                    me.following.add(to.uid);
                } else {
                    me.following.remove(to.uid);
                }
                return ok(follow ? "Followed" : "Unfollowed", obj("is_follow", follow ? 1 : 0, "fans_nums", fans(to).size()));
            }
            case "/user/report":
                reports.add(obj("uid", me.uid, "aid", other(p, me, false).uid, "reason", num(p, "reason", 0)));
                return ok("Thanks, your report was received", null);
            case "/user/user_search": {
                String rid = str(p, "rid").trim();
                User found = users.values().stream().filter(u -> u.rid.equals(rid) || u.uid.equals(rid)).findFirst().orElse(null);
                return found == null ? ok("No user with this ID", new JsonObject()) : ok(info(found, me));
            }
            case "/user/get/rating/list": {
                List<Rating> all = new ArrayList<>(me.ratings);
                all.sort(Comparator.comparingLong((Rating r) -> -r.time()));
                return ok(paged(p, all, r -> {
                    User from = users.get(r.fromUid());
                    return obj("uid", r.fromUid(), "name", from == null ? "" : from.name, "head", from == null ? "" : from.head,
                            "stars", r.stars(), "content", r.content(), "c_time", r.time());
                }));
            }
            case "/user/hot/list":
                return ok(hot(me, p));
            case "/user/rank/list":
                return ok(ranks(num(p, "type", 1), num(p, "segment", 1)));
            case "/user/fans/list":
                return ok(paged(p, fans(me), u -> info(u, me)));
            case "/user/chat/list":
                return ok(chatList(me, p));
            case "/user/chat/delete":
                if (me.chats.remove(str(p, "aid")) == null) {
                    throw new ApiError(20, "No such conversation");
                }
                return ok("Conversation deleted", null);
            case "/user/official/list": {
                List<Official> all = new ArrayList<>(officials);
                all.sort(Comparator.comparingLong((Official o) -> -o.time()));
                return ok(paged(p, all, n -> obj("type", 2, "context", n.text(), "c_time", n.time(),
                        "from_uid", OFFICIAL_UID, "from_name", "Official", "from_head", "")));
            }
            case "/user/photo/list": {
                JsonObject o = paged(p, new ArrayList<>(me.photos.entrySet()), e -> obj("id", e.getKey(), "url", e.getValue()));
                o.add("photo_list", o.remove("list"));
                return ok(o);
            }
            case "/user/photo/delete":
                if (me.photos.remove(str(p, "id")) == null) {
                    throw new ApiError(20, "No such photo");
                }
                return ok("Photo deleted", obj("photo_list", array(me.photos.entrySet(), e -> obj("id", e.getKey(), "url", e.getValue()))));
            case "/user/gift/list":
                return ok(receivedGifts(str(p, "aid").isEmpty() ? me : other(p, me, true)));
            case "/gift/gift_list":
                return ok(obj("list", array(gifts, BackendServer::giftJson)));
            case "/gift/send_gift":
                return sendGift(me, p);
            case "/pay/good/list":
                return ok(obj("list", array(products, x -> obj("pid", x.pid(), "dollars", x.dollars(), "coins", x.coins()))));
            case "/pay/google/verify": {
                String pid = str(p, "productId");
                Product product = products.stream().filter(x -> x.pid().equals(pid)).findFirst()
                        .orElseThrow(() -> new ApiError(20, "Unknown product"));
                if (!validPurchases.remove(str(p, "purchaseToken"))) {
                    throw new ApiError(60, "Purchase could not be verified");
                }
                me.coins += product.coins();
                return ok("Purchase verified", wallet(me));
            }
            case "/phone/apply":
                return apply(me, p);
            case "/phone/operate":
                return operate(me, p);
            case "/phone/close":
                return close(me, p);
            case "/phone/blockcamera": {
                Call c = party(me, p, true);
                c.blur = num(p, "opt", 0);
                push(c.other(me.uid), CMD_BLUR, callEvent(c, "opt", c.blur, "from_uid", me.uid).toString());
                return ok(null);
            }
            case "/phone/send/message":
                return message(me, p);
            case "/sio/message/pull":
                return ok(pull(me, p));
            default:
                throw new ApiError(404, "Unknown path " + path);
        }
    }

    // ---- users ----

    /** login_type 7 finds or creates the user by device id (p4); other types by email, else by login_token. Keeps a live token. */
    private JsonObject login(JsonObject p) {
        int type = num(p, "login_type", -1);
        User u;
        if (type == 7) {
            String device = str(p, "p4");
            if (device.isEmpty()) {
                throw new ApiError(1, "p4 (device id) is required");
            }
            u = users.values().stream().filter(x -> device.equals(x.deviceId)).findFirst().orElse(null);
            if (u == null) {
                u = newUser(null, 1);
                u.name = "Guest" + u.rid;
                u.deviceId = device;
            }
        } else {
            String token = str(p, "login_token"), email = str(p, "email");
            if (token.isEmpty() || type < 0) {
                throw new ApiError(1, "login_token and login_type are required");
            }
            u = users.values().stream().filter(x -> email.isEmpty() ? token.equals(x.loginToken) && type == x.loginType
                    : email.equals(x.email)).findFirst().orElse(null);
            if (u == null) {
                u = newUser(null, 1);
                u.name = email.isEmpty() ? "User" + u.rid : email.replaceAll("@.*", "");
                u.email = email.isEmpty() ? null : email;
            }
            u.loginToken = token;
            u.loginType = type;
        }
        if (u.token == null) {
            u.token = newToken();
        }
        JsonObject o = info(u, u);
        o.addProperty("token", u.token);
        return o;
    }

    User newUser(String name, int gender) {
        User u = new User(String.valueOf(nextUid++), String.valueOf(nextRid++));
        u.name = name;
        u.gender = gender;
        Official last = officials.get(officials.size() - 1);
        Chat official = new Chat(OFFICIAL_UID);
        official.msg = last.text();
        official.time = last.time();
        official.messageId = String.valueOf(nextMessageId++);
        u.chats.put(OFFICIAL_UID, official);
        users.put(u.uid, u);
        return u;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private User other(JsonObject p, User me, boolean selfAllowed) {
        User u = users.get(str(p, "aid"));
        if (u == null) {
            throw new ApiError(20, "User not found");
        }
        if (u == me && !selfAllowed) {
            throw new ApiError(1, "Not allowed on yourself");
        }
        return u;
    }

    /** UserInfo of u as the viewer sees it (coins only for oneself). */
    private JsonObject info(User u, User viewer) {
        JsonObject o = obj("uid", u.uid, "rid", u.rid, "name", u.name, "head", u.head, "gender", u.gender, "age", u.age,
                "country", u.country, "desc", u.desc, "coin_price", u.coinPrice, "status", status(u),
                "banner", new ArrayList<>(u.photos.values()), "video_info", u.preview == null ? null : obj("preview", u.preview, "video", u.video),
                "fans_nums", fans(u).size(), "isFollow", viewer.following.contains(u.uid) ? 1 : 0,
                "stars", (float) u.ratings.stream().mapToDouble(r -> r.stars()).average().orElse(0),
                "praise", u.ratings.stream().filter(r -> r.stars() >= 4).count(), "hidden_online", u.hiddenOnline);
        if (u == viewer) {
            o.addProperty("coins", u.coins);
        }
        return o;
    }

    /** 0 offline (or hidden), 1 online (logged in), 2 busy (in a ringing or answered call). */
    private int status(User u) {
        if (u.hiddenOnline == 1) {
            return 0;
        }
        if (calls.values().stream().anyMatch(c -> c.state != Call.CLOSED && c.has(u.uid))) {
            return 2;
        }
        return u.token != null ? 1 : 0;
    }

    private List<User> fans(User u) {
        List<User> list = new ArrayList<>();
        users.values().stream().filter(x -> x.following.contains(u.uid)).forEach(list::add);
        return list;
    }

    private JsonObject wallet(User me) {
        return obj("coins", me.coins);
    }

    /** Hot list: the other gender, in the region (1 all, 2 English, 3 Arabic, 4 Asia, 5 Europe); online, busy, then offline. */
    private JsonObject hot(User me, JsonObject p) {
        int region = num(p, "region", 1);
        if (region < 1 || region > 5) {
            throw new ApiError(1, "region must be 1 to 5");
        }
        List<User> list = new ArrayList<>();
        users.values().stream().filter(u -> u != me && u.gender != me.gender
                && (region == 1 || REGIONS.get(region - 2).contains(u.country))).forEach(list::add);
        int[] order = {2, 0, 1};
        list.sort(Comparator.comparingInt(u -> order[status(u)]));
        JsonObject o = paged(p, list, u -> info(u, me));
        o.addProperty("region", region);
        return o;
    }

    /** Rankings: type 1 charm (gift coins received), 2 top givers (gift coins sent); segment 1 last 24 h, 2 last 7 days. */
    private JsonObject ranks(int type, int segment) {
        if ((type != 1 && type != 2) || (segment != 1 && segment != 2)) {
            throw new ApiError(1, "type and segment must be 1 or 2");
        }
        long since = now() - (segment == 1 ? 86400L : 7 * 86400L);
        Map<String, Integer> score = new LinkedHashMap<>();
        giftLog.stream().filter(g -> g.time() >= since).forEach(g -> score.merge(type == 1 ? g.to() : g.from(), g.price(), Integer::sum));
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(score.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : sorted) {
            User u = users.get(e.getKey());
            list.add(obj("rank", list.size() + 1, "aid", u.uid, "name", u.name, "head", u.head, "gender", u.gender,
                    "age", u.age, "country", u.country, "score", e.getValue()));
        }
        return obj("type", type, "segment", segment, "list", list);
    }

    // ---- conversations ----

    /** Records a message in owner's conversation with other; incoming ones count as unread. */
    void chat(User owner, User other, String text, boolean incoming, long time) {
        Chat c = owner.chats.computeIfAbsent(other.uid, Chat::new);
        c.msg = text;
        c.time = time;
        c.messageId = String.valueOf(nextMessageId++);
        c.unread += incoming ? 1 : 0;
    }

    /** The official conversation first, then the others, newest first. */
    private JsonObject chatList(User me, JsonObject p) {
        List<Chat> all = new ArrayList<>(me.chats.values());
        all.sort(Comparator.comparing((Chat c) -> !c.aid.equals(OFFICIAL_UID)).thenComparingLong(c -> -c.time));
        return paged(p, all, c -> {
            User u = users.get(c.aid);
            return obj("aid", c.aid, "name", u == null ? "Official" : u.name, "head", u == null ? "" : u.head, "msg", c.msg,
                    "c_time", c.time, "unread", c.unread, "message_type", 0, "message_id", c.messageId, "status", 1);
        });
    }

    // ---- gifts ----

    private static JsonObject giftJson(Gift g) {
        return obj("gid", g.gid(), "name", g.name(), "icon", g.icon(), "price", g.price());
    }

    private JsonObject receivedGifts(User u) {
        Map<Integer, Integer> counts = new HashMap<>();
        giftLog.stream().filter(g -> g.to().equals(u.uid)).forEach(g -> counts.merge(g.gid(), 1, Integer::sum));
        JsonArray list = new JsonArray();
        gifts.stream().filter(g -> counts.containsKey(g.gid())).forEach(g -> {
            JsonObject o = giftJson(g);
            o.addProperty("num", counts.get(g.gid()));
            list.add(o);
        });
        return obj("list", list);
    }

    private Reply sendGift(User me, JsonObject p) {
        User to = other(p, me, false);
        int gid = num(p, "gid", -1);
        Gift g = gifts.stream().filter(x -> x.gid() == gid).findFirst().orElseThrow(() -> new ApiError(20, "No such gift"));
        if (me.coins < g.price()) {
            throw new ApiError(NO_COINS, "Not enough coins");
        }
        me.coins -= g.price();
        to.coins += g.price();
        long time = now();
        giftLog.add(new GiftRecord(me.uid, to.uid, g.gid(), g.price(), time));
        JsonObject vc = videoChat(me, to, time, "gid", g.gid(), "gname", g.name(), "gicon", g.icon(), "gtype", 1, "price", g.price());
        push(to.uid, CMD_GIFT, vc.toString());
        return ok("Gift sent", wallet(me));
    }

    // ---- calls ----

    /** The side that pays: a gender-1 user called by a gender-2 one pays, otherwise the caller. */
    private User payer(Call c) {
        User caller = users.get(c.caller), callee = users.get(c.callee);
        return caller.gender == 2 && callee.gender != 2 ? callee : caller;
    }

    /** The price per minute: the other side's coin_price. */
    private int price(Call c) {
        return users.get(c.other(payer(c).uid)).coinPrice;
    }

    private boolean broke(Call c) {
        return payer(c).coins < Math.max(1, price(c));
    }

    private Reply apply(User me, JsonObject p) {
        User to = other(p, me, false);
        Call c = new Call(String.valueOf(nextPhoneId), me.uid, to.uid);
        if (broke(c)) {
            throw new ApiError(NO_COINS, "Not enough coins, please recharge");
        }
        if (status(to) == 2) {
            throw new ApiError(36, "The user is busy");
        }
        nextPhoneId++;
        calls.put(c.phoneId, c);
        push(to.uid, CMD_INCOMING_CALL, marke(c, to).toString());
        return ok(marke(c, me));
    }

    /** MarkeCall for one side: aid = callee, uid = caller; name, head and gender are the other side's. */
    private JsonObject marke(Call c, User viewer) {
        User other = users.get(c.other(viewer.uid));
        return callEvent(c, "name", other.name, "head", other.head, "gender", other.gender, "price", price(c),
                "is_follow", viewer.following.contains(other.uid) ? 1 : 0);
    }

    private JsonObject callEvent(Call c, Object... more) {
        return put(obj("phone_id", c.phoneId, "aid", c.callee, "uid", c.caller), more);
    }

    /** The call named by phone_id, which me is part of (and, if live, not closed); else code 35. */
    private Call party(User me, JsonObject p, boolean live) {
        Call c = calls.get(str(p, "phone_id"));
        if (c == null || !c.has(me.uid) || (live && c.state == Call.CLOSED)) {
            throw new ApiError(CALL_GONE, "The call has ended");
        }
        return c;
    }

    /** opt 1 answers (10007 to the caller), opt 2 refuses (10025 to the caller). */
    private Reply operate(User me, JsonObject p) {
        Call c = party(me, p, true);
        int opt = num(p, "opt", 0);
        if (c.state != Call.RINGING || !c.callee.equals(me.uid) || (opt != 1 && opt != 2)) {
            throw new ApiError(CALL_GONE, "The call has ended");
        }
        if (opt == 1) {
            if (broke(c)) {
                throw new ApiError(NO_COINS, "Not enough coins, please recharge");
            }
            c.state = Call.ACTIVE;
            push(c.caller, CMD_ANSWERED, callEvent(c, "opt", 1).toString());
            meter(c);
            return ok("Call answered", null);
        }
        c.state = Call.CLOSED;
        push(c.caller, CMD_REFUSED, callEvent(c, "opt", 2).toString());
        return ok("Call refused", null);
    }

    /**
     * An answered call's minute starts: the payer pays it, and gets 10021 when the next one can't be
     * paid. When this one can't be paid, the call ends with 10031 to both sides.
     */
    private synchronized void meter(Call c) {
        if (c.state != Call.ACTIVE) {
            return;
        }
        User payer = payer(c), earner = users.get(c.other(payer.uid));
        String event = obj("phone_id", c.phoneId, "uid", payer.uid).toString();
        if (broke(c)) {
            c.state = Call.CLOSED;
            push(c.caller, CMD_COINS_OUT, event);
            push(c.callee, CMD_COINS_OUT, event);
            return;
        }
        payer.coins -= price(c);
        earner.coins += price(c);
        if (broke(c)) {
            push(payer.uid, CMD_COINS_LOW, event);
        }
        meter.schedule(() -> meter(c), minuteMillis, TimeUnit.MILLISECONDS);
    }

    /** Ends the call (10009 to the other side); its minutes were charged as they started. */
    private Reply close(User me, JsonObject p) {
        Call c = party(me, p, false);
        if (c.state != Call.CLOSED) {
            c.state = Call.CLOSED;
            push(c.other(me.uid), CMD_CLOSED, callEvent(c).toString());
        }
        return ok("Call closed", wallet(me));
    }

    /** In-call text: both conversations are updated, then 10013 goes to both sides. */
    private Reply message(User me, JsonObject p) {
        User to = other(p, me, false);
        String text = str(p, "message");
        if (text.isEmpty()) {
            throw new ApiError(1, "message is empty");
        }
        long time = now();
        JsonObject vc = videoChat(me, to, time, "message", text);
        chat(me, to, text, false, time);
        chat(to, me, text, true, time);
        push(to.uid, CMD_MESSAGE, chatPush(vc, to.chats.get(me.uid)));
        push(me.uid, CMD_MESSAGE, chatPush(vc, me.chats.get(to.uid)));
        return ok("Sent", null);
    }

    /** One side's 10013: the VideoChat plus that side's conversation (context, unread, message_id) for its chat list. */
    private static String chatPush(JsonObject vc, Chat c) {
        return put(vc.deepCopy(), "context", c.msg, "unread", c.unread, "message_id", c.messageId).toString();
    }

    /** VideoChat JSON (pushes 10011 and 10013); c_time in seconds. */
    private JsonObject videoChat(User from, User to, long time, Object... more) {
        return put(obj("from_uid", from.uid, "from_name", from.name, "from_head", from.head,
                "to_uid", to.uid, "to_name", to.name, "to_head", to.head, "c_time", time), more);
    }

    // ---- polling ----

    /** Messages after the given ids; an absent or empty id means after the user's cursor (last acked or pulled). */
    private JsonObject pull(User me, JsonObject p) {
        String[][] keys = {{PUSH, "msg_id", "msg_list"}, {ROOM, "room_msg_id", "room_msg_list"},
                {PLATFORM, "platform_msg_id", "platform_msg_list"}};
        JsonObject o = new JsonObject();
        for (String[] k : keys) {
            String given = str(p, k[1]);
            long after = given.isEmpty() ? me.cursors.getOrDefault(k[0], 0L) : parseId(given);
            long newest = after;
            JsonArray list = new JsonArray();
            for (Msg m : me.queue(k[0])) {
                if (m.id() > after) {
                    list.add(obj("msg_id", String.valueOf(m.id()), "cmd_id", m.cmd(), "content", m.data()));
                    newest = Math.max(newest, m.id());
                }
            }
            me.cursors.merge(k[0], newest, Math::max);
            o.addProperty(k[1], newest == 0 ? "" : String.valueOf(newest));
            o.add(k[2], list);
        }
        return o;
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long parseId(String s) {
        return s.isEmpty() ? 0 : Long.parseLong(s.trim());
    }

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject p, String key, int def) {
        String s = str(p, key).trim();
        return s.isEmpty() ? def : (int) Double.parseDouble(s);
    }

    /** {page, list}: the page-th slice of PAGE_SIZE items (param page, from 1). */
    private static <T> JsonObject paged(JsonObject p, List<T> all, Function<T, JsonElement> f) {
        int page = Math.max(1, num(p, "page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return obj("page", page, "list", array(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)), f));
    }

    private static <T> JsonArray array(Collection<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(f.apply(i)));
        return a;
    }

    /** A JSON object from key, value pairs (values go through Gson; null stays null). */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static Reply ok(JsonElement data) {
        return ok("success", data);
    }

    private static Reply ok(String msg, JsonElement data) {
        return new Reply(msg, data == null ? JsonNull.INSTANCE : data);
    }

    private static final class Reply {
        final String msg;
        final JsonElement data;

        Reply(String msg, JsonElement data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
