/*
 * Token value object holding the access and refresh tokens plus user display data. Both expiry
 * helpers derive the deadline from issuedAt in milliseconds and expiresIn in seconds, and treat a
 * non-positive expiresIn as never expiring.
 */
package com.landalix.features.auth.domain.models

/**
 * 认证令牌值对象
 * 包含系统返回的认证相关信息
 */
data class AuthToken(
    /** 访问令牌，用于API认证 */
    val accessToken: String,

    /** 刷新令牌，用于刷新访问令牌 */
    val refreshToken: String,

    /** 用户名，用于界面显示 */
    val username: String,

    /** 是否可修改用户名 */
    val canModifyUsername: Boolean,

    /** 令牌类型，默认为 "Bearer" */
    val tokenType: String = "Bearer",

    /** 过期时间（精度：秒，默认1800秒/30分钟），用于计算令牌有效期 */
    val expiresIn: Long = 30 * 60,

    /** 签发时间（Unix时间戳，精度：毫秒），可用于令牌过期检查 */
    val issuedAt: Long = System.currentTimeMillis(),

    /** 登录提供商，标识用户使用的登录方式 */
    val provider: LoginProvider = LoginProvider.EMAIL
) {
    /**
     * 计算剩余有效时间（秒）
     * expiresIn 不大于 0 时视为永不过期，返回 Long.MAX_VALUE
     */
    fun getRemainingValiditySeconds(): Long {
        if (expiresIn <= 0) return Long.MAX_VALUE
        val elapsed = System.currentTimeMillis() - issuedAt
        // expiresIn is scaled by 1000 to match elapsed milliseconds. For example, 1800 s issued
        // 600000 ms ago leaves 1200000 ms, which truncates to 1200.
        val remaining = (expiresIn * 1000) - elapsed
        return maxOf(0L, remaining / 1000)
    }

    /**
     * 检查令牌是否已过期
     * @param bufferSeconds 提前多少秒判断为过期（提供刷新缓冲时间）
     * @return true表示已过期或即将过期
     */
    fun isExpired(bufferSeconds: Long = 300): Boolean {
        if (expiresIn <= 0) return false

        val expirationTime = issuedAt + (expiresIn * 1000)
        val currentTime = System.currentTimeMillis()
        val bufferTime = bufferSeconds * 1000

        // With the defaults, a 1800-second token counts as expired from 1500 s after issuance,
        // leaving 300 s to refresh.
        return currentTime >= (expirationTime - bufferTime)
    }

    /**
     * 验证令牌字段是否为空
     * @return accessToken 为空白时返回包含 IllegalArgumentException 的失败结果
     */
    fun validate(): Result<Unit> {
        return if (accessToken.isBlank()) {
            Result.failure(IllegalArgumentException("Access token cannot be blank"))
        } else {
            Result.success(Unit)
        }
    }
}
