/*
 * Groups the inputs for the agent create screen into one immutable value.
 */
package com.landalix.features.agent.ui.create

import com.landalix.features.agent.data.dto.RecommendTagDto
import com.landalix.features.shared.domain.models.AIModel
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

/**
 * Every field has a default, so AgentCreateData() holds no agent and three empty lists.
 */
data class AgentCreateData(
    val agent: Agent? = null,
    val categories: List<AgentCategoryItem> = emptyList(),
    val aiModels: List<AIModel> = emptyList(),
    val tags: List<RecommendTagDto> = emptyList()
)
