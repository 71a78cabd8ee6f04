/*
 * Wraps one theme and a selection callback as a no-argument click handler that passes that theme
 * to the callback when invoked.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.features.chat.domain.entity.ChatTheme

internal class ThemeColorClickAction(
    private val onThemeSelected: (ChatTheme) -> Unit,
    private val theme: ChatTheme
) : () -> Unit {
    override fun invoke() {
        onThemeSelected(theme)
    }
}
