/*
 * Draws the search result at a list index and turns a click on it into a callback with that
 * record's id.
 */
package com.landalix.features.chat.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.landalix.features.chat.domain.entity.ChatRecord

class SearchResultsItemContent(
    private val items: List<ChatRecord>, private val onMessageClick: (String) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items.
        val record = items[index]
        SearchResultItem(record, {
            onMessageClick(
                record.id
            )
        })
    }
}
