/*
 * A scroll destination: either the list bottom or a specific message by ID.
 */
package com.landalix.features.chat.ui.detail.models

sealed class ScrollTarget {
    object Bottom : ScrollTarget()
    data class Message(val messageId: String) : ScrollTarget()
}
