/*
 * Defines the one-off effects the agent detail screen can emit as a sealed UiEffect hierarchy.
 * They cover going back, opening a chat, editing the agent, going to auth, and an entry-done
 * signal.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.mvi.UiEffect

/**
 * Because the class is sealed, an exhaustive when over these effects will not compile once a
 * subtype is added.
 */
sealed class AgentDetailEffect : UiEffect {
    data object NavigateBack : AgentDetailEffect()
    data class NavigateToChat(
        val contextId: String,
        val agentCategoryId: String?,
        val isNewContext: Boolean
    ) : AgentDetailEffect()
    data class NavigateToEditAgent(val agentId: String) : AgentDetailEffect()
    data object NavigateToAuth : AgentDetailEffect()
    data object EntryDone : AgentDetailEffect()
}
