/*
 * Holds an agent category decoded with kotlinx.serialization, including optional default model
 * settings.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * Only id and name are required; any omitted optional field decodes as null.
 */
@Serializable
data class AgentCategoryDto(
    val id: String,
    val name: String,
    val iconUrl: String? = null,
    val type: String? = null,
    val description: String? = null,
    val defaultModelSettings: DefaultModelSettingsDto? = null
)
