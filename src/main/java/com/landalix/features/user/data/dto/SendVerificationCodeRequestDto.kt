package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

/**
 * 发送邮箱验证码请求体。
 *
 * @property email 接收验证码的邮箱
 * @property type 验证码用途
 */
@Serializable
data class SendVerificationCodeRequestDto(
    val email: String,
    val type: String
)
