/*
 * Themed wrappers around the Material 3 FilterChip. The label-first SiyaChip does the drawing. The
 * text-first overload and SiyaChipGroup both route to it, and the group lays out one chip per
 * string in a horizontally scrolling row. SiyaFilterChip builds its own FilterChip from a config
 * that sets the enabled state and the shape. The config also decides whether a selected chip shows
 * a check mark and whether an outlined chip has a transparent container.
 */
package com.landalix.core.ui.components.chip

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme

/**
 * A chip with a label, an optional leading icon and a selected state.
 */
@Composable
fun SiyaChip(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    leadingIcon: ImageVector? = null,
    enabled: Boolean = true
) {
    // The icon is onSurfaceVariant while unselected but turns onPrimary once selected, so it stays
    // readable on the primary container.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text = label, style = SiyaTheme.typography.labelLarge) },
        modifier = modifier,
        enabled = enabled,
        leadingIcon = leadingIcon?.let { icon ->
            { Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(18.dp)) }
        },
        colors = FilterChipDefaults.filterChipColors(
            containerColor = SiyaTheme.colors.surfaceVariant,
            labelColor = SiyaTheme.colors.onSurface,
            iconColor = SiyaTheme.colors.onSurfaceVariant,
            selectedContainerColor = SiyaTheme.colors.primary,
            selectedLabelColor = SiyaTheme.colors.onPrimary,
            selectedLeadingIconColor = SiyaTheme.colors.onPrimary
        )
    )
}

/**
 * The chip for callers that name its label `text`. onClick comes first so that positional calls
 * keep to the form above.
 */
@Composable
fun SiyaChip(
    onClick: () -> Unit,
    text: String,
    selected: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Only label, onClick, modifier and selected are forwarded. This form therefore always gives
    // an enabled chip with no leading icon.
    SiyaChip(label = text, onClick = onClick, modifier = modifier, selected = selected)
}

/**
 * A scrolling row of chips, one per entry of [chips]; those in [selectedChips] are drawn selected.
 */
@Composable
fun SiyaChipGroup(
    chips: List<String>,
    selectedChips: Set<String>,
    onChipClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // horizontalScroll lets a long set of chips run off sideways instead of wrapping.
    // rememberScrollState keeps the scroll position across recompositions.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Chips are told apart only by their string. Duplicate entries show as selected together
        // and report the same value to onChipClick.
        chips.forEach { chip ->
            SiyaChip(
                label = chip,
                selected = chip in selectedChips,
                onClick = { onChipClick(chip) }
            )
        }
    }
}

/**
 * A filter chip: [config] chooses its look (outlined or filled), whether a check mark leads a
 * selected chip, and whether it can be tapped.
 */
@Composable
fun SiyaFilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    config: SiyaFilterChipConfig = SiyaFilterChipConfig()
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text = label, style = SiyaTheme.typography.labelLarge) },
        modifier = modifier,
        enabled = config.enabled,
        leadingIcon = if (selected && config.showLeadingIcon) {
            {
                // The check mark shows only when the chip is selected and config.showLeadingIcon
                // is true. Otherwise leadingIcon is null and the chip has no icon slot.
                Icon(
                    imageVector = androidx.compose.material.icons.Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }
        } else null,
        shape = config.shape ?: FilterChipDefaults.shape,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = if (config.style == com.landalix.core.ui.foundation.ComponentStyle.Outlined) {
                // Only the Outlined style gets a transparent unselected container; every other
                // style uses surfaceVariant. A selected chip is primary either way.
                androidx.compose.ui.graphics.Color.Transparent
            } else {
                SiyaTheme.colors.surfaceVariant
            },
            labelColor = SiyaTheme.colors.onSurface,
            selectedContainerColor = SiyaTheme.colors.primary,
            selectedLabelColor = SiyaTheme.colors.onPrimary,
            selectedLeadingIconColor = SiyaTheme.colors.onPrimary
        )
    )
}
