/*
 * Persists, clears, rebuilds and observes an authentication session using a token manager and
 * secure storage. Saving and clearing go through the token manager first, then set a logged-in
 * flag in secure storage. Reading rebuilds an AuthToken from separately stored fields.
 */
package com.landalix.features.auth.domain.repository.helper

import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.api.TokenStatus
import com.landalix.core.storage.api.SecureStorage
import com.landalix.features.auth.domain.models.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AuthTokenHelper(
    private val tokenManager: TokenManager,
    private val secureStorage: SecureStorage
) {

    suspend fun saveAuthToken(token: AuthToken) {
        tokenManager.saveTokens(
            accessToken = token.accessToken,
            refreshToken = token.refreshToken
        )
        // Written only after saveTokens returns, so an exception there leaves the flag unchanged.
        secureStorage.putBoolean(KEY_IS_LOGGED_IN, true)
    }

    suspend fun clearTokens() {
        tokenManager.clearTokens()
        secureStorage.putBoolean(KEY_IS_LOGGED_IN, false)
    }

    suspend fun getCurrentToken(): AuthToken? {
        // Returns null as soon as the access token, refresh token or username is missing.
        val accessToken = tokenManager.getAccessTokenRaw() ?: return null
        val refreshToken = tokenManager.getRefreshToken() ?: return null
        val username = tokenManager.getUsername() ?: return null
        val canModifyUsername = tokenManager.getCanModifyUsername()

        // Type and lifetime are not stored; every call reports "Bearer" and 1800, and the issue time
        // is counted back from the stored expire time (the current time when none is known).
        return AuthToken(
            accessToken = accessToken,
            refreshToken = refreshToken,
            username = username,
            canModifyUsername = canModifyUsername,
            tokenType = "Bearer",
            expiresIn = 1800L,
            issuedAt = tokenManager.getTokenExpireTime().takeIf { it > 0 }?.minus(1800L * 1000) ?: System.currentTimeMillis()
        )
    }

    fun observeAuthState(): Flow<Boolean> {
        // Emits true only for TokenStatus.VALID; any other status yields false.
        return tokenManager.observeTokenStatus()
            .map { it == TokenStatus.VALID }
    }

    fun shouldRefreshToken(token: AuthToken): Boolean {
        return token.isExpired(300)
    }

    companion object {
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
    }
}
