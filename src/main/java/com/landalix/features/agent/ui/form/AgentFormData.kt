/*
 * Bundles an optional Agent with the category, model and tag lists a form can offer.
 */
package com.landalix.features.agent.ui.form

import com.landalix.features.shared.domain.models.AIModel
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

/**
 * Every member defaults to null or an empty list.
 */
data class AgentFormData(
    val agent: Agent? = null,
    val categories: List<AgentCategoryItem> =emptyList(),
    val aiModels: List<AIModel> =emptyList(),
    val tags: List<String> =emptyList()
)
