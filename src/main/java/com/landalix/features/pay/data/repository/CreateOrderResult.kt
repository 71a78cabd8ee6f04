/*
 * Creates an order through payApi and turns each outcome other than cancellation into a
 * Result<Order>. The request DTO is built from the four arguments, sent inside safeApiCall, and
 * the resulting ApiResult is matched: a body with success true and non-null data is mapped to the
 * domain Order, while a false flag, missing data, HTTP error or Loading value each become
 * Result.Error. Coroutine cancellation is rethrown, and any other exception is converted with
 * SiyaException.fromThrowable.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.features.pay.data.remote.dto.CreateOrderRequestDto
import com.landalix.features.pay.domain.entity.Order
import kotlin.coroutines.cancellation.CancellationException

/**
 * As an extension on DefaultPayRepository it uses that class's logger, payApi and
 * mapOrderDtoToDomain; quantity goes both to the server request and to the mapper.
 */
internal suspend fun DefaultPayRepository.createOrderResult(
    itemType: String,
    productCode: String,
    quantity: Int,
    storeCode: String
): Result<Order> {
    return try {
        val requestDto = CreateOrderRequestDto(
            itemType = itemType,
            productCode = productCode,
            quantity = quantity,
            storeCode = storeCode
        )

        logger.d("===== Repository: 创建订单API调用 =====")
        logger.d("请求参数: $requestDto")

        val result = safeApiCall {
            payApi.createOrder(requestDto)
        }

        logger.d("API响应原始数据: $result")

        when (result) {
            is ApiResult.Success -> {
                val responseData = result.data
                logger.d(
                    "API响应成功: success=${responseData.success}, code=${responseData.code}, message=${responseData.message}"
                )

                // A body can arrive as HTTP success yet still fail: success=true with data null,
                // or success=false with any data, both yield a ServerError carrying the body's
                // message and code.
                if (!responseData.success || responseData.data == null) {
                    logger.e(
                        "订单创建失败: success=${responseData.success}, message=${responseData.message}"
                    )
                    Result.Error(
                        SiyaException.NetworkException.ServerError(
                            errorMessage = responseData.message,
                            errorCode = responseData.code
                        )
                    )
                } else {
                    val orderData = responseData.data
                    logger.d(
                        "订单数据: orderNumber=${orderData.orderNumber}, productCode=${orderData.productCode}, amount=${orderData.amount}, paymentType=${orderData.paymentType}"
                    )

                    // The mapper gets the requested quantity, not a value from the response.
                    val order = mapOrderDtoToDomain(orderData, quantity)
                    logger.d("订单对象创建成功: $order")
                    Result.Success(order)
                }
            }

            is ApiResult.Error -> {
                // 402 signals the x402 payment protocol, which is not handled yet
                if (result.errorCode == 402) {
                    logger.w("收到 402 Payment Required，x402协议暂未支持")
                    Result.Error(
                        SiyaException.BusinessException.ValidationError(
                            "x402 Payment Required - 该支付协议暂未支持"
                        )
                    )
                } else {
                    logger.e(
                        "API调用失败: errorCode=${result.errorCode}, errorMessage=${result.errorMessage}"
                    )
                    Result.Error(
                        SiyaException.NetworkException.ServerError(
                            errorMessage = result.errorMessage,
                            errorCode = result.errorCode
                        )
                    )
                }
            }

            is ApiResult.Loading -> {
                // A Loading value gives no order, so it is reported as a ValidationError, which
                // keeps the when exhaustive.
                Result.Error(
                    SiyaException.BusinessException.ValidationError(
                        "Request is still loading"
                    )
                )
            }
        }
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so without this rethrow the catch below would
        // turn coroutine cancellation into a Result.Error.
        throw e
    } catch (e: Exception) {
        // Other exceptions from building the request, the call or the mapping become Result.Error here
        // instead of propagating.
        Result.Error(SiyaException.fromThrowable(e))
    }
}
