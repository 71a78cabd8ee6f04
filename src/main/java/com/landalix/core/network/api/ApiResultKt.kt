/*
 * Type-check and extraction helpers over ApiResult, compiled into a class named ApiResultKt for
 * Java callers.
 */
@file:JvmName("ApiResultKt")

package com.landalix.core.network.api

/**
 * Extension functions for common handling
 */
fun <T> ApiResult<T>.isSuccess(): Boolean = this is ApiResult.Success

fun <T> ApiResult<T>.isError(): Boolean = this is ApiResult.Error

fun <T> ApiResult<T>.isLoading(): Boolean = this is ApiResult.Loading

/**
 * Yields null for Error and Loading, and also when a Success holds null.
 */
fun <T> ApiResult<T>.getDataOrNull(): T? = when (this) {
    is ApiResult.Success -> this.data
    else -> null
}

fun <T> ApiResult<T>.getErrorOrNull(): ApiResult.Error? = when (this) {
    is ApiResult.Error -> this
    else -> null
}
