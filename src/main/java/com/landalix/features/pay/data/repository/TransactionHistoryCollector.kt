/*
 * Maps each emitted list of locally stored transaction records to domain transactions, one element
 * at a time, through the repository's mapper, then forwards the result. An empty record list is
 * forwarded as an empty list.
 */
package com.landalix.features.pay.data.repository

import com.landalix.features.pay.data.local.entity.TransactionRecord
import com.landalix.features.pay.domain.entity.Transaction
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionHistoryCollector(
    private val collector: FlowCollector<List<Transaction>>,
    private val repository: DefaultPayRepository
) : FlowCollector<List<TransactionRecord>> {
    override suspend fun emit(value: List<TransactionRecord>) {
        val transactions = value.map { with(repository.payMapper) { mapTransactionToDomain(it) } }
        collector.emit(transactions)
    }
}
