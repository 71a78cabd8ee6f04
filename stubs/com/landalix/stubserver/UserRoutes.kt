/*
 * Stand-in for the user-centre endpoints of the Compose app's backend (features.user: data/api/UserApi; the block
 * calls of features.shared's BlockApi share the same paths), which can't be had here. Works on the accounts that
 * [AuthRoutes] keeps (profile, login password, deletion), keeps each account's blocked agents in memory and lists
 * the agents the caller created from [AgentRoutes]; every answer is computed from the request and that state.
 */
package com.landalix.stubserver

import com.landalix.stubserver.AuthRoutes.str
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

object UserRoutes {

    class Blocked(val recordId: String, val agentId: String, val reason: String?)

    const val MAX_AGENT_CREATION_COUNT = 3
    const val ERROR_USERNAME_TAKEN = 10011
    const val ERROR_USERNAME_LOCKED = 10012

    private val lock = Any()
    private var nextRecord = 1
    private val blocked = mutableMapOf<String, MutableList<Blocked>>()

    fun reset() = synchronized(lock) { blocked.clear(); nextRecord = 1 }

    private val USERNAME = Regex("[A-Za-z0-9_]{3,20}")

    fun register() {
        StubServer.route("GET", "user/v1/users/profile") { req ->
            val a = AuthRoutes.accountOf(req) ?: return@route unauthorized()
            AuthRoutes.ok(profile(a))
        }
        StubServer.route("PUT", "user/v1/users/profile/update") { req ->
            val a = AuthRoutes.accountOf(req) ?: return@route unauthorized()
            val body = AuthRoutes.parse(req.body)
            val newName = body.str("username")?.trim()
            if (newName != null && newName != a.username) {
                if (!a.canModifyUsername) return@route AuthRoutes.fail(ERROR_USERNAME_LOCKED, "Username can no longer be changed")
                if (!newName.matches(USERNAME)) return@route AuthRoutes.fail(400, "Invalid username")
                if (AuthRoutes.accountByUsername(newName) != null) return@route AuthRoutes.fail(ERROR_USERNAME_TAKEN, "Username is already taken")
                a.username = newName
                a.canModifyUsername = false
            }
            body.str("nickname")?.let { a.nickname = it }
            body.str("avatar")?.let { a.avatar = it }
            (body["gender"] as? JsonPrimitive)?.intOrNull?.let { a.gender = it }
            body.str("customizeGender")?.let { a.customizeGender = it }
            body.str("bio")?.let { a.bio = it }
            body.str("email")?.let { a.email = it.lowercase() }
            AuthRoutes.ok(profile(a))
        }
        StubServer.route("GET", "user/v1/users/username/availability/{username}") { req ->
            val name = req.params["username"].orEmpty()
            val me = AuthRoutes.accountOf(req)
            val taken = AuthRoutes.accountByUsername(name)?.let { it !== me } ?: false
            val available = name.matches(USERNAME) && !taken
            val data = buildJsonObject { put("username", name); put("is_available", available) }
            if (available) AuthRoutes.ok(data)
            else StubResponse(200, buildJsonObject {
                put("code", ERROR_USERNAME_TAKEN); put("message", if (taken) "Username is already taken" else "Invalid username")
                put("success", false); put("data", data)
            }.toString())
        }
        StubServer.route("GET", "user/v1/users/home") { req ->
            val a = AuthRoutes.accountOf(req) ?: return@route unauthorized()
            AuthRoutes.ok(buildJsonObject {
                put("userProfile", profile(a))
                put("currencyData", JsonArray(emptyList()))
                put("walletList", JsonArray(emptyList()))
                val mine = myAgents(req)
                put("agent", buildJsonObject {
                    put("list", buildJsonArray {
                        mine.forEach { add(buildJsonObject { put("id", it.id); put("avatar", it.body.str("avatar").orEmpty()) }) }
                    })
                    put("maxAgentCreationCount", MAX_AGENT_CREATION_COUNT)
                    put("remainingAgentCreationCount", (MAX_AGENT_CREATION_COUNT - mine.size).coerceAtLeast(0))
                })
            })
        }
        StubServer.route("POST", "core/v1/agents/mine") { req ->
            AuthRoutes.accountOf(req) ?: return@route unauthorized()
            val body = AuthRoutes.parse(req.body)
            val pageNum = ((body["pageNum"] as? JsonPrimitive)?.intOrNull ?: 1).coerceAtLeast(1)
            val pageSize = ((body["pageSize"] as? JsonPrimitive)?.intOrNull ?: 20).coerceAtLeast(1)
            val mine = myAgents(req)
            val records = mine.drop((pageNum - 1) * pageSize).take(pageSize)
            AuthRoutes.ok(buildJsonObject {
                put("current", pageNum); put("total", mine.size); put("size", pageSize)
                put("pages", (mine.size + pageSize - 1) / pageSize)
                put("records", buildJsonArray {
                    records.forEach { a ->
                        add(buildJsonObject {
                            put("id", a.id); put("agentCode", a.body.str("agentCode")); put("name", a.body.str("name"))
                            put("avatar", a.body.str("avatar").orEmpty()); put("popularity", a.chatCount)
                            put("isDiamondStar", a.isDiamondStar)
                            put("visibility", (a.body["visibility"] as? JsonPrimitive)?.intOrNull ?: 0)
                        })
                    }
                })
            })
        }
        StubServer.route("GET", "users/{userId}/wallet") { req ->
            AuthRoutes.accountOf(req) ?: return@route unauthorized()
            StubResponse(200, buildJsonObject { put("userId", req.params["userId"]); put("balances", JsonArray(emptyList())) }.toString())
        }
        StubServer.route("POST", "user/v1/auth/set/loginPassword") { req ->
            val a = AuthRoutes.accountOf(req) ?: return@route unauthorized()
            val body = AuthRoutes.parse(req.body)
            val email = body.str("email")?.lowercase() ?: a.email
            val password = body.str("password").orEmpty()
            if (password.length < 8) return@route StubResponse(400, AuthRoutes.error(400, "Password too short").toString())
            if (!AuthRoutes.useCode(body.str("token").orEmpty(), email, body.str("verificationCode").orEmpty())) {
                return@route StubResponse(400, AuthRoutes.error(AuthRoutes.ERROR_INVALID_CODE, "Invalid verification code").toString())
            }
            a.password = password
            if (a.email == null) a.email = email
            AuthRoutes.ok(JsonNull)
        }
        StubServer.route("DELETE", "user/v1/users/delete") { req ->
            val a = AuthRoutes.accountOf(req) ?: return@route unauthorized()
            val body = AuthRoutes.parse(req.body)
            if (!AuthRoutes.useCode(body.str("token").orEmpty(), a.email, body.str("verificationCode").orEmpty())) {
                return@route StubResponse(400, AuthRoutes.error(AuthRoutes.ERROR_INVALID_CODE, "Invalid verification code").toString())
            }
            AuthRoutes.deleteAccount(a)
            AuthRoutes.ok(JsonNull)
        }
        StubServer.route("GET", "core/v1/agent/block/list") { req ->
            val a = AuthRoutes.accountOf(req) ?: return@route unauthorized()
            val pageNum = req.query["pageNum"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val pageSize = req.query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val all = synchronized(lock) { blocked[a.id].orEmpty().toList() }
            val records = all.drop((pageNum - 1) * pageSize).take(pageSize)
            AuthRoutes.ok(buildJsonObject {
                put("current", pageNum); put("total", all.size); put("size", pageSize)
                put("pages", (all.size + pageSize - 1) / pageSize)
                put("records", buildJsonArray {
                    records.forEach { b ->
                        add(buildJsonObject {
                            put("id", b.recordId); put("agentId", b.agentId); put("avatar", "")
                            put("name", b.agentId); put("agentCode", b.agentId); put("reason", b.reason)
                        })
                    }
                })
            })
        }
        StubServer.route("POST", "core/v1/agent/block/{agentId}") { req ->
            val a = AuthRoutes.accountOf(req) ?: return@route unauthorized()
            block(a.id, req.params["agentId"].orEmpty(), AuthRoutes.parse(req.body).str("reason"))
        }
        StubServer.route("POST", "users/{userId}/agents/{agentId}/block") { req ->
            val a = AuthRoutes.accountOf(req) ?: return@route unauthorized()
            block(a.id, req.params["agentId"].orEmpty(), null)
        }
        StubServer.route("DELETE", "core/v1/agent/block/{agentId}") { req ->
            val a = AuthRoutes.accountOf(req) ?: return@route unauthorized()
            val agentId = req.params["agentId"].orEmpty()
            val removed = synchronized(lock) { blocked[a.id]?.removeAll { it.agentId == agentId } ?: false }
            if (removed) AuthRoutes.ok(JsonNull) else AuthRoutes.fail(404, "Agent is not blocked")
        }
        StubServer.route("GET", "social/{platform}/join") { req ->
            val platform = req.params["platform"].orEmpty()
            StubResponse(200, buildJsonObject { put("platform", platform); put("join_url", "https://$platform.example/join") }.toString())
        }
        StubServer.route("GET", "documents/{type}") { req ->
            StubResponse(200, buildJsonObject { put("content", "# " + req.params["type"].orEmpty().replace('-', ' ')) }.toString())
        }
    }

    /** The agents the caller created (AgentRoutes keeps them under the creator's account). */
    private fun myAgents(req: StubRequest): List<AgentRoutes.StoredAgent> {
        val me = AuthRoutes.accountOf(req)?.id ?: return emptyList()
        return AgentRoutes.agents.values.toList().filter { it.ownerId == me }.sortedByDescending { it.createdAt }
    }

    /** The agent ids [accountId] has blocked. */
    fun blockedOf(accountId: String): List<String> = synchronized(lock) { blocked[accountId].orEmpty().map { it.agentId } }

    /** Blocks [agentId] for [accountId], as the block endpoints do (also a test's own setup). */
    fun block(accountId: String, agentId: String, reason: String?): StubResponse = synchronized(lock) {
        if (agentId.isEmpty()) return AuthRoutes.fail(400, "agentId is required")
        val list = blocked.getOrPut(accountId) { mutableListOf() }
        if (list.none { it.agentId == agentId }) list += Blocked((nextRecord++).toString(), agentId, reason)
        AuthRoutes.ok(JsonObject(emptyMap()))
    }

    private fun profile(a: AuthRoutes.Account): JsonObject = buildJsonObject {
        put("username", a.username)
        put("canModifyUsername", a.canModifyUsername)
        put("nickname", a.nickname)
        put("email", a.email)
        put("avatar", a.avatar)
        put("gender", a.gender)
        put("customizeGender", a.customizeGender)
        put("birthday", a.birthday)
        put("bio", a.bio)
        put("location", a.location)
    }

    private fun unauthorized() = StubResponse(401, AuthRoutes.error(AuthRoutes.ERROR_UNAUTHORIZED, "Unauthorized").toString())
}
