/*
 * Creates a chat context for one agent through the chat network repository and turns the response
 * into a result holding the context id and its session ids.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.features.chat.domain.repository.CreateChatContextResult

/**
 * 创建聊天上下文调用（ChatRepositoryImpl.createChatContextAndSession 中的 API 调用）
 */
private class CreateChatContextCall(
    private val repository: ChatRepositoryImpl,
    private val agentId: String
) {
    suspend operator fun invoke(): Result<CreateChatContextResult> {
        return when (val apiResult = repository.chatNetworkRepository.createChatContextFromApi(
            agentId,
            ""
        )) {
            is ApiResult.Success -> {
                val data = apiResult.data.data
                // A success needs both the success flag in the response body and non-null data, so
                // a transport-level success alone is not enough.
                if (apiResult.data.success && data != null) {
                    // Each session info is reduced to its session id, keeping the original map
                    // keys, and the last argument is always true on this path.
                    Result.Success(
                        CreateChatContextResult(
                            data.id,
                            data.sessionInfos.mapValues { (_, sessionInfo) -> sessionInfo.sessionId },
                            data.isNewContext,
                            true
                        )
                    )
                } else {
                    // A rejected body is thrown rather than returned, unlike the error branch
                    // below, so callers must handle an exception as well as an error result.
                    throw SiyaException.NetworkException.ServerError("error_create_chat_context_failed", apiResult.data.code)
                }
            }
            is ApiResult.Error -> Result.Error(SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode))
            is ApiResult.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Request is still loading"))
        }
    }
}
