/*
 * Sorts ChatMessage values ascending by createdAt using compareValues, which ranks a null
 * timestamp lowest.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.features.chat.domain.entity.ChatMessage

class LoadMoreNewerComparator : Comparator<ChatMessage> {

    override fun compare(o1: ChatMessage, o2: ChatMessage): Int = compareValues(o1.createdAt, o2.createdAt)
}
