/*
 * Stand-in for the Views app's backend server and its socket.io server, which can't be had here: one small
 * server on loopback (the JDK's com.sun.net.httpserver) that keeps its state in memory and computes each answer
 * from the request. It serves the POST endpoints of com.teltero.api.net.api.ApiService (and the sign-in paths of
 * com.teltero.constans.HttpUrl) in the app's envelope {"code","msg","data"}, and speaks Engine.IO 4 / socket.io 5
 * over HTTP long-polling under /socket.io/ for the chat events. start() sets the system properties the app reads
 * where it makes its base URL (teltero.api.base.url) and its socket URL (teltero.socket.url).
 * The app sends its token in a header encrypted for the real server, which this stand-in cannot read: it serves
 * the one account signed in last (the socket, which sends the token in clear, is matched by token).
 * A character's chat reply comes from no AI model: it is made from the user's message.
 */
package com.teltero.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * Serves the app's chat socket with only the long-polling half of Engine.IO 4 / socket.io 5, and
 * only the default namespace. A socket.io server also accepts and upgrades to websocket, pings on
 * its own timer, closes sessions whose pongs stop, and reads namespaces and binary attachments.
 * This class does none of these, so a session lives until its client sends a close packet or
 * stop() runs.
 */
public final class ViewsStubServer {
    public static final String BASE_URL_PROPERTY = "teltero.api.base.url";
    public static final String SOCKET_URL_PROPERTY = "teltero.socket.url";
    public static final String OK = "000000";

    private static final Gson GSON = new Gson();
    private static final char RECORD_SEPARATOR = 0x1e;
    private static HttpServer server;

