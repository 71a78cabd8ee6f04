/*
 * Holds one process-wide Logger; initialize must run before get, which otherwise throws
 * IllegalStateException.
 */
package com.landalix.core.common.api.logging

/**
 * 全局日志访问点
 */
public object GlobalLogger {
    private var logger: Logger? = null

    public fun initialize(logger: Logger) {
        this.logger = logger
    }

    public fun get(): Logger = logger ?: error("GlobalLogger not initialized")
}
