/*
 * Declares suspending credit operations that each return a Result: a sufficiency check, reserve,
 * consume and release calls sharing an orderId key, and paged history.
 */
package com.landalix.features.pay.domain.usecase

import com.landalix.core.common.api.result.Result
import java.math.BigDecimal

/**
 * Domain use case for credits consumption
 */
interface ConsumeCreditsUseCase {
    suspend fun checkSufficientCredits(amount: BigDecimal): Result<Boolean>
    suspend fun reserveCredits(orderId: String, amount: BigDecimal): Result<Unit>
    suspend fun consumeCredits(orderId: String, amount: BigDecimal, description: String? = null): Result<ConsumeCreditsResult>
    suspend fun releaseReservedCredits(orderId: String): Result<Unit>
    /**
     * Pages default to index 0 with 20 entries.
     */
    suspend fun getCreditsConsumptionHistory(page: Int = 0, pageSize: Int = 20): Result<List<CreditsConsumption>>
}
