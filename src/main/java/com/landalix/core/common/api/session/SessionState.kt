package com.landalix.core.common.api.session

/**
 * 会话状态密封类，用于表示应用当前的用户会话状态
 */
sealed class SessionState {
    /**
     * 访客/未认证状态 - 表示用户未登录或已登出
     */
    object Guest : SessionState()
    
    /**
     * 活跃会话状态 - 表示用户已登录
     * @param username 当前登录用户名
     * @param canModifyUsername 用户是否可以修改用户名
     */
    data class Active(val username: String, val canModifyUsername: Boolean) : SessionState()
    
    /**
     * 恢复中状态 - 表示应用正在尝试恢复上一次会话
     */
    object Restoring : SessionState()
    
    /**
     * 无效状态 - 表示会话信息不完整或无效
     */
    object Invalid : SessionState()
}
