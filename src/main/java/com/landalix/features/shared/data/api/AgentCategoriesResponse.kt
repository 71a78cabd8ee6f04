/*
 * Holds a decoded category-list reply, where absent data becomes null and absent success becomes
 * false.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AgentCategoriesResponse(
    val code: Int,
    val message: String,
    val data: List<AgentCategoryItemDto>? = null,
    val success: Boolean = false
)
