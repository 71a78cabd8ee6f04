/*
 * Pairs an agent form's category and tag choices with the options offered for them.
 */
package com.landalix.features.agent.ui.form

import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

/**
 * Starts with nothing chosen and no options.
 */
data class AgentCategoryInfo(
    val selectedCategory: AgentCategoryItem? = null,
    val selectedTags: List<String> = emptyList(),
    val availableCategories: List<AgentCategoryItem> = emptyList(),
    val availableTags: List<String> = emptyList()
)
