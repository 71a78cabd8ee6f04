@file:JvmName("ToastManagerKt")

package com.landalix.core.ui.components.toast

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.theme.SiyaTheme
import kotlinx.coroutines.delay

@Composable
fun ShowToast(message: String? = null, onDismiss: () -> Unit = {}, useSystemToast: Boolean = false) {
    if (useSystemToast) {
        val context = LocalContext.current
        // Keyed on message: the same text repeated is not shown again, and null shows nothing.
        // onDismiss runs right after show(), not when the toast disappears.
        LaunchedEffect(message) {
            message?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                onDismiss()
            }
        }
    } else {
        // Keyed on message, so every new message starts hidden and AnimatedVisibility plays the
        // enter animation on the false-to-true change.
        var isVisible by remember(message) { mutableStateOf(false) }
        LaunchedEffect(message) {
            if (message != null) {
                // Show for 2 seconds, then let the exit animation finish before dismissing
                isVisible = true
                delay(2000L)
                isVisible = false
                // If message changes before this point, the effect is cancelled and onDismiss
                // never runs for the old message.
                delay(300L)
                onDismiss()
            }
        }
        message?.let {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                AnimatedVisibility(
                    visible = isVisible,
                    modifier = Modifier.padding(bottom = 100.dp),
                    enter = fadeIn() + slideInVertically(initialOffsetY = { fullHeight -> fullHeight }),
                    exit = fadeOut() + slideOutVertically(targetOffsetY = { fullHeight -> fullHeight })
                ) {
                    SiyaToast(
                        message = it,
                        icon = painterResource(R.drawable.ic_info),
                        containerColor = SiyaTheme.colors.primary,
                        iconColor = SiyaTheme.colors.surface,
                        textColor = SiyaTheme.colors.onSurface
                    )
                }
            }
        }
    }
}

@Composable
fun ToastHandler(toastManager: ToastManager) {
    LaunchedEffect(toastManager) {
        // collect suspends, so messages are shown one at a time in emission order.
        toastManager.toastFlow.collect { toastMessage: ToastMessage ->
            toastManager.showToastActual(toastMessage.message, toastMessage.duration)
        }
    }
}

@Composable
fun rememberToastManager(): ToastManager {
    val context = LocalContext.current
    // Without a key, the first context is kept for the life of this composition.
    return remember { ToastManager(context) }
}
