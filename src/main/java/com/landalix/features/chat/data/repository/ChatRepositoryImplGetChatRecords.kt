/*
 * Fetches one page of chat records from the network, maps the response body through chatMapper,
 * and converts the network ApiResult into the app's Result type.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.features.chat.domain.entity.ChatRecordsPage
import com.landalix.features.chat.domain.entity.ChatRecordsQuery

private suspend fun ChatRepositoryImpl.getChatRecordsResult(query: ChatRecordsQuery): Result<ChatRecordsPage> {
    // A server error becomes a ServerError that keeps its message and code, and Loading becomes a
    // ValidationError, so callers only ever receive Success or Error.
    return when (val result = chatNetworkRepository.getChatRecordsFromApi(query)) {
        is ApiResult.Success -> Result.Success(chatMapper.toChatRecordsPage(result.data))
        is ApiResult.Error -> Result.Error(
            SiyaException.NetworkException.ServerError(result.errorMessage, result.errorCode)
        )
        is ApiResult.Loading -> Result.Error(
            SiyaException.BusinessException.ValidationError("Request is still loading")
        )
    }
}
