/*
 * Logs the native heap size when a disposable effect ends, along with its change from the
 * startMemory byte count supplied at construction.
 */
package com.landalix.features.agent.ui.form

import android.os.Debug

import androidx.compose.runtime.DisposableEffectResult

import com.landalix.core.common.api.logging.Logger

class MemoryLogDisposable(
    private val logger: Logger,
    private val startMemory: Long,
) : DisposableEffectResult {
    override fun dispose() {
        val endMemory = Debug.getNativeHeapAllocatedSize()
        val kilobyte = 1024L
        val finalMB = endMemory / kilobyte / kilobyte
        // Integer division truncates, so a growth of 1,514,240 bytes reports 1MB, and anything
        // under 1,048,576 bytes in either direction reports 0MB.
        val deltaMB = (endMemory - startMemory) / kilobyte / kilobyte
        logger.d("[AgentFormScreen] Screen disposed, Final memory: ${finalMB}MB, Memory delta: ${deltaMB}MB")
    }
}
