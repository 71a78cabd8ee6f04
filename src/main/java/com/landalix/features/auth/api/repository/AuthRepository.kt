package com.landalix.features.auth.api.repository

import com.landalix.features.auth.api.entity.AuthResult
import kotlinx.coroutines.flow.Flow

/**
 * Login methods return the issued token inside AuthResult; refreshToken and logout return only
 * Unit, so no new token reaches the caller. clearAuthData returns no Result, so failures there are
 * not reported this way.
 */
interface AuthRepository {
    /**
     * Authentication with Username and Password
     */
    suspend fun loginWithPassword(username: String, password: String): Result<AuthResult>

    /**
     * Authentication with Email and verification code
     */
    suspend fun loginWithEmail(email: String, verificationCode: String, token: String): Result<AuthResult>

    /**
     * Authentication with Google Token
     */
    suspend fun loginWithGoogle(idToken: String,firebaseDeviceToken: String): Result<AuthResult>

    /**
     * Authentication with Facebook
     */
    suspend fun loginWithFacebook(accessToken : String, userId : String, firebaseDeviceToken : String, fbUserData : String): Result<AuthResult>

    /**
     * Send email verification code
     */
    suspend fun sendEmailVerificationCode(email: String): Result<Unit>


    /**
     * Refresh authentication token
     */
    suspend fun refreshToken(): Result<Unit>


    /**
     * Logout
     */
    suspend fun logout(): Result<Unit>

    /**
     * Observe authentication state changes
     */
    fun observeAuthState(): Flow<Boolean>

    /**
     * Clear authentication data
     */
    suspend fun clearAuthData()
}
