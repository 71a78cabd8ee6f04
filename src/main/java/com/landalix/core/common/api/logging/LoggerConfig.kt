package com.landalix.core.common.api.logging

/**
 * 日志配置接口
 *
 * 允许运行时动态调整日志行为。
 */
interface LoggerConfig {
    /** 最小日志输出级别 */
    fun getMinLogLevel(): LogLevel

    /** 设置最小日志输出级别 */
    fun setMinLogLevel(level: LogLevel)

    /** 启用/禁用远程上传 */
    fun setRemoteLoggingEnabled(enabled: Boolean)

    /** 是否启用远程上传 */
    fun isRemoteLoggingEnabled(): Boolean

    /** 设置日志缓冲区大小 */
    fun setLogBufferSize(size: Int)

    /** 设置标签过滤器 - 只输出匹配的标签 */
    fun setTagFilter(filter: (String?) -> Boolean)

    /** 添加敏感字段脱敏规则 */
    fun addSensitivePattern(pattern: Regex, replacement: String)

    /** 启用/禁用崩溃自动报告 */
    fun setCrashReportingEnabled(enabled: Boolean)

    /** 设置全局元数据 */
    fun setGlobalMetadata(key: String, value: Any)

    /** 清除所有全局元数据 */
    fun clearGlobalMetadata()
}
