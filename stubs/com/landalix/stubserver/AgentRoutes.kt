/*
 * Stand-in for the agent endpoints of the Compose app's backend (features.agent: AgentDiscoverApi, AgentCreateApi,
 * AgentDetailApi), which can't be had here. Keeps agents, discover tags, banners, character books, intimacy and
 * diamond-star applications in memory and computes each answer from the request. The caller is the signed-in account
 * of its Authorization header (AuthRoutes), or "guest": the owner of the agents it creates. Intimacy is kept here per
 * user and agent, for the agent pages and the chats alike (ChatRoutes adds each chat and locks levels through it);
 * the user's chat context with an agent is ChatRoutes'.
 */
package com.landalix.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object AgentRoutes {

    class StoredAgent(
        val id: String,
        var body: JsonObject,
        val ownerId: String,
        val createdAt: Long,
        var discoverTagIds: Set<String>,
        var isDiamondStar: Boolean = false,
        var chatCount: Int = 0,
    )

    class BookEntry(val id: String, var itemName: String, var desc: String, var visibility: Int)

    class IntimacyLevel(val id: String, val name: String, val value: Int, val threshold: Int)

    private val lock = Any()
    private var nextId = 1000L
    val agents = linkedMapOf<String, StoredAgent>()
    val discoverTags = linkedMapOf<String, String>()
    private val recommendTags = linkedMapOf<String, String>()
    private val banners = mutableListOf<JsonObject>()
    private val books = mutableMapOf<String, MutableList<BookEntry>>()
    private val levels = mutableListOf<IntimacyLevel>()
    /** (user, agent) -> intimacy score, locked level id. */
    private val scores = mutableMapOf<Pair<String, String>, Int>()
    private val lockedLevel = mutableMapOf<Pair<String, String>, String>()
    private val diamondApplications = mutableMapOf<String, JsonObject>()

    const val MAX_CHARACTER_BOOKS = 10
    private val json = Json { ignoreUnknownKeys = true }

    /** Clears the state and puts back the starting records (discover tags, banners, a few public agents). */
    fun reset() = synchronized(lock) {
        agents.clear(); discoverTags.clear(); recommendTags.clear(); banners.clear(); books.clear()
        levels.clear(); scores.clear(); lockedLevel.clear(); diamondApplications.clear()
        nextId = 1000L
        discoverTags["1"] = "Popular"; discoverTags["2"] = "Romance"; discoverTags["3"] = "Adventure"
        recommendTags["11"] = "Gentle"; recommendTags["12"] = "Funny"; recommendTags["13"] = "Mysterious"
        banners += buildJsonObject {
            put("title", "New agents"); put("content", "Meet the newest agents"); put("coverImg", "")
            put("jumpType", 0); put("jumpLink", "https://example.invalid/news")
        }
        listOf("Luna" to setOf("1", "2"), "Orion" to setOf("1", "3"), "Mira" to setOf("2")).forEach { (name, tags) ->
            val id = newId()
            agents[id] = StoredAgent(id, agentBody(id, "${name.lowercase()}$id", name, 0), "system", nextId, tags)
        }
        listOf("Stranger" to 0, "Friend" to 100, "Close friend" to 500, "Soulmate" to 2000).forEachIndexed { i, (n, t) ->
            levels += IntimacyLevel("lvl${i + 1}", n, i + 1, t)
        }
    }

    init { reset() }

    fun register() {
        // Specific paths first: "core/v1/agents/{id}" would also match them.
        StubServer.route("POST", "core/v1/agent/discover") { discover(it) }
        StubServer.route("GET", "core/v1/agent/discover/tags") {
            ok(synchronized(lock) { JsonArray(discoverTags.map { (id, name) -> idName(id, name) }) })
        }
        StubServer.route("POST", "core/v1/agents/search") { search(it) }
        StubServer.route("GET", "core/v1/agents/recommend-tags") {
            ok(synchronized(lock) { JsonArray(recommendTags.map { (id, name) -> idName(id, name) }) })
        }
        StubServer.route("GET", "core/v1/agents/validate-agent-code") { req ->
            val code = req.query["agentCode"].orEmpty()
            val used = synchronized(lock) { agents.values.any { it.body.str("agentCode") == code } }
            if (used) ok(JsonPrimitive(false), message = "agent code already used") else ok(JsonPrimitive(true))
        }
        StubServer.route("GET", "core/v1/agents/review/{id}") { review(it) }
        StubServer.route("GET", "system/v1/banners") { ok(synchronized(lock) { JsonArray(banners.toList()) }) }
        StubServer.route("POST", "core/v1/agents") { create(it) }
        StubServer.route("GET", "core/v1/agents/{id}") { req ->
            val a = synchronized(lock) { agents[req.params["id"]] } ?: return@route fail(404, "agent not found")
            ok(a.body)
        }
        StubServer.route("PUT", "core/v1/agents/{id}") { update(it) }

        StubServer.route("GET", "core/v1/context/intimacy/{agentId}") { intimacy(it) }
        StubServer.route("POST", "core/v1/context/intimacy/level/lock/{agentId}") { req ->
            val body = parse(req.body)
            val agentId = req.params.getValue("agentId")
            val intimacyId = body.str("intimacyId") ?: return@route fail(400, "intimacyId required")
            if (!lockLevel(user(req), agentId, intimacyId)) return@route fail(404, "no such intimacy level")
            ok(JsonObject(emptyMap()))
        }
        // Unlocking (core/v1/context/intimacy/level/unlock/{contextId}) is served by ChatRoutes, which holds the contexts.
        StubServer.route("GET", "core/v1/character-book/{agentId}") { req ->
            ok(synchronized(lock) { JsonArray(books[req.params["agentId"]].orEmpty().map { bookJson(it) }) })
        }
        StubServer.route("POST", "core/v1/agent/character-books") { req ->
            val b = parse(req.body)
            val agentId = b.str("agentId").orEmpty()
            synchronized(lock) {
                val a = agents[agentId] ?: return@route fail(404, "agent not found")
                if (a.ownerId != user(req)) return@route fail(403, "not the owner")
                val list = books.getOrPut(agentId) { mutableListOf() }
                if (list.size >= MAX_CHARACTER_BOOKS) return@route fail(400, "character book limit reached")
                val e = BookEntry(newId(), b.str("itemName").orEmpty(), b.str("desc").orEmpty(), b.int("visibility") ?: 0)
                list += e
                ok(bookJson(e))
            }
        }
        StubServer.route("PUT", "core/v1/agent/character-books") { req ->
            val b = parse(req.body)
            synchronized(lock) {
                val e = books[b.str("agentId")]?.firstOrNull { it.id == b.str("characterBookId") }
                    ?: return@route fail(404, "entry not found")
                e.itemName = b.str("itemName").orEmpty(); e.desc = b.str("desc").orEmpty(); e.visibility = b.int("visibility") ?: 0
                ok(bookJson(e))
            }
        }
        StubServer.route("DELETE", "core/v1/agent/character-books") { req ->
            synchronized(lock) {
                val list = books[req.query["agentId"]]
                val e = list?.firstOrNull { it.id == req.query["characterBookId"] } ?: return@route fail(404, "entry not found")
                list.remove(e)
                ok(bookJson(e))
            }
        }

        StubServer.route("GET", "user/v1/credits/agent/{agentId}") { req ->
            val a = synchronized(lock) { agents[req.params["agentId"]] } ?: return@route fail(404, "agent not found")
            val applied = synchronized(lock) { diamondApplications.containsKey(a.id) }
            val earned = a.chatCount * 10
            ok(buildJsonObject {
                put("status", if (a.isDiamondStar) 2 else if (applied) 1 else 0)
                put("earnedCredits", earned)
                put("awardCreditsLimit", 1000)
                put("pendingCredits", if (a.isDiamondStar) 0 else earned)
                put("nonJoinedCreditsLimit", 100)
                put("canJoin", if (!a.isDiamondStar && !applied && a.ownerId == user(req)) 1 else 0)
            })
        }
        StubServer.route("POST", "user/v1/credits/diamond-star/apply") { req ->
            val b = parse(req.body)
            val agentId = b.str("agentId").orEmpty()
            synchronized(lock) {
                val a = agents[agentId] ?: return@route fail(404, "agent not found")
                if (a.ownerId != user(req)) return@route fail(403, "not the owner")
                if (diamondApplications.containsKey(agentId)) return@route fail(400, "already applied")
                val record = buildJsonObject {
                    put("id", newId()); put("agentId", agentId); put("userId", user(req)); put("status", "PENDING")
                    put("reason", b["reason"] ?: JsonNull); put("reviewNote", JsonNull)
                    put("createdAt", java.time.Instant.now().toString()); put("reviewedAt", JsonNull)
                }
                diamondApplications[agentId] = record
                ok(record)
            }
        }
    }

    /** Read-only view for tests: an agent's character book as kept here. */
    fun characterBook(agentId: String): List<BookEntry> = synchronized(lock) { books[agentId].orEmpty().toList() }

    /** A chat of [userId] with [agentId] (ChatRoutes): it adds intimacy points. */
    fun recordChat(userId: String, agentId: String, points: Int) = synchronized(lock) {
        val key = userId to agentId
        scores[key] = (scores[key] ?: 0) + points
        agents[agentId]?.let { it.chatCount++ }
    }

    /** [userId]'s chat with [agentId] started over: the intimacy points are gone. */
    fun clearIntimacy(userId: String, agentId: String) = synchronized(lock) { scores.remove(userId to agentId) }

    /** Locks [userId]'s intimacy with [agentId] at level [intimacyId], or unlocks it (null); false for no such level. */
    fun lockLevel(userId: String, agentId: String, intimacyId: String?): Boolean = synchronized(lock) {
        val key = userId to agentId
        when {
            intimacyId == null -> lockedLevel.remove(key)
            levels.none { it.id == intimacyId } -> return false
            else -> lockedLevel[key] = intimacyId
        }
        true
    }

    /** [userId]'s intimacy with [agentId] as a chat shows it: the level reached (or the locked one) and the score. */
    fun chatIntimacy(userId: String, agentId: String): JsonObject = synchronized(lock) {
        val key = userId to agentId
        val score = scores[key] ?: 0
        val level = lockedLevel[key]?.let { id -> levels.first { it.id == id } } ?: levels.last { score >= it.threshold }
        buildJsonObject { put("currentIntimacyId", level.id); put("levelName", level.name); put("intimacyScore", score) }
    }

    // ---- handlers ----

    private fun discover(req: StubRequest): StubResponse {
        val b = parse(req.body)
        val tagId = b.str("discoverTagId").orEmpty()
        val all = synchronized(lock) {
            agents.values.filter { it.body.int("visibility") == 0 && (tagId.isEmpty() || tagId in it.discoverTagIds) }
        }
        val sorted = when (b.str("sortField")) {
            "popularity" -> all.sortedBy { it.chatCount }
            "name" -> all.sortedBy { it.body.str("name") }
            else -> all.sortedBy { it.createdAt }
        }.let { if (b.str("sortOrder") == "asc") it else it.reversed() }
        return page(sorted, b.int("pageNum") ?: 1, b.int("pageSize") ?: 20) { a ->
            buildJsonObject {
                put("id", a.id); put("agentCode", a.body.str("agentCode")); put("name", a.body.str("name"))
                put("avatar", a.body["avatar"] ?: JsonNull); put("tags", tagsOf(a)); put("isDiamondStar", a.isDiamondStar)
                put("popularity", a.chatCount.toLong())
            }
        }
    }

    private fun search(req: StubRequest): StubResponse {
        val b = parse(req.body)
        val key = b.str("key").orEmpty().trim()
        if (key.isEmpty()) return fail(400, "key required")
        val found = synchronized(lock) {
            agents.values.filter { a ->
                a.body.int("visibility") == 0 && (a.body.str("name").orEmpty().contains(key, ignoreCase = true) ||
                    a.body.str("agentCode").orEmpty().equals(key, ignoreCase = true) ||
                    tagsOf(a).any { (it as JsonObject).str("value").orEmpty().equals(key, ignoreCase = true) })
            }
        }
        val sorted = found.sortedBy { it.body.str("name") }.let { if (b.str("sortOrder") == "desc") it.reversed() else it }
        return page(sorted, b.int("pageNum") ?: 1, b.int("pageSize") ?: 20) { a ->
            buildJsonObject {
                put("id", a.id); put("agentCode", a.body.str("agentCode")); put("name", a.body.str("name"))
                put("avatar", a.body["avatar"] ?: JsonNull); put("tags", tagsOf(a))
            }
        }
    }

    private fun create(req: StubRequest): StubResponse {
        val b = parse(req.body)
        val name = b.str("name").orEmpty().trim()
        val code = b.str("agentCode").orEmpty().trim()
        if (name.isEmpty()) return fail(400, "name required")
        if (code.isEmpty()) return fail(400, "agentCode required")
        return synchronized(lock) {
            if (agents.values.any { it.body.str("agentCode") == code }) return fail(400, "agent code already used")
            val id = newId()
            val a = StoredAgent(id, stored(id, b), user(req), nextId, matchDiscoverTags(b))
            agents[id] = a
            ok(a.body)
        }
    }

    private fun update(req: StubRequest): StubResponse {
        val id = req.params.getValue("id")
        val b = parse(req.body)
        return synchronized(lock) {
            val a = agents[id] ?: return fail(404, "agent not found")
            if (a.ownerId != user(req)) return fail(403, "not the owner")
            if (b.str("name").isNullOrBlank()) return fail(400, "name required")
            a.body = stored(id, JsonObject(b + ("agentCode" to JsonPrimitive(a.body.str("agentCode")))))
            a.discoverTagIds = matchDiscoverTags(b)
            ok(a.body)
        }
    }

    private fun review(req: StubRequest): StubResponse {
        val id = req.params.getValue("id")
        val ctx = ChatRoutes.contextOf(user(req), id) // outside this lock: ChatRoutes calls in here under its own
        return synchronized(lock) {
            val a = agents[id] ?: return fail(404, "agent not found")
            val me = user(req)
            val isOwner = a.ownerId == me
            val list = books[id].orEmpty().filter { isOwner || it.visibility == 0 }
            ok(buildJsonObject {
                put("id", a.id); put("agentCode", a.body.str("agentCode")); put("name", a.body.str("name"))
                put("avatar", a.body["avatar"] ?: JsonNull)
                put("character", buildJsonObject {
                    val c = a.body["character"] as? JsonObject
                    put("gender", c?.int("gender") ?: 2); put("customizeGender", c?.get("customizeGender") ?: JsonNull)
                })
                put("customRole", a.body["customRole"] ?: JsonNull); put("introduction", a.body["introduction"] ?: JsonNull)
                put("tags", tagsOf(a))
                put("statistics", buildJsonObject {
                    put("subsCount", 0); put("likeCount", 0); put("followCount", 0)
                    put("chatCount", a.chatCount); put("messageCount", a.chatCount); put("popularity", a.chatCount)
                })
                put("creator", if (a.body["isShowCreator"]?.jsonPrimitive?.booleanOrNull != false) a.ownerId else null)
                put("characterBooks", JsonArray(list.map { bookJson(it) }))
                put("maxCharacterBookCreationCount", MAX_CHARACTER_BOOKS)
                put("remainingCharacterBookCreationCount", MAX_CHARACTER_BOOKS - books[id].orEmpty().size)
                put("isDiamondStar", a.isDiamondStar)
                put("intimacy", intimacyJson(me, id))
                put("ownerId", a.ownerId); put("isOwner", isOwner)
                put("context", ctx?.let {
                    buildJsonObject { put("contextId", it); put("agentCategoryId", (a.body["category"] as? JsonObject)?.str("id").orEmpty()) }
                } ?: JsonNull)
            })
        }
    }

    private fun intimacy(req: StubRequest): StubResponse {
        val agentId = req.params.getValue("agentId")
        val me = user(req)
        val contextId = ChatRoutes.contextOf(me, agentId).orEmpty()
        return synchronized(lock) {
            if (agents[agentId] == null) return fail(404, "agent not found")
            val key = me to agentId
            val score = scores[key] ?: 0
            val level = levels.lastOrNull { score >= it.threshold } ?: levels.first()
            val next = levels.firstOrNull { it.threshold > score }
            ok(buildJsonObject {
                put("contextId", contextId); put("agentId", agentId); put("userId", me)
                put("level", level.value); put("experience", score); put("isLocked", lockedLevel[key] != null)
                put("lockedLevel", lockedLevel[key]?.let { id -> levels.first { it.id == id }.value }?.let(::JsonPrimitive) ?: JsonNull)
                put("maxLevel", levels.size); put("nextLevelExperience", next?.threshold ?: level.threshold)
            })
        }
    }

    // ---- helpers ----

    private fun intimacyJson(me: String, agentId: String): JsonObject {
        val key = me to agentId
        val score = scores[key] ?: 0
        val current = levels.lastOrNull { score >= it.threshold } ?: levels.first()
        fun level(l: IntimacyLevel) = buildJsonObject {
            put("intimacyId", l.id); put("activatedImgUrl", JsonNull); put("notActivatedImgUrl", JsonNull)
            put("levelName", l.name); put("levelValue", l.value); put("levelDesc", "From ${l.threshold} points")
        }
        return buildJsonObject {
            put("intimacyDetails", JsonArray(levels.map { l ->
                JsonObject(level(l) + mapOf(
                    "isActivate" to JsonPrimitive(score >= l.threshold),
                    "activateTime" to JsonNull,
                    "completeValue" to JsonPrimitive(l.threshold),
                ))
            }))
            put("currentIntimacy", level(current))
            put("intimacyScore", score)
            put("isLocked", lockedLevel[key] != null)
            put("lockedIntimacyId", lockedLevel[key]?.let(::JsonPrimitive) ?: JsonNull)
        }
    }

    /** The stored agent: the request's fields in the shape of AgentCreateDataDto. */
    private fun stored(id: String, b: JsonObject): JsonObject {
        val categoryId = b.str("agentCategoryId")
        val ms = b["modelSettings"] as? JsonObject
        return agentBody(id, b.str("agentCode").orEmpty(), b.str("name").orEmpty(), b.int("visibility") ?: 0).let { base ->
            JsonObject(base + mapOf(
                "avatar" to (b["avatar"] ?: JsonNull),
                "character" to (b["character"] ?: base.getValue("character")),
                "category" to (categoryId?.let {
                    buildJsonObject {
                        put("id", it); put("name", it); put("iconUrl", ""); put("type", ""); put("description", JsonNull)
                        put("defaultModelSettings", JsonNull)
                    }
                } ?: JsonNull),
                "customRole" to (b["customRole"] ?: JsonNull),
                "introduction" to (b["introduction"] ?: JsonNull),
                "scene" to (b["scene"] ?: JsonNull),
                "greeting" to (b["greeting"] ?: JsonNull),
                "conversationExamples" to (b["conversationExamples"] ?: JsonArray(emptyList())),
                "coreSetting" to (b["coreSetting"] ?: JsonNull),
                "modelSettings" to buildJsonObject {
                    put("id", ms?.str("id")); put("aiProviderId", JsonNull)
                    put("temperature", ms?.str("temperature") ?: "0.6"); put("topP", ms?.str("topP") ?: "1")
                    put("frequencyPenalty", ms?.str("frequencyPenalty") ?: "0"); put("maxTokens", JsonNull)
                    put("thinkingType", ms?.int("thinkingType") ?: 0)
                },
                "promptSettings" to (b["promptSettings"] ?: JsonNull),
                "tags" to JsonArray((b["tags"] as? JsonArray).orEmpty().map { t ->
                    val o = t.jsonObject
                    val name = if (o.int("type") == 7) recommendTags[o.str("value")] ?: o.str("value") else o.str("value")
                    buildJsonObject { put("type", o.int("type") ?: 6); put("value", o.str("value")); put("displayText", name) }
                }),
                "isShowCreator" to JsonPrimitive(b["isShowCreator"]?.jsonPrimitive?.booleanOrNull ?: true),
            ))
        }
    }

    private fun agentBody(id: String, code: String, name: String, visibility: Int) = buildJsonObject {
        put("id", id); put("agentCode", code); put("name", name); put("avatar", JsonNull)
        put("character", buildJsonObject {
            put("gender", 2); put("customizeGender", JsonNull); put("personality", JsonNull); put("mbti", JsonNull)
            put("sunSign", JsonNull); put("moonSign", JsonNull); put("ascendant", JsonNull); put("profession", JsonNull)
            put("birthday", JsonNull)
        })
        put("category", JsonNull); put("customRole", JsonNull); put("introduction", JsonNull); put("scene", JsonNull)
        put("greeting", JsonNull); put("conversationExamples", JsonArray(emptyList())); put("systemPrompt", JsonNull)
        put("coreSetting", JsonNull)
        put("modelSettings", buildJsonObject {
            put("id", JsonNull); put("aiProviderId", JsonNull); put("temperature", "0.6"); put("topP", "1")
            put("frequencyPenalty", "0"); put("maxTokens", JsonNull); put("thinkingType", 0)
        })
        put("promptSettings", JsonNull); put("tags", JsonArray(emptyList())); put("visibility", visibility)
        put("isShowCreator", true)
    }

    /** A created agent shows under each discover tag whose name is one of its tags. */
    private fun matchDiscoverTags(b: JsonObject): Set<String> {
        val values = (b["tags"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonObject)?.str("value") }
        return discoverTags.filter { (id, name) -> name in values || recommendTags[id] in values }.keys
    }

    private fun tagsOf(a: StoredAgent): JsonArray = (a.body["tags"] as? JsonArray)?.takeIf { it.isNotEmpty() }
        ?: JsonArray(a.discoverTagIds.map { id -> buildJsonObject { put("type", 7); put("value", discoverTags[id]); put("displayText", discoverTags[id]) } })

    private fun <T> page(all: List<T>, pageNum: Int, pageSize: Int, item: (T) -> JsonObject): StubResponse {
        val size = pageSize.coerceAtLeast(1)
        val from = ((pageNum.coerceAtLeast(1) - 1) * size).coerceAtMost(all.size)
        return ok(buildJsonObject {
            put("current", pageNum); put("total", all.size.toLong()); put("size", size)
            put("records", JsonArray(all.subList(from, (from + size).coerceAtMost(all.size)).map(item)))
            put("pages", (all.size + size - 1) / size)
        })
    }

    private fun bookJson(e: BookEntry) = buildJsonObject {
        put("id", e.id); put("itemName", e.itemName); put("desc", e.desc); put("nsfwStatus", false); put("visibility", e.visibility)
    }

    private fun idName(id: String, name: String) = buildJsonObject { put("id", id); put("name", name) }

    private fun newId() = (nextId++).toString()

    private fun user(req: StubRequest) = AuthRoutes.callerOf(req)

    private fun parse(body: String): JsonObject =
        if (body.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(body) as? JsonObject ?: JsonObject(emptyMap())

    private fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.contentOrNull
    private fun JsonObject.int(k: String): Int? = (this[k] as? JsonPrimitive)?.intOrNull

    private fun ok(data: JsonElement, message: String = "success"): StubResponse =
        StubResponse(200, buildJsonObject { put("code", 200); put("message", message); put("data", data); put("success", true) }.toString())

    /** Errors keep HTTP 200 with the code in the body, as the app's responses carry it. */
    private fun fail(code: Int, message: String): StubResponse =
        StubResponse(200, buildJsonObject { put("code", code); put("message", message); put("data", JsonNull); put("success", false) }.toString())
}
