package com.landalix.features.chat.ui.search

/**
 * This returns null for every item, whatever the item is.
 */
object NullItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
