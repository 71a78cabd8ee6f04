package com.landalix.core.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Authentication API Interface
 * 
 * Handles user login, logout, verification and signup operations.
 * 
 * Features:
 * - POST /auth/login - User authentication
 * - POST /auth/logout - User logout
 * - POST /user/v1/verification/send - Send verification code
 * - POST /user/v1/auth/signup - User signup
 */
interface AuthApi {
    
    /**
     * Authenticate user
     * 
     * @param request Login credentials
     * @return Token response
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<TokenResponse>
    
    /**
     * Logout user
     * 
     * @return Logout response confirmation
     */
    @POST("auth/logout")
    suspend fun logout(): Response<LogoutResponse>
    
    /**
     * Send verification code
     * 
     * @param request Verification send request
     * @return Verification token response
     */
    @POST("user/v1/verification/send")
    suspend fun sendVerificationCode(@Body request: SendVerificationRequest): Response<ApiResponse<VerificationTokenResponse>>
    
    /**
     * Sign up with verification flow
     * 
     * @param request Signup request
     * @return Auth token response
     */
    @POST("user/v1/auth/signup")
    suspend fun signUp(@Body request: SignUpRequest): Response<ApiResponse<AuthTokenResponse>>
}
