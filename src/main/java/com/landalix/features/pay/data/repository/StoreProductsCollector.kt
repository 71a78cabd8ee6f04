/*
 * Converts raw store-product responses from upstream into domain product lists. Loading and error
 * states pass through unchanged.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.data.remote.dto.StoreProductsResponseDto
import kotlinx.coroutines.flow.FlowCollector

internal class StoreProductsCollector(
    private val collector: FlowCollector<Result<*>>,
    private val repository: DefaultPayRepository
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        val result = when (value) {
            is Result.Success<*> -> {
                val response = value.data as StoreProductsResponseDto
                // Null data becomes an empty success list rather than an error, unlike
                // getStoreProductsList, and the response's success flag is not checked here.
                val products = response.data?.map { with(repository.payMapper) { it.mapStoreProductItemToDomain() } } ?: emptyList()
                Result.Success(products)
            }

            is Result.Error -> value
            is Result.Loading -> value
        }
        collector.emit(result)
    }
}
