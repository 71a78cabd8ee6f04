/*
 * Sends a Google Play purchase to the pay backend for verification over the long-running API and
 * folds its outcomes into a Result. A server error keeps its message and code as a ServerError, a
 * Loading state is treated as an error, and an Exception thrown inside the try is converted by
 * SiyaException.fromThrowable.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.features.pay.data.remote.dto.GooglePlayPaymentVerificationRequestDto

internal suspend fun DefaultPayRepository.verifyGooglePlayPaymentRequest(
    orderNumber: String,
    purchaseToken: String,
    packageName: String,
    subscriptionId: String,
    purchaseType: String,
    developerPayload: String,
    purchaseState: Int,
): Result<Boolean> =
    try {
        val request = GooglePlayPaymentVerificationRequestDto(
            orderNumber,
            purchaseToken,
            packageName,
            subscriptionId,
            purchaseType,
            developerPayload,
            purchaseState,
        )
        // Success yields the backend's success flag, so a purchase the backend rejects still comes
        // back as Result.Success(false).
        when (val response = safeApiCall { longRunningPayApi.verifyGooglePayment(request) }) {
            is ApiResult.Success -> Result.Success(response.data.success)
            is ApiResult.Error ->
                Result.Error(
                    SiyaException.NetworkException.ServerError(
                        response.errorMessage,
                        response.errorCode,
                    )
                )
            is ApiResult.Loading ->
                Result.Error(SiyaException.BusinessException.ValidationError("Request is still loading"))
        }
    } catch (exception: Exception) {
        Result.Error(SiyaException.fromThrowable(exception))
    }
