package com.landalix.core.ui.components.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.landalix.core.res.AppResources
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Label of the selection dialog's cancel button.
 */
internal val selectionDialogCancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = AppResources.string.cancel),
        color = SiyaTheme.colors.primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
