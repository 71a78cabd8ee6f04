package com.landalix.features.agent.ui.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class for consuming `AgentSearchEffect` events from a `Flow`
 * and dispatching them to appropriate callback handlers.
 *
 * @property onNavigateToAgentDetail Callback triggered to navigate to agent detail screen.
 */
class AgentSearchEffectCollector(
    private val onNavigateToAgentDetail: (String) -> Unit
) : FlowCollector<AgentSearchEffect> {

    /**
     * Emits and handles the given effect by invoking the corresponding callback.
     *
     * @param effect The effect emitted by [AgentSearchViewModel].
     */
    override suspend fun emit(effect: AgentSearchEffect) {
        // Effects are handled one at a time as they arrive. Navigation forwards only the agent id,
        // and ShowError triggers no UI action from this collector.
        when (effect) {
            is AgentSearchEffect.NavigateToAgentDetail -> {
                onNavigateToAgentDetail(effect.agentId)
            }

            is AgentSearchEffect.ShowError -> {
                // No action is taken for error effects here
            }
        }
    }
}
