/*
 * Retrofit suspend endpoints that read agent categories and AI models, each wrapped in Response so
 * callers check the HTTP status themselves.
 */
package com.landalix.features.shared.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

// ---- AGENT CATEGORY ENDPOINTS ----

interface ModelApi {
    @GET("core/v1/agent/category/items")
    suspend fun getAgentCategories(): Response<AgentCategoriesResponse>

    /**
     * Retrofit URL-encodes categoryId before placing it in the path.
     */
    @GET("core/v1/agent/category/items/{categoryId}")
    suspend fun getAgentCategory(@Path("categoryId") categoryId: String): Response<AgentCategoryResponse>

    // ---- AI MODEL ENDPOINTS ----

    @GET("core/v1/ai/models")
    suspend fun getAIModels(): Response<AIModelsResponse>

    /**
     * This follows the same path pattern as the category lookup, keyed by modelId.
     */
    @GET("core/v1/ai/models/{modelId}")
    suspend fun getAIModel(@Path("modelId") modelId: String): Response<AIModelResponse>


}
