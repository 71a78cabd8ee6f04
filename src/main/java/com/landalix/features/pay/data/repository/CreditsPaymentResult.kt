/*
 * Pays an existing order with credits through payApi and reports the outcome as Result<Unit>. The
 * ApiResult from safeApiCall is matched: a body with success true yields Result.Success, a false
 * flag or HTTP error yields ServerError, and Loading yields ValidationError. Any thrown exception
 * is logged and then converted with SiyaException.fromThrowable.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.res.R
import com.landalix.features.pay.data.remote.dto.CreditsPaymentRequestDto

internal suspend fun DefaultPayRepository.creditsPaymentResult(orderNumber: String): Result<Unit> {
    return try {
        val requestDto = CreditsPaymentRequestDto(orderNumber = orderNumber)

        logger.d("===== Repository: Credits支付API调用 =====")
        logger.d("请求参数: orderNumber=$orderNumber")

        val result = safeApiCall { payApi.creditsPayment(requestDto) }
        logger.d("Credits支付API响应: $result")

        when (result) {
            is ApiResult.Success -> {
                val responseData = result.data
                logger.d(
                    "Credits支付结果: success=${responseData.success}, code=${responseData.code}, message=${responseData.message}"
                )

                // Only the success flag is checked; the body's data is never read.
                if (responseData.success) {
                    Result.Success(Unit)
                } else {
                    logger.e("Credits支付失败: ${responseData.message}")
                    // The message is the localized payment_credits_failed string with the server
                    // message inserted, or with an empty string when the server sent none.
                    Result.Error(
                        SiyaException.NetworkException.ServerError(
                            message = i18n.getString(
                                R.string.payment_credits_failed,
                                responseData.message ?: ""
                            ),
                            code = responseData.code
                        )
                    )
                }
            }

            is ApiResult.Error -> Result.Error(
                SiyaException.NetworkException.ServerError(
                    message = result.errorMessage,
                    code = result.errorCode
                )
            )

            is ApiResult.Loading -> Result.Error(
                SiyaException.BusinessException.ValidationError(
                    "Request is still loading"
                )
            )
        }
    } catch (e: Exception) {
        // Logging the exception object before conversion keeps its stack trace in the log.
        logger.e("Credits支付异常: ${e.message}", e)
        Result.Error(SiyaException.fromThrowable(e))
    }
}
