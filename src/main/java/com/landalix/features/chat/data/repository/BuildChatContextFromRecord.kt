/*
 * Turns one stored chat record into the domain ChatContext. It reads the agent details straight
 * from the record and substitutes defaults for any that are missing. Epoch-millisecond timestamps
 * become local date-times in the device's current time zone.
 */
package com.landalix.features.chat.data.repository

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import com.landalix.features.chat.data.local.entity.ChatContextRecord
import com.landalix.features.chat.domain.entity.ChatContext
import com.landalix.features.chat.domain.entity.ChatSettings
import com.landalix.features.chat.domain.entity.MemorySettings
import com.landalix.features.chat.domain.entity.ModelSettings

/**
 * 从本地记录构建 ChatContext 的辅助方法
 *
 * 注意：ChatContextRecord 已包含完整的元数据信息，无需依赖 Agent 表和 Relationship 表
 */
internal suspend fun ChatLocalRepository.buildChatContextFromRecord(record: ChatContextRecord): ChatContext {
    // Null agent name, category and intimacy level fall back to fixed defaults. A null
    // last-message time stays null, while createdAt and updatedAt are always converted, so 0
    // becomes 1970-01-01T00:00 when the zone is UTC. Only isPinned in the settings comes from the
    // record, matching the top-level flag; every other setting is a constant.
    return ChatContext(
        chatId = record.id,
        mainAgentId = record.mainAgentId.toString(),
        mainAgentName = record.agentName ?: "AI Character",
        mainAgentAvatar = record.agentAvatarUrl,
        mainAgentCategory = record.agentCategory ?: "",
        intimacyLevel = record.intimacyLevel ?: "初识",
        intimacyPoints = record.intimacyScore,
        lastMessage = record.lastMessage,
        lastMessageAt = record.lastMessageTime?.let { millis ->
            Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.currentSystemDefault())
        },
        unreadCount = record.unreadCount,
        isPinned = record.isPinned,
        backgroundImage = record.backgroundImageUrl,
        settings = ChatSettings(
            isPinned = record.isPinned,
            allowNotifications = false,
            allowCharacterVoice = true,
            showAvatarFrame = false,
            enableBackgroundPlay = true,
            chatModelSettings = ModelSettings(),
            memorySettings = MemorySettings()
        ),
        createdAt = Instant.fromEpochMilliseconds(record.createdAt).toLocalDateTime(TimeZone.currentSystemDefault()),
        updatedAt = Instant.fromEpochMilliseconds(record.updatedAt).toLocalDateTime(TimeZone.currentSystemDefault())
    )
}
