/*
 * Declares Retrofit suspend endpoints for the user feature: authentication, profile and home data,
 * social and document links, username checks, agent blocking, wallet lookup and verification
 * codes. Each call returns a Retrofit Response, so the caller handles the HTTP status and error
 * body. Calls typed Response<ResponseBody> hand back the raw body for the caller to parse, while
 * the rest are converted into the DTOs named in their signatures. Paths are relative and resolve
 * against the base URL of the Retrofit instance that builds this interface.
 */
package com.landalix.features.user.data.api

import okhttp3.ResponseBody
import com.landalix.features.user.data.dto.ApiResponseDto
import com.landalix.features.user.data.dto.BlockedAgentsResponseDto
import com.landalix.features.user.data.dto.DeleteAccountRequestDto
import com.landalix.features.user.data.dto.DocumentDto
import com.landalix.features.user.data.dto.LoginPasswordRequestDto
import com.landalix.features.user.data.dto.MyAgentsRequestDto
import com.landalix.features.user.data.dto.MyAgentsResponseDto
import com.landalix.features.user.data.dto.SendVerificationCodeRequestDto
import com.landalix.features.user.data.dto.SocialLinkDto
import com.landalix.features.user.data.dto.UserHomeResponse
import com.landalix.features.user.data.dto.UserProfileUpdateRequestDto
import com.landalix.features.user.data.dto.UserProfileUpdateResponse
import com.landalix.features.user.data.dto.UserWalletDto
import com.landalix.features.user.data.dto.UsernameAvailabilityResponse
import com.landalix.features.user.data.dto.VerificationTokenResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 用户相关 API 接口
 * 包含用户信息、用户中心、屏蔽管理、用户扩展等功能
 */
interface UserApi {
    // ==================== 用户认证 ====================

    @POST("user/v1/auth/set/loginPassword")
    suspend fun setLoginPassword(
        @Body request: LoginPasswordRequestDto,
    ): Response<ResponseBody>

    // DELETE 请求需携带请求体，故使用 @HTTP
    @HTTP(method = "DELETE", path = "user/v1/users/delete", hasBody = true)
    suspend fun deleteAccount(
        @Body request: DeleteAccountRequestDto,
    ): Response<ResponseBody>

    // ==================== 用户信息 ====================

    @GET("user/v1/users/profile")
    suspend fun getCurrentUserProfile(): Response<ResponseBody>

    /**
     * Unlike getCurrentUserProfile, the reply is converted into UserProfileUpdateResponse instead
     * of being left as a raw body.
     */
    @PUT("user/v1/users/profile/update")
    suspend fun updateUserProfile(
        @Body request: UserProfileUpdateRequestDto,
    ): Response<UserProfileUpdateResponse>

    /**
     * No user id is passed here, unlike getUserWallet, which names the user in its path.
     */
    @GET("user/v1/users/home")
    suspend fun getUserHome(): Response<UserHomeResponse>

    // ==================== 用户中心 ====================

    @GET("social/twitter/join")
    suspend fun getTwitterJoinLink(): Response<SocialLinkDto>

    @GET("social/discord/join")
    suspend fun getDiscordJoinLink(): Response<SocialLinkDto>

    /**
     * The three document endpoints share DocumentDto and differ only in path.
     */
    @GET("documents/terms-of-service")
    suspend fun getTermsOfService(): Response<DocumentDto>

    @GET("documents/privacy-policy")
    suspend fun getPrivacyPolicy(): Response<DocumentDto>

    @GET("documents/user-agreement")
    suspend fun getUserAgreement(): Response<DocumentDto>

    /**
     * The username goes into the path, so Retrofit URL-encodes it as a path segment.
     */
    @GET("user/v1/users/username/availability/{username}")
    suspend fun checkUsernameAvailability(
        @Path("username") username: String,
    ): Response<UsernameAvailabilityResponse>

    @POST("user/v1/auth/signOut")
    suspend fun signOut(): Response<ResponseBody>

    // ==================== 屏蔽管理 ====================

    @POST("core/v1/agents/mine")
    suspend fun getMyAgents(
        @Body request: MyAgentsRequestDto,
    ): Response<MyAgentsResponseDto>

    /**
     * Paging is sent as the query parameters pageNum and pageSize, and this endpoint has no
     * defaults of its own.
     */
    @GET("core/v1/agent/block/list")
    suspend fun getBlockedAgents(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<BlockedAgentsResponseDto>

    /**
     * Both ids are String path segments, so a numeric agent id must be converted before the call;
     * this path has no core/v1 prefix, unlike the other blocking endpoints.
     */
    @POST("users/{userId}/agents/{agentId}/block")
    suspend fun blockAgent(
        @Path("userId") userId: String,
        @Path("agentId") agentId: String,
    ): Response<ResponseBody>

    /**
     * The payload type is Any, so the body's data is left untyped.
     */
    @DELETE("core/v1/agent/block/{agentId}")
    suspend fun unblockAgent(
        @Path("agentId") agentId: String,
    ): Response<ApiResponseDto<Any>>

    // ==================== 用户扩展 ====================

    @GET("users/{userId}/wallet")
    suspend fun getUserWallet(
        @Path("userId") userId: String,
    ): Response<UserWalletDto>

    /**
     * Unlike most calls here, the reply is wrapped in ApiResponseDto, with a
     * VerificationTokenResponseDto as its payload.
     */
    @POST("user/v1/verification/send")
    suspend fun sendVerificationCode(
        @Body request: SendVerificationCodeRequestDto,
    ): Response<ApiResponseDto<VerificationTokenResponseDto>>
}
