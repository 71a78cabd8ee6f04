/*
 * Lists payment methods, each keyed by a string code.
 */
package com.landalix.features.pay.domain.entity

enum class PaymentType(val code: String) {
    CRYPTO("CRYPTO"),
    CREDITS("CREDITS"),
    FIAT("FIAT");

    companion object {
        /**
         * The lookup ignores case; unknown codes return null, unlike the status lookup's PENDING
         * fallback.
         */
        fun fromCode(code: String): PaymentType? =
            entries.find { it.code.equals(code, ignoreCase = true) }
    }
}
