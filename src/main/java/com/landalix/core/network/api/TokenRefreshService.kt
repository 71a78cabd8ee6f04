/*
 * Declares two suspending refresh calls, each returning a nullable token string.
 */
package com.landalix.core.network.api

interface TokenRefreshService {
    suspend fun refreshToken(): String?

    suspend fun forceRefreshToken(): String?
}
