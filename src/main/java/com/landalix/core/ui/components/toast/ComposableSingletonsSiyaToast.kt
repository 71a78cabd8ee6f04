/*
 * Renders a snackbar from SnackbarData: its message and optional action label go to SiyaSnackbar,
 * and the action click calls back into performAction so the SnackbarHost learns the action was
 * taken.
 */
package com.landalix.core.ui.components.toast

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Composable Singletons для SiyaToast
 */
internal object ComposableSingletonsSiyaToast {
    val lambda_1075148145: @Composable (SnackbarData) -> Unit = { snackbarData ->
        val actionLabel = snackbarData.visuals.actionLabel
        val message = snackbarData.visuals.message
        val onAction = remember(snackbarData) { { snackbarData.performAction() } }

        SiyaSnackbar(
            message = message,
            actionLabel = actionLabel,
            onActionClick = onAction
        )
    }
}
