/*
 * Stand-in for the chat endpoints of the Views app's backend server (com.teltero.chat): the session list with its
 * pin and delete actions, in memory, computed from the requests and from the chat messages ViewsStubServer has
 * carried over its socket. Registered by ViewsStubServer through register().
 */
package com.teltero.stubserver;

import static com.teltero.stubserver.ViewsStubServer.ok;
import static com.teltero.stubserver.ViewsStubServer.requireUser;
import static com.teltero.stubserver.ViewsStubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatRoutes {
    /** Sessions by id: sessionId, virtualCharacterId, userId, isPin, lastSendingTime. */
    private static final Map<Long, JsonObject> sessions = new ConcurrentHashMap<>();
    private static final Set<Long> deleted = ConcurrentHashMap.newKeySet();

    private ChatRoutes() {
    }

    public static void register() {
        ViewsStubServer.route("/siya/session/list", ChatRoutes::sessionList);
        ViewsStubServer.route("/siya/session/pinorunpin", ChatRoutes::pin);
        ViewsStubServer.route("/siya/session/delete", ChatRoutes::delete);
    }

    /** Adds a character the user can chat with and returns its id. */
    public static long addCharacter(String name) {
        long id = ViewsStubServer.nextId();
        JsonObject c = new JsonObject();
        c.addProperty("virtualCharacterId", id);
        c.addProperty("name", name);
        c.addProperty("followStatus", 0);
        c.addProperty("followCount", 0);
        ViewsStubServer.characters.put(id, c);
        return id;
    }

    /** Opens the signed-in user's session with a character (what the app's session create leaves) and returns its id. */
    public static long openSession(long characterId) {
        JsonObject user = requireUser();
        long userId = user.get("userId").getAsLong();
        long sessionId = characterId * 100_000 + userId;
        deleted.remove(sessionId);
        sessions.computeIfAbsent(sessionId, id -> {
            JsonObject s = new JsonObject();
            s.addProperty("sessionId", id);
            s.addProperty("virtualCharacterId", characterId);
            s.addProperty("userId", userId);
            s.addProperty("isPin", false);
            s.addProperty("lastSendingTime", System.currentTimeMillis());
            return s;
        });
        return sessionId;
    }

    /** The user's sessions: those opened and those with chat messages, newest first, pinned ones on top. */
    private static JsonObject sessionList(JsonObject body) {
        JsonObject user = requireUser();
        long userId = user.get("userId").getAsLong();
        boolean followedOnly = "1".equals(str(body, "followStatus"));
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject s : sessions.values()) {
            if (s.get("userId").getAsLong() == userId) {
                rows.put(s.get("sessionId").getAsLong(), row(s));
            }
        }
        for (JsonObject m : ViewsStubServer.chatLog()) {
            if (!m.has("sessionId") || !m.has("virtualCharacterId") || m.get("sessionId").isJsonNull()) {
                continue;
            }
            long sessionId = m.get("sessionId").getAsLong();
            if (m.has("userId") && m.get("userId").getAsLong() != userId && !rows.containsKey(sessionId)) {
                continue;
            }
            if (sessionId % 100_000 != userId) {
                continue;
            }
            JsonObject r = rows.computeIfAbsent(sessionId, id -> {
                JsonObject s = new JsonObject();
                s.addProperty("sessionId", id);
                s.add("virtualCharacterId", m.get("virtualCharacterId"));
                s.addProperty("userId", userId);
                s.addProperty("isPin", false);
                return row(s);
            });
            if (m.has("message")) {
                r.add("lastMessage", m.get("message"));
            }
            if (m.has("sendingTimestamp")) {
                r.addProperty("lastSendingTime", m.get("sendingTimestamp").getAsString());
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows.values()) {
            long sessionId = r.get("sessionId").getAsLong();
            JsonObject s = sessions.get(sessionId);
            if (s != null) {
                r.add("isPin", s.get("isPin"));
            }
            JsonObject c = ViewsStubServer.characters.get(r.get("virtualCharacterId").getAsLong());
            boolean followed = c != null && c.get("followStatus").getAsInt() == 1;
            if (!deleted.contains(sessionId) && (!followedOnly || followed)) {
                list.add(r);
            }
        }
        list.sort(Comparator.<JsonObject, Boolean>comparing(r -> !r.get("isPin").getAsBoolean())
                .thenComparing(r -> -time(r)));
        int pageNum = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < list.size() && i < pageNum * pageSize; i++) {
            page.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("rows", page);
        return ok(data);
    }

    private static long time(JsonObject r) {
        JsonElement t = r.get("lastSendingTime");
        try {
            return t == null || t.isJsonNull() ? 0 : Long.parseLong(t.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject row(JsonObject s) {
        JsonObject r = s.deepCopy();
        JsonObject c = ViewsStubServer.characters.get(s.get("virtualCharacterId").getAsLong());
        if (c != null) {
            r.add("name", c.get("name"));
            if (c.has("avatarUrl")) {
                r.add("avatarUrl", c.get("avatarUrl"));
            }
        }
        return r;
    }

    private static JsonObject session(JsonObject body) {
        JsonObject user = requireUser();
        String id = str(body, "sessionId");
        if (id == null) {
            throw new ViewsStubServer.StubError("PARAM001", "missing sessionId");
        }
        long sessionId = Long.parseLong(id);
        if (sessionId % 100_000 != user.get("userId").getAsLong() || deleted.contains(sessionId)) {
            throw new ViewsStubServer.StubError("SESSION001", "session not found");
        }
        return sessions.computeIfAbsent(sessionId, sid -> {
            JsonObject s = new JsonObject();
            s.addProperty("sessionId", sid);
            s.addProperty("virtualCharacterId", sid / 100_000);
            s.addProperty("userId", user.get("userId").getAsLong());
            s.addProperty("isPin", false);
            return s;
        });
    }

    private static JsonObject pin(JsonObject body) {
        JsonObject s = session(body);
        s.addProperty("isPin", "true".equals(str(body, "isPin")));
        return ok(null);
    }

    private static JsonObject delete(JsonObject body) {
        JsonObject s = session(body);
        deleted.add(s.get("sessionId").getAsLong());
        return ok(null);
    }

    /** Clears this module's state (ViewsStubServer.reset clears the rest). */
    public static void reset() {
        sessions.clear();
        deleted.clear();
    }
}
