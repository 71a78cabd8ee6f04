/*
 * Wraps an upstream result flow so that each collection passes its emissions through a
 * StoreHomepageDataCollector. That collector pairs them with the balance result and currency given
 * here at construction.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.CurrencyType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StoreHomepageDataFlow(
    private val flow: Flow<Result<*>>,
    private val balanceResult: Result<*>,
    private val currencyType: CurrencyType
) : Flow<Result<*>> {
    override suspend fun collect(collector: FlowCollector<Result<*>>) {
        flow.collect(StoreHomepageDataCollector(collector, balanceResult, currencyType))
    }
}
