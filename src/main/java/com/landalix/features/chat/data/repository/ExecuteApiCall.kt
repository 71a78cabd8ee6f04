/*
 * Runs a suspending network call and converts its outcome into a result, applying the given
 * transform only to successful data.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult

/**
 * API 执行调用（ChatRepositoryImpl.executeApiCall 的逻辑：执行请求并将 ApiResult 转换为 Result）
 */
private class ExecuteApiCall<T, R>(
    private val apiCall: suspend () -> ApiResult<T>,
    private val transform: (T) -> R
) {
    suspend operator fun invoke(): Result<R> {
        return when (val result = apiCall()) {
            is ApiResult.Success -> Result.Success(transform(result.data))
            is ApiResult.Error -> Result.Error(
                SiyaException.NetworkException.ServerError(
                    result.errorMessage,
                    result.errorCode
                )
            )
            is ApiResult.Loading -> Result.Error(
                SiyaException.BusinessException.ValidationError("Request is still loading")
            )
        }
    }
}
