/*
 * Turns a flow of history states into a flow of their filters. Collecting it collects the source
 * flow and hands each state's filter on through a wrapping collector.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.features.pay.domain.entity.TransactionFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extract the filter from the TransactionHistoryState
 **/

internal class StartObservingFilterChangesMap(private val flow: Flow<TransactionHistoryState>) :
    Flow<TransactionFilter> {
    override suspend fun collect(collector: FlowCollector<TransactionFilter>) {
        flow.collect(StartObservingFilterChangesMapCollector(collector))
    }
}
