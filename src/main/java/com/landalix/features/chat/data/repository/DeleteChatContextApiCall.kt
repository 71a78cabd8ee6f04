/*
 * Deletes one chat context on the server and reduces the API outcome to Result<Unit>. Success
 * drops the payload, an error keeps its message and code in a ServerError, and a Loading state is
 * treated as a validation failure.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult

internal class DeleteChatContextApiCall(private val repository: SimpleChatRepository, private val contextId: String) {
    suspend operator fun invoke(
        ): Result<Unit> {
                return when (val apiResult = repository.chatNetworkRepository.deleteChatContextFromApi(contextId)) {
                    is ApiResult.Success -> Result.Success(Unit)
                    is ApiResult.Error -> Result.Error(SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode))
                    is ApiResult.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Request is still loading"))
                }
            }
}
