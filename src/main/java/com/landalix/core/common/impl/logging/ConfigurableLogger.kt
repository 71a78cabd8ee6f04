/*
 * Wraps DefaultLogger with a gate and an extra sanitizing pass. Each logging call first asks
 * shouldLog, then rewrites the message with LogSanitizer and any registered regex patterns, and
 * forwards it with the args unchanged. The gate combines a minimum level, a tag filter and, in
 * production mode, a keyword list. That keyword list affects only debug and verbose calls, because
 * the other levels pass a null message to shouldLog. The LoggerConfig setters change plain fields
 * that every logging call reads; only the metadata map is a concurrent map.
 */
package com.landalix.core.common.impl.logging

import com.landalix.core.common.api.logging.LogLevel
import com.landalix.core.common.api.logging.LogSanitizer
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.logging.LoggerConfig

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A configurable logger that can filter logs, add global metadata, and configure production mode
 */
@Singleton
class ConfigurableLogger
    @Inject
    constructor(
        private val defaultLogger: DefaultLogger,
    ) : Logger, LoggerConfig {
        // Instance variables
        private var minLogLevel: LogLevel = LogLevel.VERBOSE
        // Never receives a real tag: shouldLog always invokes it with null, so it either lets
        // through or blocks every message that clears the level check.
        private var tagFilter: (String?) -> Boolean = { true }
        private var isProductionMode: Boolean = false
        private var remoteLoggingEnabled: Boolean = true
        private var crashReportingEnabled: Boolean = true
        // mutableMapOf keeps insertion order, so patterns run in the order they were first added.
        // Putting an equal key again replaces its replacement text without moving it.
        private val additionalSensitivePatterns = mutableMapOf<Regex, String>()
        private val globalMetadata = ConcurrentHashMap<String, Any>()
        private var logBufferSize: Int = 1000

        // Production mode keywords - aggressive filtering to reduce noise
        private val PRODUCTION_FILTER_KEYWORDS = setOf(
            "TransactionHistoryViewModel",
            "TransactionSyncManager",
            "TransactionSyncStorage",
            "TransactionRemoteDataSource",
            "buildFilterMenu",
            "getTransactions",
            "ChatDetailViewModel",
            "ChatTabViewModel",
            "MessageSync",
            "ExploreTabViewModel",
            "AccountTabViewModel",
            "AgentDetailViewModel",
            "CacheManager",
            "Repository",
            "observing",
            "emitting",
            "fetching",
            "getCachedFlow",
            "clearCache",
            "refreshCache",
            "UserCenter",
            "TokenManager",
            "TokenRefresher",
            "AuthRepository",
            "loadUserData",
            "getUserHome",
            "refreshUserData",
            "Instance #",
            "hashCode=",
            "starting to collect",
            "received flow update",
            "📦",
            "🔵",
            "🌐",
            "📡",
            "✅",
            "📥",
            "🎨",
            "🔄",
            "📨",
            "🔔",
            "📝",
            "➕",
            "📏",
            "💾",
            "🔍",
            "📊",
            "🎯",
            "✨",
            "🏁",
            "🚀",
            "🎮",
            "\u2139\ufe0f",
            "❌",
            "\u26a0\ufe0f",
        )

        // Passes the message to shouldLog, so in production mode any debug text containing a
        // keyword is dropped even when its level would pass.
        override fun d(
            message: String,
            vararg args: Any?,
        ) {
            if (shouldLog(LogLevel.DEBUG, message)) {
                defaultLogger.d(sanitizeWithAdditionalPatterns(message), *args)
            }
        }

        // Passes null to shouldLog, so only the level and the tag filter decide; keywords never
        // block errors.
        override fun e(
            message: String,
            vararg args: Any?,
        ) {
            if (shouldLog(LogLevel.ERROR, null)) {
                defaultLogger.e(sanitizeWithAdditionalPatterns(message), *args)
            }
        }

        override fun i(
            message: String,
            vararg args: Any?,
        ) {
            if (shouldLog(LogLevel.INFO, null)) {
                defaultLogger.i(sanitizeWithAdditionalPatterns(message), *args)
            }
        }

        override fun v(
            message: String,
            vararg args: Any?,
        ) {
            if (shouldLog(LogLevel.VERBOSE, message)) {
                defaultLogger.v(sanitizeWithAdditionalPatterns(message), *args)
            }
        }

        // Warnings also pass null, so production keywords never drop them, even though WARN is
        // below ERROR.
        override fun w(
            message: String,
            vararg args: Any?,
        ) {
            if (shouldLog(LogLevel.WARN, null)) {
                defaultLogger.w(sanitizeWithAdditionalPatterns(message), *args)
            }
        }

        override fun d(
            throwable: Throwable,
            message: String,
            vararg args: Any?,
        ) {
            if (shouldLog(LogLevel.DEBUG, message)) {
                defaultLogger.d(throwable, sanitizeWithAdditionalPatterns(message), *args)
            }
        }

        override fun e(
            throwable: Throwable,
            message: String,
            vararg args: Any?,
        ) {
            if (shouldLog(LogLevel.ERROR, null)) {
                defaultLogger.e(throwable, sanitizeWithAdditionalPatterns(message), *args)
            }
        }

        override fun i(
            throwable: Throwable,
            message: String,
            vararg args: Any?,
        ) {
            if (shouldLog(LogLevel.INFO, null)) {
                defaultLogger.i(throwable, sanitizeWithAdditionalPatterns(message), *args)
            }
        }

        // Like the plain verbose call, this overload gives shouldLog the message, so production
        // keywords can drop it; the throwable is forwarded untouched.
        override fun v(
            throwable: Throwable,
            message: String,
            vararg args: Any?,
        ) {
            if (shouldLog(LogLevel.VERBOSE, message)) {
                defaultLogger.v(throwable, sanitizeWithAdditionalPatterns(message), *args)
            }
        }

        override fun w(
            throwable: Throwable,
            message: String,
            vararg args: Any?,
        ) {
            if (shouldLog(LogLevel.WARN, null)) {
                defaultLogger.w(throwable, sanitizeWithAdditionalPatterns(message), *args)
            }
        }

        /**
         * Sanitize log messages with additional patterns
         */
        private fun sanitizeWithAdditionalPatterns(message: String): String {
            // LogSanitizer runs first, and each extra pattern works on the previous output.
            // DefaultLogger then sanitizes this result again along with the args, which never get
            // the extra patterns.
            var sanitized = LogSanitizer.sanitize(message)
            additionalSensitivePatterns.forEach { (pattern, replacement) ->
                sanitized = pattern.replace(sanitized, replacement)
            }
            return sanitized
        }

        /**
         * Check if a log should be processed based on level and tag filter
         *
         * In production mode, messages below error level that contain one of
         * the production filter keywords (class names, emoji indicators) are dropped.
         */
        private fun shouldLog(
            level: LogLevel,
            message: String?,
        ): Boolean {
            // Check production mode filtering first
            if (isProductionMode && level.priority < LogLevel.ERROR.priority && message != null) {
                // This is a plain substring test. A keyword such as "Repository" drops any message
                // that merely mentions it, for example "UserRepository loaded".
                if (PRODUCTION_FILTER_KEYWORDS.any { message.contains(it) }) {
                    return false
                }
            }

            // A level passes when its priority is at least that of minLogLevel, and the tag filter
            // must also return true for null.
            return level.priority >= minLogLevel.priority &&
                tagFilter.invoke(null)
        }

        override fun setTagFilter(filter: (String?) -> Boolean) {
            this.tagFilter = filter
        }

        // Enabling sets minLogLevel to WARN and logBufferSize to 100. Disabling only clears the
        // flag, so both values stay as they were until setMinLogLevel or setLogBufferSize changes
        // them.
        fun setProductionMode(enabled: Boolean) {
            isProductionMode = enabled
            // In production, raise the minimum log level
            if (enabled) {
                minLogLevel = LogLevel.WARN
                // Use smaller buffer in production
                logBufferSize = 100
            }
        }

        override fun getMinLogLevel(): LogLevel = minLogLevel

        // A later setProductionMode(true) overwrites this value with WARN.
        override fun setMinLogLevel(level: LogLevel) {
            minLogLevel = level
        }

        override fun setRemoteLoggingEnabled(enabled: Boolean) {
            remoteLoggingEnabled = enabled
        }

        override fun isRemoteLoggingEnabled(): Boolean = remoteLoggingEnabled

        override fun setCrashReportingEnabled(enabled: Boolean) {
            crashReportingEnabled = enabled
        }

        override fun addSensitivePattern(
            pattern: Regex,
            replacement: String,
        ) {
            // Applies to every message logged after this call, in sanitizeWithAdditionalPatterns.
            additionalSensitivePatterns[pattern] = replacement
        }

        override fun setGlobalMetadata(
            key: String,
            value: Any,
        ) {
            globalMetadata[key] = value
        }

        override fun clearGlobalMetadata() {
            globalMetadata.clear()
        }

        // A later setProductionMode(true) overwrites this value with 100.
        override fun setLogBufferSize(size: Int) {
            logBufferSize = size
        }
    }
