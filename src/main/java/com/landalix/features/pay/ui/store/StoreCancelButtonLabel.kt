/*
 * Renders the cancel button label using the shared cancel string, medium body typography and the
 * theme's dialog text color.
 */
package com.landalix.features.pay.ui.store

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.landalix.core.res.R
import com.landalix.core.ui.components.dialog.dialogTextColor
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.theme.SiyaTheme

/**
 * As a private RowScope extension, it can be called only from inside a Row in this file.
 */
@Composable
private fun RowScope.StoreCancelButtonLabel() {
    SiyaText(
        text = stringResource(R.string.button_cancel),
        config = SiyaTextConfig(
            style = SiyaTheme.typography.bodyMedium,
            color = SiyaTheme.dialogTextColor()
        )
    )
}
