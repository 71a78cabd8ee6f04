/*
 * Declares transaction history access per currency type: a detail lookup, paged local reads, an
 * observed stream, a refresh call and the earliest id.
 */
package com.landalix.features.pay.domain.usecase

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionFilter
import kotlinx.coroutines.flow.Flow

/**
 * Domain use case for transaction history
 */
interface GetTransactionHistoryUseCase {
    /**
     * A successful Result may still hold a null transaction.
     */
    suspend fun getTransactionDetail(transactionId: String): Result<Transaction?>
    suspend fun getLocalTransactionHistory(currencyType: CurrencyType, filter: TransactionFilter = TransactionFilter(), page: Int = 0, pageSize: Int = 20): Result<List<Transaction>>
    /**
     * Unlike the other members, this one is not suspending and emits plain lists without a Result
     * wrapper.
     */
    fun observeTransactionHistory(currencyType: CurrencyType, filter: TransactionFilter = TransactionFilter()): Flow<List<Transaction>>
    suspend fun refreshTransactionHistory(currencyType: CurrencyType): Result<Unit>
    suspend fun getEarliestTransactionId(currencyType: CurrencyType): Result<String?>
}
