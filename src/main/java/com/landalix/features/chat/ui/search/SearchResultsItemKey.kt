/*
 * Turns a list index into that record's key through the given key function.
 */
package com.landalix.features.chat.ui.search

import com.landalix.features.chat.domain.entity.ChatRecord

class SearchResultsItemKey(private val key: (ChatRecord) -> Any, private val items: List<ChatRecord>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
