/*
 * Wires a ToastManager into Compose: rememberToastManager builds one from the current context, and
 * ToastHandler collects its flow, showing each message.
 */
@file:JvmName("ToastManagerKt")

package com.landalix.core.ui.components.toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun ToastHandler(toastManager: ToastManager) {
    // Keyed on the manager: passing another restarts collection, and leaving composition cancels
    // it.
    LaunchedEffect(toastManager) {
        toastManager.toastFlow.collect { toastMessage: ToastMessage ->
            toastManager.showToastActual(toastMessage.message, toastMessage.duration)
        }
    }
}

@Composable
fun rememberToastManager(): ToastManager {
    val context = LocalContext.current
    return remember { ToastManager(context) }
}
