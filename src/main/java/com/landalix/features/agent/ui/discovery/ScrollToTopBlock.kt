/*
 * A suspending block, run in a coroutine scope, that animates the grid back to its first item; the
 * scope argument is unused.
 */
package com.landalix.features.agent.ui.discovery

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

private class ScrollToTopBlock(
  private val gridState: LazyGridState,
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = gridState.animateScrollToItem(0)
}
