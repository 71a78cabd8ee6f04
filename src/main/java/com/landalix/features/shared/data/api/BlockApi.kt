/*
 * Declares Retrofit suspend endpoints for blocking agents. Block and unblock use the same agentId
 * path and differ only in method: POST with a BlockRequest body, or DELETE.
 */
package com.landalix.features.shared.data.api

import com.landalix.features.shared.data.services.BlockRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each call returns a raw Response, so callers must check the HTTP status themselves. The list
 * call defaults to page 1 with 20 entries.
 */
interface BlockApi {
    
    // Block agent
    @POST("core/v1/agent/block/{agentId}")
    suspend fun blockAgent(
        @Path("agentId") agentId: Long,
        @Body request: BlockRequest
    ): Response<CommonResponse>
    
    // Unblock agent
    @DELETE("core/v1/agent/block/{agentId}")
    suspend fun unblockAgent(
        @Path("agentId") agentId: Long
    ): Response<CommonResponse>
    
    // Get blocked agents list
    @GET("core/v1/agent/block/list")
    suspend fun getBlockedAgents(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): Response<BlockedAgentsResponse>
}
