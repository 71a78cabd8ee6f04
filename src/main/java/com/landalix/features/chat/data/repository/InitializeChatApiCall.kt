/*
 * Asks the network repository to initialize chat for a context id and reduces the outcome to
 * Result<Unit>. Success drops the payload, an API error becomes a ServerError with the server's
 * message and code, and a loading state becomes a validation error.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult

private class InitializeChatApiCall(private val repository: SimpleChatRepository, private val contextId: String) {
        suspend fun call(): Result<Unit> {
            return when (val result = repository.chatNetworkRepository.initializeChatFromApi(contextId)) {
                is ApiResult.Success -> {
                    result.data
                    Result.Success(Unit)
                }

                is ApiResult.Error -> {
                    val contentTree = SiyaException.NetworkException.ServerError(result.errorMessage, result.errorCode)
                    Result.Error(contentTree)
                }

                is ApiResult.Loading -> {
                    // A loading state counts as a failure because this call returns only one final
                    // outcome.
                    val contentTree = SiyaException.BusinessException.ValidationError("Request is still loading")
                    Result.Error(contentTree)
                }
            }
        }
    }
