/*
 * Stand-in for the Views app backend's endpoints of the create module (the character types and language styles to
 * choose from, the check that a character ID is free), registered on ViewsStubServer. IDs are checked against
 * ViewsStubServer's characters.
 */
package com.teltero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class CreateRoutes {
    /** The language styles a character can be given: name and value. */
    private static final String[] STYLES = {"Gentle", "Humorous", "Cool", "Passionate"};

    private CreateRoutes() {
    }

    public static void register() {
        ViewsStubServer.route("/siya/virtualcharacter/type/list", body -> ViewsStubServer.ok(styles()));
        ViewsStubServer.route("/siya/virtualcharacter/checksiyaid", CreateRoutes::checkSiyaId);
    }

    private static JsonArray styles() {
        JsonArray out = new JsonArray();
        for (String s : STYLES) {
            JsonObject style = new JsonObject();
            style.addProperty("name", s);
            style.addProperty("value", s.toLowerCase(Locale.ROOT));
            out.add(style);
        }
        return out;
    }

    /** An ID is free when it is 4 to 20 letters, digits or underscores and no character has it (case ignored). */
    private static JsonObject checkSiyaId(JsonObject body) {
        String siyaId = ViewsStubServer.str(body, "siyaId");
        if (siyaId == null || !siyaId.matches("[A-Za-z0-9_]{4,20}")) {
            throw new ViewsStubServer.StubError("VC101", "the ID must be 4 to 20 letters, digits or _");
        }
        for (JsonObject c : ViewsStubServer.characters.values()) {
            JsonElement taken = c.get("siyaId");
            if (taken != null && !taken.isJsonNull() && taken.getAsString().equalsIgnoreCase(siyaId)) {
                throw new ViewsStubServer.StubError("VC102", "this ID is taken");
            }
        }
        return ViewsStubServer.ok(null);
    }
}
