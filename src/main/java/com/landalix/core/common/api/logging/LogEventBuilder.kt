/*
 * Fluent builder for a log event: each setter returns the builder for chaining, and log() ends the
 * chain.
 */
package com.landalix.core.common.api.logging

public interface LogEventBuilder {
    public fun level(level: LogLevel): LogEventBuilder

    public fun attribute(
        key: String,
        value: Any,
    ): LogEventBuilder

    public fun attributes(attrs: Map<String, Any>): LogEventBuilder

    public fun throwable(t: Throwable): LogEventBuilder

    public fun log()
}
