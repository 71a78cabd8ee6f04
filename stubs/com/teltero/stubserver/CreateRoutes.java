/*
 * Stand-in for the Views app backend's endpoint of the create module that checks that a character ID is free,
 * registered on ViewsStubServer. IDs are checked against ViewsStubServer's characters.
 */
package com.teltero.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CreateRoutes {
    private CreateRoutes() {
    }

    public static void register() {
        ViewsStubServer.route("/siya/virtualcharacter/checksiyaid", CreateRoutes::checkSiyaId);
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
