package com.landalix.core.ui.components.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.landalix.core.ui.components.loading.SiyaSettingsSkeleton

/**
 * Bond settings skeleton: the header space and one section a bond field.
 */
@Composable
fun SiyaBondSettingsSkeleton(modifier: Modifier = Modifier) {
    SiyaSettingsSkeleton(
        modifier = modifier,
        showHeader = true,
        sections = 4
    )
}
