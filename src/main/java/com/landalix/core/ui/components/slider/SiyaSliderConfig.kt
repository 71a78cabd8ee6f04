package com.landalix.core.ui.components.slider

import androidx.compose.ui.graphics.Color
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.SiyaSemantics

/**
 * Configuration for sliders.
 */
data class SiyaSliderConfig(
    val size: ComponentSize = ComponentSize.Medium,
    val enabled: Boolean = true,
    val showSteps: Boolean = false,
    val showLabel: Boolean = false,
    val activeTrackColor: Color? = null,
    val inactiveTrackColor: Color? = null,
    val thumbColor: Color? = null,
    val tickColor: Color? = null,
    val disabledActiveTrackColor: Color? = null,
    val disabledInactiveTrackColor: Color? = null,
    val disabledThumbColor: Color? = null,
    val enableHaptics: Boolean = true,
    val hapticOnStep: Boolean = true,
    val semantics: SiyaSemantics? = null
)
