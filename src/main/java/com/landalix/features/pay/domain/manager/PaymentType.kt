package com.landalix.features.pay.domain.manager

import kotlinx.serialization.Serializable

/**
 * 支付方式類型
 */
@Serializable
enum class PaymentType {
    GOOGLE_PAY,
    CREDITS,
    CRYPTO;

    companion object {
        /**
         * 從字串轉換為 PaymentType（不區分大小寫）
         * @param value 支付類型字串，如 "GOOGLE_PAY", "CREDITS", "CRYPTO"（不區分大小寫）
         * @return PaymentType 枚舉值，若無法識別則返回 null
         */
        fun fromString(value: String): PaymentType? {
            // Input is uppercased and compared with constant names, so renaming a constant changes
            // accepted strings; unmatched input yields null.
            return when (value.uppercase()) {
                GOOGLE_PAY.name -> GOOGLE_PAY
                CREDITS.name -> CREDITS
                CRYPTO.name -> CRYPTO
                else -> null
            }
        }
    }
}
