/*
 * Lists the states a backend order can be in, each with the text code used for it, and turns a
 * code back into a state. The companion also says which states are terminal.
 */
package com.landalix.features.pay.domain.entity

/**
 * 后台订单状态
 * 组件：[BackendOrderStatus]
 */
enum class BackendOrderStatus(
    val code: String,
) {
    CREATED("CREATED"),

    PAYMENT_PENDING("PAYMENT_PENDING"),

    PAYMENT_SUCCESS("PAYMENT_SUCCESS"),

    PAYMENT_FAILED("PAYMENT_FAILED"),

    DELIVERING("DELIVERING"),

    DELIVERED("DELIVERED"),

    VERIFIED("VERIFIED"),

    FAILED("FAILED"),

    COMPLETED("COMPLETED"),

    CANCELLED("CANCELLED"),

    EXPIRED("EXPIRED"),

    REFUND_PENDING("REFUND_PENDING"),

    REFUND_FAILED("REFUND_FAILED"),

    REFUNDED("REFUNDED"),

    RENEWING("RENEWING");

    companion object {
        /**
         * The match ignores case, so "delivered" gives DELIVERED. Any code that matches no entry,
         * such as "SHIPPED", falls back to CREATED.
         */
        fun fromCode(code: String): BackendOrderStatus = entries.firstOrNull { it.code.equals(code, true) } ?: CREATED

        /**
         * Only COMPLETED, CANCELLED, EXPIRED, REFUNDED and FAILED count as terminal.
         * PAYMENT_FAILED and REFUND_FAILED are not in this set.
         */
        fun isTerminal(status: BackendOrderStatus): Boolean =
            listOf(COMPLETED, CANCELLED, EXPIRED, REFUNDED, FAILED).contains(status)
    }
}
