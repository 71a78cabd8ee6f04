package com.landalix.core.network.api

import kotlinx.coroutines.flow.Flow

/**
 * Every member except observeTokenStatus suspends, so callers need a coroutine.
 */
interface TokenManager {
    //Save access token and refresh token.
    suspend fun saveTokens(accessToken: String?, refreshToken: String?)

    //Save access token.
    suspend fun saveToken(accessToken: String?)

    //Update AccessToken.
    suspend fun updateAccessToken(accessToken: String?)

    //Update Accesstoken and refreshToken
    suspend fun updateTokens(accessToken: String?, refreshToken: String?)

    //get current AccessToken.
    suspend fun getAccessToken(): String?

    //get current raw AccessToken.
    suspend fun getAccessTokenRaw(): String?

    //get current RefreshToken
    suspend fun getRefreshToken(): String?

    //get current AccessToken expired time
    suspend fun getTokenExpireTime(): Long

    //Observe the current token status
    fun observeTokenStatus(): Flow<TokenStatus>

    /**
     * A flow from observeTokenStatus can only report these values: VALID, EXPIRED or NO_TOKEN.
     */
    suspend fun clearTokens()

    suspend fun isAccessTokenExpired(): Boolean

    /**
     * Unlike saveTokens, this requires a non-null refresh token and stores the username fields
     * with it.
     */
    suspend fun saveTokenWithUserInfo(
        accessToken: String,
        refreshToken: String,
        username: String,
        canModifyUsername: Boolean
    )
    
    /**
     * A null result means no username is available, but getCanModifyUsername always returns a
     * Boolean.
     */
    suspend fun getUsername(): String?
    
    suspend fun getCanModifyUsername(): Boolean
    
    suspend fun updateUsername(username: String?)
    
    suspend fun updateCanModifyUsername(canModify: Boolean)
}
