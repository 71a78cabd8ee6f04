/*
 * Two overloads of one icon button, one taking an ImageVector and one taking a Painter. Both wrap
 * the Material IconButton and resolve the tint the same way, so a tint left as Color.Unspecified
 * follows the ambient content color.
 */
package com.landalix.core.ui.components.iconbutton

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon button showing a vector icon. An unspecified tint draws the icon in the current content
 * color.
 */
@Composable
fun SiyaIconButton(
    icon: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = Color.Unspecified
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // LocalContentColor is read inside IconButton's content, so it yields the color IconButton
        // provides to its content rather than the caller's color.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            tint = if (tint == Color.Unspecified) LocalContentColor.current else tint
        )
    }
}

/**
 * Icon button showing a painter (a drawable resource).
 */
@Composable
fun SiyaIconButton(
    icon: Painter,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = Color.Unspecified
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // The tint is resolved exactly as in the vector overload, so both kinds of icon look the
        // same.
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            tint = if (tint == Color.Unspecified) LocalContentColor.current else tint
        )
    }
}
