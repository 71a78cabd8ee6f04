/*
 * Pairs the chosen category and tags with the lists offered for choosing, all empty or null by
 * default.
 */
package com.landalix.features.agent.ui.create

import com.landalix.features.agent.data.dto.RecommendTagDto
import com.landalix.features.agent.domain.models.TagWithType
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

/**
 * Selected tags use a different type from the offered tag DTOs.
 */
data class AgentCategoryInfo(
    val selectedCategory: AgentCategoryItem? = null,
    val selectedTags: List<TagWithType> = emptyList(),
    val availableCategories: List<AgentCategoryItem> = emptyList(),
    val availableTags: List<RecommendTagDto> = emptyList()
)
