/*
 * Lists the states of a backend payment record, each with its text code, and turns a code back
 * into a state.
 */
package com.landalix.features.pay.domain.entity

/**
 * 后台支付记录状态
 * 组件：[BackendPaymentStatus]
 */
enum class BackendPaymentStatus(
    val code: String,
) {
    PENDING("PENDING"),
    PROCESSING("PROCESSING"),
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    CANCELLED("CANCELLED"),
    EXPIRED("EXPIRED"),
    ;

    companion object {
        /**
         * The match ignores case, and any code that matches no entry falls back to PENDING.
         */
        fun fromCode(code: String): BackendPaymentStatus = entries.firstOrNull { it.code.equals(code, true) } ?: PENDING
    }
}
