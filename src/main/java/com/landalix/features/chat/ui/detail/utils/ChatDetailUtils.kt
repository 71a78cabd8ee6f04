/*
 * Picks the category whose id matches selectedId, falling back to the first one.
 */
package com.landalix.features.chat.ui.detail.utils

import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

fun getCurrentCategory(
    selectedId: String?,
    categories: List<AgentCategoryItem>
): AgentCategoryItem {
    val selected = selectedId?.let { id -> categories.find { it.id == id } }
    // A null or unmatched ID returns the first category, and an empty list makes first() throw
    // NoSuchElementException.
    return selected ?: categories.first()
}
