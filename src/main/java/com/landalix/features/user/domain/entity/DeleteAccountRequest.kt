package com.landalix.features.user.domain.entity

// 删除账号请求
data class DeleteAccountRequest(
    val reason: String? = null,
    val verificationCode: String,
    val token: String
)
