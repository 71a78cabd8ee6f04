/*
 * Lists the agent form's effects as a sealed set, so a `when` over them can be exhaustive.
 */
package com.landalix.features.agent.ui.form

import com.landalix.core.common.api.mvi.UiEffect

sealed class AgentFormEffect : UiEffect {
    data object NavigateBack : AgentFormEffect()
    data class ShowMessage(val message: String) : AgentFormEffect()
    /**
     * Carries the saved agent's id.
     */
    data class AgentSaved(val agentId: String) : AgentFormEffect()
}
