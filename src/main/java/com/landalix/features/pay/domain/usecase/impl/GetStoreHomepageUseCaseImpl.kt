/*
 * Validates the requested currency type, loads store homepage data from PayRepository and returns
 * it with its products reordered: hot first, then recommended, then by ascending price. The
 * one-shot suspend call and the Flow variant both use sortProducts. They rebuild only Success
 * results, through copy with the sorted list, and pass Error and Loading back unchanged.
 */
package com.landalix.features.pay.domain.usecase.impl

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.usecase.GetStoreHomepageUseCase
import com.landalix.features.pay.domain.usecase.StoreHomepageData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Get Store Homepage Use Case Implementation
 * 
 * Gets store homepage data
 * Sorts products by: Hot > Recommended > Price (low to high)
 */
class GetStoreHomepageUseCaseImpl @Inject constructor(
    private val payRepository: PayRepository
) : GetStoreHomepageUseCase {

    /**
     * Only these four currency types are accepted; any other CurrencyType value falls to else and
     * is rejected.
     */
    private fun isValidCurrencyType(currencyType: CurrencyType): Boolean {
        return when (currencyType) {
            CurrencyType.POINTS,
            CurrencyType.CREDITS,
            CurrencyType.KOLA,
            CurrencyType.SIYA -> true
            else -> false
        }
    }

    /**
     * Sort products according to priority rules:
     * 1. Hot products first
     * 2. Then recommended products
     * 3. Then by price (low to high)
     */
    private fun sortProducts(products: List<Product>): List<Product> {
        // sortedWith returns a new list and is stable. Sorting a Boolean descending puts true
        // before false, so A(hot, 50), B(recommended, 10), C(neither, 5), D(hot, 20) come out as
        // D, A, B, C. Products tied on all three keys keep the repository's order.
        return products.sortedWith(
            compareByDescending<Product> { it.isHot }
                .thenByDescending { it.isRecommended }
                .thenBy { it.price }
        )
    }

    override suspend fun getStoreHomepage(currencyType: CurrencyType): Result<StoreHomepageData> {
        // A rejected type returns a ValidationError before the repository is called.
        if (!isValidCurrencyType(currencyType)) {
            return Result.Error(
                SiyaException.BusinessException.ValidationError(
                    "Invalid currency type: $currencyType"
                )
            )
        }

        return when (val result = payRepository.getStoreHomepage(currencyType)) {
            is Result.Success -> {
                val sortedProducts = sortProducts(result.data.products)
                Result.Success(
                    result.data.copy(products = sortedProducts)
                )
            }
            is Result.Error -> result
            is Result.Loading -> result
        }
    }

    /**
     * Each emission is transformed on its own, and no currency-type check runs here, so every type
     * reaches the repository.
     */
    override fun getStoreHomepageFlow(currencyType: CurrencyType): Flow<Result<StoreHomepageData>> {
        return payRepository.getStoreHomepageFlow(currencyType).map { result ->
            when (result) {
                is Result.Success -> Result.Success(
                    result.data.copy(products = sortProducts(result.data.products))
                )
                is Result.Error -> result
                is Result.Loading -> result
            }
        }
    }
}
