/*
 * Receives each list emitted by the flow it collects and writes it into state. While a load-more
 * is in progress, the emission is dropped, not queued. Otherwise the whole list is replaced,
 * loading is cleared and hasMore is derived from the list size.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.features.pay.domain.entity.Transaction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects database transaction updates and applies them to state.
 */
internal class TransactionHistoryCollector(
    private val model: TransactionHistoryViewModel
) : FlowCollector<List<Transaction>> {
    override suspend fun emit(value: List<Transaction>) {
        model.logger.d("Database updated: ${value.size} transactions")
        // A list skipped here is lost, and state catches up only with the next emission.
        if (!model.currentState.isLoadingMore) {
            model.updateState { it.applyTransactions(value) }
        }
    }

    private fun TransactionHistoryState.applyTransactions(
        transactions: List<Transaction>
    ): TransactionHistoryState {
        // hasMore compares the size with 20: for example, 19 items give false and 20 give true.
        return copy(
            transactions = transactions,
            isLoading = false,
            hasMore = transactions.size >= 20
        )
    }
}
