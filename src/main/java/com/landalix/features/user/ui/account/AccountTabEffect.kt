/*
 * One-off account tab effects: opening agent creation, the agent list or an agent's detail,
 * showing a quota dialog, or opening a URL.
 */
package com.landalix.features.user.ui.account

import com.landalix.core.common.api.mvi.UiEffect

/**
 * Sealed, so an exhaustive when over these effects must handle all five cases.
 */
sealed class AccountTabEffect : UiEffect {
    /**
     * 跳转到创建智能体页面
     */
    data object NavigateToCreateAgent : AccountTabEffect()

    /**
     * 显示额度耗尽弹窗
     */
    data object ShowQuotaExceededDialog : AccountTabEffect()

    /**
     * 跳转到我的智能体列表页面
     */
    data object NavigateToMyAgents : AccountTabEffect()

    /**
     * 跳转到智能体详情页面
     */
    data class NavigateToAgentDetail(val agentId: String) : AccountTabEffect()

    /**
     * 打开外部链接
     */
    data class OpenExternalLink(val url: String) : AccountTabEffect()
}
