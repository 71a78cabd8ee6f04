package com.landalix.features.chat.ui.detail.components

import androidx.compose.runtime.Composable
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.dialog.SiyaDialogType

/**
 * 确认对话框：确认与取消两个按钮；isDestructive 时以警告样式显示
 */
@Composable
fun SiyaConfirmDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String,
    dismissText: String,
    isDestructive: Boolean = false,
) {
    SiyaAlertDialog(
        onDismissRequest = onDismiss,
        title = title,
        text = message,
        type = if (isDestructive) SiyaDialogType.Warning else SiyaDialogType.Info,
        confirmButton = {
            SiyaTextButton(text = confirmText, onClick = onConfirm)
        },
        dismissButton = {
            SiyaTextButton(text = dismissText, onClick = onDismiss)
        },
    )
}
