/*
 * Carries one chat message as a serializable record: its sender, content and content type,
 * attachments, read and deleted flags, an optional message it replies to, and two timestamps.
 */
package com.landalix.features.chat.data.dto

import kotlinx.datetime.LocalDateTime

import kotlinx.serialization.Serializable

/**
 * The timestamps are LocalDateTime values, so they hold no time zone or offset.
 */
@Serializable
data class ChatMessageDto(
    val id: String,
    val contextId: String,
    val senderId: String,
    val roleType: Int?,
    val content: String,
    val contentType: String,
    val attachments: List<MessageAttachmentDto>,
    val isRead: Boolean,
    val isDeleted: Boolean,
    val replyToMessageId: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
)
