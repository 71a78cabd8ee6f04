package com.landalix.features.auth.domain.models

/**
 * Authentication Result Domain Model
 * 认证结果领域模型 - 代表认证操作的结果
 */
data class AuthResult(
    /** 认证令牌信息 */
    val token: AuthToken
)
