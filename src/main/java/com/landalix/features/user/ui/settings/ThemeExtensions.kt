/*
 * Maps each Theme value to its localized display label.
 */
package com.landalix.features.user.ui.settings

import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.utils.stringIntl
import com.landalix.features.user.domain.entity.Theme

/**
 * The when has no else branch, so each new Theme entry needs its own branch here.
 */
@Composable
fun Theme.getDisplayName(): String = when (this) {
    Theme.LIGHT -> stringIntl(R.string.settings_theme_light)
    Theme.DARK -> stringIntl(R.string.settings_theme_dark)
    Theme.SYSTEM -> stringIntl(R.string.settings_theme_system)
}
