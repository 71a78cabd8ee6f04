/*
 * Defines the Room row for one stored chat message, carrying send state, sync state toward a
 * remote store, and optional chunk and reply links; derived flags read those fields without
 * touching the database.
 */
package com.landalix.features.chat.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Unique on contextId, msgId and roleType, so one context holds a given msgId at most once per
 * role; recordId is also unique, though SQLite lets many rows keep it null.
 */
@Entity(
    tableName = "chat_messages",
    indices = [
        Index(value = ["contextId", "createdAt"]),
        Index(value = ["contextId", "recordId"]),
        Index(value = ["msgId"]),
        Index(value = ["roleType"]),
        Index(value = ["syncStatus"]),
        Index(value = ["parentMessageId"]),
        Index(value = ["isRead"]),
        Index(value = ["createdAt"]),
        Index(value = ["recordId"], unique = true),
        Index(value = ["contextId", "msgId", "roleType"], unique = true)
    ]
)
data class ChatMessageRecord(
    @PrimaryKey
    val id: String,
    val recordId: String? = null,
    val msgId: String,
    val syncStatus: SyncStatus = SyncStatus.PENDING,
    val syncedAt: Long? = null,
    val contextId: String,
    val content: String,
    val senderId: String,
    val contentType: ContentType = ContentType.TEXT,
    val attachmentsRef: String? = null,
    val parentMessageId: String? = null,
    val chunkIndex: Int? = null,
    val replyToMessageId: String? = null,
    val isRead: Boolean = false,
    val isDeleted: Boolean = false,
    val sendStatus: SendStatus = SendStatus.SUCCESS,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val metadata: String? = null,
    val roleType: Int = 0
) {
    enum class ContentType { TEXT, JSON, IMAGE, AUDIO, VIDEO, FILE, MIXED }
    enum class SendStatus { SENDING, SUCCESS, FAILED }
    enum class SyncStatus { PENDING, SYNCING, SYNCED, FAILED }

    /**
     * A row counts as a chunk whenever it points at a parent, whatever chunkIndex holds.
     */
    val isChunkMessage: Boolean get() = parentMessageId != null
    val isSystemMessage: Boolean get() = roleType == 2
    /**
     * True for PENDING, SYNCING and FAILED alike.
     */
    fun needsSync(): Boolean = syncStatus != SyncStatus.SYNCED
}
