/*
 * Renders one row of a lazy list of chat themes. It looks up the theme at the given index and
 * marks it selected when its id equals the selected theme's id. It then hands ThemeColorItem a
 * click handler bound to that theme.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.landalix.features.chat.domain.entity.ChatTheme
import kotlin.jvm.internal.Lambda

internal class ThemeColorItemContent(
    private val items: List<ChatTheme>,
    private val selectedTheme: ChatTheme,
    private val onThemeSelected: (ChatTheme) -> Unit
) : Lambda<Unit>(4) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val theme = items[i]
        val isSelected = theme.id == selectedTheme.id
        // Keyed on the callback and the theme, so the same handler instance is reused across
        // recompositions until either of them changes.
        val onClick = androidx.compose.runtime.remember(
            onThemeSelected,
            theme
        ) {
            ThemeColorClickAction(onThemeSelected, theme)
        }
        ThemeColorItem(theme, isSelected, onClick)
    }
}
