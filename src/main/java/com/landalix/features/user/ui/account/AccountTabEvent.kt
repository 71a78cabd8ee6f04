package com.landalix.features.user.ui.account

import com.landalix.core.common.api.mvi.UiEvent

/**
 * 账户标签页事件 - 用户操作、数据加载和错误处理
 */
sealed class AccountTabEvent : UiEvent {

    // === 用户操作事件 ===

    /**
     * 显示设置页面
     */
    data object ShowSettings : AccountTabEvent()

    /**
     * 隐藏设置页面
     */
    data object HideSettings : AccountTabEvent()

    /**
     * 显示资料编辑页面
     */
    data object ShowProfileEdit : AccountTabEvent()

    /**
     * 隐藏资料编辑页面
     */
    data object HideProfileEdit : AccountTabEvent()

    /**
     * 加入Twitter社区
     */
    data object JoinTwitter : AccountTabEvent()

    /**
     * 加入Discord社区
     */
    data object JoinDiscord : AccountTabEvent()

    // === 导航事件 ===

    /**
     * 导航到我的代理列表
     */
    data object NavigateToMyAgents : AccountTabEvent()

    /**
     * 导航到创建代理页面
     */
    data object NavigateToCreateAgent : AccountTabEvent()

    /**
     * 导航到代理详情页面
     */
    data class NavigateToAgentDetail(val agentId: String) : AccountTabEvent()

    // === 数据管理事件 ===

    /**
     * 加载用户数据
     */
    data object LoadUserData : AccountTabEvent()

    /**
     * 刷新数据
     */
    data object RefreshData : AccountTabEvent()

    // === 错误处理事件 ===

    /**
     * 清除错误状态
     */
    data object ClearError : AccountTabEvent()
}
