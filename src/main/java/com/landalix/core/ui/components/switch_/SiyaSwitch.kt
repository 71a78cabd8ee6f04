/*
 * Draws a two-state toggle as a 48x28dp rounded track holding a 20dp circular thumb. The shown
 * state comes only from the checked argument, and a tap reports the inverted value through
 * onCheckedChange, so the caller must store that value for the switch to move. An animated 0-to-1
 * fraction drives the thumb's horizontal offset, and the enabled and checked flags together pick
 * the track and thumb colors.
 */
package com.landalix.core.ui.components.switch_

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.core.ui.theme.SiyaTheme

@Composable
fun SiyaSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {

    val colors = SiyaTheme.colors
    val haptic = rememberSiyaHapticManager()

    // The fraction animates whenever checked flips. At 0 the thumb sits at 4dp, and at 1 it sits
    // at 4 + 20 = 24dp, so its right edge lands at 44dp and leaves 4dp to the 48dp track end.
    val thumbOffset = animateFloatAsState(
        targetValue = if (checked) 1f else 0f,
        label = "thumb_offset"
    )

    // The disabled branches come first, so a disabled switch shows the same track color whether it
    // is checked or not.
    val trackColor =
        when {
            !enabled && checked -> colors.disabled
            !enabled -> colors.disabled
            checked -> colors.primary
            else -> colors.surfaceVariant
        }

    // The disabled check also wins here, so a disabled thumb looks the same in both states.
    val thumbColor =
        when {
            !enabled -> colors.disabledContent
            checked -> colors.onPrimary
            else -> colors.outline
        }

    // With a null indication no ripple is drawn, but the interaction source still receives press
    // events.
    Box(
        modifier = modifier
            .size(width = 48.dp, height = 28.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(trackColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled
            ) {
                if (enabled) {
                    haptic.perform(SiyaHapticType.Selection)
                }
                // If onCheckedChange is null, the tap is consumed and nothing changes.
                onCheckedChange?.invoke(!checked)
            },
        contentAlignment = Alignment.CenterStart
    ) {
        // CenterStart centers the thumb vertically, leaving (28 - 20) / 2 = 4dp above and below
        // it, which matches the 4dp start inset.
        Box(
            modifier = Modifier
                .offset(x = (4.dp + (20.dp * thumbOffset.value)))
                .size(20.dp)
                .clip(CircleShape)
                .background(thumbColor)
        )
    }
}
