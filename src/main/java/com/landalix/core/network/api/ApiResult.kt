/*
 * Sealed result: Success holds data, Error holds code and message, Loading holds nothing.
 */
package com.landalix.core.network.api

/**
 * API result wrapper for handling different states
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    /**
     * Nothing plus covariance lets it fit any ApiResult<T>.
     */
    data class Error(
        val errorCode: Int,
        val errorMessage: String,
        val throwable: Throwable? = null
    ) : ApiResult<Nothing>()
    data object Loading : ApiResult<Nothing>()
}
