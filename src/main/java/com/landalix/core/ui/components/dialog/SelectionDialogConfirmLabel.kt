package com.landalix.core.ui.components.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.landalix.core.res.AppResources

/**
 * Label of the selection dialog's confirm button.
 */
internal val selectionDialogConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = AppResources.string.confirm),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
