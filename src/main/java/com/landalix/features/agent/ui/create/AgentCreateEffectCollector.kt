/*
 * Turns each one-off agent-create effect into a debug log line plus a navigation callback. An
 * instance is passed to a flow's collect, and emit runs once per effect.
 */
package com.landalix.features.agent.ui.create

import com.landalix.core.common.api.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class AgentCreateEffectCollector(
    private val logger: Logger,
    private val onAgentSaved: ((String) -> Unit)?,
    private val onNavigateBack: () -> Unit,
) : FlowCollector<AgentCreateEffect> {
    override suspend fun emit(value: AgentCreateEffect) {
        when (value) {
            is AgentCreateEffect.AgentSaved -> {
                logger.d("[AgentCreateScreen] Agent saved with ID: ${value.agentId}")
                // onAgentSaved is nullable, so without a listener a save is only logged.
                onAgentSaved?.invoke(value.agentId)
            }
            is AgentCreateEffect.NavigateBack -> {
                logger.d("[AgentCreateScreen] Navigating back")
                onNavigateBack()
            }
        }
    }
}
