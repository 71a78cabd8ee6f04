/*
 * Deletes a single message by id through the chat network repository and reduces the network
 * outcome to a unit success or an error.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult

/**
 * 删除消息调用（ChatRepositoryImpl.deleteMessage 中的 API 调用）
 */
private class DeleteMessageCall(
    private val repository: ChatRepositoryImpl,
    private val messageId: String
) {
    suspend operator fun invoke(): Result<Unit> {
        // The error message and code are copied into a server error, while loading counts as a
        // validation failure instead of being waited on.
        return when (val apiResult = repository.chatNetworkRepository.deleteMessageFromApi(messageId)) {
            is ApiResult.Success -> Result.Success(Unit)
            is ApiResult.Error -> Result.Error(SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode))
            is ApiResult.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Request is still loading"))
        }
    }
}
