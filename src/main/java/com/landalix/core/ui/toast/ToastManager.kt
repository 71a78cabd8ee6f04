/*
 * Routes every typed helper through show, which skips blank text, trims it and emits a ToastData
 * on a shared flow that observers collect via toastFlow. Nothing is replayed, so only collectors
 * active at emission receive a toast.
 */
package com.landalix.core.ui.toast

import android.util.Log
import com.landalix.core.ui.components.toast.ToastType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Manages global toast messages and emits them to any observer.
 */
object ToastManager {
    /**
     * Holds up to 10 toasts for slow collectors; once they are full, tryEmit returns false.
     */
    private val _toastFlow = MutableSharedFlow<ToastData>(
        replay = 0,
        extraBufferCapacity = 10
    )
    val toastFlow: SharedFlow<ToastData> = _toastFlow.asSharedFlow()

    fun error(message: String, duration: Long = 3000) =
        show(message, ToastType.ERROR, duration)

    fun info(message: String, duration: Long = 3000) =
        show(message, ToastType.INFO, duration)

    fun success(message: String, duration: Long = 3000) =
        show(message, ToastType.SUCCESS, duration)

    fun warning(message: String, duration: Long = 3000) =
        show(message, ToastType.WARNING, duration)

    private fun show(message: String, type: ToastType, duration: Long) {
        if (message.isBlank()) return // ignore empty messages
        // For example, "  Saved " is sent as "Saved".
        val toastData = ToastData(message.trim(), type, duration)
        // tryEmit never suspends, so callers need no coroutine; the result is ignored, and the log
        // line still runs.
        _toastFlow.tryEmit(toastData)
        Log.d("ToastManager", "Emitting toast: type=$type, message=$message")
    }

    fun clear() {
        _toastFlow.resetReplayCache()
    }
}
