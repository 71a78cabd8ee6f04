/*
 * Turns one-shot form effects into UI actions. Each emitted effect is logged, then passed to the
 * saved callback, the back-navigation callback, or a toast message state that composable code
 * observes.
 */
package com.landalix.features.agent.ui.form

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

import com.landalix.core.common.api.logging.Logger

private class AgentFormEffectCollector(
    private val logger: Logger,
    private val onAgentSaved: ((String) -> Unit)?,
    private val onNavigateBack: () -> Unit,
    private val toastMessage: MutableState<String?>,
): FlowCollector<AgentFormEffect> {
    override suspend fun emit(value: AgentFormEffect) {
        when(value) {
            is AgentFormEffect.AgentSaved -> {
                logger.d("[AgentFormScreen] Agent saved with ID: ${value.agentId}")
                // When no saved callback was supplied, this does nothing, but the log line above
                // still runs.
                onAgentSaved?.invoke(value.agentId)
            }
            is AgentFormEffect.NavigateBack -> {
                logger.d("[AgentFormScreen] Navigating back")
                onNavigateBack()
            }
            is AgentFormEffect.ShowMessage -> {
                logger.d("[AgentFormScreen] Showing message: ${value.message}")
                // Writing the state replaces any message that was not yet shown, so observers only
                // ever see the latest one.
                toastMessage.value = value.message
            }
        }
    }
}
