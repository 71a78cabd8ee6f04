/*
 * Wraps another context comparator and breaks its ties by lastMessageTime, newest first.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.domain.entity.ChatContext

internal class ChatContextThenByDescendingComparator(private val comparator: Comparator<ChatContext>) : Comparator<ChatContext> {
    override fun compare(a: ChatContext, b: ChatContext): Int {
        val res = comparator.compare(a, b)
        // Passing b before a gives descending time order, and a nonzero result from the wrapped
        // comparator always wins.
        return if (res != 0) res else compareValues(b.lastMessageTime, a.lastMessageTime)
    }
}
