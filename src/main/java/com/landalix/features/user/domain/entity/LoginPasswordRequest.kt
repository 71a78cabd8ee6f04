package com.landalix.features.user.domain.entity

// 登录密码请求
data class LoginPasswordRequest(
    val email: String? = null,
    val password: String,
    val verificationCode: String,
    val token: String
)
