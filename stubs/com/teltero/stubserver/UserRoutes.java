/*
 * Stand-in for the user endpoints of the Views app's backend server (com.teltero.user): the user's characters and
 * the chat language setting, in memory, computed from the requests. A chat language set here is kept on the account,
 * so the profile (/siya/user/homepage) shows it. Registered by ViewsStubServer through register().
 */
package com.teltero.stubserver;

import static com.teltero.stubserver.ViewsStubServer.ok;
import static com.teltero.stubserver.ViewsStubServer.requireUser;
import static com.teltero.stubserver.ViewsStubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserRoutes {
    /** The chat languages the server offers: code to the name shown. */
    private static final Map<String, String> CHAT_LANGUAGES = new LinkedHashMap<>();

    static {
        CHAT_LANGUAGES.put("en", "English");
        CHAT_LANGUAGES.put("zh-TW", "繁體中文");
        CHAT_LANGUAGES.put("ko", "한국어");
        CHAT_LANGUAGES.put("ja", "日本語");
    }

    private UserRoutes() {
    }

    public static void register() {
        ViewsStubServer.route("/siya/virtualcharacter/holding/list/V2", UserRoutes::holdingList);
        ViewsStubServer.route("/siya/user/chatLanguage/getList", body -> ok(chatLanguages()));
        ViewsStubServer.route("/siya/user/chatLanguage/set", UserRoutes::setChatLanguage);
        ViewsStubServer.route("/siya/vc/block/list", UserRoutes::blockList);
        ViewsStubServer.route("/siya/vc/unblock", UserRoutes::unblock);
        ViewsStubServer.route("/siya/user/cancellation", UserRoutes::cancellation);
    }

    /** Logs the signed-in account off when the code matches the one last sent to it; the account is gone after. */
    private static JsonObject cancellation(JsonObject body) {
        JsonObject user = requireUser();
        String email = user.get("email").getAsString();
        String code = str(body, "verifyCode");
        if (code == null || code.isEmpty() || !code.equals(ViewsStubServer.sentCode(email))) {
            throw new ViewsStubServer.StubError("CANCEL001", "wrong verification code");
        }
        ViewsStubServer.codes.remove(email);
        ViewsStubServer.accounts.remove(email);
        blocked.remove(email);
        return ok(null);
    }

    /** Whether the account still exists. */
    public static boolean hasAccount(String email) {
        return ViewsStubServer.accounts.containsKey(email);
    }

    /** Sets how the account signed up (1 phone, 2 e-mail, 3 Facebook); the profile carries it. */
    public static void setRegisterType(String email, int type) {
        ViewsStubServer.accounts.get(email).addProperty("registerType", type);
    }

    /** The characters each account blocked, by e-mail, in the order blocked. */
    private static final Map<String, java.util.Set<Long>> blocked = new java.util.concurrent.ConcurrentHashMap<>();

    /** Blocks a character for an account (what blocking it on its page leaves). */
    public static void block(String email, long characterId) {
        blocked.computeIfAbsent(email, e -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>())).add(characterId);
    }

    /** The characters an account has blocked. */
    public static java.util.Set<Long> blockedBy(String email) {
        return blocked.getOrDefault(email, java.util.Collections.emptySet());
    }

    private static JsonObject blockList(JsonObject body) {
        JsonObject user = requireUser();
        java.util.List<Long> ids = new java.util.ArrayList<>(blockedBy(user.get("email").getAsString()));
        int pageNum = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < ids.size() && i < pageNum * pageSize; i++) {
            JsonObject c = ViewsStubServer.characters.get(ids.get(i));
            JsonObject row = new JsonObject();
            row.addProperty("vcId", String.valueOf(ids.get(i)));
            row.addProperty("name", c == null ? "" : c.get("name").getAsString());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", ids.size());
        data.add("rows", rows);
        return ok(data);
    }

    private static JsonObject unblock(JsonObject body) {
        JsonObject user = requireUser();
        String vcId = str(body, "vcId");
        if (vcId == null || !blockedBy(user.get("email").getAsString()).remove(Long.parseLong(vcId))) {
            throw new ViewsStubServer.StubError("BLOCK001", "character is not blocked");
        }
        return ok(null);
    }

    /** Clears this module's state (ViewsStubServer.reset clears the rest). */
    public static void reset() {
        blocked.clear();
    }

    /** The characters the signed-in user created (those with its userId as creator), a page of them. */
    private static JsonObject holdingList(JsonObject body) {
        JsonObject user = requireUser();
        JsonArray rows = new JsonArray();
        for (JsonObject c : ViewsStubServer.characters.values()) {
            if (c.has("creatorId") && c.get("creatorId").getAsLong() == user.get("userId").getAsLong()) {
                JsonObject row = new JsonObject();
                row.addProperty("virtualCharacterId", c.get("virtualCharacterId").getAsString());
                if (c.has("avatarUrl")) {
                    row.add("avatarUrl", c.get("avatarUrl"));
                }
                rows.add(row);
            }
        }
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
        JsonArray page = new JsonArray();
        for (int i = 0; i < rows.size() && i < pageSize; i++) {
            page.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", page);
        return ok(data);
    }

    private static JsonArray chatLanguages() {
        requireUser();
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : CHAT_LANGUAGES.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("chatLanguage", e.getKey());
            o.addProperty("languageShow", e.getValue());
            list.add(o);
        }
        return list;
    }

    private static JsonObject setChatLanguage(JsonObject body) {
        JsonObject user = requireUser();
        String code = str(body, "chatLanguage");
        if (code == null || !CHAT_LANGUAGES.containsKey(code)) {
            throw new ViewsStubServer.StubError("LANG001", "unknown chat language");
        }
        user.addProperty("chatLanguage", code);
        user.addProperty("chatLanguageName", CHAT_LANGUAGES.get(code));
        return ok(null);
    }

    /** Sets the VIP level on an account (what a subscription leaves); the profile then carries it. */
    public static void setVipLevel(String email, int level) {
        ViewsStubServer.accounts.get(email).addProperty("vipLevel", level);
    }

    /** The chat language kept on the signed-in user's account, or null. */
    public static String chatLanguageOf(String email) {
        JsonObject user = ViewsStubServer.accounts.get(email);
        return user == null || !user.has("chatLanguage") ? null : user.get("chatLanguage").getAsString();
    }
}
