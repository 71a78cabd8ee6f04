/*
 * Holds a card's settings as an immutable data class implementing ComponentConfig, which supplies
 * enabled, size and style. Shape, colors, elevation, content padding and semantics default to
 * null, so a caller sets only the ones it needs. Haptics are on by default, using the Click type.
 */
package com.landalix.core.ui.components.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.landalix.core.ui.foundation.ComponentConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.SiyaSemantics

data class SiyaCardConfig(
    override val enabled: Boolean = true,
    override val size: ComponentSize = ComponentSize.Medium,
    override val style: ComponentStyle = ComponentStyle.Default,
    val clickable: Boolean = false,
    val shape: Shape? = null,
    val colors: SiyaCardColors? = null,
    val elevation: Dp? = null,
    val contentPadding: PaddingValues? = null,
    val semantics: SiyaSemantics? = null,
    val hapticType: SiyaHapticType = SiyaHapticType.Click,
    val enableHaptics: Boolean = true
) : ComponentConfig
