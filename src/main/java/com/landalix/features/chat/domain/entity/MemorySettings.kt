package com.landalix.features.chat.domain.entity

/**
 * 记忆设置
 */
data class MemorySettings(
    val shortTermMemory: Int = 10,
    val mediumLongTermMemory: Int = 5,
    val characterBookKnowledge: Int = 20
)
