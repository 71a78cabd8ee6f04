package com.landalix.features.pay.data.repository

import com.landalix.features.pay.data.local.entity.TransactionRecord
import com.landalix.features.pay.domain.entity.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that collects the upstream transaction history through [TransactionHistoryCollector],
 * which emits the mapped transaction lists to the downstream collector.
 */
class TransactionHistoryMappedFlow(
    private val upstream: Flow<List<TransactionRecord>>,
    private val repository: DefaultPayRepository,
) : Flow<List<Transaction>> {

    /**
     * Each collect call subscribes to upstream afresh with its own TransactionHistoryCollector, so
     * concurrent collectors never share collector state.
     */
    override suspend fun collect(collector: FlowCollector<List<Transaction>>) {
        upstream.collect(
            TransactionHistoryCollector(
                collector = collector,
                repository = repository,
            )
        )
    }
}