    private static final Map<String, Function<JsonObject, JsonObject>> ROUTES = new LinkedHashMap<>();
    private static final Map<String, Function<HttpExchange, JsonObject>> RAW_ROUTES = new LinkedHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);

    /** State: accounts by e-mail, sent codes, tokens, guide answers, characters, follows, posts, chats. */
    static final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    static final Map<String, String> tokens = new ConcurrentHashMap<>();
    static final Map<Long, JsonObject> characters = new ConcurrentHashMap<>();
    static final Map<Long, JsonObject> posts = new ConcurrentHashMap<>();
    static final List<JsonObject> chatLog = new ArrayList<>();
    static final JsonArray roleTypes = new JsonArray();
    static volatile String currentEmail;

    private static final Map<String, SocketSession> sockets = new ConcurrentHashMap<>();

    private ViewsStubServer() {
    }

    /** Starts the server (once) on a free loopback port, sets the two URL properties and returns the base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                reset();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "views-stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/socket.io/", ViewsStubServer::socketIo);
            server.createContext("/", ViewsStubServer::http);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(BASE_URL_PROPERTY, base);
        System.setProperty(SOCKET_URL_PROPERTY, base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        sockets.clear();
    }

    /** Clears all state. */
    public static synchronized void reset() {
        accounts.clear();
        codes.clear();
        tokens.clear();
        characters.clear();
        posts.clear();
        synchronized (chatLog) {
            chatLog.clear();
        }
        currentEmail = null;
        ChatRoutes.reset();
        CreateRoutes.reset();
        HumanRoutes.reset();
        SubscriptionRoutes.reset();
        UserRoutes.reset();
        JsonObject character = new JsonObject();
        character.addProperty("virtualCharacterId", 1L);
        character.addProperty("name", "Mia");
        character.addProperty("followStatus", 0);
        character.addProperty("followCount", 0);
        characters.put(1L, character);
        JsonObject post = new JsonObject();
        post.addProperty("postId", 1L);
        post.addProperty("virtualCharacterId", 1L);
        post.addProperty("content", "first post");
        post.addProperty("likeCount", 0);
        post.addProperty("likeStatus", 0);
        posts.put(1L, post);
        while (roleTypes.size() > 0) {
            roleTypes.remove(0);
        }
        String[] typeNames = {"Romance", "Adventure", "Friendship"};
        for (int i = 0; i < typeNames.length; i++) {
            JsonObject type = new JsonObject();
            type.addProperty("id", String.valueOf(i + 1));
            type.addProperty("typeName", typeNames[i]);
            type.addProperty("selectStatus", "1");
            roleTypes.add(type);
        }
    }

    /** The guide answers the signed-in user sent last (keys as sent), or null. */
    public static JsonObject guideAnswers(String email) {
        JsonObject user = accounts.get(email);
        if (user == null || !user.has("guide_guideStep")) {
            return null;
        }
        JsonObject answers = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (e.getKey().startsWith("guide_")) {
                answers.add(e.getKey().substring(6), e.getValue());
            }
        }
        return answers;
    }

    /** The last verification code sent to {@code account} (what a user would read in the mail). */
    public static String sentCode(String account) {
        return codes.get(account);
    }

    /** Registers an account that has finished the first-run guide (a returning user). */
    public static void addAccount(String email) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", IDS.incrementAndGet());
        u.addProperty("email", email);
        u.addProperty("nickname", email.substring(0, email.indexOf('@')));
        u.addProperty("guideStatus", "1");
        u.addProperty("vipLevel", 0);
        accounts.put(email, u);
    }

    /** The chat messages the server has seen and sent, oldest first. */
    public static List<JsonObject> chatLog() {
        synchronized (chatLog) {
            return new ArrayList<>(chatLog);
        }
    }

    // ---------------------------------------------------------------- HTTP

    static {
        ROUTES.put("/siya/sms/sendRegisterCode", ViewsStubServer::sendCode);
        ROUTES.put("/siya/user/signIn", ViewsStubServer::signIn);
        ROUTES.put("/siya/user/getUserGuide", body -> ok(guideOf(requireUser())));
        ROUTES.put("/siya/user/setUserGuide", ViewsStubServer::setGuide);
        ROUTES.put("/siya/virtualcharacter/type/list", body -> ok(roleTypes.deepCopy()));
        ROUTES.put("/siya/user/homepage", body -> ok(userInfo(requireUser())));
        ROUTES.put("/siya/virtualcharacter/follow", body -> follow(body, true));
        ROUTES.put("/siya/virtualcharacter/unfollow", body -> follow(body, false));
        ROUTES.put("/siya/session/create", ViewsStubServer::createSession);
        ROUTES.put("/siya/community/post/detail", body -> ok(postDetail(body)));
        ROUTES.put("/siya/community/likeorunlike", ViewsStubServer::like);
        ChatRoutes.register();
        CreateRoutes.register();
        DynamicRoutes.register();
        HumanRoutes.register();
        SubscriptionRoutes.register();
        UserRoutes.register();
    }

    /** Serves POST {@code path} with {@code answer}; each module's {@code <Module>Routes.register()} calls it. */
    static void route(String path, Function<JsonObject, JsonObject> answer) {
        ROUTES.put(path, answer);
    }

    /**
     * Serves POST {@code path} whose body or answer is no JSON envelope (a multipart upload, a text stream):
     * {@code answer} reads the exchange and returns the envelope to send, or null when it answered itself.
     */
    static void rawRoute(String path, Function<HttpExchange, JsonObject> answer) {
        RAW_ROUTES.put(path, answer);
    }

    static long nextId() {
        return IDS.incrementAndGet();
    }

    private static void http(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Function<HttpExchange, JsonObject> rawRoute = RAW_ROUTES.get(path);
        if (rawRoute != null && "POST".equalsIgnoreCase(ex.getRequestMethod())) {
            JsonObject rawAnswer;
            try {
                rawAnswer = rawRoute.apply(ex);
            } catch (StubError e) {
                rawAnswer = fail(e.code, e.getMessage());
            } catch (RuntimeException e) {
                rawAnswer = fail("500", String.valueOf(e.getMessage()));
            }
            if (rawAnswer != null) { // null: the route wrote its own answer
                send(ex, 200, "application/json", GSON.toJson(rawAnswer));
            }
            return;
        }
        Function<JsonObject, JsonObject> route = ROUTES.get(path);
        JsonObject answer;
        int status = 200;
        if (route == null || !"POST".equalsIgnoreCase(ex.getRequestMethod())) {
            status = 404;
            answer = fail("404", "no such endpoint: " + ex.getRequestMethod() + " " + path);
        } else {
            try {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                answer = route.apply(body);
            } catch (StubError e) {
                answer = fail(e.code, e.getMessage());
            } catch (RuntimeException e) {
                answer = fail("500", String.valueOf(e.getMessage()));
            }
        }
        send(ex, status, "application/json", GSON.toJson(answer));
    }

    private static JsonObject sendCode(JsonObject body) {
        String email = str(body, "username");
        if (email == null || !email.contains("@")) {
            throw new StubError("SIGNUP001", "invalid e-mail");
        }
        String code = String.format("%06d", Math.abs((email + IDS.incrementAndGet()).hashCode()) % 1_000_000);
        codes.put(email, code);
        JsonObject data = new JsonObject();
        data.addProperty("codeToken", "code-" + IDS.incrementAndGet());
        return ok(data);
    }

    private static JsonObject signIn(JsonObject body) {
        if (!"email".equals(str(body, "loginType"))) {
            throw new StubError("SIGNUP004", "only e-mail code sign-in is served here");
        }
        String email = str(body, "username");
        String code = str(body, "verifyCode");
        if (email == null || code == null || !code.equals(codes.get(email))) {
            throw new StubError("SIGNUP003", "wrong verification code");
        }
        codes.remove(email);
        JsonObject user = accounts.computeIfAbsent(email, e -> {
            JsonObject u = new JsonObject();
            u.addProperty("userId", IDS.incrementAndGet());
            u.addProperty("email", e);
            u.addProperty("nickname", e.substring(0, e.indexOf('@')));
            u.addProperty("guideStatus", "0");
            u.addProperty("vipLevel", 0);
            return u;
        });
        String token = "jwt-" + user.get("userId").getAsLong() + "-" + IDS.incrementAndGet();
        tokens.put(token, email);
        currentEmail = email;
        JsonObject data = new JsonObject();
        data.addProperty("jwtToken", token);
        data.addProperty("userId", user.get("userId").getAsString());
        data.addProperty("isNewUser", "0".equals(user.get("guideStatus").getAsString()) ? "1" : "0");
        return ok(data);
    }

    private static JsonObject setGuide(JsonObject body) {
        JsonObject user = requireUser();
        user.addProperty("guideStatus", "1");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            user.add("guide_" + e.getKey(), e.getValue());
        }
        return ok(null);
    }

    private static JsonObject guideOf(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("guideStatus", user.get("guideStatus").getAsString());
        return data;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.addProperty("username", user.get("email").getAsString());
        data.addProperty("ownerId", user.get("userId").getAsString());
        long following = characters.values().stream().filter(c -> c.get("followStatus").getAsInt() == 1).count();
        data.addProperty("followCount", following);
        return data;
    }

    private static JsonObject character(JsonObject body) {
        JsonObject c = characters.get(num(body, "virtualCharacterId"));
        if (c == null) {
            throw new StubError("VC000", "character not found");
        }
        return c;
    }

    private static JsonObject follow(JsonObject body, boolean follow) {
        requireUser();
        JsonObject c = character(body);
        int was = c.get("followStatus").getAsInt();
        int now = follow ? 1 : 0;
        if (was != now) {
            c.addProperty("followStatus", now);
            c.addProperty("followCount", c.get("followCount").getAsInt() + (follow ? 1 : -1));
        }
        return ok(null);
    }

    /** Opens the signed-in user's session with the character (or gives the one open): ChatRoutes keeps it. */
    private static JsonObject createSession(JsonObject body) {
        JsonObject c = character(body);
        JsonObject data = new JsonObject();
        data.addProperty("sessionId", ChatRoutes.openSession(c.get("virtualCharacterId").getAsLong()));
        data.addProperty("virtualCharacterId", c.get("virtualCharacterId").getAsLong());
        return ok(data);
    }

    private static JsonObject post(JsonObject body) {
        JsonObject p = posts.get(num(body, "postId"));
        if (p == null) {
            throw new StubError("POST001", "post not found");
        }
        return p;
    }

    /** A post as the app reads it: whether its character is followed, and how many chat messages it had. */
    private static JsonObject postDetail(JsonObject body) {
        JsonObject p = post(body).deepCopy();
        long vcId = p.get("virtualCharacterId").getAsLong();
        JsonObject c = characters.get(vcId);
        p.addProperty("hasFollowed", c != null && c.get("followStatus").getAsInt() == 1);
        p.addProperty("isMine", DynamicRoutes.isMine(p));
        p.addProperty("chatCount", chatLog().stream()
                .filter(m -> m.has("virtualCharacterId") && m.get("virtualCharacterId").getAsLong() == vcId).count());
        return p;
    }

    private static JsonObject like(JsonObject body) {
        requireUser();
        JsonObject p = post(body);
        int was = p.get("likeStatus").getAsInt();
        p.addProperty("likeStatus", 1 - was);
        p.addProperty("likeCount", p.get("likeCount").getAsInt() + (was == 0 ? 1 : -1));
        return ok(null);
    }

    static JsonObject requireUser() {
        JsonObject user = currentEmail == null ? null : accounts.get(currentEmail);
        if (user == null) {
            throw new StubError("JWT001", "not signed in");
        }
        return user;
    }

    // ---------------------------------------------------------------- socket.io over Engine.IO 4 polling

    private static final class SocketSession {
        final BlockingQueue<String> out = new LinkedBlockingQueue<>();
        final String email;

        SocketSession(String email) {
            this.email = email;
        }
    }

    private static void socketIo(HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String sid = query.get("sid");
        // A socket.io server also accepts transport=websocket. Here any other transport gets a
        // 400, so a websocket-only client cannot connect.
        if (!"polling".equals(query.get("transport"))) {
            send(ex, 400, "text/plain", "polling only");
            return;
        }
        if (sid == null) {
            // The account comes from the handshake's token query parameter. A socket.io 5 client
            // may also send an auth object in its CONNECT packet, but that payload is never read
            // here, and an unknown or missing token leaves the session without an account.
            String email = tokens.get(query.getOrDefault("token", ""));
            sid = "s" + IDS.incrementAndGet();
            sockets.put(sid, new SocketSession(email));
            // The handshake offers no upgrades, so the client stays on polling. pingInterval is
            // advertised, but no timer sends pings on it; see the long poll below.
            send(ex, 200, "text/plain; charset=UTF-8", "0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":20000,\"maxPayload\":1000000}");
            return;
        }
        SocketSession session = sockets.get(sid);
        if (session == null) {
            send(ex, 400, "text/plain", "unknown sid");
            return;
        }
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String packet : text.split(String.valueOf(RECORD_SEPARATOR))) {
                onPacket(sid, session, packet);
            }
            send(ex, 200, "text/html", "ok");
        } else {
            StringBuilder payload = new StringBuilder();
            try {
                // An Engine.IO 4 server pings every pingInterval on its own schedule. This one
                // sends a ping ("2") only when a GET finds nothing queued for 20 seconds. Nothing
                // checks that only one GET per sid is waiting at a time.
                String first = session.out.poll(20, TimeUnit.SECONDS);
                payload.append(first == null ? "2" : first);
                String next;
                while ((next = session.out.poll()) != null) {
                    payload.append(RECORD_SEPARATOR).append(next);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupted long poll answers with an Engine.IO noop ("6") so the client
                // simply polls again.
                payload.append("6");
            }
            send(ex, 200, "text/plain; charset=UTF-8", payload.toString());
        }
    }

    private static void onPacket(String sid, SocketSession session, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        char engineType = packet.charAt(0);
        if (engineType == '1') {
            sockets.remove(sid);
            return;
        }
        // Pongs ("3") are dropped. Because no pong is ever awaited, a client that stops answering
        // keeps its session, unlike a socket.io server, which closes it after pingInterval plus
        // pingTimeout.
        if (engineType != '4' || packet.length() < 2) {
            return; // pong and others
        }
        // Only CONNECT ('0') and EVENT ('2') are acted on. A DISCONNECT ("41") leaves the session
        // open, unlike socket.io, and binary events ('5') are ignored.
        char socketType = packet.charAt(1);
        String rest = packet.substring(2);
        if (socketType == '0') {
            // Every CONNECT is answered for the default namespace. A socket.io server would answer
            // a namespaced CONNECT such as "40/chat," with that namespace prefixed to its reply.
            session.out.add("40{\"sid\":\"" + sid + "-io\"}");
        } else if (socketType == '2') {
            // Only the digits of an ack id are skipped before the JSON array. A namespace prefix
            // ("/chat,") in front of the id, which socket.io 5 allows, would make the parse below
            // throw.
            int i = 0;
            while (i < rest.length() && Character.isDigit(rest.charAt(i))) {
                i++;
            }
            String ackId = rest.substring(0, i);
            JsonArray event = JsonParser.parseString(rest.substring(i)).getAsJsonArray();
            onEvent(session, ackId, event);
        }
    }

    /** A chat message is acknowledged, logged, and answered by the character with a reply made from it. */
    private static void onEvent(SocketSession session, String ackId, JsonArray event) {
        String name = event.get(0).getAsString();
        JsonElement arg = event.size() > 1 ? event.get(1) : null;
        JsonObject message = arg == null ? new JsonObject()
                : arg.isJsonPrimitive() ? JsonParser.parseString(arg.getAsString()).getAsJsonObject() : arg.getAsJsonObject();
        String msgId = "m" + IDS.incrementAndGet();
        if (!ackId.isEmpty()) {
            JsonObject ack = new JsonObject();
            ack.addProperty("code", OK);
            ack.addProperty("msgId", msgId);
            // The ack carries its object as a JSON string, not as an object, so the client's ack
            // callback receives text that it must parse itself.
            session.out.add("43" + ackId + "[" + GSON.toJson(GSON.toJson(ack)) + "]");
        }
        if (!"chat".equals(name) || session.email == null) {
            return;
        }
        JsonObject story = ChatRoutes.storyStep(message, accounts.get(session.email).get("userId").getAsLong());
        if (story != null) {
            JsonArray out = new JsonArray();
            out.add("chat");
            out.add(GSON.toJson(story));
            session.out.add("42" + GSON.toJson(out));
            return;
        }
        message.addProperty("msgId", msgId);
        message.addProperty("type", "REQUEST");
        JsonObject reply = new JsonObject();
        reply.addProperty("msgId", "m" + IDS.incrementAndGet());
        reply.addProperty("type", "RESULT");
        reply.add("sessionId", message.get("sessionId"));
        reply.add("virtualCharacterId", message.get("virtualCharacterId"));
        reply.addProperty("userId", accounts.get(session.email).get("userId").getAsLong());
        reply.addProperty("message", replyTo(message.has("message") ? message.get("message").getAsString() : ""));
        reply.addProperty("sendingTimestamp", System.currentTimeMillis());
        synchronized (chatLog) {
            chatLog.add(message);
            chatLog.add(reply);
        }
        JsonArray out = new JsonArray();
        out.add("chat");
        out.add(GSON.toJson(reply));
        session.out.add("42" + GSON.toJson(out));
    }

    /** The stand-in character's answer: it repeats what it heard. */
    static String replyTo(String text) {
        return text.isEmpty() ? "..." : "You said: " + text;
    }

    // ---------------------------------------------------------------- helpers

    static final class StubError extends RuntimeException {
        final String code;

        StubError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", message);
        o.addProperty("needToast", true);
        return o;
    }

    static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) {
            throw new StubError("PARAM001", "missing " + name);
        }
        return e.getAsLong();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
