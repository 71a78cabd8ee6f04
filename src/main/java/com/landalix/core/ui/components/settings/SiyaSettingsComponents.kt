/*
 * Composable rows for settings screens, plus a card wrapper that groups them. Every row is
 * stateless: the caller holds the current value, gets changes through a callback, and must pass
 * the new value back before the row shows it. Rows fill the width. Most of them put their text in
 * a column weighted to 1f, so a trailing control such as a chevron, spinner, switch or dropdown
 * keeps its natural width at the end. SiyaSettingsSection places any of these rows in an elevated
 * card with inner padding and an optional bold heading.
 */
package com.landalix.core.ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.dropdown.SiyaDropdownSelector
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicator
import com.landalix.core.ui.components.switch_.SiyaSwitch
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.theme.SiyaTheme

/**
 * A tappable row with a leading icon, a title, an optional subtitle and a trailing chevron. While
 * it is disabled or loading, taps are ignored.
 */
@Composable
fun SiyaActionSettingItem(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isError: Boolean = false,
    isLoading: Boolean = false,
    isEnabled: Boolean = true
) {
    val haptic = LocalHapticFeedback.current

    // Both conditions must hold for taps to register. For example, isEnabled=true with
    // isLoading=true gives false, so onClick cannot fire again while a loading action is still
    // shown.
    val clickEnabled = isEnabled && !isLoading
    // The wrapped lambda is keyed on isError, haptic and onClick, so it is rebuilt whenever any of
    // them changes. A caller that passes a new onClick lambda on every recomposition causes a
    // rebuild each time.
    val onClickAction = remember(isError, haptic, onClick) {
        {
            if (isError) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            } else {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
            // Haptic feedback runs first, then the caller's action, in the same tap.
            onClick()
        }
    }

    // clickable comes before padding, so the 8dp vertical padding is part of the touch target. The
    // row's own semantics announce the text, e.g. title "Backup" with subtitle "Never" reads
    // "Backup, Never".
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = clickEnabled,
                onClick = onClickAction
            )
            .padding(vertical = 8.dp)
            .semantics(mergeDescendants = false) {
                role = Role.Button
                contentDescription = if (subtitle != null) "$title, $subtitle" else title
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Branch order decides priority: the disabled check comes first. With isEnabled=false and
        // isError=true, the icon uses onSurface at 38% alpha, not the error color.
        val iconTint = when {
            !isEnabled -> SiyaTheme.colors.onSurface.copy(alpha = 0.38f)
            isError -> SiyaTheme.colors.error
            else -> SiyaTheme.colors.primary
        }
        // No description here, because the row's semantics already carry the title and subtitle.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = iconTint
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The weight lets the text column take the leftover width, which keeps the trailing
        // chevron or spinner at the end edge.
        Column(modifier = Modifier.weight(1f)) {
            // Same priority as the icon tint, but the disabled title is dimmed less, to 60% alpha
            // instead of 38%.
            val titleColor = when {
                !isEnabled -> SiyaTheme.colors.onSurface.copy(alpha = 0.6f)
                isError -> SiyaTheme.colors.error
                else -> SiyaTheme.colors.onSurface
            }
            SiyaText(
                text = title,
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodyLarge,
                    color = titleColor,
                    fontWeight = FontWeight.Medium
                )
            )
            subtitle?.let {
                val subtitleColor = if (isEnabled) {
                    SiyaTheme.colors.onSurfaceVariant
                } else {
                    SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.6f)
                }
                SiyaText(
                    text = it,
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodySmall,
                        color = subtitleColor
                    ),
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
        }
        // While loading, a 16dp spinner takes the chevron's place, so the trailing slot never
        // shows both.
        if (isLoading) {
            SiyaCircularProgressIndicator(
                modifier = Modifier.size(16.dp)
            )
        } else {
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = SiyaTheme.colors.onSurfaceVariant
            )
        }
    }
}

/**
 * A row with a title, an optional subtitle and a trailing dropdown selector. The selection goes
 * straight to onValueChange; the row shows whatever selectedValue the caller passes back. enabled
 * is forwarded to the selector and dims the title, but the subtitle keeps its normal color.
 */
@Composable
fun SiyaDropdownSettingItem(
    title: String,
    selectedValue: String,
    options: List<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true
) {
    // The row is read as "title: value", e.g. "Language: English", and uses the dropdown-list
    // role.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .semantics(mergeDescendants = false) { contentDescription = "$title: $selectedValue"
                role = Role.DropdownList},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            SiyaText(
                text = title,
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodyLarge,
                    color = if (enabled) {
                        SiyaTheme.colors.onSurface
                    } else {
                        SiyaTheme.colors.onSurface.copy(alpha = 0.6f)
                    },
                    fontWeight = FontWeight.Medium
                )
            )
            subtitle?.let {
                SiyaText(
                    text = it,
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodySmall,
                        color = SiyaTheme.colors.onSurfaceVariant
                    )
                )
            }
        }

        // The options list and callback are passed to the selector unchanged.
        SiyaDropdownSelector(
            selectedValue = selectedValue,
            options = options,
            onValueChange = onValueChange,
            enabled = enabled
        )
    }
}

/**
 * A read-only label/value pair. It has no click handling and no custom semantics.
 */
