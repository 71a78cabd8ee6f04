/*
 * Declares the Retrofit endpoints behind an agent's detail view: reviews, blocking, intimacy
 * level, character-book entries and credits. Every call is a suspend function returning a raw
 * Response. Some bodies use the shared ApiResponse wrapper and others use their own response DTOs,
 * so callers must unwrap each one accordingly. Paths mix the core and user service prefixes.
 */
package com.landalix.features.agent.data.api

import com.landalix.core.network.api.ApiResponse
import com.landalix.features.agent.data.dto.AddCharacterBookRequestDto
import com.landalix.features.agent.data.dto.AgentReviewResponseDto
import com.landalix.features.agent.data.dto.CharacterBookDto
import com.landalix.features.agent.data.dto.CharacterBookResponseDto
import com.landalix.features.agent.data.dto.CreditsAuditRecordDto
import com.landalix.features.agent.data.dto.CreditsAuditRequestDto
import com.landalix.features.agent.data.dto.CreditsInfoDto
import com.landalix.features.agent.data.dto.IntimacyResponseDto
import com.landalix.features.agent.data.dto.LockIntimacyRequestDto
import com.landalix.features.agent.data.dto.UpdateCharacterBookRequestDto
import com.landalix.features.chat.data.dto.BlockAgentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Agent 详情相关 API 接口
 */
interface AgentDetailApi {
    
    @GET("core/v1/agents/review/{id}")
    suspend fun getAgentReview(
        @Path("id") agentId: String
    ): Response<AgentReviewResponseDto>
    
    /**
     * The request body is optional in the signature; callers that omit it pass null.
     */
    @POST("core/v1/agent/block/{agentId}")
    suspend fun blockAgent(
        @Path("agentId") agentId: String,
        @Body request: BlockAgentRequest? = null
    ): Response<ApiResponse<Unit>>
    
    @GET("core/v1/context/intimacy/{agentId}")
    suspend fun getIntimacyInfo(
        @Path("agentId") agentId: String
    ): Response<IntimacyResponseDto>
    
    /**
     * Unlocking is keyed by a context id, whereas locking below is keyed by the agent id and
     * carries its settings in a body.
     */
    @POST("core/v1/context/intimacy/level/unlock/{contextId}")
    suspend fun unlockIntimacy(
        @Path("contextId") contextId: String
    ): Response<ApiResponse<Unit>>
    
    @POST("core/v1/context/intimacy/level/lock/{agentId}")
    suspend fun lockIntimacy(
        @Path("agentId") agentId: String,
        @Body body: LockIntimacyRequestDto
    ): Response<ApiResponse<Unit>>
    
    /**
     * Listing puts the agent in the character-book path, while add, update and delete share the
     * agent/character-books path.
     */
    @GET("core/v1/character-book/{agentId}")
    suspend fun getCharacterBooks(
        @Path("agentId") agentId: String
    ): Response<ApiResponse<List<CharacterBookDto>>>
    
    @POST("core/v1/agent/character-books")
    suspend fun addCharacterBookEntry(
        @Body request: AddCharacterBookRequestDto
    ): Response<CharacterBookResponseDto>
    
    @PUT("core/v1/agent/character-books")
    suspend fun updateCharacterBookEntry(
        @Body request: UpdateCharacterBookRequestDto
    ): Response<CharacterBookResponseDto>
    
    /**
     * This DELETE carries no body, so the agent and entry ids are sent as query parameters.
     */
    @DELETE("core/v1/agent/character-books")
    suspend fun deleteCharacterBookEntry(
        @Query("agentId") agentId: String,
        @Query("characterBookId") characterBookId: String
    ): Response<CharacterBookResponseDto>
    
    /**
     * Credits calls go to the user service prefix rather than core.
     */
    @GET("user/v1/credits/agent/{agentId}")
    suspend fun getAgentCredits(
        @Path("agentId") agentId: String
    ): Response<ApiResponse<CreditsInfoDto>>
    
    @POST("user/v1/credits/diamond-star/apply")
    suspend fun applyForDiamondStar(
        @Body body: CreditsAuditRequestDto
    ): Response<ApiResponse<CreditsAuditRecordDto>>
}
