/*
 * Sends updated settings for a context to the server and turns the ApiResult into Result<Unit>.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.features.chat.domain.entity.ChatDetailSettings

private suspend fun ChatRepositoryImpl.updateChatSettingsResult(
    contextId: String,
    settings: ChatDetailSettings
): Result<Unit> {
    // The settings object goes to the network call unchanged. A failure becomes a ServerError
    // carrying the server's message and code, and Loading counts as a failure with a
    // ValidationError.
    return when (val result = chatNetworkRepository.updateChatSettingsToApi(contextId, settings)) {
        is ApiResult.Success -> Result.Success(Unit)
        is ApiResult.Error -> Result.Error(
            SiyaException.NetworkException.ServerError(result.errorMessage, result.errorCode)
        )
        is ApiResult.Loading -> Result.Error(
            SiyaException.BusinessException.ValidationError("Request is still loading")
        )
    }
}
