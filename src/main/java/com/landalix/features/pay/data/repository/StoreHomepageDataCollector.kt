/*
 * Combines one fixed balance result with each product-list result from upstream into a single
 * homepage result. The balance is captured once at construction, so every emission pairs new
 * products with that same balance.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.usecase.StoreHomepageData
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

internal class StoreHomepageDataCollector(
    private val collector: FlowCollector<Result<*>>,
    private val balanceResult: Result<*>,
    private val currencyType: CurrencyType
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        val balanceResult = balanceResult
        val result: Result<*> = when {
            // Loading on either side wins, then a balance error, then a product error. For
            // example, a balance Error together with products Loading yields Loading.
            balanceResult is Result.Loading || value is Result.Loading -> Result.Loading
            balanceResult is Result.Error -> balanceResult
            value is Result.Error -> value
            balanceResult is Result.Success<*> && value is Result.Success<*> -> {
                // Both payloads are cast unchecked to BigDecimal and List<Product>, and the store
                // code is fixed instead of being taken from currencyType.
                val homepageData = StoreHomepageData(
                    currencyType = currencyType,
                    balance = balanceResult.data as BigDecimal,
                    products = value.data as List<Product>,
                    balanceSymbol = currencyType.symbol,
                    storeCode = "GOOGLE_PLAY"
                )
                Result.Success(homepageData)
            }
            else -> Result.Error(
                SiyaException.NetworkException.UnknownNetworkError("Unexpected result state")
            )
        }
        collector.emit(result)
    }
}
