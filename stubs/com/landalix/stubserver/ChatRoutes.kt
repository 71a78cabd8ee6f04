/*
 * Stand-in for the chat part of the Compose app's backend (the `core/v1/contexts`, `core/v1/chat/...`,
 * `core/v1/context/intimacy/...` and `core/v1/agent/block/...` endpoints of
 * com.landalix.features.chat.data.api.ChatApi), which can't be had here. Keeps each account's contexts, their
 * messages and settings in memory and computes every answer from the requests; the streamed reply (server-sent
 * events) is a deterministic echo of the user's message, cut into one event per word. Intimacy is AgentRoutes' (one
 * state per user and agent): each chat adds to it, and levels are locked and unlocked there through the context.
 */
package com.landalix.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.URLDecoder

object ChatRoutes {

    class Record(
        val id: String, val msgId: String, val contextId: String, val agentId: String, val roleType: Int,
        val content: String, val contentType: Int, val imageUrls: List<String>, val voiceUrl: String?,
        val createTime: Long,
    )

    class Context(
        val id: String, val owner: String, val agentId: String, var agentName: String, val createdAt: Long,
        var settings: JsonObject = JsonObject(emptyMap()), var subAgentIds: List<String> = emptyList(),
    )

    private val json = Json { ignoreUnknownKeys = true }
    private val contexts = LinkedHashMap<String, Context>()
    private val records = mutableListOf<Record>()
    /** Names of agents known to the chat side; an unknown agent is shown as "Agent <id>". */
    val agentNames = mutableMapOf<String, String>()
    private var seq = 0L

    /** Read-only views for tests. */
    fun messages(contextId: String): List<Record> = synchronized(this) { records.filter { it.contextId == contextId } }
    fun settings(contextId: String): JsonObject? = synchronized(this) { contexts[contextId]?.settings }
    fun subAgentIds(contextId: String): List<String>? = synchronized(this) { contexts[contextId]?.subAgentIds }

    /** A message the conversation already holds on the server (roleType 0 user, 1 agent); returns its record id. */
    fun addRecord(contextId: String, roleType: Int, content: String): String = synchronized(this) {
        val c = contexts.getValue(contextId)
        val id = nextId("r-")
        records += Record(id, "m-$id", contextId, c.agentId, roleType, content, 0, emptyList(), null, System.currentTimeMillis() + seq)
        id
    }

    /** Opens (or finds) the conversation of account [owner] with an agent, as the app's "chat with this agent" does. */
    fun openContext(owner: String, agentId: String, agentName: String): String = synchronized(this) {
        agentNames[agentId] = agentName
        contextOf(owner, agentId)
            ?: Context((1000 + ++seq).toString(), owner, agentId, agentName, System.currentTimeMillis()).also { contexts[it.id] = it }.id
    }

    /** The id of [owner]'s conversation with [agentId], if there is one. */
    fun contextOf(owner: String, agentId: String): String? =
        synchronized(this) { contexts.values.firstOrNull { it.owner == owner && it.agentId == agentId }?.id }

    fun reset() = synchronized(this) {
        contexts.clear(); records.clear(); agentNames.clear(); seq = 0
    }

    private fun ok(data: JsonElement = JsonObject(emptyMap())) = StubResponse(200, buildJsonObject {
        put("code", 200); put("message", "success"); put("data", data); put("success", true)
    }.toString())

    private fun fail(status: Int, message: String) = StubResponse(status, buildJsonObject {
        put("code", status); put("message", message); put("data", JsonNull); put("success", false)
    }.toString())

