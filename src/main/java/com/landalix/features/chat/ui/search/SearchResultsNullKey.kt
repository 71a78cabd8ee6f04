/*
 * Function object that ignores its argument and always returns null.
 */
package com.landalix.features.chat.ui.search

object SearchResultsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
