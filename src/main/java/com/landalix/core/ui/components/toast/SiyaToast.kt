/*
 * ShowToast turns a nullable message into a timed, animated toast, and SiyaToast draws the toast
 * itself. A LaunchedEffect keyed on the message copies it into local state and runs one cycle in a
 * fixed order: show, wait config.duration, hide, wait 300 ms for the exit animation, then call
 * onDismiss. AnimatedVisibility fades and slides the toast by its own height, and shows it only
 * while the held message is non-null and the visible flag is set. SiyaToast picks an icon and a
 * theme background from config.type and lays them out in a rounded pill.
 */
package com.landalix.core.ui.components.toast

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme
import kotlinx.coroutines.delay

@Composable
fun ShowToast(
    message: String?,
    config: ToastConfig = ToastConfig(),
    onDismiss: () -> Unit = {}
) {
    // Holds the text being shown. It stays set while isVisible goes false, so the toast still has
    // content to draw during its exit animation.
    var currentMessage by remember { mutableStateOf<String?>(null) }
    var isVisible by remember { mutableStateOf(false) }

    // Debug: Track recompositions
    Log.d("ShowToast", "Recomposed - message: $message, currentMessage: $currentMessage, isVisible: $isVisible")

    // A new message key cancels the running coroutine and its pending delays. The cancelled cycle
    // never reaches onDismiss, and the new message starts a fresh cycle.
    LaunchedEffect(message) {
        Log.d("ShowToast", "LaunchedEffect triggered - message: $message, currentMessage: $currentMessage")

        // Clearing currentMessage hides the toast at once through the visible condition, even
        // though isVisible is left as it was.
        if (message == null) {
            Log.d("ShowToast", "Message is null, clearing currentMessage")
            currentMessage = null
            return@LaunchedEffect
        }

        // A message equal to the one already held does not restart the show/hide cycle.
        if (message == currentMessage) {
            return@LaunchedEffect
        }

        Log.d("ShowToast", "Setting new toast message: $message")
        currentMessage = message

        // Show toast
        isVisible = true
        Log.d("ShowToast", "isVisible set to true")

        // Auto hide after duration
        delay(config.duration)
        Log.d("ShowToast", "Hiding toast after ${config.duration}ms")
        isVisible = false
        // Gives the exit animation time to finish before the caller is told the toast is gone.
        delay(300)
        Log.d("ShowToast", "Calling onDismiss")
        // Reached only when the whole cycle runs without the message changing.
        onDismiss()
    }

    // Debug: Track what's being rendered
    Log.d("ShowToast", "Rendering - currentMessage: $currentMessage, isVisible: $isVisible")

    // Slides by the toast's full height
    AnimatedVisibility(
        visible = currentMessage != null && isVisible,
        enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { it })
    ) {
        // If currentMessage was cleared, this draws nothing.
        currentMessage?.let { msg ->
            Log.d("ShowToast", "Rendering SiyaToast with message: $msg")
            SiyaToast(message = msg, config = config)
        }
    }
}

@Composable
fun SiyaToast(
    message: String,
    modifier: Modifier = Modifier,
    config: ToastConfig = ToastConfig()
) {
    // The when covers every ToastType, so a new type must be added here. INFO uses the theme's
    // primary colour. The tint is always white, matching the text.
    val (icon, background, iconTint) = when (config.type) {
        ToastType.SUCCESS -> Triple(
            Icons.Filled.CheckCircle,
            SiyaTheme.colors.success,
            Color.White
        )
        ToastType.ERROR -> Triple(
            Icons.Filled.Error,
            SiyaTheme.colors.error,
            Color.White
        )
        ToastType.WARNING -> Triple(
            Icons.Filled.Warning,
            SiyaTheme.colors.warning,
            Color.White
        )
        ToastType.INFO -> Triple(
            Icons.Filled.Info,
            SiyaTheme.colors.primary,
            Color.White
        )
    }

    // The caller's modifier comes before background, so any padding the caller passes sits outside
    // the coloured pill.
    Box(
        modifier = modifier
            .background(color = background, shape = RoundedCornerShape(24.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services skip the icon, and the
            // message text carries the meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = iconTint
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = message,
                color = Color.White,
                style = SiyaTheme.typography.bodyMedium
            )
        }
    }
}
