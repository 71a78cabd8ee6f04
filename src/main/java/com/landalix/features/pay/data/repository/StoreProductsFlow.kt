/*
 * Wraps an upstream flow so that every collection maps its emissions through a
 * StoreProductsCollector bound to this repository's mapper.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StoreProductsFlow(
    private val flow: Flow<Result<*>>,
    private val repository: DefaultPayRepository
) : Flow<Result<*>> {
    override suspend fun collect(collector: FlowCollector<Result<*>>) {
        flow.collect(StoreProductsCollector(collector, repository))
    }
}
