package com.landalix.features.pay.domain.repository

/** 加密貨幣支付驗證結果。 */
data class CryptoPaymentVerifyResult(
    val verified: Boolean,
    val orderStatus: String?,
    val message: String?
)
