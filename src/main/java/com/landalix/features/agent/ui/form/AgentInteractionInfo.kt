/*
 * Holds an agent's scenario, greeting and conversation examples, each defaulting to empty.
 */
package com.landalix.features.agent.ui.form

data class AgentInteractionInfo(
    val scenario: String = "",
    val greeting: String = "",
    val conversationExamples: List<ConversationExample> = emptyList(),
)
