package com.landalix.features.agent.ui.search

/**
 * Provides the key for the history item at a given index.
 */
class SearchHistoryItemsKey(private val key: (String) -> Any?, private val items: List<String>) : (Int) -> Any? {
    /**
     * Index must lie within items, else IndexOutOfBoundsException; key receives the string.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
