/*
 * Declares the auth feature's Retrofit endpoints as suspend functions. Each returns the raw
 * Retrofit Response, so callers can check the HTTP status and error body before reading the parsed
 * body. Signup and login each appear twice on the same path: once with a typed envelope and once
 * with ApiResponseFlexibleDto. A caller can therefore choose how the reply is parsed without
 * changing the request. AuthModule builds the instance through NetworkClient.createService.
 */
package com.landalix.features.auth.data.remote

import com.landalix.features.auth.data.dto.ApiResponseDto
import com.landalix.features.auth.data.dto.ApiResponseFlexibleDto
import com.landalix.features.auth.data.dto.AuthTokenDto
import com.landalix.features.auth.data.dto.EmailVerificationRequestDto
import com.landalix.features.auth.data.dto.FacebookSignUpRequestDto
import com.landalix.features.auth.data.dto.FacebookSignUpResponseDto
import com.landalix.features.auth.data.dto.GoogleLoginRequestDto
import com.landalix.features.auth.data.dto.GoogleSignUpResponseDto
import com.landalix.features.auth.data.dto.LoginResponseDto
import com.landalix.features.auth.data.dto.RecoverAccountWithTokenRequestDto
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
 * Paths are relative, so they resolve against the base URL of the client that creates the service.
 * The auth/me path is the only one here without the user/v1 prefix.
 */
interface AuthApi {

    /** 获取当前用户信息 */
    @GET("auth/me")
    suspend fun getCurrentUser(): Response<UserDto>

    /** 邮箱验证登录/注册 */
    @POST("user/v1/auth/signup")
    suspend fun loginWithEmailVerification(
        @Body request: EmailVerificationRequestDto
    ): Response<ApiResponseDto<AuthTokenDto>>

    /** 邮箱验证登录/注册 (灵活响应格式) */
    @POST("user/v1/auth/signup")
    suspend fun loginWithEmailVerificationFlexible(
        @Body request: EmailVerificationRequestDto
    ): Response<ApiResponseFlexibleDto>

    /** 用户名密码登录 */
    @POST("user/v1/auth/login")
    suspend fun loginWithUsernamePassword(
        @Body request: UsernamePasswordLoginRequestDto
    ): Response<LoginResponseDto>

    /** 用户名密码登录 (灵活响应格式) */
    @POST("user/v1/auth/login")
    suspend fun loginWithUsernamePasswordFlexible(
        @Body request: UsernamePasswordLoginRequestDto
    ): Response<ApiResponseFlexibleDto>

    /** Google 登录/注册 */
    @POST("user/v1/auth/signup/googleId")
    suspend fun signUpWithGoogle(
        @Body request: GoogleLoginRequestDto
    ): Response<GoogleSignUpResponseDto>

    /** Facebook 登录/注册 */
    @POST("user/v1/auth/signup/facebook")
    suspend fun signUpWithFacebook(
        @Body request: FacebookSignUpRequestDto
    ): Response<FacebookSignUpResponseDto>

    /** 发送邮箱验证码 */
    @POST("user/v1/verification/send")
    suspend fun sendEmailVerificationCode(
        @Body request: SendVerificationCodeRequestDto
    ): Response<ApiResponseDto<VerificationTokenResponseDto>>

    /** 使用Token恢复账户 */
    @POST("user/v1/users/recover")
    suspend fun recoverAccountWithToken(@Body request: RecoverAccountWithTokenRequestDto): Response<ApiResponseDto<AuthTokenDto>>

    /** 登出接口 */
    @POST("user/v1/auth/signOut")
    suspend fun logout(): Response<Unit>

    /**
     * Unlike email signup and account recovery, refresh declares AuthTokenDto directly rather than
     * inside an ApiResponseDto envelope. Its body is therefore parsed as the bare token object.
     */
    @POST("user/v1/auth/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequestDto): Response<AuthTokenDto>
}
