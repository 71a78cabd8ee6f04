/*
 * Sends a chat's detail settings to the network repository and turns its ApiResult into the app's
 * Result: success becomes Unit, and every other outcome becomes an error.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.features.chat.domain.entity.ChatDetailSettings

/**
 * Update chat detail settings via API.
 */
suspend fun ChatRepositoryImpl.updateChatSettingsApiCall(
    contextId: String,
    settings: ChatDetailSettings
): Result<Unit> {
    // A Loading state is reported as a validation error, so callers never read an unfinished
    // request as a successful update.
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
