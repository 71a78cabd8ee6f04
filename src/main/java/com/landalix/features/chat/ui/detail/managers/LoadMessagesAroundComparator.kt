/*
 * Orders stored ChatMessageRecord rows ascending by createdAt, so the earliest record comes first
 * and nulls lead.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.features.chat.data.local.entity.ChatMessageRecord

class LoadMessagesAroundComparator : Comparator<ChatMessageRecord> {

    override fun compare(o1: ChatMessageRecord, o2: ChatMessageRecord): Int =
    
        compareValues(o1.createdAt, o2.createdAt)
}
