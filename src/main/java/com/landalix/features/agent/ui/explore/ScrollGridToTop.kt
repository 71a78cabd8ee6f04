/*
 * Suspends while the grid animates back to its first item.
 */
package com.landalix.features.agent.ui.explore

import androidx.compose.foundation.lazy.grid.LazyGridState

internal suspend fun scrollGridToTop(gridState: LazyGridState) {
    gridState.animateScrollToItem(index = 0)
}
