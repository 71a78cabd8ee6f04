/*
 * Accumulates a name, attributes, a level and an optional throwable through chained setters that
 * each return this same builder. log() then packs them into a LogEvent and passes it to the
 * StructuredLogger given at construction.
 */
package com.landalix.core.common.impl.logging

import com.landalix.core.common.api.logging.LogEvent
import com.landalix.core.common.api.logging.LogEventBuilder
import com.landalix.core.common.api.logging.LogLevel
import com.landalix.core.common.api.logging.StructuredLogger

/**
 * Collects the parts of a [LogEvent] and hands the finished event to [logger].
 */
internal class LogEventBuilderImpl(
    private val name: String,
    private val logger: StructuredLogger
) : LogEventBuilder {

    /**
     * Setting a key that already exists replaces its value, and attributes() merges the same way,
     * so the last write wins.
     */
    private val attributes = mutableMapOf<String, Any>()
    /**
     * Events are INFO unless level() is called before log().
     */
    private var level: LogLevel = LogLevel.INFO
    private var throwable: Throwable? = null

    override fun attribute(key: String, value: Any): LogEventBuilder {
        attributes[key] = value
        return this
    }

    override fun attributes(attrs: Map<String, Any>): LogEventBuilder {
        attributes.putAll(attrs)
        return this
    }

    override fun level(level: LogLevel): LogEventBuilder {
        this.level = level
        return this
    }

    override fun throwable(t: Throwable): LogEventBuilder {
        this.throwable = t
        return this
    }

    override fun log() {
        val event = LogEvent(
            name = name,
            level = level,
            attributes = attributes,
            throwable = throwable
        )
        logger.log(event)
    }
}
