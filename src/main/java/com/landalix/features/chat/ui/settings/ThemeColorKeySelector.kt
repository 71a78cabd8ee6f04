/*
 * Produces a lazy-list item key for an index by passing that index and the theme stored at it to
 * the supplied key function.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.features.chat.domain.entity.ChatTheme
import kotlin.jvm.internal.Lambda

internal class ThemeColorKeySelector(
    private val key: (Int, ChatTheme) -> Any,
    private val items: List<ChatTheme>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        val theme = items[i]
        return key.invoke(i, theme)
    }
}
