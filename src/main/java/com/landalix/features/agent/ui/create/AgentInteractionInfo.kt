package com.landalix.features.agent.ui.create

/**
 * 交互信息结构（用于创建角色的交互信息分组）
 */
data class AgentInteractionInfo(
    val scenario: String = "",
    val greeting: String = "",
    val conversationExamples: List<ConversationExample> = emptyList()
)
