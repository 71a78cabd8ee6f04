/*
 * Item key function that reads the theme at the given index and then returns null as the key.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.features.chat.domain.entity.ChatTheme
import kotlin.jvm.internal.Lambda

internal class ThemeColorNullKey(
    private val items: List<ChatTheme>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
