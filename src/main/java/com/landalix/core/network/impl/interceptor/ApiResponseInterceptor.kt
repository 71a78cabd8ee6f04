/*
 * Reads the body of each successful, non-streaming HTTP response and checks whether its JSON has a
 * top-level "code" of 401. On such a code, it blocks on TokenRefresher and retries the original
 * request with the new Authorization value. If refresh fails, stored tokens are cleared and
 * Unauthorized is emitted, but only while the stored token still matches the one this request
 * carried. All other responses that get read are returned with a body rebuilt from the buffered
 * bytes.
 */
package com.landalix.core.network.impl.interceptor

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.impl.AuthEvent
import com.landalix.core.network.impl.AuthenticationEventBus
import com.landalix.core.network.impl.TokenRefresher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * API Response Interceptor
 *
 * Responsibilities:
 * 1. Detect a "code" of 401 in successful JSON response bodies
 * 2. Try to refresh the token and retry the request
 * 3. If refresh fails, clear tokens and broadcast Unauthorized via AuthenticationEventBus
 *
 * Streaming responses are passed through untouched; other bodies are re-wrapped after being read.
 */
@Singleton
class ApiResponseInterceptor @Inject constructor(
    private val tokenManager: TokenManager,
    private val tokenRefresher: TokenRefresher,
    private val authEventBus: AuthenticationEventBus,
    private val json: Json,
    private val logger: Logger
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Only HTTP 2xx responses are inspected; a real HTTP 401 status passes through here
        // untouched.
        if (!response.isSuccessful) {
            return response
        }

        val responseBody = response.body
        // A length of -1 means unknown and is still read; only an explicit zero length is skipped.
        if (responseBody == null || responseBody.contentLength() == 0L) {
            return response
        }

        val contentType = response.header("Content-Type")
        // This is a substring match on the raw header, so both "text/event-stream" and
        // "application/octet-stream" skip buffering.
        if (contentType?.contains("stream") == true) {
            return response
        }

        val mediaType = responseBody.contentType()

        val newBodyBytes = try {
            val source = responseBody.source()
            // The whole body is loaded into memory so that peek() can copy it without consuming
            // the original source.
            source.request(Long.MAX_VALUE) // buffer 整个 body

            source.peek().readByteArray()
        } catch (e: Exception) {
            logger.e("ApiResponseInterceptor: Failed to read response body: ${e.message}")
            // On a read failure, the original response is returned as is.
            return response
        }
        val newBodyString = newBodyBytes.decodeToString()

        val currentRequest = chain.request()
        val requestUrl = currentRequest.url

        // ========== 仅对 /discover/tags 输出详细调试日志 ==========
        if (requestUrl.toString().contains("/discover/tags")) {
            logger.d("========== /discover/tags 原始响应 ==========")
            logger.d("URL: $requestUrl")
            logger.d("HTTP Code: ${response.code}")
            logger.d("Content-Type: $mediaType")
            logger.d("Content-Length: ${newBodyString.length}")
            logger.d("原始响应体: [$newBodyString]")
            logger.d("响应体是否为空: ${newBodyString.isEmpty()}")
            logger.d("响应体前100字符: [${newBodyString.take(100)}]")
            logger.d("========== /discover/tags 原始响应结束 ==========")
        }
        // ========== /discover/tags 调试日志结束 ==========

        if (newBodyString.isEmpty()) {
            logger.w("ApiResponseInterceptor: Empty response body for $requestUrl")
            return response
        }

        try {
            val jsonElement = json.parseToJsonElement(newBodyString)
            val jsonObject = jsonElement as? JsonObject
            // A non-numeric code such as {"code":"ok"} makes .int throw. That is caught below, and
            // the rebuilt response is returned.
            val jsonCode = jsonObject?.get("code")?.jsonPrimitive?.int

            if (jsonCode == 401) {
                logger.w("ApiResponseInterceptor", "Detected 401 in response body for URL: $requestUrl, attempting token refresh")
                
                // runBlocking holds the OkHttp calling thread until the refresh coroutine
                // finishes.
                val newToken = runBlocking {
                    tokenRefresher.refreshToken()
                }
                
                if (newToken != null) {
                    // The old response is closed before retrying so its connection is released.
                    response.close()
                    logger.d("ApiResponseInterceptor", "Token refreshed, retrying request")
                    // The retry starts from the request this interceptor received, and its
                    // Authorization header is set to newToken exactly as returned, with no prefix
                    // added.
                    val newRequest = request.newBuilder()
                        .removeHeader("Authorization")
                        .header("Authorization", newToken)
                        .build()
                    // The retried response goes back without this interceptor checking its body
                    // again, so a second 401 code is not handled here.
                    return chain.proceed(newRequest)
                } else {
                    logger.w("ApiResponseInterceptor", "Token refresh failed, clearing tokens and requiring re-login")
                    runBlocking {
                        // Tokens stored while this request was out (a sign-in) are not the ones refused: they stay.
                        if (tokenManager.getAccessTokenRaw() == request.header("Authorization")) {
                            tokenManager.clearTokens()
                            authEventBus.emit(AuthEvent.Unauthorized)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A parse failure is only logged at debug level, and the code falls through to return
            // the rebuilt body.
            logger.d("ApiResponseInterceptor", "Failed to parse response body: ${e.message}")
        }

        // Rebuilt from the read bytes so downstream readers get a fresh body with the original
        // media type.
        val newResponseBody = newBodyBytes.toResponseBody(mediaType)
        // This is reached both when no 401 code was found and after a failed refresh, so the
        // caller still receives the 401 JSON body in the second case.
        return response.newBuilder().body(newResponseBody).build()
    }

}
