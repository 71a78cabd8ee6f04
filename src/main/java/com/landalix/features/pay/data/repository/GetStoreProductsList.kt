/*
 * Fetches the store's product list for one currency from the remote API and turns the network
 * result into the app's Result type. The request runs inside safeApiCall. A successful response is
 * mapped item by item through the repository's mapper, and every other outcome becomes an error.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product

internal suspend fun getStoreProductsList(
    currencyType: CurrencyType,
    repository: DefaultPayRepository
): Result<List<Product>> {
    return try {
        // Prefer the store-specific code, fall back to the currency code
        val currencyCode = currencyType.storeCode ?: currencyType.code
        val result = safeApiCall {
            repository.payApi.getStoreProducts(currencyCode)
        }

        when (result) {
            is ApiResult.Success -> {
                val response = result.data
                // Both the success flag and non-null data are required, so a response with success
                // true but null data is reported as a server error, not as an empty list.
                if (response.success && response.data != null) {
                    val products = response.data.map { with(repository.payMapper) { it.mapStoreProductItemToDomain() } }
                    Result.Success(products)
                } else {
                    Result.Error(
                        SiyaException.NetworkException.ServerError(
                            response.message,
                            response.code
                        )
                    )
                }
            }
            is ApiResult.Error -> Result.Error(
                SiyaException.NetworkException.ServerError(
                    result.errorMessage,
                    result.errorCode
                )
            )
            is ApiResult.Loading -> {
                // A loading state from this single call is not passed on; it is reported as a
                // validation error.
                Result.Error(
                    SiyaException.BusinessException.ValidationError("Request is still loading")
                )
            }
        }
    } catch (e: Exception) {
        // Exceptions that escape the call or the item mapping are converted by
        // SiyaException.fromThrowable instead of propagating.
        Result.Error(SiyaException.fromThrowable(e))
    }
}
