/*
 * Sorts pinned chat contexts ahead of unpinned ones by comparing isPinned in reverse, and contexts
 * with the same pin state tie.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.domain.entity.ChatContext

internal class ChatContextPinnedComparator : Comparator<ChatContext> {
    override fun compare(a: ChatContext, b: ChatContext): Int {
        return compareValues(b.isPinned, a.isPinned)
    }
}
