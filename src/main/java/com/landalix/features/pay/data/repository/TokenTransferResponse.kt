/*
 * Sends a token transfer request through longRunningPayApi and returns the raw Retrofit response.
 */
package com.landalix.features.pay.data.repository

import com.landalix.features.pay.data.remote.dto.TokenTransferApiResponseDto
import com.landalix.features.pay.data.remote.dto.TokenTransferRequestDto
import retrofit2.Response

internal suspend fun DefaultPayRepository.tokenTransferResponse(
    request: TokenTransferRequestDto
): Response<TokenTransferApiResponseDto> {
    // Exceptions from this call reach the caller unwrapped.
    return longRunningPayApi.cryptoTransfer(request)
}
