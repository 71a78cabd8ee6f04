/*
 * Offers the store homepage for one currency type, either as a Flow of Result values or as a
 * single suspending fetch.
 */
package com.landalix.features.pay.domain.usecase

import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.domain.entity.CurrencyType
import kotlinx.coroutines.flow.Flow

/**
 * Domain use cases for PAY feature
 */
interface GetStoreHomepageUseCase {
    fun getStoreHomepageFlow(currencyType: CurrencyType): Flow<Result<StoreHomepageData>>
    suspend fun getStoreHomepage(currencyType: CurrencyType): Result<StoreHomepageData>
}
