package com.landalix.core.ui.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import com.landalix.core.ui.foundation.ComponentConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.SiyaSemantics

/**
 * Configuration for buttons.
 *
 * @property enabled Whether button is enabled
 * @property size Size variant
 * @property style Style variant
 * @property loading Whether button shows loading state
 * @property leadingIcon Optional leading icon
 * @property trailingIcon Optional trailing icon
 * @property shape Button shape
 * @property colors Color overrides
 * @property contentPadding Padding inside button
 * @property semantics Semantic role
 * @property hapticType Explicit haptic override
 * @property enableHaptics Whether to enable haptic feedback
 */
data class SiyaButtonConfig(
    override val enabled: Boolean = true,
    override val size: ComponentSize = ComponentSize.Medium,
    override val style: ComponentStyle = ComponentStyle.Default,
    val loading: Boolean = false,
    val leadingIcon: ImageVector? = null,
    val trailingIcon: ImageVector? = null,
    val shape: Shape? = null,
    val colors: SiyaButtonColors? = null,
    val contentPadding: PaddingValues? = null,
    val semantics: SiyaSemantics? = null,
    val hapticType: SiyaHapticType? = null,
    val enableHaptics: Boolean = true
) : ComponentConfig {

    /**
     * Returns the effective haptic type: the explicit override, else one derived from style.
     */
    fun resolveHapticType(): SiyaHapticType {
        // Explicit override takes precedence
        if (hapticType != null) return hapticType

        // Derive from style
        return when (style) {
            // This when has no else branch, so a new ComponentStyle value will not compile until
            // it is mapped here. The result ignores enableHaptics, so callers must check that flag
            // themselves.
            ComponentStyle.Default -> SiyaHapticType.Heavy
            // Elevated shares Heavy with Default; only Outlined and Text step down, to Medium and
            // Light.
            ComponentStyle.Elevated -> SiyaHapticType.Heavy
            ComponentStyle.Outlined -> SiyaHapticType.Medium
            ComponentStyle.Text -> SiyaHapticType.Light
        }
    }
}
