/*
 * Wraps the Material 3 Checkbox, passing its arguments through unchanged. Only the colors are
 * replaced by theme ones: primary when checked, onSurfaceVariant when unchecked, and onPrimary for
 * the check mark.
 */
package com.landalix.core.ui.components.checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landalix.core.ui.theme.SiyaTheme

/**
 * A checkbox in the theme's colors.
 */
@Composable
fun SiyaCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // A null onCheckedChange leaves the box display-only, as Material's Checkbox treats it.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = SiyaTheme.colors.primary,
            uncheckedColor = SiyaTheme.colors.onSurfaceVariant,
            checkmarkColor = SiyaTheme.colors.onPrimary
        )
    )
}
