package com.landalix.core.ui.components.button

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.foundation.SiyaStateDescriptor
import com.landalix.core.ui.foundation.getShape
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.core.ui.theme.SiyaTheme

/**
 * The primary button component of the Siya design system
 *
 * A versatile button component that implements the Siya design system with proper accessibility,
 * haptic feedback, and visual hierarchy.
 *
 * @param text The text to display on the button
 * @param onClick Callback invoked when the button is clicked
 * @param modifier Modifier for styling and layout
 * @param config Button configuration
 *
 * @see SiyaButtonConfig for configuration options
 * @see SiyaOutlinedButton for outlined variant
 * @see SiyaTextButton for text-only variant
 */
@Composable
fun SiyaButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    config: SiyaButtonConfig = SiyaButtonConfig(),
) {
    // ===== STATE MANAGEMENT =====
    val interactionSource = remember { MutableInteractionSource() }
    // This is remembered once per composition and used only inside onClick, so haptics add no work
    // during recomposition.
    val hapticManager = rememberSiyaHapticManager()

// ===== ANIMATIONS =====
    val scale by animateFloatAsState(
        targetValue = if (config.enabled && !config.loading) 1f else 0.95f,
        animationSpec = tween(150),
        label = "buttonScale"
    )

    // Alpha follows only enabled, while scale also shrinks for loading. A loading but enabled
    // button is drawn at 0.95 scale with full opacity, and clickable below still blocks its
    // clicks.
    val alpha by animateFloatAsState(
        targetValue = if (config.enabled) 1f else 0.6f,
        animationSpec = tween(150),
        label = "buttonAlpha"
    )

// ===== COLOR HANDLING =====
    val colors = config.colors ?: rememberSiyaButtonColors(config.style)

// ===== SHAPE HANDLING =====
    val shape = config.shape ?: config.size.getShape()

// ===== PADDING HANDLING =====
    val contentPadding = config.contentPadding ?: config.size.getButtonPadding()

// ===== TEXT STYLE =====
    val textStyle = getButtonTextStyle(config.size)

// ===== CONTENT COLOR =====
    val contentColor = if (config.enabled) colors.contentColor else colors.disabledContentColor

// ===== BUTTON CONTENT & BACKGROUND =====
    val isLargeButton = config.size == ComponentSize.Large &&
            (config.style == ComponentStyle.Default || config.style == ComponentStyle.Elevated)

    // ===== BUTTON MODIFIER CHAIN =====
    val buttonModifier = modifier
        // Width constraints for Large buttons
        .then(
            if (isLargeButton) {
                // This applies only to Large Default or Elevated buttons. It comes after the
                // caller's modifier, so any size the caller sets is applied first and these bounds
                // act within it.
                Modifier.widthIn(min = 168.dp, max = 343.dp)
            } else Modifier
        )
        // Height from ComponentSize
        .height(config.size.getHeight())
        // Apply scale and alpha animations
        .scale(scale)
        .alpha(alpha)
        // Apply shadow for Large Default/Elevated/Outlined buttons
        .then(
            if (isLargeButton && config.enabled) {
                // The shadow sits before clip(shape) in the chain, so it is drawn outside the
                // clipped area and stays visible. It is dropped while disabled, so a disabled
                // Large button renders flat.
                Modifier.shadow(
                    elevation = 10.dp,
                    shape = shape,
                    ambientColor = Color(0x80BA8FFE),
                    spotColor = Color(0x80BA8FFE)
                )
            } else if (config.style == ComponentStyle.Outlined &&
                config.size == ComponentSize.Large && config.enabled
            ) {
                Modifier.shadow(
                    elevation = 10.dp,
                    shape = shape,
                    ambientColor = Color.Black.copy(alpha = 0.3f),
                    spotColor = Color.Black.copy(alpha = 0.3f)
                )
            } else {
                Modifier
            }
        )
        // Clip the button shape
        .clip(shape)
        // Apply accessibility semantics
        .semantics(mergeDescendants = false) {
            // Use provided semantics as base, then apply button-specific overrides
            config.semantics?.contentDescription?.let {
                // A contentDescription is set only when config.semantics provides one. Otherwise
                // accessibility services read the merged Text child.
                contentDescription = it
            }

            // Apply custom role if provided
            config.semantics?.role?.let {
                role = it
            }
            // Button semantics always override custom role
            role = Role.Button

            // Combine provided state description with loading and enabled state
            SiyaStateDescriptor.combineDescriptions(
                config.semantics?.stateDescription,
                SiyaStateDescriptor.getLoadingDescription(config.loading),
                SiyaStateDescriptor.getEnabledDescription(config.enabled)
            )?.let { stateDescription = it }
        }
        // Apply background brush and optional border
        .then(
            when (config.style) {
                ComponentStyle.Default, ComponentStyle.Elevated -> {
                    Modifier.background(
                        if (config.enabled) {
                            // When enabled, the fill always comes from the theme gradient.
                            // colors.containerColor is not read here, so custom config.colors
                            // change only the disabled fill and the content color for this style.
                            Brush.horizontalGradient(
                                colors = SiyaTheme.colors.gradientPrimary
                            )
                        } else {
                            // Both stops use the same color, so this renders as a solid fill while
                            // keeping a Brush in both branches of the if.
                            Brush.horizontalGradient(
                                colors = listOf(
                                    colors.disabledContainerColor,
                                    colors.disabledContainerColor
                                )
                            )
                        },
                        shape
                    )
                }

                // The border uses the same enabled check as contentColor, so the outline and the
                // text always switch color together.
                ComponentStyle.Outlined -> {
                    Modifier
                        .background(Color.Transparent, shape)
                        .border(
                            width = 1.dp,
                            color = if (config.enabled) colors.contentColor else colors.disabledContentColor,
                            shape = shape
                        )
                }

                // Text style draws no fill or border, only the ripple and content inside the
                // clipped shape.
                ComponentStyle.Text -> Modifier.background(Color.Transparent, shape)
            }
        )
        // Clickable with haptic feedback
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            enabled = config.enabled && !config.loading,
            role = Role.Button,
            onClick = {
                // Provide haptic feedback
                if (config.enableHaptics) {
                    // Haptics run before onClick, so feedback fires even if the callback is slow
                    // or throws. While disabled or loading, clickable is off, so neither runs.
                    val hapticType = config.resolveHapticType()
                    hapticManager.perform(hapticType)
                }

                // Execute the click action
                onClick()
            }
        ).padding(contentPadding)

    // ===== LAYOUT =====
    Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center
    ) {
        // ===== CONTENT =====
        if (config.loading) {
            // Loading indicator
            CircularProgressIndicator(
                modifier = Modifier.size(config.size.getLoadingIndicatorSize()),
                color = contentColor,
                strokeWidth = 2.dp
            )
        } else {
            // Button content with icons
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Leading icon
                config.leadingIcon?.let { icon ->
                    Icon(
                        imageVector = icon,
                        contentDescription = null, // Button text provides accessibility
                        modifier = Modifier.size(config.size.getIconSize()),
                        tint = contentColor
                    )
                    // The 8.dp gap is added only with the icon, so a button without icons has no
                    // stray spacing around its text.
                    Spacer(modifier = Modifier.width(8.dp))
                }

                // Button text
                Text(
                    text = text,
                    color = contentColor,
                    style = textStyle
                )

                // Trailing icon
                config.trailingIcon?.let { icon ->
                    Spacer(modifier = Modifier.width(8.dp))
                    // This is mirrored with the leading icon: the spacer comes first, so the gap
                    // always sits between the text and the icon.
                    Icon(
                        imageVector = icon,
                        contentDescription = null, // Button text provides accessibility
                        modifier = Modifier.size(config.size.getIconSize()),
                        tint = contentColor
                    )
                }
            }
        }
    }
}

