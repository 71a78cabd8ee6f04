package com.landalix.core.ui.components.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Helper class to safely interact with LazyListState and avoid common crashes
 */
object SafeLazyListHelper {

    /**
     * Safely checks if a list is scrollable and not in the middle of an animation
     * @param listState The LazyListState to check
     * @return true if it's safe to programmatically scroll the list
     */
    fun isListSafeToScroll(listState: LazyListState): Boolean {
        return try {
            // Make sure we can access these properties without a crash
            val totalItems = listState.layoutInfo.totalItemsCount
            val isScrolling = listState.isScrollInProgress

            // Only allow scrolling if not currently in a scroll operation
            !isScrolling
        } catch (e: Exception) {
            // Any failure while reading the state counts as not safe to scroll.
            false
        }
    }

    /**
     * Remember a safe version of scroll position for a LazyListState
     * @param listState The LazyListState to track
     * @return Safe ScrollPosition state
     */
    @Composable
    fun rememberSafeScrollPosition(listState: LazyListState): State<ScrollPosition> {
        // Keyed on listState, so a new state object gets a fresh derived state. derivedStateOf
        // recomputes only when the values it reads change.
        return remember(listState) {
            derivedStateOf<ScrollPosition> {
                try {
                    // If nothing is visible, lastVisibleIndex falls back to 0, the same as the
                    // first item's index.
                    ScrollPosition(
                        firstVisibleIndex = listState.firstVisibleItemIndex,
                        firstVisibleOffset = listState.firstVisibleItemScrollOffset,
                        lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0,
                        totalItemsCount = listState.layoutInfo.totalItemsCount
                    )
                } catch (e: Exception) {
                    // If anything goes wrong, return safe defaults
                    ScrollPosition()
                }
            }
        }
    }

    /**
     * Safely scroll to the bottom of a list
     * @param listState The LazyListState to scroll
     * @param animated Whether to use animated scrolling
     * @return true if scrolling was successful
     */
    suspend fun safeScrollToBottom(
        listState: LazyListState,
        animated: Boolean = false
    ): Boolean {
        return try {
            withContext(Dispatchers.Main) {
                // Give the list a chance to finish any in-progress operations
                delay(50)

                val totalItems = listState.layoutInfo.totalItemsCount
                if (totalItems <= 0) return@withContext false

                val lastIndex = totalItems - 1
                // Int.MAX_VALUE asks for the largest offset into the last item. The index check
                // and the wait for any running scroll happen in safeScrollToItem.
                safeScrollToItem(listState, lastIndex, Int.MAX_VALUE, animated)
            }
        } catch (e: CancellationException) {
            // Cancellation must be rethrown before the general catch so the caller's coroutine
            // still stops; otherwise it would be reported as a plain false.
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Safely scroll to a specific item in a list
     * @param listState The LazyListState to scroll
     * @param index The item index to scroll to
     * @param scrollOffset The offset to apply after scrolling
     * @param animated Whether to use animated scrolling
     * @return true if scrolling was successful
     */
    suspend fun safeScrollToItem(
        listState: LazyListState,
        index: Int,
        scrollOffset: Int = 0,
        animated: Boolean = false
    ): Boolean {
        return try {
            withContext(Dispatchers.Main) {
                // Wait until any in-progress scroll has finished
                while (listState.isScrollInProgress) {
                    delay(16) // Wait one frame
                }

                val totalItems = listState.layoutInfo.totalItemsCount
                // An empty list has 0 items, so every index fails here and nothing scrolls.
                if (index < 0 || index >= totalItems) return@withContext false

                if (animated) {
                    listState.animateScrollToItem(index, scrollOffset)
                } else {
                    listState.scrollToItem(index, scrollOffset)
                }
                true
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Safely scroll to the end of the last message in a list
     * @param listState The LazyListState to scroll
     * @param animated Whether to use animated scrolling
     * @return true if scrolling was successful
     */
    suspend fun safeScrollToLastMessageEnd(
        listState: LazyListState,
        animated: Boolean = false
    ): Boolean {
        return try {
            withContext(Dispatchers.Main) {
                // Give the list a chance to finish any in-progress operations
                delay(16) // Wait one frame

                val totalItems = listState.layoutInfo.totalItemsCount
                if (totalItems <= 0) return@withContext false

                val lastIndex = totalItems - 1

                // First scroll to the last item
                if (animated) {
                    listState.animateScrollToItem(lastIndex, 0)
                } else {
                    listState.scrollToItem(lastIndex, 0)
                }

                // Wait for scroll to complete
                delay(50)

                // Then try to scroll to the end of the item if it is the last visible one
                val visibleItemInfo = listState.layoutInfo.visibleItemsInfo.lastOrNull()

                // The end adjustment applies only when the last item is actually laid out as the
                // last visible one; otherwise the first scroll stands.
                if (visibleItemInfo != null && visibleItemInfo.index == lastIndex) {
                    // Calculate the offset needed to show the end of the item
                    val itemHeight = visibleItemInfo.size
                    val viewportHeight = listState.layoutInfo.viewportEndOffset
                    // Extra pixels needed so the item's bottom meets the viewport end. For
                    // example, size 800, offset 200 and viewport end 600 give 400; a negative
                    // result becomes 0.
                    val scrollOffset = (itemHeight + visibleItemInfo.offset - viewportHeight).coerceAtLeast(0)

                    // An offset of 0 means the item's end is already visible, so the second scroll
                    // is skipped.
                    if (scrollOffset > 0) {
                        if (animated) {
                            listState.animateScrollToItem(lastIndex, scrollOffset)
                        } else {
                            listState.scrollToItem(lastIndex, scrollOffset)
                        }
                    }
                }
                true
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Data class to store scroll position information safely
     */
    data class ScrollPosition(
        val firstVisibleIndex: Int = 0,
        val firstVisibleOffset: Int = 0,
        val lastVisibleIndex: Int = 0,
        val totalItemsCount: Int = 0
    )
}
