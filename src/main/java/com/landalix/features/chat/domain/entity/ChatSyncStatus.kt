/*
 * Holds a sync snapshot: last sync time, local and remote latest message IDs, a sync flag and a
 * missed-message count.
 */
package com.landalix.features.chat.domain.entity

import kotlinx.datetime.LocalDateTime

import kotlinx.datetime.LocalDateTime as ChatTimestamp

data class ChatSyncStatus(
    val lastSyncTime: ChatTimestamp,
    val localLatestMessageId: String?,
    val remoteLatestMessageId: String?,
    val needsSync: Boolean,
    val missedMessageCount: Int
)