// ===== PREDEFINED BUTTON VARIANTS =====

/**
 * Outlined button - secondary action style
 *
 * @param text The text to display on the button
 * @param onClick Callback invoked when the button is clicked
 * @param modifier Modifier for styling and layout
 * @param enabled Whether the button is enabled for interaction
 * @param loading Whether to show loading state
 * @param leadingIcon Optional icon to display before text
 * @param trailingIcon Optional icon to display after text
 */
@Composable
fun SiyaOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null
) {
    // This is a thin wrapper. Size, shape, colors, padding and haptics all come from
    // SiyaButtonConfig defaults, and only the style is fixed to Outlined.
    SiyaButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        config = SiyaButtonConfig(
            style = ComponentStyle.Outlined,
            enabled = enabled,
            loading = loading,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon
        )
    )
}

/**
 * Text button - tertiary action style
 *
 * @param text The text to display on the button
 * @param onClick Callback invoked when the button is clicked
 * @param modifier Modifier for styling and layout
 * @param enabled Whether the button is enabled for interaction
 * @param loading Whether to show loading state
 * @param leadingIcon Optional icon to display before text
 * @param trailingIcon Optional icon to display after text
 */
@Composable
fun SiyaTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null
) {
    // This is the same as SiyaOutlinedButton except the style is Text. There is no fill, and no
    // border or shadow at any size.
    SiyaButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        config = SiyaButtonConfig(
            style = ComponentStyle.Text,
            enabled = enabled,
            loading = loading,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon
        )
    )
}

// ===== PRIVATE HELPER FUNCTIONS =====

/**
 * Get appropriate text style for button size using Siya typography
 */
@Composable
private fun getButtonTextStyle(size: ComponentSize): TextStyle {
    // Use bodyLarge for all button sizes with SemiBold weight for emphasis
    return SiyaTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
}

/**
 * Remember button colors for given style using Siya color system
 */
@Composable
fun rememberSiyaButtonColors(style: ComponentStyle): SiyaButtonColors {
    val colors = SiyaTheme.colors

    // The remember is keyed on both style and the theme colors, so a theme switch rebuilds the
    // palette instead of reusing stale colors.
    return remember(style, colors) {
        when (style) {
            // Default and Elevated share one palette. In SiyaButton, containerColor for these
            // styles is replaced by the theme gradient while enabled.
            ComponentStyle.Default, ComponentStyle.Elevated -> {
                // Brand-primary background, on-primary text
                SiyaButtonColors(
                    containerColor = colors.primary,
                    contentColor = colors.onPrimary,
                    disabledContainerColor = colors.disabled,
                    disabledContentColor = colors.disabledContent
                )
            }

            // Outlined and Text resolve to identical colors. Any difference between them comes
            // from the border and shadow applied in SiyaButton.
            ComponentStyle.Outlined -> {
                // Transparent background, brand-primary border, brand-primary text
                SiyaButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = colors.primary,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = colors.disabledContent
                )
            }

            ComponentStyle.Text -> {
                // Transparent background, brand-primary text
                SiyaButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = colors.primary,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = colors.disabledContent
                )
            }
        }
    }
}
