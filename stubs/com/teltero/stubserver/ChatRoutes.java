/*
 * Stand-in for the chat endpoints of the Views app's backend server (com.teltero.chat): the session list with its
 * pin and delete actions, a session's history, its settings (AI model, natural chat, starting anew), in memory,
 * computed from the requests and from the chat messages ViewsStubServer has carried over its socket; a character's
 * overview and greeting as the chat asks for them, and the user's own chat background with a character; and the
 * stories of the story chats. Registered by ViewsStubServer through register().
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
    /** Sessions by id: sessionId, virtualCharacterId, userId, isPin, lastSendingTime, enableNaturalChat once set. */
    private static final Map<Long, JsonObject> sessions = new ConcurrentHashMap<>();
    private static final Set<Long> deleted = ConcurrentHashMap.newKeySet();
    /** The AI models a chat can use: chatModelId, chatModelName. */
    private static final JsonArray models = new JsonArray();
    /** Stories by id: plotId, title, coverImgUrl, playedCount, keywords. */
    private static final Map<Long, JsonObject> plots = new ConcurrentHashMap<>();
    /** Plays of stories by session id: sessionId, plotId, userId, plotGameStatus (0 while going on). */
    private static final Map<Long, JsonObject> plotSessions = new ConcurrentHashMap<>();
    /** The chat background a user set with a character, by "userId/virtualCharacterId". */
    private static final Map<String, String> backgrounds = new ConcurrentHashMap<>();

    private ChatRoutes() {
    }

    public static void register() {
        ViewsStubServer.route("/siya/session/list", ChatRoutes::sessionList);
        ViewsStubServer.route("/siya/session/pinorunpin", ChatRoutes::pin);
        ViewsStubServer.route("/siya/session/delete", ChatRoutes::delete);
        ViewsStubServer.route("/siya/chat/history/list", ChatRoutes::history);
        ViewsStubServer.route("/siya/trainingprogram/aimodel/list", body -> ok(models.deepCopy()));
        ViewsStubServer.route("/siya/session/aimodel/set", ChatRoutes::setModel);
        ViewsStubServer.route("/siya/session/setup/naturalchat", ChatRoutes::setNaturalChat);
        ViewsStubServer.route("/siya/session/initialize", ChatRoutes::initialize);
        ViewsStubServer.route("/siya/plot/list", ChatRoutes::plotList);
        ViewsStubServer.route("/siya/plot/session/create", ChatRoutes::createPlotSession);
        ViewsStubServer.route("/siya/chat/delete/session", ChatRoutes::deletePlotSession);
        ViewsStubServer.route("/siya/plot/view", ChatRoutes::plotView);
        ViewsStubServer.route("/siya/plot/session/memory/save", ChatRoutes::savePlotSession);
        ViewsStubServer.route("/siya/chat/delete", ChatRoutes::deleteMessage);
        ViewsStubServer.route("/siya/virtualcharacter/async/fields", ChatRoutes::overviewFields);
        ViewsStubServer.route("/siya/chat/img/set", ChatRoutes::setBackground);
        ViewsStubServer.route("/siya/plot/vc/list", ChatRoutes::plotVcList);
        ViewsStubServer.route("/siya/plot/vc/switch", ChatRoutes::switchPlotVc);
    }

    private static JsonObject character(JsonObject body) {
        String id = str(body, "virtualCharacterId");
        JsonObject c = id == null || !id.matches("\\d+") ? null : ViewsStubServer.characters.get(Long.parseLong(id));
        if (c == null) {
            throw new ViewsStubServer.StubError("VC404", "no such character");
        }
        return c;
    }

    /** The overview and greeting the character has so far (none until it was given them). */
    private static JsonObject overviewFields(JsonObject body) {
        JsonObject c = character(body);
        JsonObject data = new JsonObject();
        data.add("overview", c.get("overview"));
        data.add("greeting", c.get("greeting"));
        return ok(data);
    }

    /** Keeps the picture the signed-in user set as the background of their chat with a character. */
    private static JsonObject setBackground(JsonObject body) {
        long userId = requireUser().get("userId").getAsLong();
        String url = str(body, "customizeChatBackgroundImgUrl");
        if (url == null || url.isEmpty()) {
            throw new ViewsStubServer.StubError("PARAM001", "missing customizeChatBackgroundImgUrl");
        }
        backgrounds.put(userId + "/" + character(body).get("virtualCharacterId").getAsLong(), url);
        return ok(null);
    }

    /** The chat background the signed-in user set with a character, or null (also when nobody is signed in). */
    public static String background(long characterId) {
        JsonObject user = ViewsStubServer.currentEmail == null ? null : ViewsStubServer.accounts.get(ViewsStubServer.currentEmail);
        return user == null ? null : backgrounds.get(user.get("userId").getAsLong() + "/" + characterId);
    }

    /** Adds a story, played {@code playedCount} times so far, and returns its id. */
    public static long addStory(String title, long playedCount, String... keywords) {
        return addStory(title, playedCount, "", "You", 2, keywords);
    }

    /**
     * Adds a story with its goal, the character the user plays and the number of the user's lines it takes to its end;
     * its keywords are the choices it offers. Returns its id.
     */
    public static long addStory(String title, long playedCount, String goals, String mainCharacter, int steps, String... keywords) {
        long id = ViewsStubServer.nextId();
        JsonObject p = new JsonObject();
        p.addProperty("plotId", String.valueOf(id));
        p.addProperty("title", title);
        p.addProperty("coverImgUrl", "");
        p.addProperty("playedCount", playedCount);
        JsonArray words = new JsonArray();
        for (String k : keywords) {
            words.add(k);
        }
        p.add("keywords", words);
        p.addProperty("plotGoals", goals);
        p.addProperty("mainCharacter", mainCharacter);
        p.addProperty("steps", steps);
        plots.put(id, p);
        return id;
    }

    /**
     * A page of the stories, the most played first; with "used", the signed-in user's plays instead, newest first,
     * each with its story and its session.
     */
    private static JsonObject plotList(JsonObject body) {
        long userId = requireUser().get("userId").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        if ("true".equals(str(body, "used"))) {
            List<JsonObject> plays = new ArrayList<>();
            for (JsonObject play : plotSessions.values()) {
                if (play.get("userId").getAsLong() == userId) {
                    plays.add(play);
                }
            }
            plays.sort(Comparator.comparing((JsonObject play) -> -play.get("sessionId").getAsLong()));
            for (JsonObject play : plays) {
                JsonObject row = plots.get(play.get("plotId").getAsLong()).deepCopy();
                row.addProperty("sessionId", play.get("sessionId").getAsString());
                row.add("plotGameStatus", play.get("plotGameStatus"));
                JsonObject last = play.has("lastStep") ? play.getAsJsonObject("lastStep") : null;
                row.addProperty("rating", last != null && last.has("evaluation") ? last.getAsJsonObject("evaluation").get("rating").getAsString() : "");
                row.addProperty("memoryStatus", play.has("memoryStatus") ? play.get("memoryStatus").getAsInt() : 0);
                list.add(row);
            }
        } else {
            for (JsonObject p : plots.values()) {
                JsonObject row = p.deepCopy();
                row.addProperty("plotGameStatus", 1);
                list.add(row);
            }
            list.sort(Comparator.comparing((JsonObject p) -> -p.get("playedCount").getAsLong())
                    .thenComparing(p -> p.get("plotId").getAsString()));
        }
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

    /** Starts a play of a story for the signed-in user: a new session, and one more play of the story. */
    private static JsonObject createPlotSession(JsonObject body) {
        long userId = requireUser().get("userId").getAsLong();
        String plotId = str(body, "plotId");
        JsonObject plot = plotId == null ? null : plots.get(Long.parseLong(plotId));
        if (plot == null) {
            throw new ViewsStubServer.StubError("PLOT001", "no such story");
        }
        long sessionId = ViewsStubServer.nextId();
        JsonObject play = new JsonObject();
        play.addProperty("sessionId", sessionId);
        play.addProperty("plotId", plot.get("plotId").getAsLong());
        play.addProperty("userId", userId);
        play.addProperty("plotGameStatus", 0);
        plotSessions.put(sessionId, play);
        plot.addProperty("playedCount", plot.get("playedCount").getAsLong() + 1);
        JsonObject info = new JsonObject();
        info.add("title", plot.get("title"));
        info.add("coverImgUrl", plot.get("coverImgUrl"));
        info.add("plotGoals", plot.get("plotGoals"));
        info.add("keywords", plot.get("keywords"));
        JsonObject data = new JsonObject();
        data.addProperty("sessionId", String.valueOf(sessionId));
        data.add("plot", info);
        return ok(data);
    }

    /** Deletes one of the signed-in user's plays. */
    private static JsonObject deletePlotSession(JsonObject body) {
        long userId = requireUser().get("userId").getAsLong();
        String sessionId = str(body, "sessionId");
        JsonObject play = sessionId == null ? null : plotSessions.get(Long.parseLong(sessionId));
        if (play == null || play.get("userId").getAsLong() != userId) {
            throw new ViewsStubServer.StubError("PLOT002", "no such play");
        }
        plotSessions.remove(play.get("sessionId").getAsLong());
        return ok(null);
    }

    private static JsonObject play(JsonObject body) {
        long userId = requireUser().get("userId").getAsLong();
        String sessionId = str(body, "sessionId");
        JsonObject play = sessionId == null ? null : plotSessions.get(Long.parseLong(sessionId));
        if (play == null || play.get("userId").getAsLong() != userId) {
            throw new ViewsStubServer.StubError("PLOT002", "no such play");
        }
        return play;
    }

    /**
     * The goal of a play's story and the character the user plays (the story's first, or the one switched to); a play
     * going on may be switched while there are characters to switch to.
     */
    private static JsonObject plotView(JsonObject body) {
        JsonObject play = play(body);
        JsonObject plot = plots.get(play.get("plotId").getAsLong());
        JsonObject data = new JsonObject();
        data.add("plotGoals", plot.get("plotGoals"));
        JsonObject character = new JsonObject();
        JsonObject c = play.has("virtualCharacterId") ? ViewsStubServer.characters.get(play.get("virtualCharacterId").getAsLong()) : null;
        character.add("name", c != null ? c.get("name") : plot.get("mainCharacter"));
        character.addProperty("avatarUrl", c != null && c.has("avatarUrl") ? c.get("avatarUrl").getAsString() : "");
        character.addProperty("allowSwitch", play.get("plotGameStatus").getAsInt() == 0 && !ViewsStubServer.characters.isEmpty());
        data.add("mainCharacter", character);
        return ok(data);
    }

    /** Keeps an ended play in the user's history, or not (memoryStatus 1 or 0). */
    private static JsonObject savePlotSession(JsonObject body) {
        JsonObject play = play(body);
        play.addProperty("memoryStatus", "1".equals(str(body, "memoryStatus")) ? 1 : 0);
        return ok(null);
    }

    /**
     * The story's answer to a line sent on the socket in one of the user's plays, or null when the line is not in a
     * play. The opening line starts the story (again, with "restart"); each line after it is told back as the next
     * scene, with the next choice, until the story's last step, which ends it with an evaluation made from the
     * number of steps. An empty line repeats the step the play is at.
     */
    static JsonObject storyStep(JsonObject line, long userId) {
        String sessionId = str(line, "sessionId");
        JsonObject play;
        try {
            play = sessionId == null ? null : plotSessions.get(Long.parseLong(sessionId));
        } catch (NumberFormatException e) {
            return null;
        }
        if (play == null || play.get("userId").getAsLong() != userId) {
            return null;
        }
        String text = str(line, "message") == null ? "" : str(line, "message");
        if (text.isEmpty() && play.has("lastStep")) {
            return play.getAsJsonObject("lastStep").deepCopy();
        }
        JsonObject plot = plots.get(play.get("plotId").getAsLong());
        int step = "true".equals(str(line, "restart")) || !play.has("step") ? 0 : play.get("step").getAsInt() + 1;
        play.addProperty("step", step);
        int steps = plot.get("steps").getAsInt();
        if (step == 0) {
            play.add("log", new JsonArray());
        } else {
            JsonObject said = new JsonObject();
            said.addProperty("msgId", "p" + ViewsStubServer.nextId());
            said.addProperty("type", "1");
            said.addProperty("content", text);
            play.getAsJsonArray("log").add(said);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sessionId", sessionId);
        JsonArray scenes = new JsonArray();
        JsonObject narration = new JsonObject();
        narration.addProperty("type", "0");
        narration.addProperty("title", plot.get("title").getAsString() + " " + (step + 1) + "/" + (steps + 1));
        narration.addProperty("content", step == 0 ? plot.get("title").getAsString() : "You: " + text);
        scenes.add(narration);
        answer.add("scenes", scenes);
        JsonObject logged = narration.deepCopy();
        logged.addProperty("msgId", "p" + ViewsStubServer.nextId());
        play.getAsJsonArray("log").add(logged);
        if (step >= steps) {
            play.addProperty("plotGameStatus", 1);
            answer.addProperty("ended", true);
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("endingDescription", "You: " + text);
            evaluation.addProperty("rating", steps >= 3 ? "S" : "A");
            answer.add("evaluation", evaluation);
        } else {
            JsonObject task = new JsonObject();
            task.addProperty("taskDescription", plot.get("title").getAsString() + " " + (step + 2) + "/" + (steps + 1));
            JsonArray options = plot.getAsJsonArray("keywords");
            String[] names = {"optionA", "optionB", "optionC"};
            for (int i = 0; i < names.length && i < options.size(); i++) {
                task.add(names[i], options.get(i));
            }
            answer.add("decisionTask", task);
        }
        play.add("lastStep", answer.deepCopy());
        return answer;
    }

    /** Deletes a message: a row of one of the user's plays, or of a chat session's history. */
    private static JsonObject deleteMessage(JsonObject body) {
        String msgId = str(body, "msgId");
        String asked = str(body, "sessionId");
        JsonObject play = asked == null || !asked.matches("\\d+") ? null : plotSessions.get(Long.parseLong(asked));
        if (play != null) {
            JsonArray log = play(body).has("log") ? play.getAsJsonArray("log") : new JsonArray();
            for (int i = 0; i < log.size(); i++) {
                if (log.get(i).getAsJsonObject().get("msgId").getAsString().equals(msgId)) {
                    log.remove(i);
                    return ok(null);
                }
            }
            throw new ViewsStubServer.StubError("MSG001", "no such message");
        }
        long sessionId = session(body).get("sessionId").getAsLong();
        synchronized (ViewsStubServer.chatLog) {
            if (!ViewsStubServer.chatLog.removeIf(m -> m.has("sessionId") && !m.get("sessionId").isJsonNull()
                    && m.get("sessionId").getAsLong() == sessionId && msgId != null && msgId.equals(str(m, "msgId")))) {
                throw new ViewsStubServer.StubError("MSG001", "no such message");
            }
        }
        return ok(null);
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
        r.addProperty("enableNaturalChat", s.has("enableNaturalChat") && s.get("enableNaturalChat").getAsBoolean());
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

    /**
     * A session's messages, oldest first: the newest {@code pageSize} of page {@code pageNum}
     * (counted from the newest). senderType is 0 for the user's messages and 1 for the character's.
     */
    private static JsonObject history(JsonObject body) {
        String asked = str(body, "sessionId");
        JsonObject play = asked == null || !asked.matches("\\d+") ? null : plotSessions.get(Long.parseLong(asked));
        if (play != null) {
            return ok(play(body).has("log") ? play.getAsJsonArray("log").deepCopy() : new JsonArray());
        }
        JsonObject s = session(body);
        long sessionId = s.get("sessionId").getAsLong();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : ViewsStubServer.chatLog()) {
            if (!m.has("sessionId") || m.get("sessionId").isJsonNull() || m.get("sessionId").getAsLong() != sessionId) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.add("msgId", m.get("msgId"));
            r.add("message", m.get("message"));
            r.addProperty("messageType", m.has("messageType") ? m.get("messageType").getAsInt() : 0);
            r.addProperty("senderType", "REQUEST".equals(str(m, "type")) ? 0 : 1);
            r.addProperty("sendingTime", m.has("sendingTimestamp") ? m.get("sendingTimestamp").getAsString() : "0");
            rows.add(r);
        }
        int pageNum = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
        int end = Math.max(0, rows.size() - (pageNum - 1) * pageSize);
        JsonArray page = new JsonArray();
        for (JsonObject r : rows.subList(Math.max(0, end - pageSize), end)) {
            page.add(r);
        }
        return ok(page);
    }

    /** Sets the session's AI model, one of the listed models. */
    private static JsonObject setModel(JsonObject body) {
        JsonObject s = session(body);
        String modelId = str(body, "chatModelId");
        for (JsonElement m : models) {
            if (m.getAsJsonObject().get("chatModelId").getAsString().equals(modelId)) {
                s.addProperty("chatModelId", modelId);
                return ok(null);
            }
        }
        throw new ViewsStubServer.StubError("MODEL001", "no such model");
    }

    private static JsonObject setNaturalChat(JsonObject body) {
        JsonObject s = session(body);
        s.addProperty("enableNaturalChat", "true".equals(str(body, "enableNaturalChat")));
        return ok(null);
    }

    /** Starts the session anew: its messages are gone. */
    private static JsonObject initialize(JsonObject body) {
        long sessionId = session(body).get("sessionId").getAsLong();
        synchronized (ViewsStubServer.chatLog) {
            ViewsStubServer.chatLog.removeIf(m -> m.has("sessionId") && !m.get("sessionId").isJsonNull()
                    && m.get("sessionId").getAsLong() == sessionId);
        }
        return ok(null);
    }

    /** A session's state as the server keeps it (pin, model, natural chat), or null. */
    public static JsonObject sessionState(long sessionId) {
        JsonObject s = sessions.get(sessionId);
        return s == null ? null : s.deepCopy();
    }

    /** Clears this module's state (ViewsStubServer.reset clears the rest). */
    public static void reset() {
        sessions.clear();
        deleted.clear();
        plots.clear();
        plotSessions.clear();
        backgrounds.clear();
        while (models.size() > 0) {
            models.remove(0);
        }
        String[] names = {"Classic", "Creative", "Precise"};
        for (int i = 0; i < names.length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("chatModelId", "model-" + (i + 1));
            m.addProperty("chatModelName", names[i]);
            models.add(m);
        }
    }

    /**
     * A page of the characters one of the user's plays can be switched to: type 0 every character, the most followed
     * first; 1 those followed; 2 the user's own. "used" marks the one the play goes on with, "original" one a user made.
     */
    private static JsonObject plotVcList(JsonObject body) {
        JsonObject play = play(body);
        long me = play.get("userId").getAsLong();
        String type = str(body, "type") == null ? "0" : str(body, "type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : ViewsStubServer.characters.values()) {
            boolean own = c.has("ownerId") && c.get("ownerId").getAsLong() == me;
            if (("1".equals(type) && c.get("followStatus").getAsInt() != 1) || ("2".equals(type) && !own)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("virtualCharacterId", c.get("virtualCharacterId").getAsString());
            row.add("name", c.get("name"));
            row.addProperty("avatarUrl", c.has("avatarUrl") ? c.get("avatarUrl").getAsString() : "");
            row.addProperty("original", c.has("ownerId"));
            row.addProperty("used", play.has("virtualCharacterId") && play.get("virtualCharacterId").getAsLong() == c.get("virtualCharacterId").getAsLong());
            row.addProperty("followCount", c.get("followCount").getAsLong());
            list.add(row);
        }
        list.sort(Comparator.comparing((JsonObject r) -> -r.get("followCount").getAsLong())
                .thenComparing(r -> r.get("virtualCharacterId").getAsLong()));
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

    /** The play goes on with the character sent. */
    private static JsonObject switchPlotVc(JsonObject body) {
        JsonObject play = play(body);
        JsonObject c = character(body);
        play.addProperty("virtualCharacterId", c.get("virtualCharacterId").getAsLong());
        return ok(null);
    }
}
