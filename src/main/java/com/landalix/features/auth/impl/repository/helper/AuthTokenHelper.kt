/*
 * Keeps access and refresh tokens in TokenManager, and a logged-in flag plus the last refresh time
 * in SecureStorage; saving and clearing update both together. getCurrentToken rebuilds an
 * AuthToken from the stored strings. refreshToken runs one refresh at a time, reuses a token
 * refreshed in the last 30 seconds, and otherwise calls the supplied function and stores what it
 * returns.
 */
package com.landalix.features.auth.impl.repository.helper

import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.api.TokenStatus
import com.landalix.core.storage.api.SecureStorage
import com.landalix.features.auth.api.entity.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Helper class for token management operations.
 */
class AuthTokenHelper(
    private val tokenManager: TokenManager,
    private val secureStorage: SecureStorage,
) {
    companion object {
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
        private const val KEY_LAST_TOKEN_REFRESH = "last_token_refresh"
    }

    /**
     * Makes concurrent refreshToken callers wait, so later callers reach the 30-second reuse check
     * instead of sending the same refresh token again.
     */
    private val refreshMutex = Mutex()

    suspend fun saveAuthToken(token: AuthToken) {
        tokenManager.saveTokens(token.accessToken, token.refreshToken)
        secureStorage.putBoolean(KEY_IS_LOGGED_IN, true)
    }

    suspend fun clearTokens() {
        tokenManager.clearTokens()
        secureStorage.putBoolean(KEY_IS_LOGGED_IN, false)
        // With the timestamp removed, the next refresh reads 0 and goes to onRefresh instead of
        // reusing a recent refresh.
        secureStorage.remove(KEY_LAST_TOKEN_REFRESH)
    }

    suspend fun getCurrentToken(): AuthToken? {
        val accessToken = tokenManager.getAccessToken() ?: return null
        // If either token is missing, the result is null rather than a partial token.
        val refreshToken = tokenManager.getRefreshToken() ?: return null
        // Type and lifetime are not stored; the issue time is counted back from the stored expire
        // time (the call time when none is known).
        return AuthToken(
            accessToken = accessToken,
            refreshToken = refreshToken,
            tokenType = "Bearer",
            expiresIn = 3600L,
            issuedAt = tokenManager.getTokenExpireTime().takeIf { it > 0 }?.minus(3600L * 1000) ?: System.currentTimeMillis(),
        )
    }

    /**
     * A status of EXPIRED_REFRESHABLE still counts as logged in.
     */
    fun observeAuthState(): Flow<Boolean> =
        tokenManager.observeTokenStatus().map { status ->
            status == TokenStatus.VALID || status == TokenStatus.EXPIRED_REFRESHABLE
        }

    fun shouldRefreshToken(token: AuthToken): Boolean = token.isExpired(bufferSeconds = 300L)

    suspend fun refreshToken(onRefresh: suspend (String) -> Result<AuthToken>): Result<AuthToken> =
        refreshMutex.withLock {
            // The default of 0 makes now - 0 far above 30000, so the first refresh always calls
            // onRefresh.
            val lastRefresh = secureStorage.getLong(KEY_LAST_TOKEN_REFRESH, 0L)
            val now = System.currentTimeMillis()

            // A refresh within the last 30 seconds is reused instead of refreshing again
            if (now - lastRefresh < 30000) {
                // A refresh 10000 ms ago is reused; with no stored token, a real refresh runs.
                getCurrentToken()?.let { return Result.success(it) }
            }

            val refreshToken =
                tokenManager.getRefreshToken()
                    ?: return Result.failure(IllegalStateException("No refresh token available"))

            val result = onRefresh(refreshToken)
            result.fold(
                onSuccess = { token ->
                    saveAuthToken(token)
                    secureStorage.putLong(KEY_LAST_TOKEN_REFRESH, now)
                    Result.success(token)
                },
                onFailure = { Result.failure(it) },
            )
        }
}
