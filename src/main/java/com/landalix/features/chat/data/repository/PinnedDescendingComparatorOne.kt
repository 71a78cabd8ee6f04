/*
 * Sorts chat contexts by isPinned in descending order by passing the second context before the
 * first to compareValues, so a null value, if any, sorts last.
 */
package com.landalix.features.chat.data.repository

import com.landalix.features.chat.domain.entity.ChatContext

/**
 * 按是否置顶降序比较器（ChatRepositoryImpl.getChatContexts 排序使用）
 */
private class PinnedDescendingComparatorOne : Comparator<ChatContext> {
    override fun compare(context1: ChatContext, context2: ChatContext): Int {
        return compareValues(context2.isPinned, context1.isPinned)
    }
}
