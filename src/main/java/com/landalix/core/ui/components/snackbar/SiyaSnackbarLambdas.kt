/*
 * Stores the snackbar content and the close-button label as file-level composable lambdas, so
 * callers reuse the same instances instead of creating new ones.
 */
package com.landalix.core.ui.components.snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// === File-level lambdas ===
internal val siyaSnackbarContent: @Composable (SnackbarData) -> Unit =
    { data -> com.landalix.core.ui.components.snackbar.SiyaSnackbar(data) }

internal val snackbarCloseLabel: @Composable RowScope.() -> Unit = { Text("关闭") }