    private fun body(req: StubRequest): JsonObject =
        if (req.body.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(req.body).jsonObject

    private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun nextId(prefix: String) = "$prefix${++seq}"

    private fun context(id: String): Context? = contexts[id]

    private fun contextJson(c: Context): JsonObject {
        val last = records.lastOrNull { it.contextId == c.id }
        return buildJsonObject {
            put("id", c.id)
            put("title", c.agentName)
            put("mainAgent", buildJsonObject { put("agentId", c.agentId); put("name", c.agentName) })
            put("patternType", "single")
            put("lastChatRecordId", last?.id)
            put("lastMsgId", last?.msgId)
            put("lastMessage", last?.content)
            put("lastMessageTime", (last?.createTime ?: c.createdAt).toString())
            put("enablePin", c.settings["enablePin"]?.jsonPrimitive?.booleanOrNull ?: false)
        }
    }

    private fun recordJson(r: Record) = buildJsonObject {
        put("id", r.id); put("msgId", r.msgId); put("contextId", r.contextId); put("sessionId", "s-${r.contextId}")
        put("agentId", r.agentId); put("roleType", r.roleType); put("sourceType", 0); put("content", r.content)
        put("contentType", r.contentType)
        put("imageUrls", buildJsonArray { r.imageUrls.forEach { add(JsonPrimitive(it)) } })
        put("voiceUrl", r.voiceUrl); put("createTime", r.createTime.toString())
    }

    /** The reply the stand-in agent gives: the user's words echoed back, one event per word. */
    fun replyWords(message: String, imageCount: Int, hasVoice: Boolean): List<String> {
        val words = message.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val said = buildList {
            add("You said:")
            addAll(words)
            if (imageCount > 0) add("($imageCount image${if (imageCount > 1) "s" else ""})")
            if (hasVoice) add("(voice)")
        }
        return said.mapIndexed { i, w -> if (i == 0) w else " $w" }
    }

    private fun sse(event: JsonObject, id: Int) = "id:$id\nevent:message\ndata:$event\n\n"

    fun register() {
        StubServer.route("GET", "core/v1/contexts") { req ->
            synchronized(this) {
                val page = req.query["pageNum"]?.toIntOrNull() ?: 1
                val size = req.query["pageSize"]?.toIntOrNull() ?: 20
                val me = AuthRoutes.callerOf(req)
                val all = contexts.values.filter { it.owner == me }.sortedByDescending { c ->
                    records.lastOrNull { it.contextId == c.id }?.createTime ?: c.createdAt
                }
                val slice = all.drop((page - 1) * size).take(size)
                StubResponse(200, buildJsonObject {
                    put("code", 200); put("message", "success"); put("success", true)
                    put("data", buildJsonObject {
                        put("current", page); put("total", all.size); put("size", size)
                        put("pages", (all.size + size - 1) / size)
                        put("records", JsonArray(slice.map { contextJson(it) }))
                    })
                }.toString())
            }
        }

        StubServer.route("POST", "core/v1/contexts") { req ->
            synchronized(this) {
                val b = body(req)
                val agentId = b.str("mainAgentId") ?: return@synchronized fail(400, "mainAgentId missing")
                // Blocking an agent is kept by UserRoutes (core/v1/agent/block/{agentId} is served there).
                if (AuthRoutes.accountOf(req)?.let { agentId in UserRoutes.blockedOf(it.id) } == true) return@synchronized fail(403, "agent blocked")
                val owner = AuthRoutes.callerOf(req)
                val existing = contextOf(owner, agentId)?.let { contexts[it] }
                val c = existing ?: Context((1000 + ++seq).toString(), owner, agentId, agentNames[agentId] ?: "Agent $agentId",
                    System.currentTimeMillis(), subAgentIds = (b["subAgentIds"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty())
                    .also { contexts[it.id] = it }
                StubResponse(200, buildJsonObject {
                    put("code", 200); put("message", "success"); put("success", true)
                    put("data", buildJsonObject {
                        put("id", c.id); put("userId", owner)
                        put("sessionInfos", buildJsonObject { put(agentId, buildJsonObject { put("sessionId", "s-${c.id}") }) })
                        put("isNewContext", existing == null); put("isContainsNewSession", existing == null)
                    })
                }.toString())
            }
        }

        StubServer.route("DELETE", "core/v1/contexts/{contextId}") { req ->
            synchronized(this) {
                val id = req.params.getValue("contextId")
                if (contexts.remove(id) == null) return@synchronized fail(404, "no such context")
                records.removeAll { it.contextId == id }
                ok()
            }
        }

        StubServer.route("POST", "core/v1/chat/detail") { req ->
            synchronized(this) {
                val c = context(body(req).str("contextId").orEmpty()) ?: return@synchronized fail(404, "no such context")
                val s = c.settings
                StubResponse(200, buildJsonObject {
                    put("code", 200); put("message", "success"); put("success", true)
                    put("data", buildJsonObject {
                        put("contextId", c.id)
                        put("agent", buildJsonObject {
                            put("agentId", c.agentId); put("agentCode", "A${c.agentId}"); put("name", c.agentName)
                            put("avatar", ""); put("scene", JsonNull); put("greeting", JsonNull)
                            put("category", JsonNull); put("customRole", JsonNull)
                        })
                        put("intimacy", AgentRoutes.chatIntimacy(c.owner, c.agentId))
                        put("settings", buildJsonObject {
                            put("enablePin", s["enablePin"] ?: JsonPrimitive(false))
                            put("respondSettingId", s.str("respondSettingId")?.toLongOrNull() ?: 0L)
                            put("enableNaturalChat", s["enableNaturalChat"] ?: JsonPrimitive(false))
                            put("enableFullScreen", s["enableFullScreen"] ?: JsonPrimitive(false))
                            put("enablePointDeductionTips", s["enablePointDeductionTips"] ?: JsonPrimitive(false))
                            put("enableSavingMode", s["enableSavingMode"] ?: JsonPrimitive(false))
                            put("chatInstructions", s["chatInstructions"] ?: JsonArray(emptyList()))
                            put("bondsSettings", s["bondsSettings"] ?: JsonNull)
                            put("chatInstructionsMaxCount", s["chatInstructionsMaxCount"] ?: JsonPrimitive(10))
                            put("chatBackgroundImgUrl", s["chatBackgroundImgUrl"] ?: JsonNull)
                            put("modelSettings", JsonNull)
                        })
                    })
                }.toString())
            }
        }

        StubServer.route("POST", "core/v1/chat/settings/set") { req ->
            synchronized(this) {
                val b = body(req)
                val c = context(b.str("contextId").orEmpty()) ?: return@synchronized fail(404, "no such context")
                c.settings = b
                StubResponse(200, buildJsonObject {
                    put("code", 200); put("message", "success"); put("success", true)
                    put("data", buildJsonObject { put("contextId", c.id) })
                }.toString())
            }
        }

        StubServer.route("POST", "core/v1/chat/records") { req ->
            synchronized(this) {
                val b = body(req)
                val contextId = b.str("contextId").orEmpty()
                if (context(contextId) == null) return@synchronized fail(404, "no such context")
                val pageSize = b.str("pageSize")?.toIntOrNull() ?: 50
                val desc = (b.str("sortOrder") ?: "desc") == "desc"
                val all = records.filter { it.contextId == contextId }.let { if (desc) it.reversed() else it }
                val startId = b.str("startId")
                val from = if (startId == null) all else all.dropWhile { it.id != startId }.drop(1)
                val page = from.take(pageSize)
                StubResponse(200, buildJsonObject {
                    put("code", 200); put("message", "success"); put("success", true)
                    put("data", buildJsonObject {
                        put("current", 1); put("total", all.size.toLong()); put("size", page.size)
                        put("records", JsonArray(page.map { recordJson(it) })); put("pages", 1)
                    })
                }.toString())
            }
        }

        StubServer.route("DELETE", "core/v1/chat/records") { req ->
            synchronized(this) {
                val msgId = req.body.split('&').map { it.split('=', limit = 2) }
                    .firstOrNull { it[0] == "msgId" }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
                    ?: return@synchronized fail(400, "msgId missing")
                if (!records.removeAll { it.msgId == msgId || it.id == msgId }) return@synchronized fail(404, "no such message")
                ok()
            }
        }

        StubServer.route("POST", "core/v1/chat/initialize") { req ->
            synchronized(this) {
                val c = context(body(req).str("contextId").orEmpty()) ?: return@synchronized fail(404, "no such context")
                records.removeAll { it.contextId == c.id }
                AgentRoutes.clearIntimacy(c.owner, c.agentId)
                ok()
            }
        }

        StubServer.route("POST", "core/v1/context/intimacy/level/lock") { req ->
            synchronized(this) {
                val b = body(req)
                val c = context(b.str("contextId").orEmpty()) ?: return@synchronized fail(404, "no such context")
                val intimacyId = b.str("intimacyId") ?: return@synchronized fail(400, "intimacyId missing")
                if (!AgentRoutes.lockLevel(c.owner, c.agentId, intimacyId)) return@synchronized fail(404, "no such intimacy level")
                ok(buildJsonObject { put("timestamp", System.currentTimeMillis()); put("message", "locked $intimacyId") })
            }
        }

        StubServer.route("POST", "core/v1/context/intimacy/level/unlock/{contextId}") { req ->
            synchronized(this) {
                val c = context(req.params.getValue("contextId")) ?: return@synchronized fail(404, "no such context")
                AgentRoutes.lockLevel(c.owner, c.agentId, null)
                ok(buildJsonObject { put("timestamp", System.currentTimeMillis()); put("message", "unlocked") })
            }
        }

        StubServer.route("POST", "core/v1/chat/stream") { req ->
            synchronized(this) {
                val b = body(req)
                val contextId = b.str("contextId").orEmpty()
                val c = context(contextId) ?: return@synchronized fail(404, "no such context")
                val msgId = b.str("msgId") ?: return@synchronized fail(400, "msgId missing")
                val message = b.str("message").orEmpty()
                val images = (b["imageUrls"] as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()
                val voice = b.str("voiceUrl")
                val now = System.currentTimeMillis()
                records += Record(nextId("r-"), msgId, contextId, c.agentId, 0, message, 0, images, voice, now)
                val words = replyWords(message, images.size, voice != null)
                val reply = words.joinToString("")
                val agentMsgId = "$msgId-reply"
                records += Record(nextId("r-"), agentMsgId, contextId, c.agentId, 1,
                    buildJsonObject {
                        put("replies", buildJsonArray { add(buildJsonObject { put("content", reply); put("type", "DIALOGUE") }) })
                    }.toString(), 1, emptyList(), null, now + 1)
                AgentRoutes.recordChat(c.owner, c.agentId, 1)
                fun event(type: String, text: String?, extra: JsonObject.() -> JsonObject = { this }) = buildJsonObject {
                    put("msgId", agentMsgId); put("agentId", c.agentId); put("sessionId", "s-${c.id}")
                    put("contextId", c.id); put("message", text); put("messageType", type); put("success", true)
                }.extra()
                val out = StringBuilder()
                var n = 0
                words.forEach { out.append(sse(event("DIALOGUE", it), ++n)) }
                out.append(sse(JsonObject(event("INTIMACY_CHANGE", null) + ("intimacyChange" to JsonPrimitive(1))), ++n))
                StubResponse(200, out.toString(), "text/event-stream")
            }
        }
    }
}
