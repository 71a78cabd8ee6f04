/*
 * Draws a themed card whose look comes from one configuration object: each null field in it falls
 * back to a default picked from the component style or size. SiyaCard does all the work: it works
 * out whether the card reacts to clicks, animates scale and opacity from that and from the enabled
 * flag, and builds a modifier chain before handing colors, shape and elevation to the Material 3
 * Card. The clickable, elevated and outlined variants only fill in the configuration.
 * rememberSiyaCardColors maps each style to its normal and disabled color pairs.
 */
package com.landalix.core.ui.components.card

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.foundation.getShape
import com.landalix.core.ui.theme.SiyaTheme

@Composable
public fun SiyaCard(
    modifier: Modifier = Modifier,
    config: SiyaCardConfig = SiyaCardConfig(),
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // All three conditions must hold: a card given an onClick but with enabled or clickable set to
    // false gets no click handling, no ripple and the smaller 0.98 scale.
    val isClickable = onClick != null && config.enabled && config.clickable
    val interactionSource = remember { MutableInteractionSource() }

    // Cards that cannot be clicked are drawn slightly smaller
    val scale by
            animateFloatAsState(
                    targetValue =
                            when {
                                !isClickable -> 0.98f
                                else -> 1.0f
                            },
                    animationSpec = tween(durationMillis = 150),
                    label = "cardScale"
            )

    // Opacity depends only on enabled, not on clickability, so an enabled card that does not react
    // to clicks stays fully opaque.
    val alpha by
            animateFloatAsState(
                    targetValue = if (config.enabled) 1.0f else 0.6f,
                    animationSpec = tween(durationMillis = 150),
                    label = "cardAlpha"
            )

    // Explicit values in the config always win, and each null one falls back on its own, so a
    // config may override the shape alone and keep the style's colors, elevation and padding.
    val colors = config.colors ?: rememberSiyaCardColors(style = config.style)
    val shape = config.shape ?: config.size.getShape()
    val elevation = config.elevation ?: config.style.getCardElevation()
    val padding = config.contentPadding ?: config.size.getCardPadding()

    // Scale and alpha come before the border and the click handler in the chain, so the outline
    // and the ripple are shrunk and faded together with the card.
    val cardModifier =
            modifier
                    .scale(scale)
                    .alpha(alpha)
                    .then(
                            if (config.style == ComponentStyle.Outlined) {
                                // The border uses the resolved shape so it follows the card's
                                // corners, and it switches to the variant outline color while
                                // disabled.
                                Modifier.border(
                                        width = 1.dp,
                                        color =
                                                if (config.enabled) SiyaTheme.colors.outline
                                                else SiyaTheme.colors.outlineVariant,
                                        shape = shape
                                )
                            } else {
                                Modifier
                            }
                    )
                    .then(
                            if (isClickable) {
                                Modifier.clickable(
                                        interactionSource = interactionSource,
                                        indication = ripple(bounded = true),
                                        enabled = true,
                                        onClick = onClick!!,
                                        role = Role.Button
                                )
                            } else {
                                Modifier
                            }
                    )

    // The enabled flag picks between the normal and disabled color pairs here, so a disabled card
    // is both recolored and faded to 0.6 by the alpha modifier.
    Card(
            modifier = cardModifier,
            shape = shape,
            colors =
                    CardDefaults.cardColors(
                            containerColor =
                                    if (config.enabled) colors.containerColor
                                    else colors.disabledContainerColor,
                            contentColor =
                                    if (config.enabled) colors.contentColor
                                    else colors.disabledContentColor
                    ),
            elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        // Content is laid out top-down and start-aligned inside the resolved padding, and it
        // receives ColumnScope so callers can use column modifiers directly.
        Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) { content() }
    }
}

@Composable
public fun SiyaClickableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // clickable is forced to true and onClick is required, so this card reacts to clicks whenever
    // enabled is true.
    SiyaCard(
            modifier = modifier,
            config = SiyaCardConfig(enabled = enabled, clickable = true),
            onClick = onClick,
            content = content
    )
}

@Composable
public fun SiyaElevatedCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Clickability follows whether onClick was given, so passing no handler yields a static
    // elevated card drawn at the 0.98 scale.
    SiyaCard(
            modifier = modifier,
            config =
                    SiyaCardConfig(
                            enabled = enabled,
                            style = ComponentStyle.Elevated,
                            clickable = onClick != null
                    ),
            onClick = onClick,
            content = content
    )
}

@Composable
public fun SiyaOutlinedCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The Outlined style makes SiyaCard draw the 1.dp border, and its default colors leave the
    // container transparent, so only the outline marks the card edge.
    SiyaCard(
            modifier = modifier,
            config =
                    SiyaCardConfig(
                            enabled = enabled,
                            style = ComponentStyle.Outlined,
                            clickable = onClick != null
                    ),
            onClick = onClick,
            content = content
    )
}

@Composable
public fun rememberSiyaCardColors(style: ComponentStyle): SiyaCardColors {
    val colors = SiyaTheme.colors

    // Keyed on style and the theme colors, so the colors are rebuilt whenever either changes, for
    // example when the theme switches, and reused across recompositions otherwise.
    return remember(style, colors) {
        when (style) {
            ComponentStyle.Default, ComponentStyle.Elevated ->
                    SiyaCardColors(
                            containerColor = colors.surface,
                            contentColor = colors.onSurface,
                            disabledContainerColor = colors.surfaceVariant,
                            disabledContentColor = colors.onSurfaceVariant
                    )
            ComponentStyle.Outlined ->
                    SiyaCardColors(
                            containerColor = Color.Transparent,
                            contentColor = colors.onSurface,
                            disabledContainerColor = Color.Transparent,
                            disabledContentColor = colors.onSurfaceVariant
                    )
            // Disabled Text colors are the same hues at 0.38 alpha. SiyaCard's 0.6 alpha modifier
            // then also applies, so the effective opacity is about 0.38 × 0.6 ≈ 0.23.
            ComponentStyle.Text ->
                    SiyaCardColors(
                            containerColor = colors.surfaceVariant,
                            contentColor = colors.onSurfaceVariant,
                            disabledContainerColor = colors.surfaceVariant.copy(alpha = 0.38f),
                            disabledContentColor = colors.onSurfaceVariant.copy(alpha = 0.38f)
                    )
        }
    }
}
