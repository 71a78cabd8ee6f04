/*
 * Turns a stored message string into a ParsedContent according to its declared content type, then
 * flattens that result into one display string. Callers run parseContent first and pass its result
 * to formatForDisplay. TEXT content passes through unchanged, while JSON content is decoded into a
 * reply list and falls back to the raw string when decoding fails or gives no replies.
 */
package com.landalix.features.chat.utils

import com.landalix.features.chat.domain.entity.ApiMessageContentType
import com.landalix.features.chat.domain.entity.JsonMessageContent
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object MessageContentParser {
    private val json =
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

    // Falls back to plain text when the JSON has no replies or cannot be parsed.
    private fun parseJsonContent(content: String): ParsedContent =
        try {
            val jsonContent = json.decodeFromString<JsonMessageContent>(content)
            // A missing replies field counts the same as an empty list.
            val replies = jsonContent.replies ?: emptyList()
            if (replies.isNotEmpty()) {
                ParsedContent.Replies(replies)
            } else {
                ParsedContent.Text(content)
            }
        } catch (_: Exception) {
            ParsedContent.Text(content)
        }

    fun formatForDisplay(parsedContent: ParsedContent): String =
        when (parsedContent) {
            is ParsedContent.Text -> {
                parsedContent.text
            }
            is ParsedContent.Replies -> {
                // Example: replies DESCRIPTION "A", OTHER "B", DIALOGUE "C" give "A C"; if no
                // reply matches, the result is empty.
                parsedContent.replies
                    .filter { it.type in listOf("DESCRIPTION", "DIALOGUE") }
                    .joinToString(" ") { it.content }
                    .trim()
            }
        }

    fun parseContent(
        content: String,
        contentType: ApiMessageContentType,
    ): ParsedContent =
        when (contentType) {
            ApiMessageContentType.TEXT -> ParsedContent.Text(content)
            ApiMessageContentType.JSON -> parseJsonContent(content)
        }
}
