/*
 * Distinguishes making a new agent from editing one identified by agentId.
 */
package com.landalix.features.agent.ui.create

sealed class AgentCreateMode {
    data object Create : AgentCreateMode()
    data class Edit(val agentId: String) : AgentCreateMode()
}
