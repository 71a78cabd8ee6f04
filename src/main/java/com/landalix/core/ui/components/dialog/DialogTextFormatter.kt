package com.landalix.core.ui.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Text helpers of the dialogs: joins message parts and gives the colors of dialog body text.
 */
object DialogTextFormatter {
    /** Joins the parts into one message, in order. */
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString(separator = "")

    /** Color of a dialog's message text. */
    @Composable
    @ReadOnlyComposable
    fun messageColor(theme: SiyaTheme): Color = theme.colors.onSurfaceVariant

    /** Color of a dialog's description text. */
    @Composable
    @ReadOnlyComposable
    fun descriptionTextColor(theme: SiyaTheme): Color = theme.colors.onSurfaceVariant
}

/** Color of dialog body text and of its secondary (cancel) button label. */
@Composable
@ReadOnlyComposable
fun SiyaTheme.dialogTextColor(): Color = colors.onSurfaceVariant
