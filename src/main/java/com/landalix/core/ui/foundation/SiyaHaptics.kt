/*
 * Remembers a SiyaHapticManager built from the current context and haptic feedback, and offers a
 * composable that performs a haptic of a given type through it.
 */
package com.landalix.core.ui.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback

@Composable
fun rememberSiyaHapticManager(): SiyaHapticManager {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // Keying on both locals rebuilds the manager only when either changes.
    return remember(context, haptic) { SiyaHapticManager(context, haptic) }
}

@Composable
fun performHaptic(type: SiyaHapticType) {
    rememberSiyaHapticManager().perform(type)
}
