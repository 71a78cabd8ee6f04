/*
 * Holds one chat conversation with an agent as a kotlinx serializable record, with timestamps as
 * LocalDateTime under the ChatTimestamp alias.
 */
package com.landalix.features.chat.data.dto

import kotlinx.datetime.LocalDateTime

import kotlinx.datetime.LocalDateTime as ChatTimestamp
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under kotlinx.serialization every key must be present when
 * decoding; the four nullable fields may carry null.
 */
@Serializable
data class ChatContextDto(
    val id: String,
    val agentId: String,
    val agentName: String,
    val agentAvatarUrl: String?,
    val agentCategory: String,
    val intimacyLevel: String,
    val intimacyValue: Int,
    val lastMessage: String?,
    val lastMessageTime: ChatTimestamp?,
    val unreadCount: Int,
    val isPinned: Boolean,
    val backgroundImageUrl: String?,
    val settings: ChatSettingsDto,
    val createdAt: ChatTimestamp,
    val updatedAt: ChatTimestamp
)
