/*
 * Renders the search-history entry at a lazy-list index as a TagChip that passes its text to
 * onHistoryClick when tapped.
 */
package com.landalix.features.agent.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Delegates creating contents for the search history.
 */
class SearchHistoryItemContent(private val items: List<String>, private val onHistoryClick: (String) -> Unit) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, so the list's item count must come from this same list.
        val historyItem = items[index]
        TagChip(
            historyItem,
            { onHistoryClick(historyItem) }
        )
    }
}
