/*
 * Describes one file attached to a chat message, with its link, size, MIME type and an optional
 * thumbnail.
 */
package com.landalix.features.chat.data.dto

import kotlinx.datetime.LocalDateTime

import kotlinx.datetime.LocalDateTime as ChatTimestamp
import kotlinx.serialization.Serializable

/**
 * createdAt is a zone-less kotlinx.datetime LocalDateTime, so the serialized timestamp carries no
 * time-zone offset.
 */
@Serializable
data class MessageAttachmentDto(
    val id: String,
    val messageId: String,
    val fileName: String,
    val fileUrl: String,
    val fileSize: Long,
    val mimeType: String,
    val thumbnailUrl: String?,
    val createdAt: ChatTimestamp
)
