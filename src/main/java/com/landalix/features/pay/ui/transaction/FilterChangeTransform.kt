/*
 * Observes transaction history for one fixed currency under a given filter and forwards every list
 * the use case emits into the supplied collector. emitAll suspends until that flow ends or the
 * calling coroutine is cancelled, so each call keeps running for as long as the filter stays in
 * use.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Transaction
import com.landalix.features.pay.domain.entity.TransactionFilter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Transforms filter state changes into transaction flows.
 */
internal class FilterChangeTransform(
    private val model: TransactionHistoryViewModel,
    private val currencyType: CurrencyType
) {
    suspend fun transform(
        collector: FlowCollector<List<Transaction>>,
        filter: TransactionFilter
    ) {
        model.logger.d("Filter changed, applying new filter")
        val filteredFlow = model.getTransactionHistoryUseCase.observeTransactionHistory(
            currencyType = currencyType,
            filter = filter
        )
        collector.emitAll(filteredFlow)
    }
}
