/*
 * Themed dropdown pieces. SiyaDropdownMenuItem draws one menu entry using colors from its config,
 * or theme colors when the config gives none. SiyaDropdownSelector uses that item for each option
 * of a menu anchored to a row that shows the current value. The selector keeps only whether the
 * menu is open. The chosen value stays with the caller, who must pass the new selectedValue back
 * for the row to change.
 */
package com.landalix.core.ui.components.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme

/**
 * One entry of a dropdown menu: its text and an optional leading icon, drawn with the colors of
 * [config] (the theme's when none are given).
 */
@Composable
fun SiyaDropdownMenuItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    config: SiyaDropdownMenuItemConfig = SiyaDropdownMenuItemConfig()
) {
    // In the fallback, all three disabled colors are the theme's disabledContent, and both icon
    // colors are onSurfaceVariant.
    val colors = config.colors ?: SiyaDropdownMenuItemColors(
        textColor = SiyaTheme.colors.onSurface,
        leadingIconColor = SiyaTheme.colors.onSurfaceVariant,
        trailingIconColor = SiyaTheme.colors.onSurfaceVariant,
        disabledTextColor = SiyaTheme.colors.disabledContent,
        disabledLeadingIconColor = SiyaTheme.colors.disabledContent,
        disabledTrailingIconColor = SiyaTheme.colors.disabledContent
    )
    // enabled comes from config, so a disabled item uses the disabled colors and Material ignores
    // its clicks.
    DropdownMenuItem(
        text = { Text(text = text, style = SiyaTheme.typography.bodyMedium) },
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon?.let { icon ->
            { Icon(imageVector = icon, contentDescription = null) }
        },
        enabled = config.enabled,
        colors = MenuDefaults.itemColors(
            textColor = colors.textColor,
            leadingIconColor = colors.leadingIconColor,
            trailingIconColor = colors.trailingIconColor,
            disabledTextColor = colors.disabledTextColor,
            disabledLeadingIconColor = colors.disabledLeadingIconColor,
            disabledTrailingIconColor = colors.disabledTrailingIconColor
        ),
        contentPadding = config.contentPadding
    )
}

/**
 * Shows [selectedValue] with a drop-down arrow; a tap opens the menu of [options], and picking one
 * reports it through [onValueChange] and closes the menu.
 */
@Composable
fun SiyaDropdownSelector(
    selectedValue: String,
    options: List<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The menu starts closed. remember without a key keeps its open state across recompositions.
    var expanded by remember { mutableStateOf(false) }
    // When enabled is false the row cannot open the menu, and both the text and the arrow switch
    // to disabledContent.
    Row(
        modifier = modifier
            .clickable(enabled = enabled) { expanded = true }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = selectedValue,
            style = SiyaTheme.typography.bodyMedium,
            color = if (enabled) SiyaTheme.colors.primary else SiyaTheme.colors.disabledContent
        )
        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = null,
            tint = if (enabled) SiyaTheme.colors.onSurfaceVariant else SiyaTheme.colors.disabledContent
        )
        // Placing the menu inside the Row anchors it there. A tap outside it, or a back press,
        // calls onDismissRequest, which closes it.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // A pick closes the menu and then reports the option, even when it equals the current
            // selectedValue.
            options.forEach { option ->
                SiyaDropdownMenuItem(
                    text = option,
                    onClick = {
                        expanded = false
                        onValueChange(option)
                    }
                )
            }
        }
    }
}
