/*
 * Lists billing cycles, each with a text code and a Chinese display label.
 */
package com.landalix.features.pay.domain.entity

/**
 * 计费周期
 * 组件：[BillingCycle]
 * 职责：用于描述计费周期。
 */
enum class BillingCycle(
    val code: String,
    val displayName: String,
) {
    ONE_TIME("ONE_TIME", "一次性"),
    MONTHLY("MONTHLY", "月付"),
    YEARLY("YEARLY", "年付"),
    ;

    /**
     * Every cycle except ONE_TIME counts as a subscription.
     */
    val isSubscription: Boolean
        get() = this != ONE_TIME

    companion object {
        /**
         * The match ignores case, so "monthly" gives MONTHLY. A null or unknown code falls back to
         * ONE_TIME.
         */
        fun fromCode(code: String?): BillingCycle = BillingCycle.entries.firstOrNull { it.code.equals(code, true) } ?: ONE_TIME
    }
}
