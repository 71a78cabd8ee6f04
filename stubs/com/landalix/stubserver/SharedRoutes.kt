/*
 * Stand-in for the backend endpoints of features.shared (ModelApi: agent categories and AI models; UserApi: wallet
 * creation), which can't be had here. State lives in memory: a small catalogue of categories and models, and the
 * wallets created per signed-in user (by bearer token). Every answer is computed from the request.
 */
package com.landalix.stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.put
import java.security.SecureRandom

object SharedRoutes {
    private val lock = Any()
    private val models = linkedMapOf<String, JsonObject>()
    private val categories = linkedMapOf<String, JsonObject>()
    /** bearer token -> chain type -> wallet */
    private val wallets = mutableMapOf<String, MutableMap<String, JsonObject>>()
    private val random = SecureRandom()

    /** Adds an AI model to the catalogue (tests and the start command fill it). */
    fun addModel(id: String, name: String, providerId: String? = null) = synchronized(lock) {
        models[id] = buildJsonObject { put("id", id); put("modelName", name); put("aiProviderId", providerId) }
    }

    /** Adds an agent category whose default settings use [modelId]. */
    fun addCategory(id: String, name: String, type: String, modelId: String?, temperature: String = "0.7") = synchronized(lock) {
        categories[id] = buildJsonObject {
            put("id", id); put("name", name); put("iconUrl", ""); put("type", type); put("description", name)
            put("defaultModelSettings", if (modelId == null) JsonNull else buildJsonObject {
                put("id", modelId); put("aiProviderId", models[modelId]?.get("aiProviderId") ?: JsonNull)
                put("temperature", temperature); put("topP", "1"); put("frequencyPenalty", "0"); put("maxTokens", 2048)
                put("thinkingType", 0)
            })
        }
    }

    fun reset() = synchronized(lock) { models.clear(); categories.clear(); wallets.clear() }

    fun register() {
        StubServer.route("GET", "core/v1/ai/models") { ok(synchronized(lock) { JsonArray(models.values.toList()) }) }
        StubServer.route("GET", "core/v1/ai/models/{modelId}") { req ->
            synchronized(lock) { models[req.params["modelId"]] }?.let { ok(it) } ?: fail(404, "model not found")
        }
        StubServer.route("GET", "core/v1/agent/category/items") { ok(synchronized(lock) { JsonArray(categories.values.toList()) }) }
        StubServer.route("GET", "core/v1/agent/category/items/{categoryId}") { req ->
            synchronized(lock) { categories[req.params["categoryId"]] }?.let { ok(it) } ?: fail(404, "category not found")
        }
        StubServer.route("POST", "user/v1/wallet/create") { req ->
            val token = req.header("Authorization")?.removePrefix("Bearer ")?.trim()
            if (token.isNullOrEmpty()) return@route StubResponse(401, envelope(401, "Unauthorized", JsonNull, false))
            val body = runCatching { Json.parseToJsonElement(req.body).jsonObject }.getOrNull() ?: JsonObject(emptyMap())
            val chain = body["chainType"]?.jsonPrimitive?.content ?: "BASE"
            val wallet = synchronized(lock) {
                wallets.getOrPut(token) { mutableMapOf() }.getOrPut(chain) {
                    buildJsonObject {
                        put("chainType", chain)
                        put("address", "0x" + ByteArray(20).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) })
                        put("walletType", body["vmType"]?.jsonPrimitive?.content ?: "EVM")
                        put("signerType", body["signerType"]?.jsonPrimitive?.content ?: "CDP_MANAGED")
                    }
                }
            }
            ok(wallet)
        }
    }

    private fun envelope(code: Int, message: String, data: JsonElement, success: Boolean) = buildJsonObject {
        put("code", code); put("message", message); put("data", data); put("success", success)
    }.toString()

    private fun ok(data: JsonElement) = StubResponse(200, envelope(200, "success", data, true))
    private fun fail(code: Int, message: String) = StubResponse(200, envelope(code, message, JsonNull, false))
}
