/*
 * Makes one network request for a page of chat records and converts the three-way ApiResult into
 * the app's Result type. On success the repository's mapper turns the response into a domain page.
 * An error and a loading state both come back as Result.Error, so callers never receive a loading
 * value.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.features.chat.domain.entity.ChatRecordsPage
import com.landalix.features.chat.domain.entity.ChatRecordsQuery

private class ChatRecordsApiCall(private val repository: SimpleChatRepository, private val query: ChatRecordsQuery) {
        suspend fun call(): Result<ChatRecordsPage> {
            return when (
                val result =
                    repository.chatNetworkRepository.getChatRecordsFromApi(
                        query
                    )
            ) {
                is ApiResult.Success -> {
                    // Convert ChatRecordsResponseDto to domain ChatRecordsPage
                    val domainPageData = result.data
                    // The mapper runs only on success, and nothing here catches an exception it
                    // throws, so such an exception reaches the caller.
                    val domainPage = repository.chatMapper.toChatRecordsPage(domainPageData)
                    Result.Success(domainPage)
                }

                is ApiResult.Error -> {
                    // The server's error message and code pass unchanged into a ServerError.
                    Result.Error(
                        SiyaException.NetworkException.ServerError(
                            result.errorMessage,
                            result.errorCode
                        )
                    )
                }

                is ApiResult.Loading -> {
                    // Loading counts as a failure and becomes a validation error, because this
                    // call returns a single final result.
                    Result.Error(SiyaException.BusinessException.ValidationError("Request is still loading"))
                }
            }
        }
    }
