package com.landalix.core.common.api.logging

/**
 * 远程日志上传接口
 *
 * 上传日志和崩溃信息到远程服务器。
 */
interface RemoteLogger {

    /**
     * 上传单条日志
     * @param level 日志级别
     * @param tag 模块标签
     * @param message 日志消息
     * @param throwable 异常信息
     * @param metadata 附加元数据
     */
    suspend fun log(
        level: LogLevel,
        tag: String?,
        message: String,
        throwable: Throwable? = null,
        metadata: Map<String, Any> = emptyMap()
    )

    /**
     * 批量上传日志
     * @param logs 待上传的日志列表
     */
    suspend fun logBatch(logs: List<LogEntry>)

    /**
     * 上报崩溃信息
     * @param throwable 异常对象
     * @param message 崩溃消息
     */
    suspend fun reportCrash(throwable: Throwable, message: String)
}
