package com.landalix.core.network.impl.interceptor

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.impl.AuthEvent
import com.landalix.core.network.impl.AuthenticationEventBus
import com.landalix.core.network.impl.TokenRefresher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Auth Interceptor
 * - Adds "Authorization" header to requests
 * - Handles 401: attempts a token refresh; on failure clears tokens and emits Unauthorized event
 */
@Singleton
class AuthInterceptor @Inject constructor(
    private val tokenManager: TokenManager,
    private val tokenRefresher: TokenRefresher,
    private val authEventBus: AuthenticationEventBus,
    private val logger: Logger
) : Interceptor {
    /**
     * The stored value is used verbatim as the header with no scheme prefix added. A null or empty
     * token sends the request unauthenticated, which usually leads to the 401 path below.
     */
    private fun addAuthHeaders(request: Request): Request {
        val authHeader = runBlocking { tokenManager.getAccessTokenRaw() }
        return if (!authHeader.isNullOrEmpty()) {
            request.newBuilder()
                .addHeader("Authorization", authHeader)
                .build()
        } else {
            request
        }
    }

    /**
     * Check if the request should bypass authentication
     * Does NOT add headers and will NOT handle 401 events
     */
    private fun shouldSkipAuth(url: String): Boolean {
        val authPaths = listOf(
            "/auth/login",
            "/auth/register",
            "/auth/verify",
            "/user/v1/verification/send",  // Send verification code
            "/user/v1/auth/signup",  // Signup doesn't need auth
            "/user/v1/auth/login",   // Login endpoint doesn't need auth
            "/user/v1/auth/refresh",  // Token refresh endpoint
            "/public/",
            "/health",
            "/version",
            "/system/v1/banners",  // Banner endpoint doesn't need auth
            "/core/v1/agent/discover/tags",  // Tags endpoint doesn't need auth
            "/core/v1/agent/discover"  // Discover endpoint doesn't need auth
        )
        // Case-insensitive substring test on the full URL, query string included.
        // "/core/v1/agent/discover" also covers the tags path, and "/public/" matches anywhere in
        // the URL.
        return authPaths.any { url.contains(it, ignoreCase = true) }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        // Skip auth for public endpoints
        if (shouldSkipAuth(url)) {
            // Skipped URLs never get a refresh attempt, so their 401 reaches the caller untouched.
            return chain.proceed(request)
        }

        // Add auth headers
        val authenticatedRequest = addAuthHeaders(request)
        val response = chain.proceed(authenticatedRequest)

        if (response.code == 401) {
            logger.w("AuthInterceptor", "Got 401 for URL: $url, attempting token refresh")

            // Blocks the calling thread; concurrent 401s each call refreshToken here.
            val newToken = runBlocking {
                tokenRefresher.refreshToken()
            }

            if (newToken != null) {
                // Close old response and retry with new token
                response.close()
                logger.d("AuthInterceptor", "Token refreshed, retrying request")
                // Built from the original request, not authenticatedRequest, so the old token is
                // not carried over.
                val newRequest = request.newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", newToken)
                    .build()
                // A 401 on this retry is returned as is, with no second refresh.
                return chain.proceed(newRequest)
            }
            
            // Refresh failed: clear and notify
            logger.w("AuthInterceptor", "Token refresh failed, clearing tokens and requiring re-login")
            // Tokens are cleared before Unauthorized is emitted, so listeners find no stored
            // token. The original 401 response is then returned.
            runBlocking {
                // Tokens stored while this request was out (a sign-in) are not the ones refused: they stay.
                if (tokenManager.getAccessTokenRaw() == authenticatedRequest.header("Authorization")) {
                    tokenManager.clearTokens()
                    authEventBus.emit(AuthEvent.Unauthorized)
                }
            }
        }
        return response
    }
}
