package com.landalix.core.common.api.logging

/**
 * 结构化日志接口
 *
 * 扩展 [Logger] 接口，支持结构化日志事件记录。
 */
interface StructuredLogger : Logger {

    /**
     * 构建结构化日志事件
     * @param name 事件名称
     * @return 事件构建器
     */
    fun event(name: String): LogEventBuilder

    /**
     * 记录结构化日志事件
     * @param event 日志事件
     */
    fun log(event: LogEvent)
}
