/*
 * Fetches the raw Retrofit response for one currency's balance from payApi, leaving status and
 * body checks to callers.
 */
package com.landalix.features.pay.data.repository

import com.landalix.features.pay.data.remote.dto.CurrencyBalanceResponseDto
import retrofit2.Response

/**
 * 获取货币余额响应
 */
internal suspend fun DefaultPayRepository.getCurrencyBalanceResponse(
    currency: String
): Response<CurrencyBalanceResponseDto> {
    return payApi.getCurrencyBalance(currency)
}
