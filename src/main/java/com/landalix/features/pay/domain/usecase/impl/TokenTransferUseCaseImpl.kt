/*
 * Turns token payment requests into Result values on top of PayRepository.
 * executeTokenTransferPayment and getUserWalletAddress forward to the repository and turn any
 * thrown Exception into Result.Error, while cryptoVerify forwards the repository result with the
 * success payload reduced to Unit. The transfer, status, fee and address-check methods answer from
 * fixed rules in this class and never call the repository. The injected repository is the only
 * state, so the calls need no particular order.
 */
package com.landalix.features.pay.domain.usecase.impl

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.usecase.TokenTransferResult
import com.landalix.features.pay.domain.usecase.TokenTransferStatus
import com.landalix.features.pay.domain.usecase.TokenTransferUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.math.BigDecimal
import javax.inject.Inject

class TokenTransferUseCaseImpl
    @Inject
    constructor(
        private val payRepository: PayRepository,
    ) : TokenTransferUseCase {
        // Arguments are passed on by name without change, and the repository's own Result,
        // including any Error it builds itself, is returned as is.
        override suspend fun executeTokenTransferPayment(
            orderNumber: String,
            fromAddress: String,
            toAddress: String,
            chainType: String,
            symbol: String,
            amount: Double,
        ): Result<TokenTransferResult> {
            return try {
                payRepository.executeTokenTransferPayment(
                    orderNumber = orderNumber,
                    fromAddress = fromAddress,
                    toAddress = toAddress,
                    chainType = chainType,
                    symbol = symbol,
                    amount = amount,
                )
            } catch (e: Exception) {
                // SiyaException.fromThrowable wraps the caught exception, so callers get a failed
                // Result instead of a thrown exception.
                Result.Error(SiyaException.fromThrowable(e))
            }
        }

        /**
         * Crypto payment verify
         */
        override suspend fun cryptoVerify(
            orderNum: String,
            transactionHash: String,
        ): Result<Unit> =
            when (val result = payRepository.cryptoPaymentVerify(orderNum, transactionHash)) {
                is Result.Success -> Result.Success(Unit)
                is Result.Error -> result
                is Result.Loading -> Result.Loading
            }

        override suspend fun transferToken(
            orderId: String,
            toAddress: String,
            amount: BigDecimal,
            tokenType: String,
        ): Result<String> =
            // Stub: always reports a pending transfer for the order
            Result.Success("pending_$orderId")

        // Builds a PENDING result whose hash is "pending_" plus orderId; for example, orderId
        // "A17" gives "pending_A17". toAddress, amount, tokenType and memo do not change the
        // output.
        override suspend fun executeTransfer(
            orderId: String,
            toAddress: String,
            amount: BigDecimal,
            tokenType: String,
            memo: String?,
        ): Result<TokenTransferResult> =
            Result.Success(
                TokenTransferResult(
                    transactionHash = "pending_$orderId",
                    status = TokenTransferStatus.PENDING,
                    message = "Transfer in progress",
                ),
            )

        override suspend fun getUserWalletAddress(chainType: String): Result<String> {
            return try {
                payRepository.getUserWalletAddress(chainType)
            } catch (e: Exception) {
                Result.Error(SiyaException.fromThrowable(e))
            }
        }

        override suspend fun queryTransferStatus(transactionHash: String): Result<TokenTransferStatus> =
            // Stub: status is always pending
            Result.Success(TokenTransferStatus.PENDING)

        // flowOf emits once and then completes, so a collector stops after the single PENDING
        // value.
        override fun observeTransferStatus(transactionHash: String): Flow<TokenTransferStatus> =
            // Stub: emits a single pending status
            flowOf(TokenTransferStatus.PENDING)

        // uppercase() makes the match case-insensitive, so "siya" yields 0.1. Every other
        // tokenType, such as "eth", yields 0.001, and amount plays no part in the fee.
        override suspend fun estimateTransferFee(
            amount: BigDecimal,
            tokenType: String,
        ): Result<BigDecimal> {
            // Fixed fee per token type
            val fee =
                when (tokenType.uppercase()) {
                    "USDC" -> BigDecimal("0.001")
                    "SIYA" -> BigDecimal("0.1")
                    else -> BigDecimal("0.001")
                }
            return Result.Success(fee)
        }

        // tokenType is uppercased but address is not, so "0x" plus 40 characters (42 in total)
        // passes while "0X..." fails. Only the prefix and the length are checked, and any token
        // other than USDC or SIYA gives false.
        override suspend fun validateAddress(
            address: String,
            tokenType: String,
        ): Result<Boolean> {
            // Only EVM-style addresses ("0x" plus 40 hex chars) for supported tokens
            val isValid =
                when (tokenType.uppercase()) {
                    "USDC", "SIYA" -> address.startsWith("0x") && address.length == 42
                    else -> false
                }
            return Result.Success(isValid)
        }
    }
