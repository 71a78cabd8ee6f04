package com.landalix.features.chat.domain.entity

/**
 * 聊天设置
 * @property isPinned 聊天列表是否置顶
 * @property isDialogueOnly 聊天时是否只包含对话内容
 * @property isNaturalChat 正文是否是真人描写
 * @property isFullScreen 屏幕是否全屏显示本次聊天内容
 * @property isPointDeductionPrompt 是否需要扣除点数
 * @property modelSettings 模型设置
 * @property memorySettings 记忆设置
 */
data class ChatSettings(
    val isPinned: Boolean = false,
    val isDialogueOnly: Boolean = false,
    val isNaturalChat: Boolean = true,
    val isFullScreen: Boolean = false,
    val isPointDeductionPrompt: Boolean = true,
    val modelSettings: ModelSettings,
    val memorySettings: MemorySettings
)
