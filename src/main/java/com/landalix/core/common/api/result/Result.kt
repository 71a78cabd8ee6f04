/*
 * Wraps an operation's outcome as a success value, a SiyaException error or a loading marker.
 */
package com.landalix.core.common.api.result

/**
 * 统一的结果封装
 * 用法: Result.Success(data) or Result.Error(exception)
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val exception: SiyaException) : Result<Nothing>()
    data object Loading : Result<Nothing>()
}
