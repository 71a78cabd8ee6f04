/*
 * Routes one generic callback to one of two handlers by kind, casting the four stored captures to
 * the types that handler expects. Because both paths share one (Any?) -> Any? class, callers must
 * pair captures with the right kind. Any mismatch fails at a cast rather than at compile time.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import com.landalix.core.common.api.result.Result
import com.landalix.features.chat.domain.entity.AgentContextInfo
import com.landalix.features.chat.domain.entity.ChatInstruction

/**
 * Shared one-argument callback: [kind] 0 builds the updated theme settings state,
 * any other value sets up the disposable effect for a chat instruction.
 */
class SettingsLambda(
    @JvmField val subject: Any?,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * The suppression covers the casts to function and MutableState types, whose generic arguments
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // A wrong input type throws ClassCastException here rather than yielding null.
                val state = input as ThemeSettingsState
                val ref = firstCapture as kotlin.jvm.internal.M_2
                val error = secondCapture as Result.Error
                // Whatever loadedState returns is passed straight back to the caller.
                `ThemeSettingsViewModel$loadThemeSettings$1`.loadedState(
                    subject as AgentContextInfo, ref, error,
                    thirdCapture as ThemeSettingsViewModel, state
                )
            }
            else -> {
                // Every nonzero kind, negative values included, lands in this branch.
                val scope = input as DisposableEffectScope
                val onInstruction = firstCapture as (ChatInstruction) -> Unit
                val onDispose = secondCapture as () -> Unit
                // The effect receives the instruction, both callbacks, the boolean state and the
                // scope it was invoked in.
                instructionDisposableEffect(
                    subject as ChatInstruction, onInstruction, onDispose,
                    thirdCapture as MutableState<Boolean>, scope
                )
            }
        }
    }
}
