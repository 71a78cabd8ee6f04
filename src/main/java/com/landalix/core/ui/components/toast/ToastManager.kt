/*
 * Queues toast requests on a buffered channel exposed as a flow, and separately shows native
 * Android toasts on demand; showToast only enqueues and displays nothing, while showToastActual
 * shows a toast at once.
 */
package com.landalix.core.ui.components.toast

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Compose-совместимый менеджер Toast
 */
class ToastManager(private val context: Context) {
    private val toastChannel = Channel<ToastMessage>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each message to only one collector, so several collectors split the
     * messages between them.
     */
    val toastFlow: Flow<ToastMessage> = toastChannel.receiveAsFlow()

    /**
     * Показать toast с сообщением
     *
     * @param message Сообщение для отображения
     * @param duration Продолжительность показа
     */
    fun showToast(message: String, duration: ToastDuration = ToastDuration.SHORT) {
        // trySend never suspends; when the buffer is full the message is dropped, because the
        // returned result is ignored.
        toastChannel.trySend(
            ToastMessage(
                message,
                duration
            )
        )
    }

    /**
     * Показать toast (синхронное нативное отображение)
     */
    fun showToastActual(message: String, duration: ToastDuration) {
        val toastDuration = when (duration) {
            ToastDuration.SHORT -> Toast.LENGTH_SHORT
            ToastDuration.LONG -> Toast.LENGTH_LONG
        }
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, toastDuration).show()
    }
}
