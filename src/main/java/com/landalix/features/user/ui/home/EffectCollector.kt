package com.landalix.features.user.ui.home

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

/**
 * ┌─────────────────────────────────────────────────┐
 * │ Effect 收集器 (Effect Collector)                  │
 * ├─────────────────────────────────────────────────┤
 * │ 【核心原则】处理一次性副作用（导航、弹窗）          │
 * │                                                 │
 * │ 【职责】                                        │
 * │ 1. 收集 ViewModel 发出的 Effect                 │
 * │ 2. 处理导航事件                                 │
 * │ 3. 处理弹窗事件                                 │
 * └─────────────────────────────────────────────────┘
 */
/**
 * 创建 Effect 收集器
 * 
 * @param onNavigateToCreateAgent 导航到创建 Agent
 * @param onNavigateToMyAgents 导航到我的 Agents
 * @param onNavigateToAgentDetail 导航到 Agent 详情
 * @param onOpenExternalLink 打开外部链接
 * @param showCreateAgentPromptDialog 是否显示创建 Agent 提示弹窗
 * @return Effect 收集器
 */
fun EffectCollector(
    onNavigateToCreateAgent: () -> Unit,
    onNavigateToMyAgents: () -> Unit,
    onNavigateToAgentDetail: (String) -> Unit,
    onOpenExternalLink: (String) -> Unit,
    showCreateAgentPromptDialog: MutableState<Boolean>
): FlowCollector<UserHomeEffect> = FlowCollector { effect ->
    when (effect) {
        is UserHomeEffect.NavigateToCreateAgent -> {
            onNavigateToCreateAgent()
        }
        
        is UserHomeEffect.NavigateToMyAgents -> {
            onNavigateToMyAgents()
        }
        
        is UserHomeEffect.NavigateToAgentDetail -> {
            // The id is passed through unchanged, so an empty or unknown id reaches the callback
            // as is.
            onNavigateToAgentDetail(effect.agentId)
        }
        
        is UserHomeEffect.OpenExternalLink -> {
            // The URL is forwarded unchecked; opening it is up to the callback.
            onOpenExternalLink(effect.url)
        }
        
        is UserHomeEffect.ShowMessage -> {
            // TODO: 显示 Snackbar 或 Toast
        }
        
        is UserHomeEffect.ShowQuotaExceededDialog -> {
            // The quota-exceeded effect only raises the caller's flag; this collector never sets
            // it back to false, so whoever shows the dialog must reset it.
            showCreateAgentPromptDialog.value = true
        }
    }
}
