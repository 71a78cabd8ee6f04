/*
 * Domain request for email-code login that validates its own fields before use.
 */
package com.landalix.features.auth.domain.models

import com.landalix.core.common.api.utils.ValidationUtils

/**
 * 邮箱验证登录请求
 */
data class EmailVerificationRequest(
    /** 用户邮箱地址 */
    val email: String,

    /** 验证码（6位数字） */
    val verificationCode: String,

    /** 验证令牌 */
    val token: String
) {
    /**
     * 验证请求数据的有效性
     * @return 校验失败时返回包含 IllegalArgumentException 的失败结果
     */
    fun validate(): Result<Unit> = runCatching {
        // The checks run in order inside runCatching, so the first failing require becomes the
        // failure result and later checks are skipped.
        require(ValidationUtils.isValidEmail(email)) { "Invalid email format" }
        require(verificationCode.isNotBlank()) { "Verification code cannot be empty" }
        require(verificationCode.length == 6) { "Verification code must be 6 digits" }
        // Char.isDigit accepts any Unicode decimal digit, not only ASCII 0–9.
        require(verificationCode.all { it.isDigit() }) { "Verification code must contain only digits" }
        require(token.isNotBlank()) { "Verification token cannot be empty" }
    }
}
