/*
 * Stand-in for the sign-in endpoints of the Compose app's backend (features.auth: data/remote/AuthApi; the token
 * refresh that core.network's TokenRefresher posts), which can't be had here. Keeps the accounts, the issued tokens
 * and the e-mailed verification codes in memory and computes each answer from the request. Google and Facebook
 * can't be asked here: a test plays their part and registers the id/access tokens they would vouch for
 * ([registerProviderToken]); every other token is refused. An account is keyed by the provider's user id.
 * Other areas' routes find the caller's account with [accountOf] (the Authorization header's bearer token).
 */
package com.landalix.stubserver

import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object AuthRoutes {

    class Account(val id: String, var username: String) {
        var email: String? = null
        var password: String? = null
        var canModifyUsername = true
        var nickname: String? = null
        var avatar: String? = null
        var gender: Int? = null
        var customizeGender: String? = null
        var birthday: String? = null
        var bio: String? = null
        var location: String? = null
        /** Set when the account was deleted: it can be recovered with [recoveryToken] until it is purged. */
        var deletedAt: Long? = null
        var recoveryToken: String? = null
        /** "google:<sub>" / "facebook:<id>" links to the providers. */
        val providerIds = mutableSetOf<String>()
    }

    private class Code(val email: String, val code: String, val type: String)

    const val ERROR_USER_NOT_EXIST = 10002
    const val ERROR_PASSWORD_INCORRECT = 10004
    const val ERROR_INVALID_CODE = 10031
    const val ERROR_ACCOUNT_IN_RETENTION_PERIOD = 10027
    const val ERROR_ACCOUNT_NOT_RECOVERABLE = 10028
    const val ERROR_UNAUTHORIZED = 401

    private val lock = Any()
    private var nextId = 1
    private val accounts = linkedMapOf<String, Account>()
    private val accessTokens = mutableMapOf<String, String>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val codes = mutableMapOf<String, Code>()
    /** The last code "e-mailed" to each address: what the user reads in their mailbox. */
    private val mailbox = mutableMapOf<String, String>()
    /** Provider tokens a test registered: ("google"/"facebook", token) -> the provider's user id and e-mail. */
    private val providerTokens = mutableMapOf<Pair<String, String>, Pair<String, String?>>()
    private val json = Json { ignoreUnknownKeys = true }

    fun reset() = synchronized(lock) {
        accounts.clear(); accessTokens.clear(); refreshTokens.clear(); codes.clear(); mailbox.clear(); providerTokens.clear(); nextId = 1
    }

    /** The account whose access token the request carries, or null (guest, signed out, deleted). */
    fun accountOf(req: StubRequest): Account? = synchronized(lock) {
        val token = req.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        accessTokens[token]?.let { accounts[it] }?.takeIf { it.deletedAt == null }
    }

    /** Who the request comes from, for the areas that keep state per user: the signed-in account's id, or "guest". */
    fun callerOf(req: StubRequest): String = accountOf(req)?.id ?: "guest"

    fun accountByUsername(username: String): Account? = synchronized(lock) {
        accounts.values.firstOrNull { it.username.equals(username, ignoreCase = true) }
    }

    fun accountByEmail(email: String): Account? = synchronized(lock) {
        accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) }
    }

    /** The last verification code sent to [email] (the user reading their mail). */
    fun lastCodeSentTo(email: String): String? = synchronized(lock) { mailbox[email.lowercase()] }

    /** Opens an account with a password, as the back office would; for a test's own setup. */
    fun addAccount(username: String, password: String, email: String? = null): Account = synchronized(lock) {
        newAccount(username).also { it.password = password; it.email = email?.lowercase(); it.canModifyUsername = false }
    }

    /** Checks a code sent for [email] with [token]; a used code is spent. Used by the user routes too. */
    fun useCode(token: String, email: String?, code: String): Boolean = synchronized(lock) {
        val c = codes[token] ?: return false
        if (c.code != code || (email != null && !c.email.equals(email, ignoreCase = true))) return false
        codes.remove(token)
        true
    }

    /** What Google or Facebook would vouch for: [token] of [provider] ("google"/"facebook") names the user [subject]. */
    fun registerProviderToken(provider: String, token: String, subject: String, email: String? = null) = synchronized(lock) {
        providerTokens[provider to token] = subject to email
    }

    /** Marks the account deleted and drops its tokens; it stays recoverable through a new sign-in. */
    fun deleteAccount(account: Account) = synchronized(lock) {
        account.deletedAt = System.currentTimeMillis()
        account.recoveryToken = UUID.randomUUID().toString()
        accessTokens.values.removeAll { it == account.id }
        refreshTokens.values.removeAll { it == account.id }
    }

    fun signOut(req: StubRequest) = synchronized(lock) {
        req.header("Authorization")?.removePrefix("Bearer ")?.trim()?.let { t ->
            val id = accessTokens.remove(t)
            if (id != null) refreshTokens.values.removeAll { it == id }
        }
    }

    fun register() {
        StubServer.route("POST", "user/v1/verification/send") { req ->
            val body = parse(req.body)
            val email = body.str("email")?.trim()?.lowercase()
            if (email.isNullOrEmpty() || !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
                return@route fail(400, "Invalid email address")
            }
            val token = UUID.randomUUID().toString()
            val code = (0 until 6).joinToString("") { Random.nextInt(10).toString() }
            synchronized(lock) {
                codes[token] = Code(email, code, body.str("type") ?: "REGISTER")
                mailbox[email] = code
            }
            ok(buildJsonObject { put("token", token) })
        }
        StubServer.route("POST", "user/v1/auth/signup") { req ->
            val body = parse(req.body)
            val email = body.str("email")?.trim()?.lowercase().orEmpty()
            if (!useCode(body.str("token").orEmpty(), email, body.str("verificationCode").orEmpty())) {
                return@route fail(ERROR_INVALID_CODE, "Invalid or expired verification code")
            }
            val account = synchronized(lock) {
                accounts.values.firstOrNull { it.email == email } ?: newAccount(null).also { it.email = email }
            }
            signIn(account)
        }
        StubServer.route("POST", "user/v1/auth/login") { req ->
            val body = parse(req.body)
            val name = body.str("username")?.trim().orEmpty()
            val account = synchronized(lock) {
                accounts.values.firstOrNull { it.username.equals(name, true) || it.email.equals(name, true) }
            }
            if (account == null) return@route fail(ERROR_USER_NOT_EXIST, "User does not exist")
            if (account.password == null || account.password != body.str("password")) {
                return@route fail(ERROR_PASSWORD_INCORRECT, "Incorrect password")
            }
            signIn(account)
        }
        StubServer.route("POST", "user/v1/auth/signup/googleId") { req ->
            val idToken = parse(req.body).str("idToken")
            if (idToken.isNullOrEmpty()) return@route fail(400, "idToken is required")
            val (subject, email) = synchronized(lock) { providerTokens["google" to idToken] }
                ?: return@route fail(400, "Google id token not recognised")
            providerSignIn("google:$subject", email)
        }
        StubServer.route("POST", "user/v1/auth/signup/facebook") { req ->
            val body = parse(req.body)
            val accessToken = body.str("accessToken")
            if (accessToken.isNullOrEmpty()) return@route fail(400, "accessToken is required")
            val fbId = body.str("userId") ?: return@route fail(400, "userId is required")
            val grant = synchronized(lock) { providerTokens["facebook" to accessToken] }?.takeIf { it.first == fbId }
                ?: return@route fail(400, "Facebook access token not recognised")
            val email = grant.second ?: body.str("fbUserData")?.let { runCatching { parse(it).str("email") }.getOrNull() }
            providerSignIn("facebook:$fbId", email)
        }
        StubServer.route("POST", "user/v1/users/recover") { req ->
            val token = parse(req.body).str("recoveryToken")
            val account = synchronized(lock) { accounts.values.firstOrNull { it.recoveryToken != null && it.recoveryToken == token } }
                ?: return@route fail(ERROR_ACCOUNT_NOT_RECOVERABLE, "Account can no longer be recovered")
            synchronized(lock) { account.deletedAt = null; account.recoveryToken = null }
            signIn(account)
        }
        StubServer.route("POST", "user/v1/auth/signOut") { req ->
            signOut(req)
            ok(JsonNull)
        }
        StubServer.route("POST", "user/v1/auth/refresh") { req ->
            val refresh = parse(req.body).str("refreshToken")
            val account = synchronized(lock) { refreshTokens.remove(refresh)?.let { accounts[it] } }
                ?: return@route StubResponse(401, error(ERROR_UNAUTHORIZED, "Invalid refresh token").toString())
            ok(issueTokens(account))
        }
        StubServer.route("GET", "auth/me") { req ->
            val a = accountOf(req) ?: return@route StubResponse(401, error(ERROR_UNAUTHORIZED, "Unauthorized").toString())
            StubResponse(200, buildJsonObject {
                put("username", a.username); put("nickname", a.nickname); put("email", a.email); put("avatar", a.avatar)
                put("hasPassword", a.password != null)
            }.toString())
        }
    }

    private fun providerSignIn(providerId: String, email: String?): StubResponse {
        val account = synchronized(lock) {
            accounts.values.firstOrNull { providerId in it.providerIds }
                ?: newAccount(null).also { it.providerIds += providerId; it.email = email?.lowercase() }
        }
        return signIn(account)
    }

    /** Answers a sign-in: tokens for a live account, the recovery offer for one that was deleted. */
    private fun signIn(account: Account): StubResponse {
        if (account.deletedAt != null) {
            return StubResponse(200, buildJsonObject {
                put("code", ERROR_ACCOUNT_IN_RETENTION_PERIOD)
                put("message", "The account is in its retention period")
                put("success", false)
                put("data", buildJsonObject { put("recoveryToken", account.recoveryToken) })
            }.toString())
        }
        return ok(issueTokens(account))
    }

    private fun issueTokens(account: Account): JsonObject = synchronized(lock) {
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        accessTokens[access] = account.id
        refreshTokens[refresh] = account.id
        buildJsonObject {
            put("accessToken", access)
            put("refreshToken", refresh)
            put("tokenType", "Bearer")
            put("expiresIn", 7200)
            put("username", account.username)
            put("canModifyUsername", account.canModifyUsername)
        }
    }

    private fun newAccount(username: String?): Account {
        val id = (nextId++).toString()
        return Account(id, username ?: "user$id").also { accounts[id] = it }
    }

    internal fun parse(body: String): JsonObject =
        if (body.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(body).jsonObject

    internal fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.contentOrNull

    internal fun ok(data: JsonElement, message: String = "success"): StubResponse = StubResponse(200, buildJsonObject {
        put("code", 200); put("message", message); put("success", true); put("data", data)
    }.toString())

    internal fun error(code: Int, message: String): JsonObject = buildJsonObject {
        put("code", code); put("message", message); put("success", false); put("data", JsonNull)
    }

    /** A refused request: HTTP 200 with success=false, the way the backend reports business errors. */
    internal fun fail(code: Int, message: String): StubResponse = StubResponse(200, error(code, message).toString())
}
