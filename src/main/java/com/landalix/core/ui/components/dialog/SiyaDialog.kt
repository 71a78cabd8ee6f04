@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.core.ui.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.theme.SiyaTheme

/**
 * A customized alert dialog with text action buttons.
 *
 * This function displays a standard alert dialog with a title, text, and
 * configurable confirm/dismiss buttons. The buttons are rendered as
 * [SiyaTextButton] components in the dialog's button slots.
 *
 * @param onDismissRequest Called when the user attempts to dismiss the dialog (back press, scrim tap).
 * @param title The title shown at the top of the dialog.
 * @param text The descriptive body text.
 * @param confirmButton Configuration for the primary (confirm) button.
 * @param modifier Optional modifier for the dialog container.
 * @param dismissButton Optional configuration for the secondary (dismiss) button. If null, only the confirm button is shown.
 * @param icon Optional [ImageVector] displayed centered above the title.
 * @param config Styling and behavioral configuration. Use the default for standard appearance.
 *
 * @see SiyaConfirmationDialog
 * @see SiyaCustomDialog
 */
@Composable
fun SiyaAlertDialog(
    onDismissRequest: () -> Unit,
    title: String,
    text: String,
    confirmButton: DialogButton,
    modifier: Modifier = Modifier,
    dismissButton: DialogButton? = null,
    icon: ImageVector? = null,
    config: SiyaDialogConfig = SiyaDialogConfig()
) {
    // Colours from config win over the theme. The theme-derived fallback is only composed when
    // config.colors is null.
    val colors = config.colors ?: rememberSiyaDialogColors()
    // This 16.dp default matches the one in SiyaDialog. Keep the two equal so alert and custom
    // dialogs share the same corners.
    val shape = config.shape ?: RoundedCornerShape(16.dp)
    val properties = config.properties

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            SiyaTextButton(
                text = confirmButton.text,
                onClick = confirmButton.onClick,
                enabled = confirmButton.enabled,
            )
        },
        modifier = modifier,
        dismissButton = dismissButton?.let {
            {
                SiyaTextButton(
                    text = it.text,
                    onClick = it.onClick,
                    enabled = it.enabled,
                )
            }
        },
        title = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The content description is null, so accessibility services skip the icon and
                // read only the title below it. The icon takes the title colour, so both change
                // together when colors.titleColor is changed.
                if (icon != null) Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = 8.dp),
                    tint = colors.titleColor
                )
                // The explicit text colour overrides titleContentColor passed to AlertDialog
                // below. Changing only one of the two has no effect on the title.
                Text(
                    text = title,
                    color = colors.titleColor,
                    textAlign = TextAlign.Center,
                    style = SiyaTheme.typography.headlineSmall,
                )
            }
        },
        text = {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth(),
                color = colors.textColor,
                textAlign = TextAlign.Center,
                style = SiyaTheme.typography.bodyMedium,
            )
        },
        shape = shape,
        containerColor = colors.containerColor,
        titleContentColor = colors.titleColor,
        textContentColor = colors.textColor,
        properties = properties
    )
}

/**
 * A dialog designed for typical yes/no decisions.
 *
 * This is a specialized version of [SiyaAlertDialog] with default button labels
 * ("Confirm" and "Cancel"). Use this when you only need to ask a simple question.
 *
 * @param onDismissRequest Called when the user attempts to dismiss the dialog.
 * @param title The dialog title.
 * @param text The dialog body message.
 * @param onConfirm Called when the user taps the confirm button.
 * @param modifier Optional modifier for the dialog container.
 * @param onDismiss Called when the user taps the cancel button. Defaults to [onDismissRequest].
 * @param confirmText Label for the confirm button. Defaults to "Confirm".
 * @param dismissText Label for the cancel button. Defaults to "Cancel".
 * @param config Styling and behavioral configuration.
 *
 * @see SiyaAlertDialog
 */
@Composable
fun SiyaConfirmationDialog(
    onDismissRequest: () -> Unit,
    title: String,
    text: String,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = onDismissRequest,
    confirmText: String = "Confirm",
    dismissText: String = "Cancel",
    config: SiyaDialogConfig = SiyaDialogConfig()
) {
    // A cancel button is always shown. Because onDismiss defaults to onDismissRequest, cancel,
    // back press and scrim tap all run the same callback unless the caller passes a separate
    // onDismiss.
    SiyaAlertDialog(
        onDismissRequest = onDismissRequest,
        title = title,
        text = text,
        confirmButton = DialogButton(
            text = confirmText,
            onClick = onConfirm,
        ),
        modifier = modifier,
        dismissButton = DialogButton(
            text = dismissText,
            onClick = onDismiss,
        ),
        config = config
    )
}

