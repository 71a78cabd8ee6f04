/*
 * For one upstream store result, builds the store products flow for the given currency and emits
 * all of its mapped values into the collector.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * 对每个上游结果切换到商店商品 Flow，并与该结果合并后发出
 */
internal suspend fun DefaultPayRepository.emitStoreHomepage(
    collector: FlowCollector<Result<*>>,
    storeResult: Result<*>,
    currencyType: CurrencyType
) {
    val storeProductsFlow: Flow<Result<List<Product>>> = getStoreProductsFlow(currencyType)
    // mapStoreProducts receives storeResult and currencyType, and emitAll suspends until that
    // products flow completes.
    collector.emitAll(storeProductsFlow.mapStoreProducts(storeResult, currencyType))
}
