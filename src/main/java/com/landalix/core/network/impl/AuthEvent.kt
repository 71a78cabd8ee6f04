package com.landalix.core.network.impl

/**
 * 认证事件
 */
sealed class AuthEvent {
    /** 认证失效（刷新令牌失败），需要重新登录 */
    data object Unauthorized : AuthEvent()
}
