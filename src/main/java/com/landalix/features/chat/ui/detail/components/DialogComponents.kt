/*
 * Renders an error-styled alert dialog whose confirm button calls onNavigateToPurchase and whose
 * cancel button calls onDismiss; the caller controls visibility.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.dialog.SiyaDialogType
import com.landalix.core.ui.i18n.stringIntl

@Composable
fun PointsInsufficientDialog(
    onDismiss: () -> Unit,
    onNavigateToPurchase: () -> Unit,
) {
    // Dismiss requests and cancel share onDismiss, so both close the dialog the same way.
    SiyaAlertDialog(
        onDismissRequest = onDismiss,
        title = "点数余额不足",
        text = "补充点数，继续畅聊",
        type = SiyaDialogType.Error,
        icon = Icons.Default.ErrorOutline,
        confirmButton = {
            SiyaButton(
                text = "去购买",
                onClick = onNavigateToPurchase,
                modifier = Modifier,
            )
        },
        dismissButton = {
            SiyaTextButton(
                text = stringIntl(R.string.common_cancel),
                onClick = onDismiss,
            )
        },
    )
}
