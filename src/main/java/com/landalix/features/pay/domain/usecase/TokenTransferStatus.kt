/*
 * States of a token transfer, carried in TokenTransferResult alongside its transaction hash.
 */
package com.landalix.features.pay.domain.usecase

/**
 * Token transfer status
 */
enum class TokenTransferStatus {
    PENDING,
    CONFIRMED,
    FAILED,
    CANCELLED
}
