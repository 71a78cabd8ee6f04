/*
 * Passes the crypto payment verification request straight to payApi and returns the raw Retrofit
 * response.
 */
package com.landalix.features.pay.data.repository

import com.landalix.features.pay.data.remote.dto.CryptoPaymentVerifyRequestDto
import com.landalix.features.pay.data.remote.dto.CryptoPaymentVerifyResponseDto
import retrofit2.Response

internal suspend fun DefaultPayRepository.cryptoPaymentVerifyResponse(
    request: CryptoPaymentVerifyRequestDto
): Response<CryptoPaymentVerifyResponseDto> {
    // There is no try or safeApiCall here, so errors propagate.
    return payApi.cryptoPaymentVerify(request)
}
