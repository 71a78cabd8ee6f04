/*
 * An immutable, named log record whose timestamp defaults to its creation time in epoch
 * milliseconds.
 */
package com.landalix.core.common.api.logging

public data class LogEvent(
    val name: String,
    val level: LogLevel,
    val timestamp: Long = System.currentTimeMillis(),
    val attributes: Map<String, Any> = emptyMap(),
    val throwable: Throwable? = null,
)
