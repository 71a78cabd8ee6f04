/*
 * Collects log entries in a shared concurrent queue and drains them in batches of up to 100 on
 * background IO coroutines. log and logBatch add entries and signal a conflated channel, and a
 * periodic loop also signals every five seconds while the queue is non-empty. One worker coroutine
 * takes each signal and calls uploadBatch. Crash reports skip the queue and go straight to
 * uploadCrashLog.
 */
package com.landalix.core.common.impl.logging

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
class DefaultRemoteLogger @Inject constructor() : RemoteLogger {

    private val logQueue = ConcurrentLinkedQueue<LogEntry>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A conflated channel holds at most one pending signal, so many triggers sent before the
     * worker wakes merge into one, and trySend succeeds because this class never closes the
     * channel.
     */
    private val uploadChannel = Channel<Unit>(Channel.CONFLATED)

    companion object {
        private const val BATCH_SIZE = 100
        private const val BATCH_DELAY_MS = 5000L
        private const val MAX_RETRY_ATTEMPTS = 3
        private const val RETRY_DELAY_MS = 1000L
    }

    init {
        // Background batch upload worker
        scope.launch {
            // Signals are handled one after another, so uploadBatch calls never overlap, and each
            // signal drains at most one batch: with 250 entries queued, one signal removes 100 and
            // leaves 150 for later signals.
            for (trigger in uploadChannel) {
                uploadBatch()
            }
        }

        // Periodic batch upload
        scope.launch {
            while (true) {
                kotlinx.coroutines.delay(BATCH_DELAY_MS)
                if (logQueue.isNotEmpty()) {
                    uploadChannel.trySend(Unit)
                }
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
        val entry = LogEntry(
            level = level,
            tag = tag,
            message = message,
            throwable = throwable,
            metadata = metadata
        )
        logQueue.offer(entry)

        // Trigger batch upload if queue is large
        if (logQueue.size >= BATCH_SIZE) {
            uploadChannel.trySend(Unit)
        }

    }

    override suspend fun logBatch(logs: List<LogEntry>) {
        logQueue.addAll(logs)
        // logBatch signals regardless of size, even for an empty list; uploadBatch then returns at
        // once on an empty queue.
        uploadChannel.trySend(Unit)
    }

    override suspend fun reportCrash(throwable: Throwable, message: String) {
        // The crash entry gets a fixed tag and the stack trace as text in its metadata, and it is
        // never queued.
        val entry = LogEntry(
            level = LogLevel.ERROR,
            tag = "CRASH",
            message = message,
            throwable = throwable,
            metadata = mapOf("crash" to true, "stackTrace" to throwable.stackTraceToString())
        )
        uploadCrashLog(entry)
    }

    private suspend fun uploadBatch() {
        if (logQueue.isEmpty()) return

        val batch = mutableListOf<LogEntry>()
        repeat(BATCH_SIZE) {
            // return@repeat only ends the current iteration, so once the queue runs dry the
            // remaining iterations keep polling null until all 100 are spent.
            logQueue.poll()?.let { batch.add(it) } ?: return@repeat
        }

        if (batch.isEmpty()) return

        // No upload target is wired in; the drained batch is dropped.
    }

    private suspend fun uploadCrashLog(entry: LogEntry) {
        // No crash upload target is wired in.
    }
}
