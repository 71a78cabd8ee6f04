package com.landalix.features.agent.ui.search

/**
 * Used to provide a stable content type for a history item.
 */
class SearchHistoryItemsContentType(private val contentType: (String) -> Any?, private val items: List<String>) : (Int) -> Any? {
    /**
     * Index must lie within items, else IndexOutOfBoundsException; contentType receives the
     * string.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
