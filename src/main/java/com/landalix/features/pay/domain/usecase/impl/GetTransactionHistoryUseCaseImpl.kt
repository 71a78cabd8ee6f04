/*
 * Forwards every transaction-history request to PayRepository with the same arguments and returns
 * its Result or Flow unchanged. It adds no validation, caching or mapping of its own.
 */
package com.landalix.features.pay.domain.usecase.impl

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionFilter
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.usecase.GetTransactionHistoryUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Get Transaction History Use Case Implementation
 * 
 * Delegates to PayRepository for transaction operations
 */
class GetTransactionHistoryUseCaseImpl @Inject constructor(
    private val payRepository: PayRepository
) : GetTransactionHistoryUseCase {

    override suspend fun getLocalTransactionHistory(
        currencyType: CurrencyType,
        filter: TransactionFilter,
        page: Int,
        pageSize: Int
    ): Result<List<Transaction>> {
        // Named arguments keep page and pageSize, both Int, bound to the matching repository
        // parameters even if their order differs there.
        return payRepository.getTransactionHistory(
            currencyType = currencyType,
            filter = filter,
            page = page,
            pageSize = pageSize
        )
    }

    override fun observeTransactionHistory(
        currencyType: CurrencyType,
        filter: TransactionFilter
    ): Flow<List<Transaction>> {
        // Returns the repository Flow directly, so emissions are plain lists with no Result
        // wrapping and no error case at this level.
        return payRepository.observeTransactionHistory(
            currencyType = currencyType,
            filter = filter
        )
    }

    /**
     * The nullable Transaction inside the Result is passed through exactly as the repository gives
     * it.
     */
    override suspend fun getTransactionDetail(transactionId: String): Result<Transaction?> {
        return payRepository.getTransactionDetail(transactionId)
    }

    override suspend fun getEarliestTransactionId(currencyType: CurrencyType): Result<String?> {
        return payRepository.getEarliestTransactionId(currencyType)
    }

    /**
     * The Result<Unit> only tells whether the repository refresh succeeded.
     */
    override suspend fun refreshTransactionHistory(currencyType: CurrencyType): Result<Unit> {
        return payRepository.refreshTransactionHistory(currencyType)
    }
}
