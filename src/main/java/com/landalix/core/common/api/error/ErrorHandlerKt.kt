/*
 * Computes capped exponential backoff, retries suspend blocks using it, decides which network and
 * HTTP failures are retryable, and builds Chinese user messages for them; by default
 * executeWithRetry consults isRetryableError and calculateRetryDelay.
 */
@file:JvmName("ErrorHandlerKt")

package com.landalix.core.common.api.error

/**
 * 错误处理工具类
 * 提供统一的错误处理、分类和恢复机制
 */

/**
 * 计算指数退避的延迟时间
 */
fun ErrorHandler.calculateRetryDelay(
    attemptCount: Int,
    baseDelayMs: Long = 1000,
    maxDelayMs: Long = 60000
): Long {
    // The shift is capped at 6: with base 1000, attempts 0, 1 and 2 give 1000, 2000 and 4000 ms,
    // and attempt 6 or more gives 64000, which is then cut to maxDelayMs (60000).
    val exponentialDelay = baseDelayMs * (1 shl attemptCount.coerceAtMost(6))
    return exponentialDelay.coerceAtMost(maxDelayMs)
}


/**
 * 带重试机制的执行函数
 * 在遇到可恢复的错误时自动重试
 */
suspend fun <T> ErrorHandler.executeWithRetry(
    maxAttempts: Int = 3,
    baseDelayMs: Long = 1000,
    shouldRetry: (Throwable) -> Boolean = { ErrorHandler.isRetryableError(it) },
    onError: ((Throwable, Int) -> Unit)? = null,
    block: suspend () -> T
): T {
    var lastError: Throwable? = null
    
    repeat(maxAttempts) { attempt ->
        try {
            return block()
        } catch (e: Exception) {
            lastError = e
            // attempt is zero-based, so onError gets 1 for the first failure, and it also runs for
            // the final one.
            onError?.invoke(e, attempt + 1)
            
            // With maxAttempts 3, failures of attempts 0 and 1 may wait 1000 and 2000 ms; the last
            // failure, or one that shouldRetry rejects, is rethrown.
            if (attempt < maxAttempts - 1 && shouldRetry(e)) {
                val delayTime = ErrorHandler.calculateRetryDelay(attempt, baseDelayMs)
                kotlinx.coroutines.delay(delayTime)
            } else {
                throw e
            }
        }
    }
    
    // Reached only when maxAttempts is zero or less, since each iteration either returns or
    // throws.
    throw lastError ?: Exception("Unknown error in retry logic")
}

/**
 * 错误信息提取辅助函数
 */
private fun String.extractTimeout(): Long {
    return try {
        val regex = "(\\d+)\\s*ms".toRegex(RegexOption.IGNORE_CASE)
        regex.find(this)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
    } catch (e: Exception) {
        0L
    }
}

/**
 * 获取友好的错误消息（用于显示给用户）
 */
fun ErrorHandler.getSyncErrorMessage(throwable: Throwable, context: String? = null): String {
    // Subclasses of IOException are matched before it, so they keep their own messages; retrofit
    // HttpException is checked separately by status code.
    val baseMessage = when (throwable) {
        is java.net.UnknownHostException -> "无法连接到服务器，请检查网络连接"
        is java.net.SocketTimeoutException -> "连接超时，请稍后重试"
        is javax.net.ssl.SSLException -> "安全连接失败"
        is java.io.IOException -> "网络连接异常"
        is retrofit2.HttpException -> {
            when (throwable.code()) {
                401 -> "认证失败，请重新登录"
                403 -> "无权访问该资源"
                404 -> "请求的资源不存在"
                429 -> "请求过于频繁，请稍后重试"
                500 -> "服务器内部错误"
                502 -> "网关错误"
                503 -> "服务暂时不可用"
                504 -> "网关超时"
                else -> "请求失败（错误码：${throwable.code()}）"
            }
        }
        else -> throwable.message ?: "未知错误"
    }
    
    // A context of "同步" turns a timeout into "同步: 连接超时，请稍后重试".
    return if (context != null) {
        "$context: $baseMessage"
    } else {
        baseMessage
    }
}

/**
 * 判断错误是否应该重试
 */
fun ErrorHandler.isRetryableError(throwable: Throwable): Boolean {
    return when (throwable) {
        is java.io.IOException -> true
        is java.net.SocketTimeoutException -> true
        is java.net.UnknownHostException -> true
        is javax.net.ssl.SSLException -> true
        is retrofit2.HttpException -> {
            when (throwable.code()) {
                408 -> true // Request Timeout
                429 -> true // Too Many Requests
                500 -> true // Internal Server Error
                502 -> true // Bad Gateway
                503 -> true // Service Unavailable
                504 -> true // Gateway Timeout
                else -> false
            }
        }
        else -> false
    }
}
