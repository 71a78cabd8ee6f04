/*
 * Draws the ic_delete drawable at 24dp, tinted with the theme's onSurface colour.
 */
package com.landalix.features.agent.ui.create.sections

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * # PublicInfoDeleteIcon
 * 删除图标样式。
 *
 * ## Output
 * - 渲染删除图标
 */
@Composable
fun PublicInfoDeleteIcon() {
    // The localized common_delete label lets screen readers announce the icon, and any click
    // handling has to come from the caller.
    Icon(
        painter = painterResource(id = R.drawable.ic_delete),
        contentDescription = stringIntl(R.string.common_delete),
        modifier = Modifier.size(24.dp),
        tint = SiyaTheme.colors.onSurface
    )
}
