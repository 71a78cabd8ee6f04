/*
 * Draws a full-width tip box with the localized profile tip in small body text, using the theme's
 * surface-variant colors. It is declared on ColumnScope, so it can only be called where a
 * ColumnScope receiver is in scope.
 */
package com.landalix.features.user.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 个人资料编辑提示
 */
@Composable
fun ColumnScope.ProfileEditTip() {
    // Background comes before padding, so the color also fills the 16 dp inset and the text sits
    // 16 dp inside each edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(SiyaTheme.colors.surfaceVariant)
            .padding(16.dp)
    ) {
        // Uses onSurfaceVariant, the theme color paired with the box's surfaceVariant background.
        Text(
            text = stringIntl(R.string.user_profile_tip),
            style = SiyaTheme.typography.bodySmall,
            color = SiyaTheme.colors.onSurfaceVariant,
        )
    }
}
