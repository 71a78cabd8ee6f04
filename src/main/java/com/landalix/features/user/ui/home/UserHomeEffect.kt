package com.landalix.features.user.ui.home

import com.landalix.core.common.api.mvi.UiEffect

/**
 * 主信箱入口相关事件
 */
sealed class UserHomeEffect : UiEffect {
    /**
     * 导航到创建智能体
     */
    data object NavigateToCreateAgent : UserHomeEffect()

    /**
     * 导航到我的智能体列表
     */
    data object NavigateToMyAgents : UserHomeEffect()

    /**
     * 导航到智能体详情
     * @param agentId 智能体ID
     */
    data class NavigateToAgentDetail(val agentId: String) : UserHomeEffect()

    /**
     * 显示消息
     * @param message 消息内容
     */
    data class ShowMessage(val message: String) : UserHomeEffect()

    /**
     * 显示配额超限对话框
     */
    data object ShowQuotaExceededDialog : UserHomeEffect()

    /**
     * 打开外部链接
     * @param url 链接地址
     */
    data class OpenExternalLink(val url: String) : UserHomeEffect()
}
