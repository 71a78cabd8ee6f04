/*
 * Describes one message sync job for a context and agent, with its strategy, starting id, page
 * size, priority and creation time.
 */
package com.landalix.features.chat.domain.entity

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.LocalDateTime

import java.time.Clock

/**
 * The defaults startId "0" and pageSize 50 match MessageSyncProgress.lastSyncId and
 * MessageSyncConfig.immediatePageSize.
 */
data class MessageSyncTask(
    val contextId: String,
    val agentId: String,
    val strategy: SyncStrategy,
    val startId: String = "0",
    val pageSize: Int = 50,
    val priority: Int = 0,
    // Current UTC instant converted with the system time zone
    val createdAt: LocalDateTime = Clock.systemUTC().instant().toKotlinInstant().toLocalDateTime(TimeZone.currentSystemDefault())
)
