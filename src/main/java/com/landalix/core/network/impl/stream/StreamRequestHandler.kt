package com.landalix.core.network.impl.stream

import com.landalix.core.network.api.FirebaseIntegration

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import okio.BufferedSource

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Handles the construction and management of streaming HTTP requests
 */
class StreamRequestHandler(
    private val json: Json,
    private val firebaseIntegration: FirebaseIntegration,
) {
    /**
     * Builds a streaming HTTP request with proper headers and body handling
     */
    fun buildStreamRequest(
        url: String,
        headers: Map<String, String>,
        body: Any?,
    ): Request {
        val requestBuilder = Request.Builder().apply {
            url(url)

            // Add headers
            headers.forEach { (inputName, inputValue) ->
                addHeader(inputName, inputValue)
            }

            // POST with a JSON body when one is given, otherwise GET
            if (body != null) {
                // A String body is sent unchanged. A Map becomes a flat JSON object. Anything else
                // becomes a quoted JSON string.
                val bodyString = serializeRequestBody(body)
                val mediaType = "application/json".toMediaType()
                val requestBody = bodyString.toRequestBody(mediaType)
                method("POST", requestBody)
            } else {
                method("GET", null)
            }
        }

        return requestBuilder.build()
    }

    /**
     * Serializes request body to JSON string
     */
    private fun serializeRequestBody(body: Any): String = when (body) {
        is String -> body
        is Map<*, *> -> serializeMap(body)
        else -> serializeObject(body)
    }

    /**
     * Serializes Map to JSON string
     */
    private fun serializeMap(map: Map<*, *>): String {
        return try {
            // Keys are assumed to be Strings. Nested maps, lists and other values are stored as
            // their toString() text, not as nested JSON.
            @Suppress("UNCHECKED_CAST")
            json.encodeToString(
                JsonObject.serializer(),
                JsonObject(
                    (map as Map<String, Any>).mapValues { (_, value) ->
                        when (value) {
                            is String -> JsonPrimitive(value)
                            is Number -> JsonPrimitive(value)
                            is Boolean -> JsonPrimitive(value)
                            else -> JsonPrimitive(value.toString())
                        }
                    },
                ),
            )
        } catch (_: Exception) {
            // On any failure the body becomes the map's toString() form, e.g. {a=1}, rather than
            // JSON.
            map.toString()
        }
    }

    /**
     * Serializes object to JSON string
     */
    private fun serializeObject(obj: Any): String {
        return try {
            // Encode the string form as a JSON primitive, fallback to toString()
            json.encodeToString(JsonElement.serializer(), JsonPrimitive(obj.toString()))
        } catch (_: Exception) {
            obj.toString()
        }
    }

    /**
     * Logs a failed streaming response and throws it as an IOException
     */
    suspend fun handleErrorResponse(
        responseCode: Int,
        responseMessage: String,
        url: String,
    ) {
        // Log to Firebase for analytics
        firebaseIntegration.logEvent(
            "stream_request_failed",
            mapOf(
                "url" to url,
                "response_code" to responseCode,
                "error_message" to responseMessage,
            ),
        )

        // Always throws, after the suspend logEvent call returns. Callers never continue past this
        // function.
        throw IOException("HTTP $responseCode: $responseMessage")
    }

    /**
     * Processes the response stream
     */
    suspend fun processStreamResponse(
        source: BufferedSource,
        url: String,
        emitter: FlowCollector<String>,
    ) {
        // A new processor is created for every response, so no state is shared between streams.
        val streamProcessor = StreamEventProcessor(firebaseIntegration)
        streamProcessor.processStream(source, url, emitter)
    }

    /**
     * Records an exception to Firebase
     */
    suspend fun recordException(
        exception: Exception,
        url: String,
    ) {
        // Only records the exception. The caller decides whether to rethrow it.
        firebaseIntegration.recordException(
            exception,
            mapOf(
                "url" to url,
                "request_type" to "stream",
            ),
        )
    }
}