/**
 * A simple informational dialog with a single "OK" button.
 *
 * Use this when you want to show an important message to the user that they
 * need to acknowledge before proceeding.
 *
 * @param onDismissRequest Called when the user dismisses the dialog.
 * @param title The dialog title.
 * @param text The informational message.
 * @param modifier Optional modifier for the dialog container.
 * @param buttonText Label for the OK button. Defaults to "OK".
 * @param icon Optional icon displayed centered above the title.
 * @param config Styling and behavioral configuration.
 */
@Composable
fun SiyaInfoDialog(
    onDismissRequest: () -> Unit,
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    buttonText: String = "OK",
    icon: ImageVector? = null,
    config: SiyaDialogConfig = SiyaDialogConfig()
) {
    // The OK button calls onDismissRequest itself. The caller therefore cannot tell a tap on OK
    // from a back press or scrim tap.
    SiyaAlertDialog(
        onDismissRequest = onDismissRequest,
        title = title,
        text = text,
        confirmButton = DialogButton(
            text = buttonText,
            onClick = onDismissRequest
        ),
        modifier = modifier,
        dismissButton = null,
        icon = icon,
        config = config
    )
}

/**
 * The base dialog container.
 *
 * This low‑level function renders a [BasicAlertDialog] holding a themed [Surface]
 * that wraps the given [content]. Most users should prefer the higher‑level
 * [SiyaAlertDialog] or [SiyaCustomDialog] defined elsewhere in this file.
 *
 * @param onDismissRequest Called when the user attempts to dismiss the dialog.
 * @param modifier Optional modifier for the dialog container.
 * @param config Styling and behavioral configuration.
 * @param content The composable content placed inside the dialog surface.
 *
 * @see SiyaCustomDialog
 */
@Composable
fun SiyaDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    config: SiyaDialogConfig = SiyaDialogConfig(),
    content: @Composable () -> Unit,
) {
    val colors = config.colors ?: rememberSiyaDialogColors()
    val shape = config.shape ?: RoundedCornerShape(16.dp)

    // config.properties decides whether back press and outside taps reach onDismissRequest at all.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        properties = config.properties
    ) {
        // Tonal elevation tints the container only when its colour equals the scheme's surface
        // colour. The default containerColor does, but a custom colour gets no tint. Shadow
        // elevation is zero, so the dialog casts no shadow.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = shape,
            color = colors.containerColor,
            contentColor = colors.contentColor,
            tonalElevation = 6.dp,
            shadowElevation = 0.dp,
            border = null,
        ) {
            // Content inherits colors.contentColor as its default content colour from the Surface.
            content()
        }
    }
}

/**
 * A fully custom dialog where you provide every piece of content.
 *
 * This is the most flexible dialog option. You provide the main [content],
 * an optional [title], and an optional [buttons] row.
 * Use this when you need a layout that none of the other dialogs offer.
 *
 * @param onDismissRequest Called when the user attempts to dismiss the dialog.
 * @param modifier Optional modifier for the dialog container.
 * @param config Styling and behavioral configuration.
 * @param title Optional composable placed at the top of the dialog.
 * @param buttons Optional composable placed at the bottom (usually a row of buttons).
 * @param content The main composable content of the dialog.
 */
@Composable
fun SiyaCustomDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    config: SiyaDialogConfig = SiyaDialogConfig(),
    title: (@Composable () -> Unit)? = null,
    buttons: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {

    SiyaDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        config = config
    ) {

        // Padding is applied after fillMaxWidth, so children are inset 24.dp from every edge of
        // the surface.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            if (title != null) {
                // The 16.dp gap is added only together with a title. Without a title, content
                // starts directly at the top padding.
                title()
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Content
            content()

            // Buttons
            if (buttons != null) {
                // The 24.dp gap exists only when buttons are given, so a dialog without buttons
                // ends at the bottom padding.
                Spacer(modifier = Modifier.height(24.dp))
                // Arrangement.End follows layout direction, so buttons sit on the right in
                // left-to-right locales and on the left in right-to-left ones.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    buttons()
                }
            }
        }
    }
}

/**
 * Remembers and returns a set of dialog colors derived from the current [SiyaTheme].
 *
 * This is used by [SiyaDialog] and [SiyaAlertDialog] when no custom [SiyaDialogColors] are provided.
 *
 * @return A [SiyaDialogColors] mapped to the current theme.
 */
@Composable
fun rememberSiyaDialogColors(): SiyaDialogColors {

    val colorScheme = SiyaTheme.colors

    // Keyed on the colour scheme, the same SiyaDialogColors instance is returned across
    // recompositions. It is rebuilt only when SiyaTheme.colors changes, for example on a
    // light/dark switch.
    return remember(colorScheme) {
        SiyaDialogColors(
            containerColor = colorScheme.surface,
            contentColor = colorScheme.onSurface,
            titleColor = colorScheme.onSurface,
            textColor = colorScheme.onSurfaceVariant,
            buttonColor = colorScheme.primary,
            scrimColor = colorScheme.materialColorScheme.scrim
        )
    }
}
