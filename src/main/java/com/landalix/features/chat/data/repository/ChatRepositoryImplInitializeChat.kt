/*
 * Asks the server to initialize a context's chat and reduces the ApiResult to Result<Unit>,
 * dropping any success payload.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult

private suspend fun ChatRepositoryImpl.initializeChatResult(contextId: String): Result<Unit> {
    // A server error keeps its message and code in a ServerError, and a Loading result is reported
    // as a ValidationError instead of being passed on.
    return when (val result = chatNetworkRepository.initializeChatFromApi(contextId)) {
        is ApiResult.Success -> Result.Success(Unit)
        is ApiResult.Error -> Result.Error(
            SiyaException.NetworkException.ServerError(result.errorMessage, result.errorCode)
        )
        is ApiResult.Loading -> Result.Error(
            SiyaException.BusinessException.ValidationError("Request is still loading")
        )
    }
}
