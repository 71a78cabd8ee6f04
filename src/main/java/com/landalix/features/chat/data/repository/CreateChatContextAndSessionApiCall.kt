/*
 * Asks the network layer to create a chat context for an agent and maps the reply into a Result of
 * CreateChatContextResult. A transport error or a still-loading state becomes Result.Error. A
 * reply that arrives but reports failure, or carries no data, throws ServerError instead, so
 * callers must handle both a returned error and a thrown one.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.features.chat.domain.repository.CreateChatContextResult

internal class CreateChatContextAndSessionApiCall(private val repository: SimpleChatRepository, private val agentId: String) {
    suspend operator fun invoke(
): Result<CreateChatContextResult> {
        return when (val apiResult = repository.chatNetworkRepository.createChatContextFromApi(agentId, "")) {
            is ApiResult.Success -> {
                val response = apiResult.data
                if (response.success && response.data != null) {
                    // isNewSession is set to true for every successful reply, and each platform
                    // keeps only its session id.
                    Result.Success(
                        CreateChatContextResult(
                            chatContextUuid = response.data!!.id,
                            sessionUuidByPlatform = response.data!!.sessionInfos.mapValues { it.value.sessionId },
                            isNewContext = response.data!!.isNewContext,
                            isNewSession = true
                        )
                    )
                } else {
                    // The response code travels with the message key, so a failed reply with code
                    // 500 throws ServerError with "error_create_chat_context_failed" and 500.
                    throw SiyaException.NetworkException.ServerError(
                        "error_create_chat_context_failed",
                        response.code
                    )
                }
            }
            is ApiResult.Error -> Result.Error(SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode))
            is ApiResult.Loading -> Result.Error(SiyaException.BusinessException.ValidationError("Request is still loading"))
        }
    }
}
