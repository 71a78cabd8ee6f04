package com.landalix.features.agent.ui.form

/**
 * Conversation example data
 */
data class ConversationExample(
    val userInput: String,
    val agentReply: String
)
