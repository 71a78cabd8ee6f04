/*
 * Result of message parsing: raw text, or decoded replies that formatForDisplay filters and joins.
 */
package com.landalix.features.chat.utils

import com.landalix.features.chat.domain.entity.JsonMessageContent

sealed class ParsedContent {
    data class Text(
        val text: String,
    ) : ParsedContent()

    data class Replies(
        val replies: List<JsonMessageContent.Reply>,
    ) : ParsedContent()
}
