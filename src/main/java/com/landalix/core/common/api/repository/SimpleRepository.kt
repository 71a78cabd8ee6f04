/*
 * Wraps Retrofit calls and local work in the shared Result type, running each on the IO
 * dispatcher, and classifies failures for display and for retry decisions. Subclasses supply only
 * the logger. The two API wrappers pass the call and retry count to safeApiCall and map its
 * ApiResult into Result. Every API error becomes a ServerError carrying the returned message and
 * code, which getUserFriendlyErrorMessage and isRetryableError later inspect.
 */
package com.landalix.core.common.api.repository

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Repository基类
 */
abstract class SimpleRepository {

    /**
     * Each API and local wrapper logs its failure here before converting it.
     */
    abstract val logger: Logger

    /**
     * 安全执行API调用
     */
    suspend fun <T: Any> executeApiCall(
        maxRetries: Int = 1,
        call: suspend () -> retrofit2.Response<T>
    ): Result<T> = withContext(Dispatchers.IO) {
        
        // Loading from safeApiCall is passed through as Result.Loading rather than waited on.
        when (val result = safeApiCall(maxRetries, call)) {
            is ApiResult.Success -> Result.Success(result.data)
            is ApiResult.Error -> {
                logger.e("API call failed: ${result.errorMessage}")
                // The error code is kept so callers can tell failures apart, for example 503
                // counts as retryable and 404 does not.
                Result.Error(
                    SiyaException.NetworkException.ServerError(
                        result.errorMessage,
                        result.errorCode
                    )
                )
            }
            is ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * 执行无数据返回的API调用
     */
    suspend fun executeApiCallNoData(
        maxRetries: Int = 1,
        call: suspend () -> Response<*>
    ): Result<Unit> = withContext(Dispatchers.IO) {
        
        // The cast lets a response with any body type reuse safeApiCall; the body is dropped and
        // success becomes Unit.
        when (val result = safeApiCall(maxRetries, { call() as Response<Any> })) {
            is ApiResult.Success -> Result.Success(Unit)
            is ApiResult.Error -> {
                logger.e("API call failed: ${result.errorMessage}")
                Result.Error(
                    SiyaException.NetworkException.ServerError(
                        result.errorMessage,
                        result.errorCode
                    )
                )
            }
            is ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * 并发执行多个操作
     */
    suspend fun <T> executeConcurrent(
        vararg operations: suspend () -> Result<T>
    ): List<Result<T>> = withContext(Dispatchers.IO) {
        // Inside coroutineScope, an exception from one operation cancels the rest and is rethrown
        // here. Results come back in argument order.
        coroutineScope {
            val deferredResults = operations.map { operation ->
                async { operation() }
            }
            deferredResults.map { it.await() }
        }
    }

    /**
     * 执行本地操作
     */
    suspend fun <T> executeLocalOperation(
        operation: suspend () -> T
    ): Result<T> = withContext(Dispatchers.IO) {
        
        // Exceptions thrown by the operation are logged and returned as Result.Error instead of
        // propagating; throwables that are not Exception still escape.
        try {
            Result.Success(operation())
        } catch (e: Exception) {
            logger.e("Local operation failed", e)
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * 获取用户友好的错误消息
     */
    fun getUserFriendlyErrorMessage(exception: SiyaException): String {
        return when (exception) {
            is SiyaException.NetworkException.ServerError -> {
                // Codes 401, 403, 404 and 429 get fixed texts, and 500 to 599 share one. Any other
                // code shows the server message, or a generic text if that is null.
                when (exception.errorCode) {
                    401 -> "认证失败，请重新登录"
                    403 -> "无权限访问"
                    404 -> "资源不存在"
                    429 -> "请求过于频繁，请稍后再试"
                    in 500..599 -> "服务器繁忙，请稍后再试"
                    else -> exception.message ?: "服务器错误"
                }
            }
            is SiyaException.NetworkException.Timeout -> "请求超时，请检查网络"
            is SiyaException.NetworkException.UnknownNetworkError -> "网络错误，请稍后再试"
            is SiyaException.BusinessException -> exception.message ?: "业务错误"
            else -> "操作失败，请稍后再试"
        }
    }

    /**
     * 检查是否为可恢复的错误
     */
    fun isRetryableError(exception: SiyaException): Boolean {
        // Server errors are retryable only for 5xx codes, so 502 retries and 429 does not. Types
        // not listed here never retry.
        return when (exception) {
            is SiyaException.NetworkException.Timeout -> true
            is SiyaException.NetworkException.UnknownNetworkError -> true
            is SiyaException.NetworkException.ServerError -> exception.errorCode in 500..599
            else -> false
        }
    }
}
