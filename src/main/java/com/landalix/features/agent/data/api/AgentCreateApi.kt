/*
 * Declares the Retrofit endpoints for creating an agent, loading it for editing, updating it,
 * checking its code, and fetching recommended tags. Each suspend call returns a raw Response, so
 * error statuses come back for the caller to inspect instead of being thrown.
 */
package com.landalix.features.agent.data.api

import com.landalix.features.agent.data.dto.AgentCodeValidationResponse
import com.landalix.features.agent.data.dto.AgentCreateRequestDto
import com.landalix.features.agent.data.dto.AgentCreateResponseDto
import com.landalix.features.agent.data.dto.AgentUpdateRequestDto
import com.landalix.features.agent.data.dto.AgentUpdateResponseDto
import com.landalix.features.agent.data.dto.RecommendTagsResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Agent 创建/编辑 API 接口
 */
interface AgentCreateApi {
    
    @POST("core/v1/agents")
    suspend fun createAgent(
        @Body request: AgentCreateRequestDto
    ): Response<AgentCreateResponseDto>
    
    /**
     * Reads from the same resource path that updateAgent writes to, and decodes into the creation
     * response type.
     */
    @GET("core/v1/agents/{id}")
    suspend fun getAgentForEdit(
        @Path("id") agentId: String
    ): Response<AgentCreateResponseDto>
    
    @PUT("core/v1/agents/{id}")
    suspend fun updateAgent(
        @Path("id") agentId: String,
        @Body request: AgentUpdateRequestDto
    ): Response<AgentUpdateResponseDto>
    
    @GET("core/v1/agents/recommend-tags")
    suspend fun getRecommendTags(): Response<RecommendTagsResponseDto>
    
    /**
     * The code is sent as a query parameter, which Retrofit URL-encodes.
     */
    @GET("core/v1/agents/validate-agent-code")
    suspend fun validateAgentCode(
        @Query("agentCode") agentCode: String
    ): Response<AgentCodeValidationResponse>
}
