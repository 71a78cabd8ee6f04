package com.landalix.core.network.impl.stream

import com.landalix.core.network.api.FirebaseIntegration
import okio.BufferedSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Event processor for real-time streaming operations.
 *
 * Handles processing of different types of stream events with:
 * - Event filtering and routing
 * - Performance tracking
 * - Analytics integration
 */
class StreamEventProcessor(
    private val firebaseIntegration: FirebaseIntegration,
) {
    private val buffer = StringBuilder()
    /**
     * Not reset by processStream, so progress and completion counts add up across every stream
     * this instance reads.
     */
    private var lineCount = 0

    /**
     * Main function to process a complete stream.
     *
     * Reads lines from the source and processes them until the stream is
     * exhausted, then records the completion.
     */
    suspend fun processStream(
        source: BufferedSource,
        url: String,
        emitter: FlowCollector<String>,
    ) {
        // exhausted() reports an exhausted source, readUtf8Line() reads the next line or null
        while (!source.exhausted()) {
            // A null read is neither counted nor processed, and the loop checks the source again.
            val line = source.readUtf8Line() ?: continue
            lineCount++

            processLine(line, url, emitter)

            // lineCount is already incremented, so the metric fires at 1000, 2000 and so on, never
            // at zero.
            trackProgress()
        }

        // Reached only when the loop ends normally. An exception from emit skips this event.
        recordCompletion(url)
    }

    // -------------------------------------------------------------------------
    // Line processing helpers
    // -------------------------------------------------------------------------

    /**
     * Processes a single line based on its type.
     */
    private suspend fun processLine(
        line: String,
        url: String,
        emitter: FlowCollector<String>,
    ) = when {
        // Prefixes are tested before emptiness. A line like "data:x", with no space, falls through
        // to processTextLine and is emitted whole.
        line.startsWith("data: ") -> processDataLine(line, emitter)
        line.startsWith("event: ") -> processEventLine(line, url)
        line.isEmpty() -> processEmptyLine(emitter)
        else -> processTextLine(line, emitter)
    }

    /**
     * Handles SSE data lines.
     */
    private suspend fun processDataLine(
        line: String,
        emitter: FlowCollector<String>,
    ) {
        // 6 is the length of "data: ", so "data: abc" yields "abc". A bare "data: " yields an
        // empty string, which is not emitted.
        val data = line.substring(6)

        when {
            // Only this line is dropped. Reading continues until the source reports it is
            // exhausted.
            data == "[DONE]" -> return // End marker
            data.isNotEmpty() -> emitter.emit(data)
        }
    }

    /**
     * Handles SSE event lines.
     */
    private suspend fun processEventLine(
        line: String,
        url: String,
    ) {
        val event = line.substring(7)
        firebaseIntegration.logEvent(
            "stream_event_received",
            mapOf(
                "event_type" to event,
                "url" to url,
            ),
        )
    }

    /**
     * Handles empty lines (flush buffer).
     */
    private suspend fun processEmptyLine(emitter: FlowCollector<String>) {
        if (buffer.isNotEmpty()) {
            emitter.emit(buffer.toString())
            buffer.clear()
        }
    }

    /**
     * Handles plain text lines (fallback for non-SSE formats).
     */
    private suspend fun processTextLine(
        line: String,
        emitter: FlowCollector<String>,
    ) {
        if (line.isNotEmpty()) {
            emitter.emit(line)
        }
    }

    // -------------------------------------------------------------------------
    // Side-effect helpers (analytics, progress, completion)
    // -------------------------------------------------------------------------

    private suspend fun trackProgress() {
        // Record progress every 1000 lines
        if (lineCount % 1000 == 0) {
            firebaseIntegration.logCustomMetric(
                "stream_lines_processed",
                lineCount.toLong(),
            )
        }
    }

    private suspend fun recordCompletion(url: String) {
        firebaseIntegration.logEvent(
            "stream_completed",
            mapOf(
                "url" to url,
                "total_lines" to lineCount,
            ),
        )
    }
}
