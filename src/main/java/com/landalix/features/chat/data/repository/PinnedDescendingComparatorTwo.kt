/*
 * Orders chat contexts by isPinned descending, as the swapped arguments to compareValues reverse
 * the natural ascending order and put any null value last.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.domain.entity.ChatContext

/**
 * 按是否置顶降序比较器（ChatRepositoryImpl.getChatContexts 排序使用）
 */
private class PinnedDescendingComparatorTwo : Comparator<ChatContext> {
    override fun compare(context1: ChatContext, context2: ChatContext): Int {
        return compareValues(context2.isPinned, context1.isPinned)
    }
}
