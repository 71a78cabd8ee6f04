package com.landalix.core.common.api.performance

import androidx.compose.runtime.Stable

/**
 * Performance Monitor for Compose.
 *
 * Records the time of the last tracked frame.
 */
@Stable
class PerformanceTracker {

    private var lastFrameTime = 0L
    private val frameDropThreshold = 16 // ~60 FPS

    fun trackFrame() {
        // Wall-clock milliseconds; each call overwrites the previous timestamp.
        lastFrameTime = System.currentTimeMillis()
    }
}
