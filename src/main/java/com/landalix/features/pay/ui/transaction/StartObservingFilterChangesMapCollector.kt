/*
 * Wraps a downstream filter collector and passes on only the filter field of each history state it
 * receives, one for one.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.features.pay.domain.entity.TransactionFilter
import kotlinx.coroutines.flow.FlowCollector

internal class StartObservingFilterChangesMapCollector(
    private val collector: FlowCollector<TransactionFilter>
) : FlowCollector<TransactionHistoryState> {
    override suspend fun emit(value: TransactionHistoryState) {
        collector.emit(value.filter)
    }
}
