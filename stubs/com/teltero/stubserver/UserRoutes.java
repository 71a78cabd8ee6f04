/*
 * Stand-in for the user endpoints of the Views app's backend server (com.teltero.user): the user's characters and
 * the chat language setting, in memory, computed from the requests. A chat language set here is kept on the account,
 * so the profile (/siya/user/homepage) shows it. Also the profile edit, the notifications (listed, marked read) and
 * the invites (each account's code, an inviter's code added, rewards claimed, paid in points), the points (balance,
 * flows in and out, goods to exchange), the logoff conditions, the lists of the user's own characters, of the
 * characters it follows and of the cards it collected from posts (and one card in detail), and the login password
 * set with a code.
 * Registered by ViewsStubServer through register().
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
        ViewsStubServer.route("/siya/user/update", UserRoutes::updateProfile);
        ViewsStubServer.route("/siya/notification/list", UserRoutes::notificationList);
        ViewsStubServer.route("/siya/notification/read", UserRoutes::readNotification);
        ViewsStubServer.route("/siya/user/inviter/data", body -> ok(inviteData(requireUser())));
        ViewsStubServer.route("/siya/user/inviter/add", UserRoutes::addInviter);
        ViewsStubServer.route("/siya/user/inviter/claim/award", UserRoutes::claimAward);
        ViewsStubServer.route("/siya/user/apply/cancellation", body -> ok(logoffConditions(requireUser())));
        ViewsStubServer.route("/siya/credit/user/homepage", UserRoutes::creditInfo);
        ViewsStubServer.route("/siya/asset/credit/flow/in/list", body -> creditFlows(body, true));
        ViewsStubServer.route("/siya/asset/credit/flow/out/list", body -> creditFlows(body, false));
        ViewsStubServer.route("/siya/credit/exchange/goods/list", body -> ok(exchangeGoods()));
        ViewsStubServer.route("/siya/virtualcharacter/following/list", UserRoutes::followingList);
        ViewsStubServer.route("/siya/wallet/nft/list/moment", UserRoutes::collectedCards);
        ViewsStubServer.route("/siya/user/changeLoginPassword", UserRoutes::changeLoginPassword);
        ViewsStubServer.route("/siya/realydata/wallet/nft/detail", UserRoutes::cardDetails);
    }

    /** Credit (points) flows by e-mail, newest first: {in, amount, title, time}. */
    private static final Map<String, java.util.List<JsonObject>> credits = new java.util.concurrent.ConcurrentHashMap<>();

    /** Books points in or out for an account (what its rewards and spending leave). */
    public static void addCredit(String email, boolean in, int amount, String title) {
        JsonObject flow = new JsonObject();
        flow.addProperty("id", String.valueOf(ViewsStubServer.nextId()));
        flow.addProperty("in", in);
        flow.addProperty("amount", amount);
        flow.addProperty("showTitle", title);
        flow.addProperty("transactionTimeStr", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        credits.computeIfAbsent(email, e -> java.util.Collections.synchronizedList(new java.util.ArrayList<>())).add(0, flow);
    }

    private static int creditSum(String email, boolean in) {
        int sum = 0;
        for (JsonObject flow : credits.getOrDefault(email, java.util.Collections.emptyList())) {
            if (flow.get("in").getAsBoolean() == in) {
                sum += flow.get("amount").getAsInt();
            }
        }
        return sum;
    }

    private static JsonObject creditInfo(JsonObject body) {
        String email = requireUser().get("email").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("balanceStr", String.valueOf(creditSum(email, true) - creditSum(email, false)));
        data.addProperty("totalAmountStr", String.valueOf(creditSum(email, true)));
        return ok(data);
    }

    private static JsonObject creditFlows(JsonObject body, boolean in) {
        String email = requireUser().get("email").getAsString();
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject flow : credits.getOrDefault(email, java.util.Collections.emptyList())) {
            if (flow.get("in").getAsBoolean() == in) {
                all.add(flow);
            }
        }
        int pageNum = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            JsonObject row = all.get(i).deepCopy();
            row.addProperty("amountStr", (in ? "+" : "-") + row.get("amount").getAsInt());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalAmount", String.valueOf(creditSum(email, in)));
        data.addProperty("balance", String.valueOf(creditSum(email, true) - creditSum(email, false)));
        data.add("rows", rows);
        return ok(data);
    }

    /** The goods points can be exchanged for; none is on the shelf yet (shelfStatus 0). */
    private static JsonObject exchangeGoods() {
        requireUser();
        JsonArray rows = new JsonArray();
        int[] values = {100, 500};
        for (int i = 0; i < values.length; i++) {
            JsonObject good = new JsonObject();
            good.addProperty("id", String.valueOf(i + 1));
            good.addProperty("creditValue", String.valueOf(values[i]));
            good.addProperty("creditValueStr", String.valueOf(values[i]));
            good.addProperty("exchangeValueStr", String.valueOf(values[i] / 100));
            good.addProperty("shelfStatus", "0");
            good.addProperty("toast", "not on the shelf yet");
            rows.add(good);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", rows);
        return data;
    }

    /** The logoff conditions: a running membership (order) and points left (balance) keep an account from logging off. */
    private static JsonObject logoffConditions(JsonObject user) {
        String email = user.get("email").getAsString();
        boolean member = user.has("vipLevel") && user.get("vipLevel").getAsInt() > 0;
        boolean points = creditSum(email, true) - creditSum(email, false) > 0;
        JsonObject data = new JsonObject();
        data.add("password", condition(false, null));
        data.add("order", condition(member, "a membership is still running"));
        data.add("balanceAndNft", condition(points, "points are left on the account"));
        return data;
    }

    private static JsonObject condition(boolean fails, String desc) {
        JsonObject c = new JsonObject();
        c.addProperty("result", fails ? 1 : 0);
        if (fails) {
            c.addProperty("desc", desc);
        }
        return c;
    }

    /** The profile fields the edit screen saves; each is at most 20 characters, the name must not be blank. */
    private static final String[] PROFILE_FIELDS = {"nickname", "gender", "customizeGender", "age", "occupation", "affectiveState", "photo"};

    private static JsonObject updateProfile(JsonObject body) {
        JsonObject user = requireUser();
        if (str(body, "ownerId") != null) {
            throw new ViewsStubServer.StubError("USER002", "this ID can't be changed");
        }
        String nickname = str(body, "nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw new ViewsStubServer.StubError("USER001", "name must not be empty");
        }
        for (String field : PROFILE_FIELDS) {
            String value = str(body, field);
            if (value != null && !"photo".equals(field) && value.length() > 20) {
                throw new ViewsStubServer.StubError("USER003", field + " is too long");
            }
        }
        for (String field : PROFILE_FIELDS) {
            if (str(body, field) != null) {
                user.addProperty(field, str(body, field));
            }
        }
        return ok(null);
    }

    /** Notifications by e-mail, newest first. */
    private static final Map<String, java.util.List<JsonObject>> notifications = new java.util.concurrent.ConcurrentHashMap<>();

    /** Sends an account a notification (what the server's own events leave); returns its id. */
    public static long notify(String email, String title, String text) {
        JsonObject n = new JsonObject();
        long id = ViewsStubServer.nextId();
        n.addProperty("notificationId", id);
        n.addProperty("title", title);
        n.addProperty("text", text);
        n.addProperty("notificationTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        n.addProperty("readStatus", 0);
        notifications.computeIfAbsent(email, e -> java.util.Collections.synchronizedList(new java.util.ArrayList<>())).add(0, n);
        return id;
    }

    /** Whether the notification was read. */
    public static boolean isRead(String email, long id) {
        return notifications.getOrDefault(email, java.util.Collections.emptyList()).stream()
                .anyMatch(n -> n.get("notificationId").getAsLong() == id && n.get("readStatus").getAsInt() == 1);
    }

    private static JsonObject notificationList(JsonObject body) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>(notifications.getOrDefault(requireUser().get("email").getAsString(), java.util.Collections.emptyList()));
        int pageNum = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            rows.add(all.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("rows", rows);
        return ok(data);
    }

    private static JsonObject readNotification(JsonObject body) {
        String id = str(body, "notificationId");
        for (JsonObject n : notifications.getOrDefault(requireUser().get("email").getAsString(), java.util.Collections.emptyList())) {
            if (id != null && n.get("notificationId").getAsString().equals(id)) {
                n.addProperty("readStatus", 1);
                return ok(null);
            }
        }
        throw new ViewsStubServer.StubError("NOTICE001", "no such notification");
    }

    /** Points each side of an invite gets. */
    private static final int INVITE_POINTS = 50;
    /** Who invited whom: invitee's e-mail to inviter's e-mail. */
    private static final Map<String, String> inviters = new java.util.concurrent.ConcurrentHashMap<>();
    /** Rewards claimed: "claimer>other" e-mail pairs. */
    private static final java.util.Set<String> claimed = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** An account's own invite code. */
    public static String inviteCodeOf(String email) {
        return "T" + ViewsStubServer.accounts.get(email).get("userId").getAsString();
    }

    /** The account that invited this one, or null. */
    public static String inviterOf(String email) {
        return inviters.get(email);
    }

    private static JsonObject inviteRow(String me, String other, boolean upper) {
        JsonObject account = ViewsStubServer.accounts.get(other);
        JsonObject row = new JsonObject();
        row.addProperty("id", account.get("userId").getAsString());
        row.addProperty("userId", account.get("userId").getAsString());
        row.addProperty("username", account.has("nickname") ? account.get("nickname").getAsString() : other);
        row.addProperty("awardPoints", INVITE_POINTS);
        row.addProperty("isUpper", upper ? 1 : 0);
        row.addProperty("issueStatus", claimed.contains(me + ">" + other) ? 1 : 0);
        return row;
    }

    private static JsonObject inviteData(JsonObject user) {
        String me = user.get("email").getAsString();
        JsonArray rows = new JsonArray();
        int sum = 0;
        for (Map.Entry<String, String> e : inviters.entrySet()) {
            if (e.getValue().equals(me) && ViewsStubServer.accounts.containsKey(e.getKey())) {
                rows.add(inviteRow(me, e.getKey(), false));
            }
        }
        String upper = inviters.get(me);
        if (upper != null && ViewsStubServer.accounts.containsKey(upper)) {
            rows.add(inviteRow(me, upper, true));
        }
        for (String c : claimed) {
            if (c.startsWith(me + ">")) {
                sum += INVITE_POINTS;
            }
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("total", rows.size());
        vo.add("rows", rows);
        JsonObject data = new JsonObject();
        data.addProperty("inviterCode", inviteCodeOf(me));
        data.addProperty("awardPoints", INVITE_POINTS);
        data.addProperty("awardPointsSum", sum);
        data.addProperty("inviterCount", rows.size() - (upper == null ? 0 : 1));
        data.addProperty("shareLink", "teltero://invite/" + inviteCodeOf(me));
        data.add("invitedDataVo", vo);
        return data;
    }

    private static JsonObject addInviter(JsonObject body) {
        String me = requireUser().get("email").getAsString();
        String code = str(body, "inviterCode");
        String inviter = null;
        for (String email : ViewsStubServer.accounts.keySet()) {
            if (inviteCodeOf(email).equalsIgnoreCase(code == null ? "" : code.trim())) {
                inviter = email;
            }
        }
        if (inviter == null || inviter.equals(me)) {
            throw new ViewsStubServer.StubError("INVITE001", "invalid invite code");
        }
        if (inviters.containsKey(me)) {
            throw new ViewsStubServer.StubError("INVITE002", "an inviter's code was added already");
        }
        inviters.put(me, inviter);
        JsonObject data = new JsonObject();
        data.addProperty("awardPoints", INVITE_POINTS);
        return ok(data);
    }

    private static JsonObject claimAward(JsonObject body) {
        String me = requireUser().get("email").getAsString();
        String id = str(body, "id");
        for (String other : ViewsStubServer.accounts.keySet()) {
            boolean related = me.equals(inviters.get(other)) || other.equals(inviters.get(me));
            if (related && ViewsStubServer.accounts.get(other).get("userId").getAsString().equals(id)) {
                if (!claimed.add(me + ">" + other)) {
                    throw new ViewsStubServer.StubError("INVITE003", "reward claimed already");
                }
                addCredit(me, true, INVITE_POINTS, "Invite reward");
                return ok(null);
            }
        }
        throw new ViewsStubServer.StubError("INVITE004", "no such invite");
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

    /** Sets the account's login password with the code sent to it (which is spent). */
    private static JsonObject changeLoginPassword(JsonObject body) {
        JsonObject user = requireUser();
        String email = user.get("email").getAsString();
        String code = str(body, "verifyCode");
        if (code == null || code.isEmpty() || !code.equals(ViewsStubServer.sentCode(email))) {
            throw new ViewsStubServer.StubError("PWD001", "wrong verification code");
        }
        String password = str(body, "password");
        if (password == null || password.isEmpty()) {
            throw new ViewsStubServer.StubError("PWD002", "a password is needed");
        }
        ViewsStubServer.codes.remove(email);
        user.addProperty("password", password);
        return ok(null);
    }

    /** A field of the account's profile as the server holds it, or null. */
    public static String profileField(String email, String field) {
        JsonObject user = ViewsStubServer.accounts.get(email);
        return user == null || !user.has(field) ? null : user.get(field).getAsString();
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
        notifications.clear();
        inviters.clear();
        claimed.clear();
        credits.clear();
    }

    /** The characters the signed-in user created (its userId as creator or owner), a page of them. */
    private static JsonObject holdingList(JsonObject body) {
        long me = requireUser().get("userId").getAsLong();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject c : ViewsStubServer.characters.values()) {
            if ((c.has("creatorId") && c.get("creatorId").getAsLong() == me) || (c.has("ownerId") && c.get("ownerId").getAsLong() == me)) {
                rows.add(characterRow(c));
            }
        }
        return ok(page(body, rows));
    }

    /** The characters the signed-in user follows, a page of them. */
    private static JsonObject followingList(JsonObject body) {
        requireUser();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject c : ViewsStubServer.characters.values()) {
            if (c.has("followStatus") && c.get("followStatus").getAsInt() == 1) {
                rows.add(characterRow(c));
            }
        }
        return ok(page(body, rows));
    }

    /** A character as a row of the user's lists (UserSiyaEntity.RowsDTO). */
    private static JsonObject characterRow(JsonObject c) {
        JsonObject row = new JsonObject();
        row.addProperty("virtualCharacterId", c.get("virtualCharacterId").getAsString());
        for (String field : new String[]{"avatarUrl", "name", "visibility"}) {
            if (c.has(field)) {
                row.add(field, c.get(field));
            }
        }
        if (c.has("followCount")) {
            JsonObject statistics = new JsonObject();
            statistics.add("followCount", c.get("followCount"));
            row.add("statistics", statistics);
        }
        return row;
    }

    /** The cards the signed-in account collected from posts (/siya/payment/order/moment), newest post first, a page of them. */
    private static JsonObject collectedCards(JsonObject body) {
        String email = requireUser().get("email").getAsString();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject p : DynamicRoutes.posts()) {
            if (!DynamicRoutes.collectorsOf(p.get("postId").getAsLong()).contains(email)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("nftUid", "card-" + p.get("postId").getAsString());
            row.addProperty("content", "Moment");
            row.addProperty("level", "1");
            row.add("name", p.get("content"));
            row.add("description", p.get("content"));
            JsonArray media = p.has("multimediaUrls") ? p.getAsJsonArray("multimediaUrls") : new JsonArray();
            if (media.size() > 0) {
                row.add("image", media.get(0));
            }
            rows.add(row);
        }
        return ok(page(body, rows));
    }

    /** A card the signed-in account collected ({nftUid} "card-" and the post's id), in detail. */
    private static JsonObject cardDetails(JsonObject body) {
        String email = requireUser().get("email").getAsString();
        String uid = str(body, "nftUid");
        JsonObject p = null;
        if (uid != null && uid.startsWith("card-")) {
            try {
                p = ViewsStubServer.posts.get(Long.parseLong(uid.substring("card-".length())));
            } catch (NumberFormatException ignored) {
                // not a card's id
            }
        }
        if (p == null || !DynamicRoutes.collectorsOf(p.get("postId").getAsLong()).contains(email)) {
            throw new ViewsStubServer.StubError("NFT004", "card not found");
        }
        JsonObject data = new JsonObject();
        data.addProperty("assetId", uid);
        data.add("name", p.get("content"));
        data.add("description", p.get("content"));
        JsonArray media = p.has("multimediaUrls") ? p.getAsJsonArray("multimediaUrls") : new JsonArray();
        if (media.size() > 0) {
            data.add("image", media.get(0));
        }
        data.addProperty("virtualCharacterId", p.get("virtualCharacterId").getAsString());
        JsonObject attributes = new JsonObject();
        attributes.addProperty("Level", "1");
        attributes.addProperty("Content", "Moment");
        JsonObject character = ViewsStubServer.characters.get(p.get("virtualCharacterId").getAsLong());
        if (character != null && character.has("name")) {
            attributes.add("Role", character.get("name"));
        }
        data.add("attributesMap", attributes);
        return ok(data);
    }

    /** The page {pageNum, pageSize} of the rows, with their total. */
    private static JsonObject page(JsonObject body, java.util.List<JsonObject> rows) {
        int pageNum = Math.max(1, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1);
        int pageSize = Math.max(1, body.has("pageSize") ? body.get("pageSize").getAsInt() : 20);
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            page.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", page);
        return data;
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
