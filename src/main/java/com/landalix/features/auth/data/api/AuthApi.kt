/*
 * Declares the Retrofit endpoints for the auth flow: sending and verifying an email code,
 * username/password login, Google and Facebook sign-up, sign-out, current-user lookup and token
 * refresh. Every call is a suspend function that returns a Retrofit Response. A non-2xx status
 * therefore arrives as a Response for the caller to inspect, not as an exception, while transport
 * failures still throw. The paths are relative, so they resolve against the base URL that the
 * Retrofit instance building this interface is configured with.
 */
package com.landalix.features.auth.data.api

import com.landalix.features.auth.data.dto.ApiResponseDto
import com.landalix.features.auth.data.dto.AuthTokenDto
import com.landalix.features.auth.data.dto.EmailVerificationRequestDto
import com.landalix.features.auth.data.dto.FacebookSignUpRequestDto
import com.landalix.features.auth.data.dto.FacebookSignUpResponseDto
import com.landalix.features.auth.data.dto.GoogleLoginRequestDto
import com.landalix.features.auth.data.dto.GoogleSignUpResponseDto
import com.landalix.features.auth.data.dto.LoginResponseDto
import com.landalix.features.auth.data.dto.RefreshTokenRequestDto
import com.landalix.features.auth.data.dto.SendVerificationCodeRequestDto
import com.landalix.features.auth.data.dto.UserDto
import com.landalix.features.auth.data.dto.UsernamePasswordLoginRequestDto
import com.landalix.features.auth.data.dto.VerificationTokenResponseDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Response shapes differ by endpoint. The two email calls wrap their payload in ApiResponseDto,
 * while login, the social sign-ups, current-user and refresh return their own DTO types directly,
 * so callers must unwrap each one according to its declared type.
 */
interface AuthApi {

    // ====================================================================
    // Email Verification Endpoints
    // ====================================================================

    /**
     * Send verification code to email.
     * POST /user/v1/verification/send
     */
    @POST("user/v1/verification/send")
    suspend fun sendEmailVerificationCode(
        @Body request: SendVerificationCodeRequestDto
    ): Response<ApiResponseDto<VerificationTokenResponseDto>>

    /**
     * Register/login with email verification.
     * POST /user/v1/auth/signup
     */
    @POST("user/v1/auth/signup")
    suspend fun loginWithEmailVerification(
        @Body request: EmailVerificationRequestDto
    ): Response<ApiResponseDto<AuthTokenDto>>

    /**
     * Login with username and password.
     * POST /user/v1/auth/login
     */
    @POST("user/v1/auth/login")
    suspend fun loginWithUsernamePassword(
        @Body request: UsernamePasswordLoginRequestDto
    ): Response<LoginResponseDto>

    // ====================================================================
    // Third-Party Authentication Endpoints
    // ====================================================================

    /**
     * Sign up with Google.
     * POST /user/v1/auth/signup/googleId
     */
    @POST("user/v1/auth/signup/googleId")
    suspend fun signUpWithGoogle(
        @Body request: GoogleLoginRequestDto
    ): Response<GoogleSignUpResponseDto>

    /**
     * Sign up with Facebook.
     * POST /user/v1/auth/signup/facebook
     */
    @POST("user/v1/auth/signup/facebook")
    suspend fun signUpWithFacebook(
        @Body request: FacebookSignUpRequestDto
    ): Response<FacebookSignUpResponseDto>

    // ====================================================================
    // Session Management Endpoints
    // ====================================================================

    /**
     * Logout and sign out.
     * POST /user/v1/auth/signOut
     */
    @POST("user/v1/auth/signOut")
    suspend fun logout(): Response<Unit>

    /**
     * Unlike the user/v1 routes above, this path sits directly under auth/, so it resolves to a
     * different prefix on the same base URL. The body deserializes straight into UserDto.
     */
    @GET("auth/me")
    suspend fun getCurrentUser(): Response<UserDto>

    /**
     * Posts the refresh token and returns a bare AuthTokenDto, the type that
     * AuthMapper.mapAuthTokenDtoToDomain turns into a domain AuthToken.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(
        @Body request: RefreshTokenRequestDto
    ): Response<AuthTokenDto>
}
