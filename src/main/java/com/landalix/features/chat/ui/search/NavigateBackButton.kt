/*
 * Back icon button that passes the given callback straight through as its click handler. The arrow
 * is the auto-mirrored variant, so it flips in right-to-left layouts. Its content description is
 * the localized common back string.
 */
package com.landalix.features.chat.ui.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.landalix.core.res.R
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.i18n.stringIntl

internal class NavigateBackButton(private val onNavigateBack: () -> Unit) {
	@Composable
	operator fun invoke() {
		SiyaIconButton(
			icon = Icons.AutoMirrored.Filled.ArrowBack,
			contentDescription = stringIntl(R.string.common_back),
			onClick = onNavigateBack
		)
	}
}
