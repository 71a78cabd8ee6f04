package com.landalix.features.user.ui.home

import com.landalix.core.common.api.mvi.UiEvent

/**
 * 主信箱入口相关事件
 */
sealed class UserHomeEvent : UiEvent {
    /**
     * 导航到创建智能体
     */
    data object NavigateToCreateAgent : UserHomeEvent()
    
    /**
     * 导航到我的智能体列表
     */
    data object NavigateToMyAgents : UserHomeEvent()
    
    /**
     * 导航到智能体详情
     * @param agentId 智能体ID
     */
    data class NavigateToAgentDetail(val agentId: String) : UserHomeEvent()
    
    /**
     * 显示设置面板
     */
    data object ShowSettings : UserHomeEvent()
    
    /**
     * 隐藏设置面板
     */
    data object HideSettings : UserHomeEvent()
    
    /**
     * 显示个人信息编辑面板
     */
    data object ShowProfileEdit : UserHomeEvent()
    
    /**
     * 隐藏个人信息编辑面板
     */
    data object HideProfileEdit : UserHomeEvent()
    
    /**
     * 加入Discord
     */
    data object JoinDiscord : UserHomeEvent()
    
    /**
     * 加入Twitter
     */
    data object JoinTwitter : UserHomeEvent()
    
    /**
     * 加载用户数据
     */
    data object LoadUserData : UserHomeEvent()
    
    /**
     * 刷新数据
     */
    data object RefreshData : UserHomeEvent()
    
    /**
     * 清除错误
     */
    data object ClearError : UserHomeEvent()
}
