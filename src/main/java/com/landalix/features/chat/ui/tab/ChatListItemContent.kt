/*
 * Draws one chat row by index: a swipeable item for that chat, then a thin inset divider below it.
 */
package com.landalix.features.chat.ui.tab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.ChatContext

class ChatListItemContent(
    private val items: List<ChatContext>,
    private val onChatClick: (String) -> Unit,
    private val onDeleteChat: (ChatContext) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val chatContext = items[index]

        // A click passes on only the chat's id, while a delete passes the whole ChatContext.
        SwipeableListItem(
            chatContext,
            { onChatClick(chatContext.id) },
            { onDeleteChat(chatContext) },
        )
        // The divider starts 76 dp from the leading edge and follows every row, including the
        // last.
        HorizontalDivider(
            modifier = Modifier.padding(start = 76.dp),
            thickness = 0.5.dp,
            color = SiyaTheme.colors.divider
        )
    }
}
