/*
 * Draws a fixed 24dp close glyph tinted with the theme's onSurface color, so it follows the active
 * theme whatever color the drawable has.
 */
package com.landalix.features.agent.ui.form

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Close icon used in the agent form.
 */
@Composable
fun AgentFormCloseIcon() {
    // A null content description makes accessibility services skip the icon, so any spoken label
    // has to come from the element that wraps it.
    Icon(
        painter = painterResource(R.drawable.ic_close_white_small_24),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = SiyaTheme.colors.onSurface
    )
}
