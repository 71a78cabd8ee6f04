package com.landalix.features.agent.ui.search

/**
 * Default content type for a history item: none.
 */
object SearchHistoryItemsNullKey : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every call yields null whatever is passed.
     */
    override fun invoke(item: Any?): Nothing? = null
}
