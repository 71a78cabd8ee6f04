/*
 * Serializable bundle of read-only agents, agent categories and AIModel entries; all three lists
 * are required because none has a default.
 */
package com.landalix.features.shared.domain.models

import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import kotlinx.serialization.Serializable

@Serializable
data class AgentConfigInfo(
    val readOnlyAgents: List<ReadOnlyAgentDto>,
    val categories : List<AgentCategoryItem>,
    val models: List<AIModel>
)
