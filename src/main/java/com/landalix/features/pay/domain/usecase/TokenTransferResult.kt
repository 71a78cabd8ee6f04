package com.landalix.features.pay.domain.usecase

/**
 * Token transfer result
 */
data class TokenTransferResult(
    val transactionHash: String,
    val status: TokenTransferStatus,
    val message: String?
)
