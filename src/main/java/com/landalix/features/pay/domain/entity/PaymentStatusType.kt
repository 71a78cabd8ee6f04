/*
 * Lists payment lifecycle states, each keyed by a matching string code.
 */
package com.landalix.features.pay.domain.entity

enum class PaymentStatusType(val code: String) {
    PENDING("PENDING"),
    PROCESSING("PROCESSING"),
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    CANCELLED("CANCELLED"),
    EXPIRED("EXPIRED");

    companion object {
        /**
         * The lookup ignores case, and any unrecognised code, e.g. "paid", yields PENDING instead
         * of null.
         */
        fun fromCode(code: String): PaymentStatusType =
            entries.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: PENDING
    }
}
