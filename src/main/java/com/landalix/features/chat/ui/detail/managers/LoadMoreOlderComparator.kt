/*
 * Ascending createdAt order for ChatMessage; equal timestamps return 0, and a null timestamp sorts
 * first.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.features.chat.domain.entity.ChatMessage

class LoadMoreOlderComparator :Comparator<ChatMessage>{

    override fun compare(o1: ChatMessage, o2: ChatMessage): Int =
        compareValues(o1.createdAt, o2.createdAt)
    
}
