/*
 * Forwards log calls to Firebase Crashlytics when an instance can be obtained, and also buffers
 * entries in a concurrent queue that a background coroutine drains in batches of up to 100. log
 * writes a breadcrumb line, copies metadata into custom keys, records error throwables, then
 * buffers the entry and signals a conflated channel once 100 entries are waiting. The worker
 * handles one signal, drains one batch, then waits five seconds, so signals arriving during that
 * wait merge into one. reportCrash writes only to Crashlytics, and cleanup drains once more and
 * closes the channel.
 */
package com.landalix.core.common.impl.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.landalix.core.common.api.logging.LogEntry
import com.landalix.core.common.api.logging.LogLevel
import com.landalix.core.common.api.logging.RemoteLogger
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

@Singleton
class FirebaseRemoteLogger @Inject constructor() : RemoteLogger {

    /**
     * Any exception from getInstance yields null, which lazy caches, so every later Crashlytics
     * call through ?. is skipped and entries are only buffered.
     */
    private val crashlytics: FirebaseCrashlytics? by lazy {
        try {
            FirebaseCrashlytics.getInstance()
        } catch (e: Exception) {
            null
        }
    }

    private val logBuffer = ConcurrentLinkedQueue<LogEntry>()
    /**
     * Serves both as the threshold that triggers a drain and as the largest number of entries one
     * drain removes.
     */
    private val maxBufferSize = 100
    private val batchChannel = Channel<Unit>(Channel.CONFLATED)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        scope.launch {
            for (trigger in batchChannel) {
                uploadBatchLogs()
                // Waiting after the upload limits drains to at most one every five seconds.
                kotlinx.coroutines.delay(5000)
            }
        }
    }

    override suspend fun log(
        level: LogLevel,
        tag: String?,
        message: String,
        throwable: Throwable?,
        metadata: Map<String, Any>
    ) {
        crashlytics?.apply {
            // Log the main message
            log("${level.name} | ${tag ?: "NoTag"} | $message")

            // Add metadata
            metadata.forEach { (key, value) ->
                setCustomKey(key, value.toString())
            }

            // Record exception if it's an error and throwable exists
            if (level >= LogLevel.ERROR && throwable != null) {
                recordException(throwable)
            }
        }

        // Also buffer for batch upload
        val logEntry = LogEntry(
            level = level,
            tag = tag,
            message = message,
            throwable = throwable,
            metadata = metadata
        )
        // Entries are buffered even when Crashlytics is unavailable.
        logBuffer.offer(logEntry)

        if (logBuffer.size >= maxBufferSize) {
            batchChannel.trySend(Unit)
        }
    }

    override suspend fun logBatch(logs: List<LogEntry>) {
        // Each entry passes through log, so Crashlytics gets them one by one and the 100-entry
        // threshold is checked after every entry.
        logs.forEach { entry ->
            log(
                level = entry.level,
                tag = entry.tag,
                message = entry.message,
                throwable = entry.throwable,
                metadata = entry.metadata
            )
        }
    }

    override suspend fun reportCrash(throwable: Throwable, message: String) {
        crashlytics?.apply {
            // Set custom keys for crash context
            setCustomKey("crash_message", message)

            // Stored as epoch milliseconds in text form.
            setCustomKey("crash_time", System.currentTimeMillis().toString())

            // Record the crash
            log("CRASH: $message")
            recordException(throwable)

            // Force send crash report immediately
            sendUnsentReports()
        }
    }

    private suspend fun uploadBatchLogs() {
        if (logBuffer.isEmpty()) return

        val batch = mutableListOf<LogEntry>()
        while (batch.size < maxBufferSize && logBuffer.isNotEmpty()) {
            // poll can return null if cleanup drains at the same moment as the worker, which ?.let
            // absorbs.
            logBuffer.poll()?.let { batch.add(it) }
        }

        if (batch.isNotEmpty()) {
            // Log batch summary to Crashlytics
            crashlytics?.log("Batch upload: ${batch.size} logs")
        }
    }

    /**
     * Set user identifier for better crash tracking
     */
    fun setUserId(userId: String?) {
        // A null id is sent as an empty string.
        crashlytics?.setUserId(userId ?: "")
    }

    /**
     * Set custom key-value for crash context
     */
    fun setCustomKey(key: String, value: String) {
        crashlytics?.setCustomKey(key, value)
    }

    /**
     * Drain pending logs and close the batch channel
     */
    fun cleanup() {
        // cleanup returns at once and drains only one batch of up to 100; closing the channel ends
        // the worker loop, after which trySend in log fails without error and new entries remain
        // buffered.
        scope.launch {
            uploadBatchLogs()
            batchChannel.close()
        }
    }
}
