/*
 * Sends updated chat settings for one context to the network repository and collapses the API
 * outcome into Result<Unit>. Only ApiResult.Success yields success, and its response body is
 * ignored.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.features.chat.domain.entity.ChatDetailSettings

private class UpdateChatSettingsGenericApiCall(
    private val repository: SimpleChatRepository,
    private val contextId: String,
    private val updatedSettings: ChatDetailSettings
) {
        suspend fun call(): Result<Unit> {
            return when (
                val result =
                    repository.chatNetworkRepository.updateChatSettingsToApi(
                        contextId,
                        updatedSettings
                    )
            ) {
                is ApiResult.Success -> Result.Success(Unit)
                is ApiResult.Error ->
                    Result.Error(
                        SiyaException.NetworkException.ServerError(
                            result.errorMessage,
                            result.errorCode
                        )
                    )
                is ApiResult.Loading ->
                    Result.Error(
                        SiyaException.BusinessException.ValidationError("Request is still loading")
                    )
            }
        }
    }
