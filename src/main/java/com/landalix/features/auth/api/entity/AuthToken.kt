package com.landalix.features.auth.api.entity

/**
 * API-specific Auth Token Model
 */
data class AuthToken(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String = "Bearer",
    val expiresIn: Long, // seconds
    val issuedAt: Long = System.currentTimeMillis(), // timestamp when token was issued
    val provider: LoginProvider = LoginProvider.EMAIL
){
    /**
     * Check if token will expire within the specified buffer time
     * @param bufferSeconds Number of seconds before actual expiration to consider token as expired
     * @return true if token is expired or will expire within buffer time
     */
    fun isExpired(bufferSeconds: Long = 300): Boolean { // Default: 5 minutes buffer
        // expiresIn is in seconds and issuedAt in milliseconds, so seconds are scaled by 1000;
        // expiresIn 3600 puts expiry one hour after issuedAt.
        val expirationTimeMs = issuedAt + (expiresIn * 1000)
        val bufferTimeMs = bufferSeconds * 1000
        // With the default 300-second buffer, a 3600-second token reports expired from 3300
        // seconds after issue.
        return System.currentTimeMillis() >= expirationTimeMs - bufferTimeMs
    }

    /**
     * Get remaining token validity in seconds
     * @return remaining seconds until token expires, 0 if already expired
     */
    fun getRemainingValiditySeconds(): Long {
        val expirationTimeMs = issuedAt + (expiresIn * 1000)
        val remainingMs = expirationTimeMs - System.currentTimeMillis()
        // Integer division truncates, so 1999 ms left gives 1; a past expiry clamps to 0.
        return maxOf(0L, remainingMs / 1000)
    }

    /**
     * Checks run in order and only the first problem is reported.
     */
    fun validate(): Result<Unit> {
        return when {
            accessToken.isBlank() -> Result.failure(IllegalArgumentException("Access token cannot be blank"))
            refreshToken.isBlank() -> Result.failure(IllegalArgumentException("Refresh token cannot be blank"))
            expiresIn <= 0 -> Result.failure(IllegalArgumentException("Expires in must be positive"))
            else -> Result.success(Unit)
        }
    }
}
