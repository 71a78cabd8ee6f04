/*
 * A Timber tree that sanitizes each message and forwards warnings and more severe entries to
 * RemoteLogger on background coroutines. Timber checks isLoggable before calling log, so log only
 * sees WARN, ERROR and ASSERT. Warnings are sent only if they pass a text filter. Errors and
 * asserts are always sent, and when they carry a throwable a crash report is sent as well.
 */
package com.landalix.core.common.impl.logging

import android.util.Log
import com.landalix.core.common.api.logging.LogLevel
import com.landalix.core.common.api.logging.LogSanitizer
import com.landalix.core.common.api.logging.RemoteLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class ReleaseTree @Inject constructor(
    private val remoteLogger: RemoteLogger
) : Timber.Tree() {
    /**
     * SupervisorJob keeps one failed remote call from cancelling the scope and every later launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.WARN
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val sanitizedMessage = LogSanitizer.sanitize(message)

        when (priority) {
            Log.WARN -> {
                if (shouldReportWarning(sanitizedMessage)) {
                    reportToRemote(priority, tag, sanitizedMessage, t)
                }
            }

            Log.ERROR, Log.ASSERT -> {
                reportToRemote(priority, tag, sanitizedMessage, t)

                if (t != null) {
                    reportCrash(t, sanitizedMessage)
                }
            }
        }
    }

    private fun shouldReportWarning(message: String): Boolean {
        // A case-sensitive substring check drops any warning that contains "Expected" or
        // "Skipping" anywhere in its text.
        return !message.contains("Expected") &&
                !message.contains("Skipping")
    }

    private fun reportCrash(throwable: Throwable, message: String) {
        // This is launched separately from reportToRemote, so the crash report and the log entry
        // for the same error run independently, in no set order.
        scope.launch {
            remoteLogger.reportCrash(throwable, message)
        }
    }

    private fun reportToRemote(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        scope.launch {
            val level = priorityToLogLevel(priority)
            remoteLogger.log(level, tag, message, t)
        }
    }

    /**
     * Only WARN, ERROR and ASSERT arrive here from log. Any priority outside the six Android
     * constants maps to DEBUG.
     */
    private fun priorityToLogLevel(priority: Int): LogLevel {
        return when (priority) {
            Log.VERBOSE -> LogLevel.VERBOSE
            Log.DEBUG -> LogLevel.DEBUG
            Log.INFO -> LogLevel.INFO
            Log.WARN -> LogLevel.WARN
            Log.ERROR -> LogLevel.ERROR
            Log.ASSERT -> LogLevel.ASSERT
            else -> LogLevel.DEBUG
        }
    }
}
