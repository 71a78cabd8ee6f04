package com.landalix.features.pay.domain.usecase

import com.landalix.core.common.api.result.Result
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/**
 * Token transfer use case interface
 * Handles crypto asset transfers and verification
 */
interface TokenTransferUseCase {

    // ==================== Crypto Transfer Operations ====================

    /**
     * Validate wallet address
     * @param address Wallet address
     * @param tokenType Token type
     * @return Validation result
     */
    suspend fun validateAddress(address: String, tokenType: String): Result<Boolean>

    /**
     * Execute token transfer payment
     * @param orderNumber Order number
     * @param fromAddress User wallet address
     * @param toAddress Store wallet address
     * @param chainType Blockchain type
     * @param symbol Token symbol
     * @param amount Transfer amount in token units
     * @return Transfer transaction details
     */
    suspend fun executeTokenTransferPayment(
        orderNumber: String,
        fromAddress: String,
        toAddress: String,
        chainType: String,
        symbol: String,
        amount: Double
    ): Result<TokenTransferResult>


    /**
     * Get user wallet address
     * @param chainType Blockchain type
     * @return User's wallet address
     */
    suspend fun getUserWalletAddress(chainType: String): Result<String>

    /**
     * Execute token transfer
     * @param orderId Order ID
     * @param toAddress Destination address
     * @param amount Transfer amount
     * @param tokenType Token type
     * @param memo Optional memo/note
     * @return Transfer result
     */
    suspend fun executeTransfer(
        orderId: String,
        toAddress: String,
        amount: BigDecimal,
        tokenType: String,
        memo: String? = null
    ): Result<TokenTransferResult>

    /**
     * Transfer asset to merchant address
     * @param orderId Order ID
     * @param toAddress Destination address
     * @param amount Transfer amount
     * @param tokenType Token type
     * @return Transaction hash
     */
    suspend fun transferToken(
        orderId: String,
        toAddress: String,
        amount: BigDecimal,
        tokenType: String
    ): Result<String>

    /**
     * Query transfer status
     * @param transactionHash Transaction hash
     * @return Transfer status
     */
    suspend fun queryTransferStatus(transactionHash: String): Result<TokenTransferStatus>

    /**
     * Observe transfer status changes
     * @param transactionHash Transaction hash
     * @return Transfer status flow
     */
    fun observeTransferStatus(transactionHash: String): Flow<TokenTransferStatus>

    /**
     * Estimate transfer fee
     * @param amount Transfer amount
     * @param tokenType Token type
     * @return Estimated fee
     */
    suspend fun estimateTransferFee(
        amount: BigDecimal,
        tokenType: String
    ): Result<BigDecimal>

    // ==================== Crypto Verification Operations ====================

    /**
     * Verify crypto payment completion
     * @param orderNum Order number
     * @param transactionHash Transaction hash
     * @return Verification result
     */
    suspend fun cryptoVerify(orderNum: String, transactionHash: String): Result<Unit>
}
