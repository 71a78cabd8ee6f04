package com.landalix.core.ui.toast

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
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.toast.SiyaToast
import com.landalix.core.ui.components.toast.ToastConfig
import com.landalix.core.ui.components.toast.ToastPosition
import kotlinx.coroutines.delay

/**
 * Shows the toasts queued on ToastManager over the whole screen, one after another, each for its
 * duration. Placed as the last child of the app's root Box so it draws above every screen.
 */
@Composable
fun GlobalToastHost(
    modifier: Modifier = Modifier,
    position: ToastPosition = ToastConfig().position
) {
    var current by remember { mutableStateOf<ToastData?>(null) }
    var visible by remember { mutableStateOf(false) }

    // collect suspends for each toast, so toasts emitted meanwhile wait in the flow's buffer.
    LaunchedEffect(Unit) {
        ToastManager.toastFlow.collect { toast ->
            current = toast
            visible = true
            delay(toast.duration)
            visible = false
            // Lets the exit animation finish before the next toast.
            delay(300)
        }
    }

    val alignment = when (position) {
        ToastPosition.TOP -> Alignment.TopCenter
        ToastPosition.BOTTOM -> Alignment.BottomCenter
        ToastPosition.CENTER -> Alignment.Center
    }
    Box(modifier = modifier.fillMaxSize(), contentAlignment = alignment) {
        AnimatedVisibility(
            visible = visible && current != null,
            modifier = Modifier.padding(vertical = 100.dp),
            enter = fadeIn() + slideInVertically(initialOffsetY = { slideInOffset(position, it) }),
            exit = fadeOut() + slideOutVertically(targetOffsetY = { slideOutOffset(position, it) })
        ) {
            current?.let { toast ->
                SiyaToast(
                    message = toast.message,
                    config = ToastConfig(type = toast.type, duration = toast.duration, position = position)
                )
            }
        }
    }
}

/** Start offset of the slide-in: from above for the top, from below otherwise. */
internal fun slideInOffset(position: ToastPosition, height: Int): Int =
    if (position == ToastPosition.TOP) -height else height

/** End offset of the slide-out, the same side it came in from. */
internal fun slideOutOffset(position: ToastPosition, height: Int): Int =
    if (position == ToastPosition.TOP) -height else height
