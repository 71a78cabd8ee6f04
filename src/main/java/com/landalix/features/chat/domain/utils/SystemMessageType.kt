package com.landalix.features.chat.domain.utils

/**
 * 系统消息类型
 */
enum class SystemMessageType {
    /**
     * 场景描述
     */
    SCENE,
    
    /**
     * 角色问候语
     */
    GREETING,
    
    /**
     * 系统通知
     */
    NOTIFICATION,
    
    /**
     * 错误通知
     */
    ERROR
}
