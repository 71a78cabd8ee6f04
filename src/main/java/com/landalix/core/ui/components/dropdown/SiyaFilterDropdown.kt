/*
 * Renders a bordered row that shows the selected option's label or a placeholder, with a menu of
 * every option below it. Clicking the row toggles the menu, picking an item reports it through
 * onValueChange and closes the menu, and dismissing the menu also closes it. Each of these three
 * paths first checks whether onExpandedChange is still the shared no-op default. If it is, the
 * path flips the remembered internal flag; if not, it only asks the caller through the callback
 * and shows whatever expanded value the caller passes back.
 */
package com.landalix.core.ui.components.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.theme.SiyaTheme

// Default callback; when it is in use the dropdown keeps its own expanded state.
private val NoOpExpandedChange: (Boolean) -> Unit = {}

/**
 * Dropdown for optional filters where the value can be null.
 * The expanded state is taken from [expanded]/[onExpandedChange] when a callback is supplied,
 * otherwise it is kept internally.
 */
@Composable
fun <T> SiyaFilterDropdown(
    value: T?,
    onValueChange: (T) -> Unit,
    options: List<T>,
    modifier: Modifier = Modifier,
    optionLabel: (T) -> String,
    placeholder: String = "Select",
    enabled: Boolean = true,
    expanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit = NoOpExpandedChange,
) {
    // Remembered in both modes, but it is read only while the default callback is in place, so in
    // caller-driven mode it stays false and has no effect.
    var internalExpanded by remember { mutableStateOf(false) }
    // Lambdas compare by identity, and NoOpExpandedChange is private to this file, so any callback
    // a caller passes switches to the caller's expanded value.
    val isExpanded = if (onExpandedChange != NoOpExpandedChange) expanded else internalExpanded

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(
                    width = 1.dp,
                    color = if (isExpanded) SiyaTheme.colors.primary else SiyaTheme.colors.outline,
                    shape = RoundedCornerShape(8.dp)
                )
                .background(
                    if (enabled) SiyaTheme.colors.surface else SiyaTheme.colors.surfaceVariant,
                    RoundedCornerShape(8.dp)
                )
                .clickable(enabled = enabled) {
                    if (onExpandedChange != NoOpExpandedChange) {
                        // This toggles relative to the value the caller passed. With expanded =
                        // false, the click sends true, and the menu opens only once the caller
                        // feeds true back.
                        onExpandedChange(!isExpanded)
                    } else {
                        internalExpanded = !internalExpanded
                    }
                }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null value shows the placeholder in the dimmer onSurfaceVariant colour. With value
            // = null and the default placeholder, the row reads "Select"; long labels are cut to
            // one line with an ellipsis.
            Text(
                text = value?.let(optionLabel) ?: placeholder,
                modifier = Modifier.weight(1f),
                color = if (value != null) SiyaTheme.colors.onSurface else SiyaTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = SiyaTheme.typography.bodyMedium
            )
            // The arrow turns 180 degrees while the menu is open, so it tracks the same isExpanded
            // that drives the border colour.
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .rotate(if (isExpanded) 180f else 0f),
                tint = SiyaTheme.colors.onSurfaceVariant
            )
        }
        // Here enabled only gates the row click. If a caller passes expanded = true while
        // disabled, the menu still shows.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                if (onExpandedChange != NoOpExpandedChange) {
                    // Outside taps and back presses only request closing; in caller-driven mode,
                    // the menu stays open if the caller ignores the request.
                    onExpandedChange(false)
                } else {
                    internalExpanded = false
                }
            },
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .background(SiyaTheme.colors.surface, RoundedCornerShape(8.dp))
        ) {
            // An empty options list still opens a menu with no items. Choosing the option that is
            // already selected still calls onValueChange.
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = optionLabel(option),
                            style = SiyaTheme.typography.bodyMedium
                        )
                    },
                    onClick = {
                        onValueChange(option)
                        if (onExpandedChange != NoOpExpandedChange) {
                            // onValueChange runs before the close request, so the caller sees the
                            // new value first.
                            onExpandedChange(false)
                        } else {
                            internalExpanded = false
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
