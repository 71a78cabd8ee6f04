package com.landalix.features.agent.ui.create

/**
 * 会話例
 */
data class ConversationExample(
    val userInput: String,
    val agentReply: String,
)
