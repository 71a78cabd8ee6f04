/*
 * Names the chat stream message kinds, each paired with its string value.
 */
package com.landalix.features.chat.data.dto

enum class ChatStreamMessageType(val value: String) {
    DIALOGUE("DIALOGUE"),
    DESCRIPTION("DESCRIPTION"),
    INTIMACY_CHANGE("INTIMACY_CHANGE"),
    POINTS_DEDUCTED("POINTS_DEDUCTED");

    companion object {
        /**
         * Scans the entries for an exact, case-sensitive match, so null or unknown strings return
         * null instead of throwing.
         */
        fun fromValue(value: String?): ChatStreamMessageType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
