/*
 * Declares the Retrofit endpoints that feed agent discovery: the filtered discover feed, its tags,
 * search, recommended tags and banners. Each is a suspend call returning a raw Response for the
 * caller to check.
 */
package com.landalix.features.agent.data.api

import com.landalix.features.agent.data.dto.AgentDiscoveryRequestDto
import com.landalix.features.agent.data.dto.AgentDiscoveryResponseDto
import com.landalix.features.agent.data.dto.AgentSearchRequestDto
import com.landalix.features.agent.data.dto.AgentSearchResponseDto
import com.landalix.features.agent.data.dto.BannerListResponseDto
import com.landalix.features.agent.data.dto.RecommendTagsResponseDto
import com.landalix.features.agent.data.dto.TagListResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Agent 发现相关 API 接口
 */
interface AgentDiscoverApi {
    
    /**
     * Filters are sent in a POST body rather than as query parameters, as with search.
     */
    @POST("core/v1/agent/discover")
    suspend fun getDiscoverAgents(
        @Body request: AgentDiscoveryRequestDto
    ): Response<AgentDiscoveryResponseDto>
    
    @GET("core/v1/agent/discover/tags")
    suspend fun getDiscoverTags(): Response<TagListResponseDto>
    
    @POST("core/v1/agents/search")
    suspend fun searchAgents(
        @Body request: AgentSearchRequestDto
    ): Response<AgentSearchResponseDto>
    
    /**
     * Same path as AgentCreateApi.getRecommendTags, decoded into the same DTO.
     */
    @GET("core/v1/agents/recommend-tags")
    suspend fun getRecommendTags(): Response<RecommendTagsResponseDto>
    
    /**
     * Banners come from the system service prefix.
     */
    @GET("system/v1/banners")
    suspend fun getBanners(): Response<BannerListResponseDto>
}
