/*
 * Stand-in for the Views app backend's endpoints of the human module (explore tags, the humans of a tag, banners,
 * search by name or id, a human's bond), registered on ViewsStubServer. The humans are ViewsStubServer's characters; a human is
 * listed under a tag when its "tags" hold the tag's name, and every human is listed under the permanent tag.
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

final class HumanRoutes {
    /** The explore tags: name, font colour, ball colours, whether every human is listed under it. */
    private static final String[][] TAGS = {
            {"1", "Popular", "#FFFFFFFF", "#FF9B7BFF", "true"},
            {"2", "Romance", "#FFFFC0CB", "#FFFF6B9A", "false"},
            {"3", "Adventure", "#FFB0E0FF", "#FF3FA9F5", "false"},
            {"4", "Anime", "#FFFFE08A", "#FFFFB020", "false"},
    };

    /** The bond of each human, by its id: the fields last saved. */
    private static final Map<String, JsonObject> bonds = new ConcurrentHashMap<>();

    private HumanRoutes() {
    }

    public static void register() {
        ViewsStubServer.route("/siya/explore/home/tag/list", body -> ViewsStubServer.ok(tags()));
        ViewsStubServer.route("/siya/explore/home/vc/list", body -> ViewsStubServer.ok(page(humansOfTag(ViewsStubServer.str(body, "tagId")), body)));
        ViewsStubServer.route("/siya/banner/list", body -> ViewsStubServer.ok(new JsonArray()));
        ViewsStubServer.route("/siya/virtualcharacter/search", body -> ViewsStubServer.ok(page(search(ViewsStubServer.str(body, "keyword")), body)));
        ViewsStubServer.route("/siya/gravitation/get", body -> ViewsStubServer.ok(bond(body)));
        ViewsStubServer.route("/siya/gravitation/set", HumanRoutes::saveBond);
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
        for (String field : new String[] {"howMeet", "eventTogether", "moreCustomize"}) {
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

    private static List<JsonObject> humansOfTag(String tagId) {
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
            row.addProperty("virtualCharacterId", row.get("virtualCharacterId").getAsString());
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
}
