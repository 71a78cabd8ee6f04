/*
 * Orders chat messages oldest first by createdAt; compareValues places null timestamps first.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.features.chat.domain.entity.ChatMessage

class CachedMessagesComparator : Comparator<ChatMessage> {
    override fun compare(o1: ChatMessage, o2: ChatMessage): Int = compareValues(o1.createdAt, o2.createdAt)
}
