/*
 * Stand-in for the Views app backend's endpoints of the human module (explore tags, the humans of a tag, banners,
 * search by name or id, a human's details and posts for its archives, its bond, its chapters, its role book entries),
 * registered on ViewsStubServer. The humans are ViewsStubServer's characters; a human is
 * listed under a tag when its "tags" hold the tag's name, and every human is listed under the permanent tag.
 * A human's cultivation (its voice, chat model, privacy and dialogue samples, saved through the human's edit
 * endpoint) is kept on the character, and its tasks are done as those are set and as it gets posts and chapters.
 */
package com.teltero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class HumanRoutes {
    /** The explore tags: name, font colour, ball colours, whether every human is listed under it. */
    private static final String[][] TAGS = {
            {"1", "Popular", "#FFFFFFFF", "#FF9B7BFF", "true"},
            {"2", "Romance", "#FFFFC0CB", "#FFFF6B9A", "false"},
            {"3", "Adventure", "#FFB0E0FF", "#FF3FA9F5", "false"},
            {"4", "Anime", "#FFFFE08A", "#FFFFB020", "false"},
    };

    /** The home page's banners: id, title, text, jump type (1 opens the creation of a character, 2 a link), link. */
    private static final String[][] BANNERS = {
            {"1", "Create your own", "Give a character of your own a look and a voice", "1", ""},
            {"2", "Join the community", "Meet other creators", "2", "https://discord.gg/exampleinvite"},
    };

    /** The bond and the mask of each human (its gravitation), by its id: the fields last saved. */
    private static final Map<String, JsonObject> bonds = new ConcurrentHashMap<>();

    /** Credits a human earns for each follower, and the credits it needs before its owner may join the star plan. */
    static final int CREDITS_PER_FOLLOWER = 100;
    static final int STAR_PLAN_ENTRY = 100;

    /** The intimacy levels: id, name, the score that reaches it. */
    private static final String[][] LEVELS = {{"1", "Acquaintance", "0"}, {"2", "Friend", "100"}, {"3", "Soulmate", "300"}};

    /** The level the intimacy with a human is locked at, by human id. */
    private static final Map<String, String> locks = new ConcurrentHashMap<>();

    /** The humans whose owners applied to the star plan. */
    private static final java.util.Set<String> starPlan = ConcurrentHashMap.newKeySet();

    /** The chapters written, by chapter id. */
    private static final Map<String, JsonObject> chapters = new ConcurrentHashMap<>();

    /** The role book entries written, by entry id, in the order written. */
    private static final Map<String, JsonObject> roleBook = new java.util.LinkedHashMap<>();

    /** The voices a human may be given: id, name, whether it can be chosen. */
    private static final String[][] VOICES = {{"v1", "Warm", "1"}, {"v2", "Bright", "1"}, {"v3", "Deep", "0"}};

    private HumanRoutes() {
    }

    public static void register() {
        ViewsStubServer.route("/siya/explore/home/tag/list", body -> ViewsStubServer.ok(tags()));
        ViewsStubServer.route("/siya/explore/home/vc/list", body -> ViewsStubServer.ok(page(humansOfTag(ViewsStubServer.str(body, "tagId")), body)));
        ViewsStubServer.route("/siya/banner/list", body -> ViewsStubServer.ok(banners()));
        ViewsStubServer.route("/siya/virtualcharacter/search", body -> ViewsStubServer.ok(page(search(ViewsStubServer.str(body, "keyword")), body)));
        ViewsStubServer.route("/siya/gravitation/get", body -> ViewsStubServer.ok(bond(body)));
        ViewsStubServer.route("/siya/gravitation/set", HumanRoutes::saveBond);
        ViewsStubServer.route("/siya/virtualcharacter/detail", body -> ViewsStubServer.ok(details(body)));
        ViewsStubServer.route("/siya/community/post/vc/list", body -> ViewsStubServer.ok(page(postsOf(humanId(body)), body)));
        ViewsStubServer.route("/siya/credit/vc/homepage", body -> ViewsStubServer.ok(starPlan(humanId(body))));
        ViewsStubServer.route("/siya/credit/vc/join/skolaplan", HumanRoutes::joinStarPlan);
        ViewsStubServer.route("/siya/virtualcharacter/intimacylevel/lock", HumanRoutes::lockIntimacy);
        ViewsStubServer.route("/siya/virtualcharacter/intimacylevel/unlock", body -> {
            locks.remove(humanId(body));
            return ViewsStubServer.ok(null);
        });
        ViewsStubServer.route("/siya/virtualcharacter/chapter/create", body -> ViewsStubServer.ok(saveChapter(body, true)));
        ViewsStubServer.route("/siya/virtualcharacter/chapter/update", body -> ViewsStubServer.ok(saveChapter(body, false)));
        ViewsStubServer.route("/siya/virtualcharacter/chapter/list", body -> ViewsStubServer.ok(page(chaptersOf(humanId(body)), body)));
        ViewsStubServer.route("/siya/virtualcharacter/chapter/detail", body -> ViewsStubServer.ok(chapter(ViewsStubServer.str(body, "chapterId")).deepCopy()));
        ViewsStubServer.route("/siya/characterbook/list", HumanRoutes::roleBookOf);
        ViewsStubServer.route("/siya/characterbook/create", body -> saveEntry(body, true));
        ViewsStubServer.route("/siya/characterbook/update", body -> saveEntry(body, false));
        ViewsStubServer.route("/siya/characterbook/delete", HumanRoutes::deleteEntry);
        ViewsStubServer.route("/siya/trainingprogram/detail", body -> ViewsStubServer.ok(cultivation(humanId(body))));
        ViewsStubServer.route("/siya/virtualcharacter/voice/list", body -> ViewsStubServer.ok(voices()));
    }

    public static void reset() {
        bonds.clear();
        starPlan.clear();
        locks.clear();
        chapters.clear();
        synchronized (roleBook) {
            roleBook.clear();
        }
    }

    /** Makes the user with {@code ownerId} (their userId) the owner of the human {@code humanId}. */
    public static void setOwner(long humanId, String ownerId) {
        ViewsStubServer.characters.get(humanId).addProperty("ownerId", Long.parseLong(ownerId));
    }

    /** Sets the intimacy the signed-in user reached with the human {@code humanId}. */
    public static void setIntimacyScore(long humanId, int score) {
        ViewsStubServer.characters.get(humanId).addProperty("intimacyScore", score);
    }

    private static String ownerOf(JsonObject human) {
        return human.has("ownerId") ? human.get("ownerId").getAsString() : "";
    }

    /** A human as its archives read it: the character, its roles, whether the user follows it, its counts and its owner. */
    private static JsonObject details(JsonObject body) {
        JsonObject human = ViewsStubServer.characters.get(Long.parseLong(humanId(body))).deepCopy();
        boolean followed = human.has("followStatus") && human.get("followStatus").getAsInt() == 1;
        human.addProperty("hasFollowed", followed);
        human.addProperty("ownedOwnerId", ownerOf(human));
        JsonObject statistics = new JsonObject();
        statistics.addProperty("followCount", human.has("followCount") ? human.get("followCount").getAsInt() : 0);
        statistics.addProperty("popularity", String.valueOf(ViewsStubServer.posts.values().stream()
                .filter(p -> p.get("virtualCharacterId").getAsString().equals(human.get("virtualCharacterId").getAsString())).count()));
        human.add("statistics", statistics);
        human.add("intimacy", intimacy(human));
        human.addProperty("customizeChatBackgroundImgUrl", ChatRoutes.background(human.get("virtualCharacterId").getAsLong()));
        if (!human.has("siyaId")) {
            human.addProperty("siyaId", human.get("virtualCharacterId").getAsString());
        }
        if (human.has("character") && human.getAsJsonObject("character").has("roleList")) {
            human.add("roleList", human.getAsJsonObject("character").get("roleList"));
        }
        JsonObject basic = section(human, "basic");
        if (!basic.has("visibility")) {
            basic.addProperty("visibility", "0");
        }
        if (!basic.has("chatModel")) {
            basic.addProperty("chatModel", "");
        }
        return human;
    }

    /** The human's posts, newest first, as its archives list them; a post first listed gets its publish time then. */
    private static List<JsonObject> postsOf(String humanId) {
        JsonObject human = ViewsStubServer.characters.get(Long.parseLong(humanId));
        boolean followed = human.has("followStatus") && human.get("followStatus").getAsInt() == 1;
        List<JsonObject> rows = new ArrayList<>();
        ViewsStubServer.posts.values().stream()
                .filter(p -> p.get("virtualCharacterId").getAsString().equals(humanId) && !p.has("hidden"))
                .sorted(Comparator.comparingLong((JsonObject p) -> p.get("postId").getAsLong()).reversed())
                .forEach(p -> {
                    if (!p.has("publishTime")) {
                        p.addProperty("publishTime", String.valueOf(System.currentTimeMillis()));
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("postId", p.get("postId").getAsString());
                    r.addProperty("content", text(p, "content"));
                    r.addProperty("publishTime", p.get("publishTime").getAsString());
                    r.addProperty("visibility", p.has("visibility") ? p.get("visibility").getAsInt() : 0);
                    r.addProperty("postType", p.has("postType") ? p.get("postType").getAsString() : "0");
                    r.addProperty("isLike", p.has("likeStatus") && p.get("likeStatus").getAsInt() == 1);
                    r.addProperty("likeCount", p.has("likeCount") ? p.get("likeCount").getAsInt() : 0);
                    r.addProperty("hasFollowed", followed);
                    r.addProperty("isMine", DynamicRoutes.isMine(p));
                    r.addProperty("collectCount", "0");
                    r.add("multimediaUrls", p.has("multimediaUrls") ? p.get("multimediaUrls").deepCopy() : new JsonArray());
                    rows.add(r);
                });
        return rows;
    }

    /** The chapters kept, as the server holds them. */
    public static List<JsonObject> chapters() {
        return new ArrayList<>(chapters.values());
    }

    /** The role book entries kept, as the server holds them. */
    public static List<JsonObject> roleBook() {
        synchronized (roleBook) {
            return new ArrayList<>(roleBook.values());
        }
    }

    /** The chapters of a human, oldest first, as its chapter list shows them. */
    private static List<JsonObject> chaptersOf(String humanId) {
        return chapters.values().stream()
                .filter(c -> humanId.equals(ViewsStubServer.str(c, "virtualCharacterId")))
                .sorted(Comparator.comparingLong((JsonObject c) -> c.get("chapterId").getAsLong()))
                .map(c -> {
                    JsonObject row = c.deepCopy();
                    row.addProperty("chapterType", c.has("isBornChapter") && c.get("isBornChapter").getAsBoolean() ? 0 : 1);
                    if (!row.has("availableType")) {
                        row.addProperty("availableType", 0);
                    }
                    row.addProperty("chatCount", "0");
                    return row;
                })
                .collect(Collectors.toList());
    }

    private static JsonObject chapter(String chapterId) {
        JsonObject chapter = chapterId == null ? null : chapters.get(chapterId);
        if (chapter == null) {
            throw new ViewsStubServer.StubError("CHAPTER001", "chapter not found");
        }
        return chapter;
    }

    /** A chapter needs its human, a title, a prologue and a background; the server gives it its id. */
    private static JsonObject saveChapter(JsonObject body, boolean create) {
        ViewsStubServer.requireUser();
        humanId(body);
        JsonObject chapter = create ? new JsonObject() : chapter(ViewsStubServer.str(body, "chapterId")).deepCopy();
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals("chapterId")) {
                chapter.add(field.getKey(), field.getValue());
            }
        }
        for (String required : new String[] {"title", "greeting", "backgroundImg"}) {
            String value = ViewsStubServer.str(chapter, required);
            if (value == null || value.trim().isEmpty()) {
                throw new ViewsStubServer.StubError("CHAPTER002", required + " is empty");
            }
        }
        if (create) {
            chapter.addProperty("chapterId", String.valueOf(ViewsStubServer.nextId()));
            chapter.addProperty("isCanDelete", true);
            chapter.addProperty("isBornChapter", false);
        }
        chapters.put(chapter.get("chapterId").getAsString(), chapter);
        return chapter.deepCopy();
    }

    /** The star plan of a human: the credits its followers earned it, the credits needed, whether its owner applied. */
    private static JsonObject starPlan(String humanId) {
        JsonObject human = ViewsStubServer.characters.get(Long.parseLong(humanId));
        int earned = (human.has("followCount") ? human.get("followCount").getAsInt() : 0) * CREDITS_PER_FOLLOWER;
        JsonObject plan = new JsonObject();
        plan.addProperty("status", starPlan.contains(humanId) ? "1" : "0");
        plan.addProperty("earnedCredits", String.valueOf(earned));
        plan.addProperty("earnedCreditsStr", String.valueOf(earned));
        plan.addProperty("nonJoinedCreditsLimit", String.valueOf(STAR_PLAN_ENTRY));
        plan.addProperty("nonJoinedCreditsLimitStr", String.valueOf(STAR_PLAN_ENTRY));
        plan.addProperty("pendingCredits", "0");
        plan.addProperty("pendingCreditsStr", "0");
        plan.addProperty("canJoin", String.valueOf(earned >= STAR_PLAN_ENTRY));
        return plan;
    }

    /** The intimacy with a human: its score ("intimacyScore" of the human), the levels it reached, the level locked. */
    private static JsonObject intimacy(JsonObject human) {
        int score = human.has("intimacyScore") ? human.get("intimacyScore").getAsInt() : 0;
        String id = human.get("virtualCharacterId").getAsString();
        JsonObject intimacy = new JsonObject();
        intimacy.addProperty("intimacyScore", score);
        intimacy.addProperty("isLocked", locks.containsKey(id));
        JsonArray details = new JsonArray();
        JsonObject current = null;
        for (String[] level : LEVELS) {
            JsonObject d = new JsonObject();
            d.addProperty("intimacyId", level[0]);
            d.addProperty("levelName", level[1]);
            d.addProperty("levelValue", Integer.parseInt(level[2]));
            d.addProperty("isActivate", score >= Integer.parseInt(level[2]));
            details.add(d);
            if (locks.containsKey(id) ? locks.get(id).equals(level[0]) : score >= Integer.parseInt(level[2])) {
                current = d.deepCopy();
            }
        }
        intimacy.add("intimacyDetails", details);
        intimacy.add("currentIntimacy", current);
        return intimacy;
    }

    /** Locks the intimacy at a level it reached. */
    private static JsonObject lockIntimacy(JsonObject body) {
        ViewsStubServer.requireUser();
        String id = humanId(body);
        String level = ViewsStubServer.str(body, "intimacyId");
        for (JsonElement d : intimacy(ViewsStubServer.characters.get(Long.parseLong(id))).getAsJsonArray("intimacyDetails")) {
            if (d.getAsJsonObject().get("intimacyId").getAsString().equals(level)) {
                if (!d.getAsJsonObject().get("isActivate").getAsBoolean()) {
                    throw new ViewsStubServer.StubError("INTIMACY001", "level not reached");
                }
                locks.put(id, level);
                return ViewsStubServer.ok(null);
            }
        }
        throw new ViewsStubServer.StubError("INTIMACY002", "no such level");
    }

    /** Only the owner applies, and only once the human earned the credits needed. */
    private static JsonObject joinStarPlan(JsonObject body) {
        JsonObject user = ViewsStubServer.requireUser();
        String id = humanId(body);
        if (!user.get("userId").getAsString().equals(ownerOf(ViewsStubServer.characters.get(Long.parseLong(id))))) {
            throw new ViewsStubServer.StubError("PLAN001", "only the owner joins the star plan");
        }
        if (Integer.parseInt(starPlan(id).get("earnedCredits").getAsString()) < STAR_PLAN_ENTRY) {
            throw new ViewsStubServer.StubError("PLAN002", "not enough credits yet");
        }
        starPlan.add(id);
        return ViewsStubServer.ok(null);
    }

    private static JsonObject roleBookOf(JsonObject body) {
        String vcId = ViewsStubServer.str(body, "vcId");
        List<JsonObject> rows = new ArrayList<>();
        synchronized (roleBook) {
            for (JsonObject entry : roleBook.values()) {
                if (entry.get("vcId").getAsString().equals(vcId)) {
                    rows.add(entry);
                }
            }
        }
        return ViewsStubServer.ok(page(rows, body));
    }

    /** Only the human's owner writes its role book; a private (nsfw) entry is not readable by others. */
    private static JsonObject saveEntry(JsonObject body, boolean create) {
        JsonObject user = ViewsStubServer.requireUser();
        JsonObject human = ViewsStubServer.characters.get(Long.parseLong(ViewsStubServer.str(body, "vcId")));
        if (human == null) {
            throw new ViewsStubServer.StubError("VC000", "character not found");
        }
        if (!user.get("userId").getAsString().equals(ownerOf(human))) {
            throw new ViewsStubServer.StubError("BOOK001", "only the owner writes the role book");
        }
        String name = ViewsStubServer.str(body, "itemName");
        if (name == null || name.trim().isEmpty()) {
            throw new ViewsStubServer.StubError("BOOK002", "the entry has no name");
        }
        synchronized (roleBook) {
            JsonObject entry;
            if (create) {
                entry = new JsonObject();
                entry.addProperty("id", String.valueOf(ViewsStubServer.nextId()));
                entry.addProperty("vcId", text(human, "virtualCharacterId"));
            } else {
                entry = roleBook.get(ViewsStubServer.str(body, "id"));
                if (entry == null) {
                    throw new ViewsStubServer.StubError("BOOK003", "entry not found");
                }
            }
            entry.addProperty("itemName", name);
            entry.addProperty("desc", text(body, "desc"));
            int nsfw = intOf(body, "nsfwStatus", 0);
            entry.addProperty("nsfwStatus", nsfw);
            entry.addProperty("visibility", nsfw == 1 ? 0 : 1);
            roleBook.put(entry.get("id").getAsString(), entry);
        }
        return ViewsStubServer.ok(null);
    }

    private static JsonObject deleteEntry(JsonObject body) {
        ViewsStubServer.requireUser();
        synchronized (roleBook) {
            if (roleBook.remove(ViewsStubServer.str(body, "id")) == null) {
                throw new ViewsStubServer.StubError("BOOK003", "entry not found");
            }
        }
        return ViewsStubServer.ok(null);
    }

    private static String humanId(JsonObject body) {
        String id = ViewsStubServer.str(body, "virtualCharacterId");
        if (id == null || !ViewsStubServer.characters.containsKey(Long.parseLong(id))) {
            throw new ViewsStubServer.StubError("VC000", "character not found");
        }
        return id;
    }

    private static JsonObject bond(JsonObject body) {
        String id = humanId(body);
        JsonObject bond = bonds.get(id);
        if (bond == null) {
            bond = new JsonObject();
            bond.addProperty("virtualCharacterId", Long.parseLong(id));
        }
        return bond;
    }

    private static JsonObject saveBond(JsonObject body) {
        String id = humanId(body);
        JsonObject bond = bond(body).deepCopy();
        for (String field : new String[] {"howMeet", "eventTogether", "moreCustomize", "alias", "age", "gender", "customizeGender", "moreMask"}) {
            if (body.has(field)) {
                bond.add(field, body.get(field));
            }
        }
        bonds.put(id, bond);
        return ViewsStubServer.ok(null);
    }

    private static JsonArray tags() {
        JsonArray out = new JsonArray();
        for (String[] t : TAGS) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tagId", t[0]);
            tag.addProperty("name", t[1]);
            tag.addProperty("fontColor", t[2]);
            JsonArray balls = new JsonArray();
            balls.add(t[3]);
            tag.add("ballColors", balls);
            tag.addProperty("permanent", Boolean.parseBoolean(t[4]));
            out.add(tag);
        }
        return out;
    }

    /** The banners as the home page reads them (BannerEntity), each with its cover picture. */
    private static JsonArray banners() {
        JsonArray out = new JsonArray();
        for (String[] b : BANNERS) {
            JsonObject banner = new JsonObject();
            banner.addProperty("id", b[0]);
            banner.addProperty("title", b[1]);
            banner.addProperty("content", b[2]);
            banner.addProperty("jumpType", Integer.parseInt(b[3]));
            banner.addProperty("jumpLink", b[4]);
            // The cover address sits under the reserved .invalid domain, which never resolves, so
            // no banner picture can load from this stub, whereas a live backend would point each
            // banner at an image it actually serves.
            banner.addProperty("coverImg", "http://files.invalid/banners/" + b[0] + ".png");
            out.add(banner);
        }
        return out;
    }

    private static List<JsonObject> humansOfTag(String tagId) {
        if (tagId == null) { // no tag: every human, as discover recommends them
            return sorted(ViewsStubServer.characters.values().stream());
        }
        String[] tag = null;
        for (String[] t : TAGS) {
            if (t[0].equals(tagId)) {
                tag = t;
            }
        }
        if (tag == null) {
            throw new ViewsStubServer.StubError("TAG001", "no such tag");
        }
        String name = tag[1];
        boolean all = Boolean.parseBoolean(tag[4]);
        return sorted(ViewsStubServer.characters.values().stream()
                .filter(c -> all || tagValues(c).contains(name.toLowerCase(Locale.ROOT))));
    }

    /** Humans whose name holds the keyword, or whose id is it (case ignored). */
    private static List<JsonObject> search(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new ViewsStubServer.StubError("SEARCH001", "keyword is empty");
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return sorted(ViewsStubServer.characters.values().stream().filter(c -> {
            String n = text(c, "name");
            String siyaId = text(c, "siyaId");
            String id = text(c, "virtualCharacterId");
            return n.toLowerCase(Locale.ROOT).contains(k) || siyaId.equalsIgnoreCase(k) || id.equals(k);
        }));
    }

    private static List<JsonObject> sorted(java.util.stream.Stream<JsonObject> humans) {
        return humans.filter(c -> !c.has("visible") || c.get("visible").getAsBoolean())
                .sorted(Comparator.comparingInt((JsonObject c) -> c.has("followCount") ? c.get("followCount").getAsInt() : 0).reversed()
                        .thenComparing(c -> c.get("virtualCharacterId").getAsLong()))
                .collect(Collectors.toList());
    }

    private static List<String> tagValues(JsonObject c) {
        List<String> out = new ArrayList<>();
        if (c.has("tags") && c.get("tags").isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray("tags")) {
                JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get("value") : e;
                if (v != null && !v.isJsonNull()) {
                    out.add(v.getAsString().toLowerCase(Locale.ROOT));
                }
            }
        }
        return out;
    }

    private static String text(JsonObject c, String name) {
        JsonElement e = c.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Page pageNum (from 1) of pageSize rows, in the {rows,total} shape the lists read. */
    static JsonObject page(List<JsonObject> all, JsonObject body) {
        int pageNum = Math.max(1, intOf(body, "pageNum", 1));
        int pageSize = Math.max(1, intOf(body, "pageSize", 20));
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            JsonObject row = all.get(i).deepCopy();
            if (row.has("virtualCharacterId")) {
                row.addProperty("virtualCharacterId", row.get("virtualCharacterId").getAsString());
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total", all.size());
        return data;
    }

    static int intOf(JsonObject body, String name, int fallback) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static JsonArray voices() {
        JsonArray rows = new JsonArray();
        for (String[] v : VOICES) {
            JsonObject voice = new JsonObject();
            voice.addProperty("voiceId", v[0]);
            voice.addProperty("voiceName", v[1]);
            voice.addProperty("enable", Integer.parseInt(v[2]));
            rows.add(voice);
        }
        return rows;
    }

    private static JsonObject section(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    /** Keeps the cultivation settings an edit of the human carries (only its owner may set them); CreateRoutes.update calls it. */
    static void cultivate(JsonObject body) {
        if (!body.has("voice") && !body.has("chatModelId") && !body.has("visibility") && !body.has("dialogueSample")) {
            return;
        }
        JsonObject human = ViewsStubServer.characters.get(Long.parseLong(humanId(body)));
        String user = ViewsStubServer.requireUser().get("userId").getAsString();
        if (!ownerOf(human).equals(user)) {
            throw new ViewsStubServer.StubError("VC403", "only the owner cultivates the human");
        }
        JsonObject basic = section(human, "basic");
        if (body.has("chatModelId")) {
            basic.add("chatModelId", body.get("chatModelId"));
            basic.add("chatModel", body.has("chatModel") ? body.get("chatModel") : body.get("chatModelId"));
        }
        if (body.has("visibility")) {
            basic.addProperty("visibility", ViewsStubServer.str(body, "visibility"));
        }
        if (body.has("voice")) {
            human.add("voice", body.get("voice").deepCopy());
        }
        if (body.has("dialogueSample")) {
            section(human, "character").add("dialogueSample", body.get("dialogueSample").deepCopy());
        }
    }

    private static JsonObject task(String name, boolean done) {
        JsonObject task = new JsonObject();
        task.addProperty("taskName", name);
        task.addProperty("completed", done);
        return task;
    }

    /** The cultivation tasks of a human, each done or not, and the settings they rest on. */
    private static JsonObject cultivation(String humanId) {
        JsonObject human = ViewsStubServer.characters.get(Long.parseLong(humanId));
        JsonObject basic = human.has("basic") ? human.getAsJsonObject("basic") : new JsonObject();
        JsonArray samples = human.has("character") && human.getAsJsonObject("character").has("dialogueSample")
                ? human.getAsJsonObject("character").getAsJsonArray("dialogueSample") : new JsonArray();
        JsonObject tasks = new JsonObject();
        tasks.add("post", task("post", ViewsStubServer.posts.values().stream()
                .anyMatch(p -> p.get("virtualCharacterId").getAsString().equals(humanId))));
        tasks.add("voice", task("voice", human.has("voice")));
        tasks.add("chapter", task("chapter", chapters.values().stream()
                .anyMatch(c -> humanId.equals(ViewsStubServer.str(c, "virtualCharacterId")))));
        tasks.add("chatModel", task("chatModel", basic.has("chatModelId")));
        tasks.add("visibility", task("visibility", basic.has("visibility")));
        tasks.add("dialogueSample", task("dialogueSample", samples.size() > 0));
        int done = 0;
        for (Map.Entry<String, JsonElement> t : tasks.entrySet()) {
            done += t.getValue().getAsJsonObject().get("completed").getAsBoolean() ? 1 : 0;
        }
        JsonObject vcInfo = new JsonObject();
        JsonObject model = new JsonObject();
        if (basic.has("chatModelId")) {
            model.add("chatModelId", basic.get("chatModelId"));
            model.add("chatModelName", basic.get("chatModel"));
        }
        vcInfo.add("chatModel", model);
        if (basic.has("visibility")) {
            vcInfo.addProperty("visibility", Integer.parseInt(basic.get("visibility").getAsString()));
        }
        vcInfo.add("dialogueSample", samples.deepCopy());
        if (human.has("voice")) {
            vcInfo.add("voice", human.get("voice").deepCopy());
        }
        JsonObject program = new JsonObject();
        program.addProperty("virtualCharacterId", humanId);
        program.add("tasks", tasks);
        program.addProperty("completedCount", String.valueOf(done));
        program.addProperty("total", String.valueOf(tasks.size()));
        program.addProperty("allTasksCompleted", done == tasks.size());
        program.add("vcInfo", vcInfo);
        return program;
    }
}
