/*
 * Draws the chat at one list index as a SwipeableListItem, then a thin divider inset 76 dp from
 * the start. It has the shape of a lazy list item-content lambda, so it can serve as an
 * index-based item builder.
 */
package com.landalix.features.chat.ui.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.ChatContext

private class ChatItemContent(
    private val items: List<ChatContext>,
    private val onChatClick: (String) -> Unit,
    private val onDeleteChat: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index must be within items; the click and delete callbacks receive this chat's id, not
        // the index.
        val chatContext = items[index]
        SwipeableListItem(
            chatContext = chatContext,
            onClick = { onChatClick(chatContext.id) },
            onDelete = { onDeleteChat(chatContext.id) },
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 76.dp),
            thickness = 0.5.dp,
            color = SiyaTheme.colors.divider,
        )
    }
}
