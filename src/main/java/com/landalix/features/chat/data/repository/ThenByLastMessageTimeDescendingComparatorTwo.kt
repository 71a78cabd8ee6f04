/*
 * Wraps a given comparator and breaks its ties by last message time, newest first, for ordering
 * chat contexts.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.domain.entity.ChatContext

/**
 * 在前一比较器相等时按最后一条消息时间降序比较（ChatRepositoryImpl.getChatContexts 排序使用）
 */
private class ThenByLastMessageTimeDescendingComparatorTwo(
    private val thenByDescending: Comparator<ChatContext>
) : Comparator<ChatContext> {
    override fun compare(context1: ChatContext, context2: ChatContext): Int {
        val pinnedComparison = thenByDescending.compare(context1, context2)
        return if (pinnedComparison != 0) {
            pinnedComparison
        } else {
            // The swapped arguments reverse compareValues, so later times come first and a null
            // time, if any, comes last.
            compareValues(context2.lastMessageTime, context1.lastMessageTime)
        }
    }
}
