package com.landalix.features.chat.domain.entity

/**
 * 提示词配置设置
 *
 * 定义提示词组装时的参数值
 *
 * @property shortTermMemoryCount 短期记忆数量
 * @property midLongTermMemoryCount 中长期记忆数量
 * @property knowledgeCount 知识数量
 */
data class PromptSettings(
    val shortTermMemoryCount: Int,
    val midLongTermMemoryCount: Int,
    val knowledgeCount: Int,
)
