/*
 * Stand-in for the Views app backend's endpoints of the create module, registered on ViewsStubServer: the check
 * that a character ID is free, the creation of a character, the tags offered for a character, and the file
 * upload (multipart), the body styles a look is painted in, and the generator's texts for a new character. No AI
 * model writes them: the greeting, the overview and the quick replies are made from what the character holds (name, inner setting, language styles). Characters are stored in ViewsStubServer's characters; uploaded files are kept in memory.
 */
package com.teltero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CreateRoutes {
    /** Uploaded files by the URL the server answered with. */
    static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The recommended (type 7) and compound (type 8) tags the server offers. */
    static final JsonArray recommendTags = new JsonArray();
    static final JsonArray specialTags = new JsonArray();
    /** Pictures the server's generator made for the user and still holds (its cache), by syncId. */
    static final Map<String, JsonObject> aiPictures = new java.util.LinkedHashMap<>();

    private CreateRoutes() {
    }

    public static void register() {
        ViewsStubServer.route("/siya/virtualcharacter/checksiyaid", CreateRoutes::checkSiyaId);
        ViewsStubServer.route("/siya/virtualcharacter/create", CreateRoutes::create);
        ViewsStubServer.route("/siya/virtualcharacter/tag/all", CreateRoutes::allTags);
        ViewsStubServer.route("/siya/virtualcharacter/update", CreateRoutes::update);
        ViewsStubServer.route("/siya/aigc/comfy/syn/cache/list", body -> ViewsStubServer.ok(aiPictureList()));
        ViewsStubServer.route("/siya/aigc/comfy/syn/cache/del", CreateRoutes::deleteAiPicture);
        ViewsStubServer.rawRoute("/siya/file/upload", CreateRoutes::upload);
        ViewsStubServer.rawRoute("/siya/ai/generator/stream/greeting", ex -> stream(ex, CreateRoutes::greetingOf));
        ViewsStubServer.rawRoute("/siya/ai/generator/stream/overview", ex -> stream(ex, CreateRoutes::overviewOf));
        ViewsStubServer.route("/siya/ai/generator/instantreply", CreateRoutes::instantReplies);
        ViewsStubServer.route("/siya/voice/tts", CreateRoutes::tts);
        ViewsStubServer.rawRoute("/siya/ai/generator/stream/imagedesc", ex -> stream(ex, CreateRoutes::lookOf));
        ViewsStubServer.route("/siya/aigc/comfy/syn/commit", CreateRoutes::paint);
        ViewsStubServer.route("/siya/aigc/getComfyStyleList", body -> ViewsStubServer.ok(bodyStyles()));
        ViewsStubServer.route("/siya/virtualcharacter/role/list", body -> ViewsStubServer.ok(roleTypes()));
        ViewsStubServer.rawRoute("/siya/ai/generator/stream/charactersetting", ex -> stream(ex, CreateRoutes::settingWrittenFor));
    }

    public static void reset() {
        uploads.clear();
        synchronized (aiPictures) {
            aiPictures.clear();
        }
        fill(recommendTags, 7, "Gentle", "Witty", "Brave", "Curious");
        fill(specialTags, 8, "Knight of the sea", "Night owl poet");
    }

    private static void fill(JsonArray tags, int type, String... values) {
        while (tags.size() > 0) {
            tags.remove(0);
        }
        for (String value : values) {
            JsonObject tag = new JsonObject();
            tag.addProperty("type", type);
            tag.addProperty("value", value);
            tag.addProperty("displayText", value);
            tags.add(tag);
        }
    }

    /** The files uploaded so far, by the URL the server gave each. */
    public static Map<String, byte[]> uploads() {
        return uploads;
    }

    /** The id of the stored character with {@code siyaId}, or -1. */
    public static long characterIdOf(String siyaId) {
        for (Map.Entry<Long, JsonObject> e : ViewsStubServer.characters.entrySet()) {
            JsonElement taken = e.getValue().get("siyaId");
            if (taken != null && !taken.isJsonNull() && taken.getAsString().equals(siyaId)) {
                return e.getKey();
            }
        }
        return -1;
    }

    /** The stored character (as the server keeps it), or null. */
    public static JsonObject character(long id) {
        return ViewsStubServer.characters.get(id);
    }

    /** An ID is free when it is 4 to 20 letters, digits or underscores and no character has it (case ignored). */
    private static JsonObject checkSiyaId(JsonObject body) {
        checkFree(ViewsStubServer.str(body, "siyaId"));
        return ViewsStubServer.ok(null);
    }

    private static void checkFree(String siyaId) {
        if (siyaId == null || !siyaId.matches("[A-Za-z0-9_]{4,20}")) {
            throw new ViewsStubServer.StubError("VC101", "the ID must be 4 to 20 letters, digits or _");
        }
        for (JsonObject c : ViewsStubServer.characters.values()) {
            JsonElement taken = c.get("siyaId");
            if (taken != null && !taken.isJsonNull() && taken.getAsString().equalsIgnoreCase(siyaId)) {
                throw new ViewsStubServer.StubError("VC102", "this ID is taken");
            }
        }
    }

    /**
     * Stores the character sent (the app's whole creation state: basic, character, greeting, overview, tags...),
     * owned by the signed-in account. A name, a free ID, a greeting and an overview are required.
     */
    private static JsonObject create(JsonObject body) {
        JsonObject basic = body.has("basic") && body.get("basic").isJsonObject() ? body.getAsJsonObject("basic") : new JsonObject();
        String name = ViewsStubServer.str(basic, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new ViewsStubServer.StubError("VC103", "the character needs a name");
        }
        String siyaId = ViewsStubServer.str(basic, "siyaId");
        checkFree(siyaId);
        for (String field : new String[] {"greeting", "overview"}) {
            String value = ViewsStubServer.str(body, field);
            if (value == null || value.trim().isEmpty()) {
                throw new ViewsStubServer.StubError("VC104", "the character needs a " + field);
            }
        }
        long id = ViewsStubServer.nextId();
        JsonObject character = body.deepCopy();
        character.addProperty("virtualCharacterId", id);
        character.addProperty("name", name.trim());
        character.addProperty("siyaId", siyaId);
        character.addProperty("followStatus", 0);
        character.addProperty("followCount", 0);
        character.addProperty("ownerId", ViewsStubServer.requireUser().get("userId").getAsLong());
        ViewsStubServer.characters.put(id, character);
        return ViewsStubServer.ok(null);
    }

    /** The character's own tags (of a stored character, by id) and the tags the server recommends. */
    private static JsonObject allTags(JsonObject body) {
        JsonArray own = new JsonArray();
        String id = ViewsStubServer.str(body, "virtualCharacterId");
        if (id != null && !id.isEmpty()) {
            JsonObject character = ViewsStubServer.characters.get(Long.parseLong(id));
            if (character == null) {
                throw new ViewsStubServer.StubError("VC404", "no such character");
            }
            if (character.has("tags") && character.get("tags").isJsonArray()) {
                own = character.getAsJsonArray("tags").deepCopy();
            }
        }
        JsonObject data = new JsonObject();
        data.add("characterSettingsTagList", own);
        data.add("recommendTagList", recommendTags.deepCopy());
        data.add("specialTagList", specialTags.deepCopy());
        return ViewsStubServer.ok(data);
    }

    /** Keeps each file part of a multipart upload; answers with one URL a file, in order. */
    private static JsonObject upload(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            throw new ViewsStubServer.StubError("FILE001", "a multipart body is expected");
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body;
        try {
            body = ex.getRequestBody().readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // ISO-8859-1 keeps one char a byte, so the offsets found in the text are byte offsets
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        List<String> parts = Arrays.asList(text.split("--" + java.util.regex.Pattern.quote(boundary)));
        for (String part : parts) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.contains("filename=")) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            if (content.isEmpty()) {
                throw new ViewsStubServer.StubError("FILE002", "the file " + fileName + " is empty");
            }
            String url = "http://files.invalid/" + ViewsStubServer.nextId() + "/" + fileName;
            uploads.put(url, content.getBytes(StandardCharsets.ISO_8859_1));
            urls.add(url);
        }
        if (urls.size() == 0) {
            throw new ViewsStubServer.StubError("FILE003", "no file in the upload");
        }
        return ViewsStubServer.ok(urls);
    }

    /** Answers with the text made from the character sent, as the generator's stream does: plain text in chunks. */
    private static JsonObject stream(HttpExchange ex, java.util.function.Function<JsonObject, String> writer) {
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject character = text.isBlank() ? new JsonObject() : com.google.gson.JsonParser.parseString(text).getAsJsonObject();
            byte[] answer = writer.apply(character).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, answer.length);
            try (java.io.OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    private static String nameOf(JsonObject character) {
        JsonObject basic = character.has("basic") && character.get("basic").isJsonObject() ? character.getAsJsonObject("basic") : new JsonObject();
        String name = ViewsStubServer.str(basic, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new ViewsStubServer.StubError("VC103", "the character needs a name");
        }
        return name.trim();
    }

    private static String settingOf(JsonObject character) {
        JsonObject inner = character.has("character") && character.get("character").isJsonObject() ? character.getAsJsonObject("character") : new JsonObject();
        String setting = ViewsStubServer.str(inner, "characterSetting");
        return setting == null ? "" : setting.trim();
    }

    private static String greetingOf(JsonObject character) {
        String setting = settingOf(character);
        return "Hello, I am " + nameOf(character) + "." + (setting.isEmpty() ? "" : " " + setting);
    }

    private static String overviewOf(JsonObject character) {
        String setting = settingOf(character);
        return nameOf(character) + (setting.isEmpty() ? " has yet to tell their story." : ": " + setting);
    }

    private static JsonObject instantReplies(JsonObject body) {
        String name = ViewsStubServer.str(body, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new ViewsStubServer.StubError("VC103", "the character needs a name");
        }
        JsonArray replies = new JsonArray();
        replies.add("Nice to meet you, " + name.trim() + "!");
        replies.add("What do you like to do, " + name.trim() + "?");
        replies.add("Tell me more about yourself.");
        return ViewsStubServer.ok(replies);
    }

    /** A voice for the text; its length follows the text's (about two words a second). */
    private static JsonObject tts(JsonObject body) {
        String text = ViewsStubServer.str(body, "text");
        if (text == null || text.trim().isEmpty()) {
            throw new ViewsStubServer.StubError("TTS001", "nothing to speak");
        }
        JsonObject voice = new JsonObject();
        voice.addProperty("voiceUrl", "http://files.invalid/tts/" + ViewsStubServer.nextId() + ".mp3");
        voice.addProperty("audioDuration", Math.max(1, text.trim().split("\\s+").length / 2));
        return ViewsStubServer.ok(voice);
    }

    /** Changes what is sent of a stored character: its name (which may not be emptied) and its avatar. */
    private static JsonObject updateNameAndAvatar(JsonObject body) {
        String id = ViewsStubServer.str(body, "virtualCharacterId");
        JsonObject character = id == null ? null : ViewsStubServer.characters.get(Long.parseLong(id));
        if (character == null) {
            throw new ViewsStubServer.StubError("VC404", "no such character");
        }
        JsonObject basic = character.has("basic") && character.get("basic").isJsonObject() ? character.getAsJsonObject("basic") : new JsonObject();
        if (body.has("name")) {
            String name = ViewsStubServer.str(body, "name");
            if (name == null || name.trim().isEmpty()) {
                throw new ViewsStubServer.StubError("VC103", "the character needs a name");
            }
            character.addProperty("name", name.trim());
            basic.addProperty("name", name.trim());
        }
        String avatar = ViewsStubServer.str(body, "avatarUrl");
        if (avatar != null) {
            basic.addProperty("avatarUrl", avatar);
        }
        character.add("basic", basic);
        return ViewsStubServer.ok(null);
    }

    private static JsonObject aiPictureList() {
        JsonArray rows = new JsonArray();
        synchronized (aiPictures) {
            for (JsonObject picture : aiPictures.values()) {
                rows.add(picture.deepCopy());
            }
        }
        JsonObject page = new JsonObject();
        page.add("rows", rows);
        page.addProperty("total", rows.size());
        return page;
    }

    private static JsonObject deleteAiPicture(JsonObject body) {
        String syncId = ViewsStubServer.str(body, "syncId");
        synchronized (aiPictures) {
            if (syncId == null || aiPictures.remove(syncId) == null) {
                throw new ViewsStubServer.StubError("AI404", "no such picture");
            }
        }
        return ViewsStubServer.ok(null);
    }

    /** A description of the character's look, made from its name and inner setting. */
    private static String lookOf(JsonObject character) {
        String setting = settingOf(character);
        return "A portrait of " + nameOf(character) + (setting.isEmpty() ? "" : ", " + setting);
    }

    /**
     * Paints a picture from a description of the look (no model paints it: the picture is a new file name); the
     * picture is kept in the server's cache of the user's pictures, where the show room finds it.
     */
    private static JsonObject paint(JsonObject body) {
        String describe = ViewsStubServer.str(body, "describe");
        if (describe == null || describe.trim().isEmpty()) {
            throw new ViewsStubServer.StubError("AI101", "a description of the look is needed");
        }
        long id = ViewsStubServer.nextId();
        JsonObject picture = new JsonObject();
        picture.addProperty("id", String.valueOf(id));
        picture.addProperty("syncId", "sync-" + id);
        picture.addProperty("promptId", "prompt-" + id);
        picture.addProperty("provider", String.valueOf(ViewsStubServer.str(body, "styleName")));
        JsonArray urls = new JsonArray();
        urls.add("http://files.invalid/" + id + "/painting.png");
        picture.add("awsImageUrls", urls);
        synchronized (aiPictures) {
            aiPictures.put("sync-" + id, picture);
        }
        return ViewsStubServer.ok(picture.deepCopy());
    }

    /** The body styles the server paints in: id, name, the name shown. */
    private static final String[][] BODY_STYLES = {{"1", "anime", "Anime"}, {"2", "realistic", "Realistic"}, {"3", "ink", "Ink"}};

    private static JsonObject bodyStyles() {
        JsonArray list = new JsonArray();
        for (String[] style : BODY_STYLES) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(style[0]));
            row.addProperty("styleName", style[1]);
            row.addProperty("styleNameShow", style[2]);
            row.addProperty("styleImageUrl", "http://files.invalid/styles/" + style[1] + ".png");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    // The types the server offers a virtual character: name, value (its role type) and a line on it;
    // type 5 is the one whose name the user types
    private static final String[][] ROLE_TYPES = {
            {"1", "Original", "A character of your own"},
            {"2", "Anime", "From anime and manga"},
            {"3", "Game", "From a game"},
            {"4", "Film and TV", "From a film or a series"},
            {"5", "Custom", "Name the type yourself"},
    };

    private static JsonArray roleTypes() {
        JsonArray rows = new JsonArray();
        for (String[] type : ROLE_TYPES) {
            JsonObject row = new JsonObject();
            row.addProperty("value", type[0]);
            row.addProperty("name", type[1]);
            row.addProperty("desc", type[2]);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Keeps a whole character sent by its edit page: its basic details, inner setting, voice, greeting, overview
     * and tags. As at creation, a name, a greeting and an overview are required; the ID stays the one it has.
     */
    private static JsonObject updateWhole(JsonObject body) {
        String id = ViewsStubServer.str(body, "virtualCharacterId");
        JsonObject character = id == null ? null : ViewsStubServer.characters.get(Long.parseLong(id));
        if (character == null) {
            throw new ViewsStubServer.StubError("VC404", "no such character");
        }
        JsonObject basic = body.getAsJsonObject("basic").deepCopy();
        String name = ViewsStubServer.str(basic, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new ViewsStubServer.StubError("VC103", "the character needs a name");
        }
        for (String field : new String[] {"greeting", "overview"}) {
            String value = ViewsStubServer.str(body, field);
            if (value == null || value.trim().isEmpty()) {
                throw new ViewsStubServer.StubError("VC104", "the character needs a " + field);
            }
        }
        JsonElement siyaId = character.has("basic") && character.get("basic").isJsonObject()
                ? character.getAsJsonObject("basic").get("siyaId") : character.get("siyaId");
        if (siyaId != null && !siyaId.isJsonNull()) {
            basic.add("siyaId", siyaId);
        }
        basic.addProperty("name", name.trim());
        character.add("basic", basic);
        character.addProperty("name", name.trim());
        for (String field : new String[] {"character", "voice", "greeting", "overview", "tags"}) {
            if (body.has(field)) {
                character.add(field, body.get(field).deepCopy());
            } else {
                character.remove(field);
            }
        }
        return ViewsStubServer.ok(null);
    }

    /**
     * Changes a stored character: the cultivation settings sent are kept (HumanRoutes.cultivate); a whole character
     * sent by its edit page replaces it; otherwise the inner setting sent without its basic details (its fields
     * replace those it had; a setting is required) and its tags are stored, then what else is sent (name, avatar).
     */
    private static JsonObject update(JsonObject body) {
        HumanRoutes.cultivate(body);
        if (body.has("basic") && body.get("basic").isJsonObject()) {
            return updateWhole(body);
        }
        if (!body.has("basic") && body.has("character") && body.get("character").isJsonObject()) {
            String id = ViewsStubServer.str(body, "virtualCharacterId");
            JsonObject character = id == null ? null : ViewsStubServer.characters.get(Long.parseLong(id));
            if (character == null) {
                throw new ViewsStubServer.StubError("VC404", "no such character");
            }
            JsonObject sent = body.getAsJsonObject("character");
            String setting = ViewsStubServer.str(sent, "characterSetting");
            if (setting == null || setting.trim().isEmpty()) {
                throw new ViewsStubServer.StubError("VC105", "the character needs an inner setting");
            }
            JsonObject inner = character.has("character") && character.get("character").isJsonObject() ? character.getAsJsonObject("character") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                inner.add(e.getKey(), e.getValue().deepCopy());
            }
            character.add("character", inner);
            if (body.has("tags") && body.get("tags").isJsonArray()) {
                character.add("tags", body.get("tags").deepCopy());
            }
        }
        return updateNameAndAvatar(body);
    }

    /** An inner setting made from the character's name, role types and kind. */
    private static String settingWrittenFor(JsonObject character) {
        JsonObject inner = character.has("character") && character.get("character").isJsonObject() ? character.getAsJsonObject("character") : new JsonObject();
        StringBuilder roles = new StringBuilder();
        if (inner.has("roleList") && inner.get("roleList").isJsonArray()) {
            for (JsonElement role : inner.getAsJsonArray("roleList")) {
                String desc = role.isJsonObject() ? ViewsStubServer.str(role.getAsJsonObject(), "roleDesc") : null;
                if (desc != null && !desc.trim().isEmpty()) {
                    roles.append(roles.length() == 0 ? "" : ", ").append(desc.trim());
                }
            }
        }
        String kind = ViewsStubServer.str(inner, "rolePropertyDesc");
        return nameOf(character) + " is " + (roles.length() == 0 ? "a companion" : roles)
                + (kind == null || kind.trim().isEmpty() ? "" : " of the " + kind.trim() + " kind") + ".";
    }
}
