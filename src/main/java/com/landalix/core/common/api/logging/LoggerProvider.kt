package com.landalix.core.common.api.logging

/**
 * LoggerProvider - 模块级 Logger 提供者
 */
interface LoggerProvider {
    /**
     * Single entry point for the Logger this provider exposes.
     */
    fun getLogger(): Logger
}
