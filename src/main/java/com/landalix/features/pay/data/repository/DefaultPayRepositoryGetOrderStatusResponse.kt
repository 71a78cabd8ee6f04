/*
 * Fetches the raw Retrofit response for an order's status from payApi, leaving status and body
 * checks to callers.
 */
package com.landalix.features.pay.data.repository

import com.landalix.features.pay.data.remote.dto.OrderStatusResponseDto
import retrofit2.Response

/**
 * 获取订单状态响应
 */
internal suspend fun DefaultPayRepository.getOrderStatusResponse(
    orderNumber: String
): Response<OrderStatusResponseDto> {
    return payApi.getOrderStatus(orderNumber)
}
