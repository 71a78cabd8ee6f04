package com.landalix.features.agent.ui.form

/**
 * Mode of the Agent form screen.
 *
 * - [Create] → a new agent
 * - [Edit]   → an existing agent, identified by its id
 */
sealed class AgentFormMode {
    data object Create : AgentFormMode()
    /**
     * Data class, so two Edit modes are equal when their ids match.
     */
    data class Edit(val agentId: String) : AgentFormMode()
}
