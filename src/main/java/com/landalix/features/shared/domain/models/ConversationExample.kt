/*
 * Serializable pair of a sample user input and the agent's reply to it.
 */
package com.landalix.features.shared.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ConversationExample(
    val userInput: String,
    val agentReply: String
)
