/*
 * Renders the cancel text resource, looked up through stringIntl, in the theme's onSurface color
 * as a button label.
 */
package com.landalix.features.chat.ui.tab

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

@Composable
internal fun RowScope.CancelButtonLabel() {
    Text(
        text = stringIntl(
            R.string.button_cancel
        ),
        color = SiyaTheme.colors.onSurface
    )
}
