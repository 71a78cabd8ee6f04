/*
 * Submits a token transfer request for an order and turns the API outcome into a Result of
 * TokenTransferResult. A successful response with data maps to PENDING when a transaction hash is
 * present and FAILED otherwise. An unsuccessful response or missing data becomes a validation
 * error, an API error becomes a server error with its message and code, and any thrown exception
 * is converted through SiyaException.fromThrowable.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.features.pay.data.remote.dto.TokenTransferRequestDto
import com.landalix.features.pay.domain.usecase.TokenTransferResult
import com.landalix.features.pay.domain.usecase.TokenTransferStatus

/**
 * 执行Token转账支付
 */
internal suspend fun DefaultPayRepository.executeTokenTransferPayment(
    orderNumber: String,
    fromAddress: String,
    toAddress: String,
    chainType: String,
    symbol: String,
    amount: Double,
): Result<TokenTransferResult> {
    return try {
        // The last two constructor arguments are fixed at 0.0 and null on every call; only the
        // first six come from the caller.
        val request = TokenTransferRequestDto(
            orderNumber,
            fromAddress,
            toAddress,
            chainType,
            symbol,
            amount,
            0.0,
            null
        )

        logger.d("===== Repository: Token转账支付API调用 =====")
        logger.d("请求参数: orderNumber=$orderNumber, fromAddress=$fromAddress, toAddress=$toAddress, chainType=$chainType, symbol=$symbol, amount=$amount")

        val result = safeApiCall {
            payApi.tokenTransferRequest(request)
        }

        logger.d("Token转账API响应: $result")

        when (result) {
            is ApiResult.Success -> {
                val apiResponse = result.data
                logger.d("Token转账响应: success=${apiResponse.success}, code=${apiResponse.code}, message=${apiResponse.message}")
                logger.d("Token转账数据: ${apiResponse.data}")

                // Both the success flag and a non-null payload are required, so a successful flag
                // with null data still takes the error branch.
                if (apiResponse.success && apiResponse.data != null) {
                    val data = apiResponse.data
                    // 有交易哈希视为已提交（待确认），否则视为失败
                    val status = when {
                        // A null or empty hash gives FAILED, yet the outcome is still returned as
                        // Result.Success, with an empty hash string.
                        !data.transactionHash.isNullOrEmpty() -> TokenTransferStatus.PENDING
                        else -> TokenTransferStatus.FAILED
                    }
                    logger.d("Token转账状态: transactionHash=${data.transactionHash}, mappedStatus=${status}")

                    val transferResult = TokenTransferResult(
                        data.transactionHash ?: "",
                        status,
                        "转账已提交: ${data.orderNumber}"
                    )
                    logger.d("Token转账结果对象: ${transferResult}")
                    Result.Success(transferResult)
                } else {
                    logger.e("Token转账失败: ${apiResponse.message}")
                    Result.Error(
                        SiyaException.BusinessException.ValidationError(
                            "转账失败: ${apiResponse.message}"
                        )
                    )
                }
            }
            is ApiResult.Error -> {
                Result.Error(
                    SiyaException.NetworkException.ServerError(
                        result.errorMessage,
                        result.errorCode
                    )
                )
            }
            is ApiResult.Loading -> {
                // A Loading outcome is not waited on and is reported as an error straight away.
                Result.Error(SiyaException.BusinessException.ValidationError("Request is still loading"))
            }
        }
    } catch (e: Exception) {
        // Exceptions thrown anywhere in the block, including during logging or mapping, end up
        // here.
        logger.e("Token转账异常: ${e.message}", e)
        Result.Error(SiyaException.fromThrowable(e))
    }
}
