/*
 * Draws a full-width, flat, 12dp-rounded container in the theme's surface color and stacks the
 * caller's content from the top-start in a column.
 */
package com.landalix.core.ui.components.surface

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.theme.SiyaTheme

@Composable
fun SiyaSurface(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = SiyaTheme.colors

    // The caller's modifier is chained before fillMaxWidth, so the width always stretches to the
    // parent. Zero elevations and a null border leave only the fill color and rounded corners to
    // set it apart.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = colors.surface,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null
    ) {
        // Padding of 0dp adds no inset, so content reaches the rounded edges and callers must pad
        // their own rows.
        Column(
            modifier = Modifier.padding(horizontal = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}
