package com.landalix.features.user.ui.myagents

import com.landalix.core.common.api.mvi.UiEvent

/**
 * MyAgents User Events
 *
 * User-initiated actions on the MyAgents screen.
 */
sealed class MyAgentsEvent : UiEvent {
    object LoadAgents : MyAgentsEvent()
    object CreateAgent : MyAgentsEvent()
    /**
     * Carries the id of the agent whose detail page should open.
     */
    data class NavigateToAgentDetail(val agentId: String) : MyAgentsEvent()
}
