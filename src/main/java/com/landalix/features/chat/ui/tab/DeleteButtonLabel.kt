/*
 * Renders the delete text resource through stringIntl in the theme's destructive color, as the
 * confirm button's label.
 */
package com.landalix.features.chat.ui.tab

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

@Composable
internal fun RowScope.DeleteButtonLabel() {
    Text(
        text = stringIntl(
            R.string.button_delete
        ),
        color = SiyaTheme.colors.destructive
    )
}
