/*
 * Pairs a chat message record with a flag marking it new.
 */
package com.landalix.features.chat.domain.usecase

import com.landalix.features.chat.data.local.entity.ChatMessageRecord

data class ProcessedRecord(
    val record: ChatMessageRecord,
    val isNew: Boolean
)
