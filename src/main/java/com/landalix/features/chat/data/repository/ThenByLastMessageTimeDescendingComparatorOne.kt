/*
 * Chains a given comparator with a tie-break on last message time, so contexts the first
 * comparator ranks equal appear newest first.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.domain.entity.ChatContext

/**
 * 在前一比较器相等时按最后一条消息时间降序比较（ChatRepositoryImpl.getChatContexts 排序使用）
 */
private class ThenByLastMessageTimeDescendingComparatorOne(
    private val thenByDescending: Comparator<ChatContext>
) : Comparator<ChatContext> {
    override fun compare(context1: ChatContext, context2: ChatContext): Int {
        val pinnedComparison = thenByDescending.compare(context1, context2)
        return if (pinnedComparison != 0) {
            pinnedComparison
        } else {
            // The arguments are swapped to make this descending, and a null time, if any, sorts
            // after non-null ones.
            compareValues(context2.lastMessageTime, context1.lastMessageTime)
        }
    }
}
