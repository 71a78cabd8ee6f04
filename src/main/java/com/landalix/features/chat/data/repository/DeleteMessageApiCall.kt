/*
 * Deletes a single message by id through the network repository and turns the ApiResult into
 * Result<Unit>.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult

internal class DeleteMessageApiCall(private val repository: SimpleChatRepository, private val messageId: String) {
    suspend operator fun invoke(
): Result<Unit> {
        // Loading is reported as an error because a finished call is expected, and server errors
        // keep their message and code.
        return when (val apiResult = repository.chatNetworkRepository.deleteMessageFromApi(messageId)) {
            is ApiResult.Success -> Result.Success(Unit)
            is ApiResult.Error -> Result.Error(SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode))
            is ApiResult.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Request is still loading"))
        }
    }
}
