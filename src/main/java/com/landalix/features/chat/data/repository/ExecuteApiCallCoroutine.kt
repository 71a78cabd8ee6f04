/*
 * Runs any suspend API call and converts its ApiResult into Result, applying transform only to
 * successful data.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult

internal class ExecuteApiCallCoroutine<T, R>(
    private val apiCall: suspend () -> ApiResult<T>,
    private val transform: (T) -> R
) {
    suspend operator fun invoke(
): Result<R> {
        // Errors keep the server message and code, and Loading becomes a validation error, so
        // transform never runs in those cases.
        return when (val apiResult = apiCall()) {
            is ApiResult.Success -> Result.Success(transform(apiResult.data))
            is ApiResult.Error -> Result.Error(SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode))
            is ApiResult.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Request is still loading"))
        }
    }
}
