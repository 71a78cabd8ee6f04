/*
 * Watches the list layout and asks for another page when the last visible row is near the end.
 */
package com.landalix.features.chat.ui.tab

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal suspend fun observeLoadMore(
    listState: LazyListState,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit
) {
    snapshotFlow { listState.layoutInfo }
        .collect { layoutInfo ->
            val totalItems = layoutInfo.totalItemsCount
            // With no visible items the index falls back to 0.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Example: with 20 items, a last visible index of 17 triggers, since 17 >= 17.
            val shouldLoadMore = totalItems > 0 && lastVisibleIndex >= totalItems - 3
            if (shouldLoadMore && !isLoadingMore) {
                // This can fire on each layout change while the condition holds.
                onLoadMore()
            }
        }
}
