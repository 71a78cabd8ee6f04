/*
 * Serializable model of an agent category entry; description may be null, and defaultModelSettings
 * defaults to null when not given.
 */
package com.landalix.features.shared.domain.models.entity

import com.landalix.features.shared.domain.models.ModelSettings
import kotlinx.serialization.Serializable

@Serializable
data class AgentCategoryItem(
    val id: String,
    val name: String,
    val iconUrl: String,
    val type: String,
    val description: String?,
    val defaultModelSettings: ModelSettings? = null
)
