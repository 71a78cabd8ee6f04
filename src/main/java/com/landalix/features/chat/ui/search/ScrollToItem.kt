/*
 * Animates the list to the given item, suspending until the scroll finishes.
 */
package com.landalix.features.chat.ui.search

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToItem(listState: LazyListState, index: Int) {
	listState.animateScrollToItem(index)
}
