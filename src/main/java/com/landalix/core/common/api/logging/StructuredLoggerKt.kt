/*
 * Adds shortcut extensions on StructuredLogger that each build one named event with event(name),
 * add fixed attributes plus any caller map, set a level and emit it with log(). JvmName sets the
 * class name Java callers use.
 */
@file:JvmName("StructuredLoggerKt")

package com.landalix.core.common.api.logging

/**
 * 记录 API 请求日志
 */
fun StructuredLogger.logApiCall(
    method: String,
    url: String,
    statusCode: Int,
    duration: Long,
    requestSize: Long? = null,
    responseSize: Long? = null
) {
    // The level follows the status code: 404 or 500 logs at ERROR, while 200 or 302 logs at INFO.
    event("api_call")
        .attribute("method", method)
        .attribute("url", url)
        .attribute("status_code", statusCode)
        .attribute("duration_ms", duration)
        .apply {
            // Sizes are attached only when non-null, so a missing size leaves its key out rather
            // than storing null.
            requestSize?.let { attribute("request_size", it) }
            responseSize?.let { attribute("response_size", it) }
        }
        .level(if (statusCode >= 400) LogLevel.ERROR else LogLevel.INFO)
        .log()
}

/**
 * 记录错误日志
 */
fun StructuredLogger.logError(
    error: String,
    throwable: Throwable? = null,
    context: Map<String, Any> = emptyMap()
) {
    event("error")
        .attribute("error", error)
        .attributes(context)
        .apply { throwable?.let { this.throwable(it) } }
        .level(LogLevel.ERROR)
        .log()
}

/**
 * 记录性能事件
 */
fun StructuredLogger.logPerformance(
    operation: String,
    duration: Long,
    success: Boolean,
    metadata: Map<String, Any> = emptyMap()
) {
    // The level is always INFO, even when success is false; the outcome is recorded only in the
    // success attribute.
    event("performance")
        .attribute("operation", operation)
        .attribute("duration_ms", duration)
        .attribute("success", success)
        .attributes(metadata)
        .level(LogLevel.INFO)
        .log()
}

/**
 * 记录用户操作日志
 */
fun StructuredLogger.logUserAction(
    action: String,
    screen: String,
    metadata: Map<String, Any> = emptyMap()
) {
    event("user_action")
        .attribute("action", action)
        .attribute("screen", screen)
        .attributes(metadata)
        .level(LogLevel.INFO)
        .log()
}
