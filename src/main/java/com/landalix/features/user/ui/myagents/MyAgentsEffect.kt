package com.landalix.features.user.ui.myagents

import com.landalix.core.common.api.mvi.UiEffect

/**
 * MyAgents One-Time Effects
 *
 * One-shot events for the MyAgents screen:
 * - Navigation events
 * - Alert dialogs
 */
sealed class MyAgentsEffect : UiEffect {
    object ShowQuotaExceededDialog : MyAgentsEffect()
    /**
     * Navigation to a detail page carries the id of the agent to open.
     */
    data class NavigateToAgentDetail(val agentId: String) : MyAgentsEffect()
    object NavigateToCreateAgent : MyAgentsEffect()
}
