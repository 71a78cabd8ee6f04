/*
 * Plays haptic feedback for each SiyaHapticType by building a VibrationEffect and sending it to
 * the device vibrator, and uses Compose HapticFeedback only when vibrating throws. The vibrator is
 * looked up once, lazily, through VibratorManager on Android 12 and later and through the older
 * vibrator service before that. Callers use perform or its alias, and the Compose path is reached
 * only from the catch block.
 */
package com.landalix.core.ui.foundation

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Android implementation of haptic feedback management.
 * Plays native [Vibrator] effects and falls back to [HapticFeedback] when vibrating fails.
 */
class SiyaHapticManager(
    private val context: Context,
    private val hapticFeedback: HapticFeedback
) {

    /**
     * Resolved on first use and reused afterwards; it is null when the service is absent or has
     * another type, because of the as? casts.
     */
    private val vibrator: Vibrator? by lazy { lookupVibrator() }

    private fun lookupVibrator(): Vibrator? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
                ?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }

    /**
     * Collapses the ten types into two Compose kinds: lighter feels become TextHandleMove, and
     * heavier or result feels become LongPress.
     */
    private fun performWithCompose(type: SiyaHapticType) {
        val composeType = when (type) {
            is SiyaHapticType.Click -> HapticFeedbackType.TextHandleMove
            is SiyaHapticType.Light -> HapticFeedbackType.TextHandleMove
            is SiyaHapticType.Medium -> HapticFeedbackType.TextHandleMove
            is SiyaHapticType.Heavy -> HapticFeedbackType.LongPress
            is SiyaHapticType.Success -> HapticFeedbackType.LongPress
            is SiyaHapticType.Warning -> HapticFeedbackType.LongPress
            is SiyaHapticType.Error -> HapticFeedbackType.LongPress
            is SiyaHapticType.Selection -> HapticFeedbackType.TextHandleMove
            is SiyaHapticType.LongPress -> HapticFeedbackType.LongPress
            is SiyaHapticType.Drag -> HapticFeedbackType.TextHandleMove
        }
        hapticFeedback.performHapticFeedback(composeType)
    }

    /**
     * Success waveform traced: wait 0 ms, buzz 10 ms at 120, pause 30 ms, buzz 10 ms at 120;
     * repeat index -1 plays it once. Warning gives three 10 ms buzzes 20 ms apart.
     */
    @Suppress("DEPRECATION")
    private fun performWithVibrationEffect(type: SiyaHapticType) {
        // Duration in ms and amplitude (0-255) per haptic type.
        val effect = when (type) {
            is SiyaHapticType.Click -> VibrationEffect.createOneShot(12, 70)
            is SiyaHapticType.Light -> VibrationEffect.createOneShot(10, 50)
            is SiyaHapticType.Medium -> VibrationEffect.createOneShot(15, 100)
            is SiyaHapticType.Heavy -> VibrationEffect.createOneShot(25, 180)
            is SiyaHapticType.Selection -> VibrationEffect.createOneShot(12, 80)
            is SiyaHapticType.Success -> VibrationEffect.createWaveform(
                longArrayOf(0, 10, 30, 10), intArrayOf(0, 120, 0, 120), -1
            )
            is SiyaHapticType.Warning -> VibrationEffect.createWaveform(
                longArrayOf(0, 10, 20, 10, 20, 10), intArrayOf(0, 100, 0, 100, 0, 100), -1
            )
            is SiyaHapticType.Error -> VibrationEffect.createOneShot(50, 200)
            is SiyaHapticType.LongPress -> VibrationEffect.createOneShot(30, 150)
            is SiyaHapticType.Drag -> VibrationEffect.createOneShot(8, 40)
        }
        try {
            // When no vibrator was found, the ?. call skips vibrating and nothing throws, so the
            // Compose fallback does not run either.
            vibrator?.vibrate(effect)
        } catch (e: Exception) {
            // Any exception from vibrate falls back to Compose feedback for the same type.
            performWithCompose(type)
        }
    }

    /**
     * Always tries the native vibrator first.
     */
    fun perform(type: SiyaHapticType) {
        performWithVibrationEffect(type)
    }

    /**
     * Forwards to perform with the same type.
     */
    fun performHapticFeedback(type: SiyaHapticType) = perform(type)
}
