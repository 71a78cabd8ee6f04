/*
 * Lazily wraps an upstream flow of homepage results, so each collection subscribes to it through
 * an ObservedProductsCollector and hands only product lists to the caller.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObservedProductsFlow(
    private val flow: Flow<Result<*>>
) : Flow<List<Product>> {
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        flow.collect(ObservedProductsCollector(collector))
    }
}
