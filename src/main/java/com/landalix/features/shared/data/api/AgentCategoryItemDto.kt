/*
 * Holds one decoded category entry, where only defaultModelSettings has a default and falls back
 * to null when missing.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AgentCategoryItemDto(
    val id: String,
    val name: String,
    val iconUrl: String,
    val type: String,
    val description: String?,
    val defaultModelSettings: ModelSettingsDto? = null
)
