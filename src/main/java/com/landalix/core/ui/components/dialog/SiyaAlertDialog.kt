/*
 * Wraps the Material 3 AlertDialog in theme styling. The dialog type picks a fallback icon and a
 * tint, and an icon passed by the caller replaces that fallback. Title, body and container take
 * fixed theme typography and colors. Buttons, dismissal and window properties pass through
 * unchanged.
 */
package com.landalix.core.ui.components.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.DialogProperties
import com.landalix.core.ui.theme.SiyaTheme

/**
 * The title defaults to an empty string, which still renders an empty Text in the title slot. The
 * confirm button is required, while the dismiss button may be null.
 */
@Composable
fun SiyaAlertDialog(
    onDismissRequest: () -> Unit,
    title: String = "",
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    type: SiyaDialogType = SiyaDialogType.Info,
    icon: ImageVector? = null,
    dismissButton: (@Composable () -> Unit)? = null,
    properties: DialogProperties = DialogProperties()
) {
    // Custom maps to null, so with type Custom and no icon argument, the icon slot stays empty.
    val defaultIcon = when (type) {
        SiyaDialogType.Info -> Icons.Default.Info
        SiyaDialogType.Warning -> Icons.Default.Warning
        SiyaDialogType.Error -> Icons.Default.Error
        SiyaDialogType.Success -> Icons.Default.CheckCircle
        SiyaDialogType.Confirmation -> Icons.Default.QuestionMark
        SiyaDialogType.Custom -> null
    }

    // This tint is also applied to an icon supplied by the caller. Confirmation and Custom share
    // the primary color with Info.
    val iconColor = when (type) {
        SiyaDialogType.Info -> SiyaTheme.colors.primary
        SiyaDialogType.Warning -> SiyaTheme.colors.warning
        SiyaDialogType.Error -> SiyaTheme.colors.error
        SiyaDialogType.Success -> SiyaTheme.colors.success
        SiyaDialogType.Confirmation -> SiyaTheme.colors.primary
        SiyaDialogType.Custom -> SiyaTheme.colors.primary
    }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        icon = {
            (icon ?: defaultIcon)?.let {
                // A null content description leaves the icon without an accessibility label.
                Icon(it, null, tint = iconColor)
            }
        },
        title = {
            Text(
                title,
                style = SiyaTheme.typography.headlineSmall,
                color = SiyaTheme.colors.onSurface
            )
        },
        text = text?.let {
            ({
                // This lambda exists only when text is non-null. Otherwise AlertDialog receives a
                // null text slot and lays out no body.
                Text(
                    it,
                    style = SiyaTheme.typography.bodyMedium,
                    color = SiyaTheme.colors.onSurfaceVariant
                )
            })
        },
        containerColor = SiyaTheme.colors.surface,
        iconContentColor = iconColor,
        titleContentColor = SiyaTheme.colors.onSurface,
        textContentColor = SiyaTheme.colors.onSurfaceVariant,
        properties = properties
    )
}
