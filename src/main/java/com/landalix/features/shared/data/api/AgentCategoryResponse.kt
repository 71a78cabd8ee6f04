package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

/**
 * Response wrapper for agent category data from API
 */
@Serializable
data class AgentCategoryResponse(
    /**
     * Response status code
     */
    val code: Int,
    /**
     * Response message from server
     */
    val message: String,
    /**
     * Category data, null when absent
     */
    val data: AgentCategoryItemDto? = null,
    /**
     * Success flag, false when absent
     */
    val success: Boolean = false
)
