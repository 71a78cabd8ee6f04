/*
 * Adapts a per-record content-type function to the index-based lookup that lazy lists take.
 */
package com.landalix.features.chat.ui.search

import com.landalix.features.chat.domain.entity.ChatRecord

class SearchResultsItemContentType(
    private val contentType: (ChatRecord) -> Any?, private val items: List<ChatRecord>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
