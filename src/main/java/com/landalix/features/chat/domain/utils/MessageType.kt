package com.landalix.features.chat.domain.utils

/**
 * 消息类型枚举
 */
enum class MessageType {
    /** 用户消息 */
    USER,
    /** AI 助手回复 */
    ASSISTANT,
    /** 普通系统消息 */
    SYSTEM,
    /** 场景描述（系统类型） */
    SYSTEM_SCENE,
    /** 角色问候语（系统类型） */
    SYSTEM_GREETING
}
