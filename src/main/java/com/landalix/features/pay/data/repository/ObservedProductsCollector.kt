/*
 * Turns a stream of homepage results into plain product lists, so downstream only ever receives
 * lists. Each Success must carry StoreHomepageData and yields its products, while loading and
 * error states both become an empty list.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.usecase.StoreHomepageData
import kotlinx.coroutines.flow.FlowCollector

internal class ObservedProductsCollector(
    private val collector: FlowCollector<List<Product>>
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        val products = when (value) {
            is Result.Success<*> -> {
                // An unchecked cast, so any other payload throws ClassCastException.
                val homepageData = value.data as StoreHomepageData
                homepageData.products
            }
            else -> emptyList()
        }
        collector.emit(products)
    }
}
