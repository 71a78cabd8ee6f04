package com.landalix.features.pay.domain.entity

/**
 * 订阅状态.
 *
 * @property code 状态码
 * @property displayName 显示名称
 */
public enum class SubscriptionStatus(
    public val code: String,
    public val displayName: String,
) {
    /** 生效中 */
    ACTIVE(code = "ACTIVE", displayName = "生效中"),

    /** 宽限期 */
    GRACE_PERIOD(code = "GRACE_PERIOD", displayName = "宽限期"),

    /** 已过期 */
    EXPIRED(code = "EXPIRED", displayName = "已过期"),

    /** 已取消 */
    CANCELLED(code = "CANCELLED", displayName = "已取消"),
    ;

    public companion object {
        /**
         * 根据 code 获取订阅状态
         *
         * @param code 状态码
         * @return 对应的状态，如果不存在则返回 EXPIRED
         */
        public fun fromCode(code: String): SubscriptionStatus {
            // Matching ignores case, so "active" yields ACTIVE. Any unknown code falls back to
            // EXPIRED, which makes isValid false for unrecognised input.
            return values().find { it.code.equals(code, ignoreCase = true) } ?: EXPIRED
        }
    }

    /**
     * 判断是否为有效状态（生效中或宽限期）
     */
    public val isValid: Boolean
        get() = this == ACTIVE || this == GRACE_PERIOD
}
