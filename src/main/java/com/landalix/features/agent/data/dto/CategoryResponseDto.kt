/*
 * Serializable category record; description and defaultModelSettings accept null, other fields
 * must be present.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CategoryResponseDto(
    val id: String,
    val name: String,
    val iconUrl: String,
    val type: String,
    val description: String?,
    val defaultModelSettings: ModelSettingsResponseDto?
)
