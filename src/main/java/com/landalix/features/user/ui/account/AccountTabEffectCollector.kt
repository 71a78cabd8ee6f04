/*
 * Maps each AccountTabEffect to one action. The navigation and link effects call the matching
 * constructor callback, passing along any agent id or URL the effect carries. The quota-exceeded
 * effect sets the shared dialog flag to true, so whichever composable holds that MutableState
 * shows its prompt. emit itself does no suspending work.
 */
package com.landalix.features.user.ui.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 账户标签页副作用收集器
 *
 * 负责处理一次性副作用，如导航、对话框显示、外部链接打开等。
 */
class AccountTabEffectCollector(
    private val onNavigateToCreateAgent: () -> Unit,
    private val onNavigateToMyAgents: () -> Unit,
    private val onNavigateToAgentDetail: (String) -> Unit,
    private val onOpenExternalLink: (String) -> Unit,
    private val showCreateAgentPromptDialog: MutableState<Boolean>
) : FlowCollector<AccountTabEffect> {

    override suspend fun emit(effect: AccountTabEffect) {
        when (effect) {
            AccountTabEffect.NavigateToCreateAgent -> {
                onNavigateToCreateAgent()
            }
            AccountTabEffect.NavigateToMyAgents -> {
                onNavigateToMyAgents()
            }
            is AccountTabEffect.NavigateToAgentDetail -> {
                // The agent id is passed on exactly as the effect carries it, with no check for
                // blank or unknown ids.
                onNavigateToAgentDetail(effect.agentId)
            }
            is AccountTabEffect.OpenExternalLink -> {
                onOpenExternalLink(effect.url)
            }
            is AccountTabEffect.ShowQuotaExceededDialog -> {
                // This branch only raises the flag; nothing here sets it back to false, so it
                // stays true until its owner clears it.
                showCreateAgentPromptDialog.value = true
            }
        }
    }
}
