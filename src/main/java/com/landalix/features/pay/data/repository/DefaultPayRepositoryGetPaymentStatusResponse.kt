/*
 * Fetches the raw Retrofit response for an order's payment status from payApi, leaving status and
 * body checks to callers.
 */
package com.landalix.features.pay.data.repository

import com.landalix.features.pay.data.remote.dto.PaymentStatusResponseDto
import retrofit2.Response

/**
 * 获取支付状态响应
 */
internal suspend fun DefaultPayRepository.getPaymentStatusResponse(
    orderNumber: String
): Response<PaymentStatusResponseDto> {
    return payApi.getPaymentStatus(orderNumber)
}