@Composable
fun SiyaInfoSettingItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the muted label to the start and the bold value to the end. Neither side
    // is weighted.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SiyaText(
            text = label,
            config = SiyaTextConfig(
                style = SiyaTheme.typography.bodyMedium,
                color = SiyaTheme.colors.onSurfaceVariant
            )
        )
        SiyaText(
            text = value,
            config = SiyaTextConfig(
                style = SiyaTheme.typography.bodyMedium,
                color = SiyaTheme.colors.onSurface,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Wraps rows in an elevated card. The caller's modifier is applied first, then fillMaxWidth.
 */
@Composable
fun SiyaSettingsSection(
    modifier: Modifier = Modifier,
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    SiyaCard(
        modifier = modifier.fillMaxWidth(),
        config = SiyaCardConfig(style = ComponentStyle.Elevated)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The heading is optional. When present, 12dp of bottom padding separates it from the
            // first row.
            title?.let {
                SiyaText(
                    text = it,
                    modifier = Modifier.padding(bottom = 12.dp),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.titleMedium,
                        color = SiyaTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            // content runs in the Column's scope, so the rows stack vertically inside the card
            // padding.
            content()
        }
    }
}

/**
 * A row with a title, an optional subtitle and a trailing switch. The checked state comes from the
 * caller, and toggles go to onCheckedChange.
 */
@Composable
fun SiyaSwitchSettingItem(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .semantics(mergeDescendants = false) {
                role = Role.Switch
                // The description ends with a fixed on/off state phrase. For example, title
                // "Wi-Fi", no subtitle and checked=true give "Wi-Fi, 已开启".
                contentDescription = buildString {
                    append(title)
                    subtitle?.let { append(", $it") }
                    append(", ${if (checked) "已开启" else "已关闭"}")
                }
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column takes the remaining width so the switch stays at the end. Unlike the
        // title, the subtitle here is also dimmed to 60% when disabled.
        Column(modifier = Modifier.weight(1f)) {
            SiyaText(
                text = title,
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodyLarge,
                    color = if (enabled) {
                        SiyaTheme.colors.onSurface
                    } else {
                        SiyaTheme.colors.onSurface.copy(alpha = 0.6f)
                    },
                    fontWeight = FontWeight.Medium
                )
            )
            subtitle?.let {
                SiyaText(
                    text = it,
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodySmall,
                        color = if (enabled) {
                            SiyaTheme.colors.onSurfaceVariant
                        } else {
                            SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.6f)
                        }
                    ),
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
        }
        // Only the switch reacts to input. The row itself is not clickable, so tapping the text
        // does not toggle the value.
        SiyaSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled
        )
    }
}

/**
 * An integer stepper that moves in steps of 1 within config.minValue..config.maxValue. The range
 * is enforced only by the buttons. A value passed in outside the range is shown as is, e.g. a
 * value above max disables increment but leaves decrement enabled.
 */
@Composable
fun SiyaValueSettingItem(
    title: String,
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    config: SiyaValueSettingConfig = SiyaValueSettingConfig()
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is weighted so the stepper group sits at the end edge.
        SiyaText(
            text = title,
            modifier = Modifier.weight(1f),
            config = SiyaTextConfig(
                style = SiyaTheme.typography.bodyLarge,
                color = SiyaTheme.colors.onSurface,
                fontWeight = FontWeight.Medium
            )
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With showButtons false, the row only shows the value and its unit, and cannot change
            // it.
            if (config.showButtons) {
                // Decrement is guarded twice: the button is disabled at the minimum, and onClick
                // checks the bound again. With minValue 0, value 0 disables it, and value 1 emits
                // 0.
                SiyaIconButton(
                    icon = Icons.Default.Remove,
                    contentDescription = "减少",
                    onClick = {
                        if (value > config.minValue) {
                            onValueChange(value - 1)
                        }
                    },
                    modifier = Modifier
                        .size(36.dp)
                        .background(SiyaTheme.colors.primary.copy(alpha = 0.12f), RoundedCornerShape(6.dp)),
                    enabled = value > config.minValue
                )
            }
            // The 40dp minimum width keeps the buttons from shifting when the number of digits
            // changes, e.g. from "9" to "10".
            Row(
                modifier = Modifier.widthIn(min = 40.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SiyaText(
                    text = value.toString(),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodyLarge,
                        color = SiyaTheme.colors.primary,
                        fontWeight = FontWeight.Bold
                    )
                )
                // The unit is drawn with a leading space in a smaller muted style, so value 30
                // with unit "s" shows "30 s".
                config.unit?.let {
                    SiyaText(
                        text = " $it",
                        config = SiyaTextConfig(
                            style = SiyaTheme.typography.bodyMedium,
                            color = SiyaTheme.colors.onSurfaceVariant
                        )
                    )
                }
            }
            if (config.showButtons) {
                // Mirrors decrement. It is disabled at maxValue, and onClick checks again, so
                // maxValue 10 with value 9 emits 10 and then the button disables.
                SiyaIconButton(
                    icon = Icons.Default.Add,
                    contentDescription = "增加",
                    onClick = {
                        if (value < config.maxValue) {
                            onValueChange(value + 1)
                        }
                    },
                    modifier = Modifier
                        .size(36.dp)
                        .background(SiyaTheme.colors.primary.copy(alpha = 0.12f), RoundedCornerShape(6.dp)),
                    enabled = value < config.maxValue
                )
            }
        }
    }
}
