/*
 * Picks what the chat tab shows from the current list state: a centered spinner while loading, an
 * empty-state view when there are no chats, and otherwise the chat list. Loading is checked first,
 * so a loading state hides any chats already held. Open, pin and load-more callbacks go straight
 * to the view model. Delete only records the chosen chat in chatToDelete and does not remove it
 * here.
 */
package com.landalix.features.chat.ui.tab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.ChatContext

class ChatTabBoxContent(
    private val logger: Logger,
    private val viewModel: ChatTabViewModel,
    private val state: State<ChatListState>,
    private val chatToDelete: MutableState<ChatContext?>,
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            when {
                // The branches are checked in order, so only the first one that matches is shown.
                state.value.isLoading -> {
                    // This logs on each recomposition of this branch, not once per loading phase.
                    logger.d("⏳ Showing loading indicator")
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = SiyaTheme.colors.primary
                    )
                }

                // Reached only when isLoading is false.
                state.value.chatContexts.isEmpty() -> {
                    EmptyStateContent(Modifier.align(Alignment.Center))
                }

                else -> {
                    // The pin toggle receives the current pinned flag and sends its opposite: a
                    // pinned chat (true) is sent false.
                    ChatListContent(
                        chatContexts = state.value.chatContexts,
                        isLoadingMore = state.value.isLoadingMore,
                        onChatClick = viewModel::openChat,
                        onTogglePin = { contextId, currentPinned ->
                            viewModel.togglePinChat(contextId, !currentPinned)
                        },
                        onDeleteChat = { contextToDelete ->
                            logger.d("🗑️ ChatListContent onDeleteChat called for contextId: ${contextToDelete.id}")
                            chatToDelete.value = contextToDelete
                        },
                        onLoadMore = viewModel::loadMoreChatList,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}
