package com.landalix.features.user.ui.myagents

/**
 * 导航事件（一次性事件）
 */
sealed class NavigationEvent {
    /** 导航到创建角色页面 */
    object ToCreateAgent : NavigationEvent()
    
    /** 导航到角色详情页面 */
    data class ToAgentDetail(val agentId: String) : NavigationEvent()
    
    /** 显示创角配额不足对话框 */
    object ShowQuotaExceededDialog : NavigationEvent()
}
