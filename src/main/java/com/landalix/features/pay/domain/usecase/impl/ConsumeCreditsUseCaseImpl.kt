/*
 * Turns PayRepository calls for the credits currency into the results the credits use case
 * returns. Consuming credits pays the order through the repository and then reads the store
 * homepage balance, so one payment makes two repository calls in that order. The consumption
 * history and the sufficiency check read the same repository with CurrencyType.CREDITS. Reserving
 * and releasing credits return success without calling it. No state is kept between calls apart
 * from the injected repository.
 */
package com.landalix.features.pay.domain.usecase.impl

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.TransactionFilter
import com.landalix.features.pay.domain.entity.TransactionType
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.usecase.ConsumeCreditsResult
import com.landalix.features.pay.domain.usecase.ConsumeCreditsUseCase
import com.landalix.features.pay.domain.usecase.CreditsConsumption
import java.math.BigDecimal
import javax.inject.Inject

class ConsumeCreditsUseCaseImpl @Inject constructor(
    private val payRepository: PayRepository
) : ConsumeCreditsUseCase {

    override suspend fun consumeCredits(
        orderId: String,
        amount: BigDecimal,
        description: String?
    ): Result<ConsumeCreditsResult> {
        // 执行积分支付
        val paymentResult = payRepository.creditsPayment(orderId)
        
        // A payment failure and a Loading state both come back as Result.Success with success =
        // false. Callers must read the success flag, not the Result type, to tell whether credits
        // were spent. On failure the message is taken from the exception.
        return when (paymentResult) {
            is Result.Success -> {
                // 获取当前余额
                val balanceResult = payRepository.getStoreHomepage(CurrencyType.CREDITS)
                // The balance is read only after the payment succeeded. If that read fails, the
                // result still reports success but with remainingCredits of zero, so zero here
                // does not prove the balance is empty.
                val currentBalance = when (balanceResult) {
                    is Result.Success -> balanceResult.data.balance
                    else -> BigDecimal.ZERO
                }

                // The transactionId is built from the order, e.g. orderId "A12" gives
                // "credits_A12".
                Result.Success(
                    ConsumeCreditsResult(
                        success = true,
                        transactionId = "credits_${orderId}",
                        remainingCredits = currentBalance,
                        message = "Credits consumed successfully"
                    )
                )
            }
            is Result.Error -> {
                Result.Success(
                    ConsumeCreditsResult(
                        success = false,
                        transactionId = null,
                        remainingCredits = BigDecimal.ZERO,
                        message = paymentResult.exception.message
                    )
                )
            }
            is Result.Loading -> {
                Result.Success(
                    ConsumeCreditsResult(
                        success = false,
                        transactionId = null,
                        remainingCredits = BigDecimal.ZERO,
                        message = "Credits consumption in progress"
                    )
                )
            }
        }
    }

    override suspend fun reserveCredits(orderId: String, amount: BigDecimal): Result<Unit> {
        // 积分预占：当前直接返回成功
        return Result.Success(Unit)
    }

    override suspend fun releaseReservedCredits(orderId: String): Result<Unit> {
        // 释放预占积分：当前直接返回成功
        return Result.Success(Unit)
    }

    override suspend fun getCreditsConsumptionHistory(
        page: Int,
        pageSize: Int
    ): Result<List<CreditsConsumption>> {
        // 查询积分消费记录
        val filter = TransactionFilter(
            transactionType = TransactionType.EXPENSE,
            keyword = "Purchase Points"
        )
        
        val result = payRepository.getTransactionHistory(
            CurrencyType.CREDITS,
            filter,
            page,
            pageSize
        )
        
        // An error is passed through unchanged, while a Loading state becomes an empty list rather
        // than an error.
        return when (result) {
            is Result.Success -> {
                // The orderId comes from the transaction metadata, and a missing or null entry
                // becomes an empty string.
                val consumptions = result.data.map { transaction ->
                    CreditsConsumption(
                        id = transaction.id,
                        orderId = transaction.metadata["orderId"] as String? ?: "",
                        amount = transaction.amount,
                        description = transaction.eventContent,
                        balanceAfter = transaction.balanceAfter,
                        createdAt = transaction.createdAt
                    )
                }
                Result.Success(consumptions)
            }
            is Result.Error -> result
            is Result.Loading -> Result.Success(emptyList())
        }
    }

    override suspend fun checkSufficientCredits(amount: BigDecimal): Result<Boolean> {
        // 检查积分是否足够
        val balanceResult = payRepository.getStoreHomepage(CurrencyType.CREDITS)
        
        // A balance equal to the amount counts as enough, e.g. a balance of 50 and an amount of 50
        // give true. A Loading state gives false, and an error is rewrapped with the same
        // exception.
        return when (balanceResult) {
            is Result.Success -> {
                Result.Success(balanceResult.data.balance >= amount)
            }
            is Result.Error -> Result.Error(balanceResult.exception)
            is Result.Loading -> Result.Success(false)
        }
    }
}
