/*
 * When the screen leaves composition, logs the native heap size and its change from the caller's
 * startMemory, both in megabytes. Integer division truncates, so 5,000,000 bytes prints as 4MB.
 */
package com.landalix.features.agent.ui.create

import android.os.Debug
import androidx.compose.runtime.DisposableEffectResult
import com.landalix.core.common.api.logging.Logger

class AgentCreateScreenDisposeEffect(
    private val logger: Logger,
    private val startMemory: Long,
) : DisposableEffectResult {
    override fun dispose() {
        val finalMemory = Debug.getNativeHeapAllocatedSize()
        logger.d("[AgentCreateScreen] Screen disposed, Final memory: ${finalMemory / 1024 / 1024}MB, Memory delta: ${(finalMemory - startMemory) / 1024 / 1024}MB")
    }
}
