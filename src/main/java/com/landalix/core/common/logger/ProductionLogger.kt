package com.landalix.core.common.logger

import android.util.Log
import com.landalix.core.common.api.logging.Logger
import java.util.regex.Pattern

/**
 * Production implementation of Logger for release builds.
 * 
 * Features:
 * - Debug and verbose logging are no-ops
 * - Info logs are written only for messages containing a critical tag and no disabled tag
 * - Warning and error logs are always written to Logcat
 * - Strips emojis and non-text characters from log messages
 * - Truncates messages to 200 characters max
 * - Uses the log tag "Siya"
 */
class ProductionLogger : Logger {
    
    companion object {
        /**
         * Every level logs under this one tag, so the source tag must appear in the message.
         */
        private const val TAG = "Siya"
        
        // Critical tags that should be logged in production
        private val CRITICAL_TAGS = setOf("NetworkError", "AuthError", "PaymentError", "CrashReport", "UserAction")
        
        // Tags to disable for performance or noise reduction
        private val DISABLED_TAGS = setOf("ChatDetailViewModel", "ChatTabViewModel", "MessageSync", "CacheManager", "API", "Repository", "DefaultLogger")
    }
    
    /**
     * Log debug messages - disabled in production for performance
     */
    override fun d(message: String, vararg args: Any?) {
        // No-op in production
    }
    
    /**
     * Log verbose messages - disabled in production for performance
     */
    override fun v(message: String, vararg args: Any?) {
        // No-op in production - verbose logging disabled
    }
    
    /**
     * Log info messages - only for critical events in production
     */
    override fun i(message: String, vararg args: Any?) {
        // Formatting runs before the filter, so a critical tag passed as an argument also counts.
        val formattedMessage = formatMessage(message, args)
        
        // Matches tags against the message text itself, not a tag parameter. A disabled tag always
        // wins, so "NetworkError in API" is dropped.
        if (shouldLog(formattedMessage)) {
            Log.i(TAG, sanitizeMessage(formattedMessage))
        }
    }
    
    /**
     * Log warning messages
     */
    override fun w(message: String, vararg args: Any?) {
        // Warnings and errors skip shouldLog, so tag filtering never hides them.
        Log.w(TAG, sanitizeMessage(formatMessage(message, args)))
    }
    
    /**
     * Log error messages
     */
    override fun e(message: String, vararg args: Any?) {
        Log.e(TAG, sanitizeMessage(formatMessage(message, args)))
    }
    
    /**
     * Log debug with throwable - disabled in production
     */
    override fun d(throwable: Throwable, message: String, vararg args: Any?) {
        // No-op in production
    }
    
    /**
     * Log verbose with throwable - disabled in production for performance
     */
    override fun v(throwable: Throwable, message: String, vararg args: Any?) {
        // No-op in production - verbose logging disabled
    }
    
    /**
     * Log info with throwable - only for critical events in production
     */
    override fun i(throwable: Throwable, message: String, vararg args: Any?) {
        val formattedMessage = formatMessage(message, args)
        if (shouldLog(formattedMessage)) {
            // The throwable is logged only when the message passes the filter.
            Log.i(TAG, sanitizeMessage(formattedMessage), throwable)
        }
    }
    
    /**
     * Log warning with throwable
     */
    override fun w(throwable: Throwable, message: String, vararg args: Any?) {
        Log.w(TAG, sanitizeMessage(formatMessage(message, args)), throwable)
    }
    
    /**
     * Log error with throwable
     */
    override fun e(throwable: Throwable, message: String, vararg args: Any?) {
        Log.e(TAG, sanitizeMessage(formatMessage(message, args)), throwable)
    }
    
    /**
     * Format message with arguments
     */
    private fun formatMessage(message: String, args: Array<out Any?>): String {
        // With no args the text is never run through format, so a literal "%" stays as is.
        return if (args.isNotEmpty()) {
            try {
                message.format(*args)
            } catch (e: Exception) {
                // A bad format string or mismatched args logs the raw template instead of
                // throwing.
                message
            }
        } else {
            message
        }
    }
    
    /**
     * Sanitize message by removing emojis and non-text characters
     */
    private fun sanitizeMessage(message: String): String {
        // Truncate to 200 characters
        val truncated = message.take(200)
        
        // Remove emojis and non-text characters
        val emojiPattern = Pattern.compile("[\\x{1F000}-\\x{10FFFF}\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+")
        // Truncation happens first, so the result can end up under 200 characters.
        val sanitized = emojiPattern.matcher(truncated).replaceAll("")
        
        // Trims the whitespace left at the ends after characters are removed.
        return sanitized.trim()
    }
    
    /**
     * Check if message should be logged based on critical tags
     */
    private fun shouldLog(message: String): Boolean {
        // Suppress common noise tags
        for (tag in DISABLED_TAGS) {
            // Case-sensitive substring match: "API" also hits inside "APIError" but not "api".
            if (message.contains(tag, ignoreCase = false)) {
                return false
            }
        }
        
        // Allow critical tags
        return CRITICAL_TAGS.any { tag ->
            message.contains(tag, ignoreCase = false)
        }
    }
}
