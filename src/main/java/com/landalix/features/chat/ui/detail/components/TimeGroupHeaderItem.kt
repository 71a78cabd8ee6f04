/*
 * Renders one lazy list item holding the time group header, built from the creation time of the
 * message given to the constructor.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.features.chat.domain.entity.ChatMessage

/**
 * 渲染消息的时间分组标题。
 */
class TimeGroupHeaderItem(private val message: ChatMessage) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        TimeGroupHeader(
            timestamp = message.createdAt,
            modifier = Modifier
                .padding(vertical = 0.dp)
        )
    }
}
