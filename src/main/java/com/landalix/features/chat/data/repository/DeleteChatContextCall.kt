/*
 * Deletes one chat context by id through the chat network repository and maps the network outcome
 * to a result carrying no data.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult

/**
 * 删除聊天上下文调用（ChatRepositoryImpl.deleteChatContext 中的 API 调用）
 */
private class DeleteChatContextCall(
    private val repository: ChatRepositoryImpl,
    private val contextId: String
) {
    suspend operator fun invoke(): Result<Unit> {
        // The response body is ignored, so any transport-level success counts as deleted, and a
        // still-loading response is reported as a validation error rather than awaited.
        return when (val apiResult = repository.chatNetworkRepository.deleteChatContextFromApi(contextId)) {
            is ApiResult.Success -> Result.Success(Unit)
            is ApiResult.Error -> Result.Error(SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode))
            is ApiResult.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Request is still loading"))
        }
    }
}
