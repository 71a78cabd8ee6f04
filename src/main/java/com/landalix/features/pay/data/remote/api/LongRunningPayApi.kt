package com.landalix.features.pay.data.remote.api

import com.landalix.features.pay.data.remote.dto.CreditsPaymentRequestDto
import com.landalix.features.pay.data.remote.dto.CreditsPaymentResponseDto
import com.landalix.features.pay.data.remote.dto.GooglePlayPaymentVerificationRequestDto
import com.landalix.features.pay.data.remote.dto.GooglePlayPaymentVerificationResponseDto
import com.landalix.features.pay.data.remote.dto.TokenTransferApiResponseDto
import com.landalix.features.pay.data.remote.dto.TokenTransferRequestDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Pay APIs for long-running operations (e.g., transaction processing)
 */
interface LongRunningPayApi {

    /**
     * Consume credits
     * Backend endpoint: POST /system/v1/payment/credits/consume
     */
    @POST("system/v1/payment/credits/consume")
    suspend fun creditsConsume(
        @Body request: CreditsPaymentRequestDto
    ): Response<CreditsPaymentResponseDto>

    /**
     * Transfer tokens
     * Backend endpoint: POST /system/v1/payment/token/transfer
     */
    @POST("system/v1/payment/token/transfer")
    suspend fun cryptoTransfer(
        @Body request: TokenTransferRequestDto
    ): Response<TokenTransferApiResponseDto>

    /**
     * Verify Google Play payment
     * Backend endpoint: POST /system/v1/payment/google/verify
     */
    @POST("system/v1/payment/google/verify")
    suspend fun verifyGooglePayment(
        @Body request: GooglePlayPaymentVerificationRequestDto
    ): Response<GooglePlayPaymentVerificationResponseDto>
}
