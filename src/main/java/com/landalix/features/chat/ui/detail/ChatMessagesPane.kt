/*
 * Renders the message list from the current ChatDetailState and wires its callbacks: message
 * actions go through handleMessageAction and paging requests through requestLoadMore, both mostly
 * becoming view model events. Deletion sends no event here; it only fills the caller-owned
 * pendingDeleteMessageId and showDeleteConfirmDialog. While isLocatingMessage is true, a dimmed
 * full-size box with a spinner is emitted after the list.
 */
package com.landalix.features.chat.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicator
import com.landalix.features.chat.ui.detail.components.ChatMessagesContent
import com.landalix.features.chat.ui.detail.components.MessageAction

/**
 * 消息列表区域，定位消息期间在列表上覆盖加载指示器
 */
@Composable
internal fun ChatMessagesPane(
    listState: LazyListState,
    padding: Dp,
    highlightMessageId: String?,
    playingVoiceUrl: String?,
    viewModel: ChatDetailViewModel,
    state: State<ChatDetailState>,
    pendingDeleteMessageId: MutableState<String?>,
    showDeleteConfirmDialog: MutableState<Boolean>
) {
    // Reading state.value during composition subscribes this composable, so it recomposes whenever
    // the screen state changes.
    val messages = state.value.messages
    val avatarUrl = state.value.chatDetailInfo?.agent?.displayAvatarUrl
    val isSearchMode = state.value.isSearchMode
    val searchKeyword = state.value.searchKeyword
    val isMultiSelectMode = state.value.isMultiSelectMode
    val selectedMessageIds = state.value.selectedMessageIds
    // Without chatDetailInfo the defaults are point tips off, natural chat on and full screen off.
    val enablePointDeductionTips = state.value.chatDetailInfo?.settings?.enablePointDeductionTips ?: false
    val enableNaturalChat = state.value.chatDetailInfo?.settings?.enableNaturalChat ?: true
    val isSendingMessage = state.value.isSendingMessage
    val enableFullScreen = state.value.chatDetailInfo?.settings?.enableFullScreen ?: false
    val pagingState = state.value.pagingState
    val userBubbleColor = state.value.currentTheme?.userBubbleColor
    val agentBubbleColor = state.value.currentTheme?.agentBubbleColor

    // Keyed on viewModel and the State holder, so the lambda keeps its identity across
    // recompositions; it still sees the latest state because it reads state.value only when an
    // action fires.
    val onMessageAction: (MessageAction) -> Unit = remember(viewModel, state) {
        { action ->
            handleMessageAction(viewModel, pendingDeleteMessageId, showDeleteConfirmDialog, state, action)
        }
    }
    // Keyed only on viewModel, since paging depends on nothing else.
    val onLoadMore: (Boolean) -> Unit = remember(viewModel) {
        { isBackward -> requestLoadMore(viewModel, isBackward) }
    }

    // Arguments are positional, so their order must match the parameter order of
    // ChatMessagesContent.
    ChatMessagesContent(
        messages,
        avatarUrl,
        isSearchMode,
        searchKeyword,
        isMultiSelectMode,
        selectedMessageIds,
        highlightMessageId,
        enablePointDeductionTips,
        enableNaturalChat,
        playingVoiceUrl,
        isSendingMessage,
        enableFullScreen,
        onMessageAction,
        listState,
        userBubbleColor,
        agentBubbleColor,
        pagingState,
        onLoadMore,
        Modifier,
        padding
    )

    // The 0.3 alpha black fill dims the list and centres the spinner while a message is being
    // located.
    if (state.value.isLocatingMessage) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center
        ) {
            SiyaCircularProgressIndicator()
        }
    }
}

/**
 * 加载更多回调，根据 isBackward 决定加载更早还是更晚的消息
 */
private fun requestLoadMore(
    viewModel: ChatDetailViewModel,
    isBackward: Boolean
) {
    // true means scrolling toward the start of the list, which loads older messages; false loads
    // newer ones.
    if (isBackward) {
        viewModel.onEvent(ChatDetailEvent.LoadMoreOlderMessages)
    } else {
        viewModel.onEvent(ChatDetailEvent.LoadMoreNewerMessages)
    }
}

/**
 * 处理消息上的用户操作
 */
private fun handleMessageAction(
    viewModel: ChatDetailViewModel,
    pendingDeleteMessageId: MutableState<String?>,
    showDeleteConfirmDialog: MutableState<Boolean>,
    state: State<ChatDetailState>,
    action: MessageAction
) {
    when (action) {
        is MessageAction.Copy -> {
            viewModel.onEvent(ChatDetailEvent.CopyMessage(action.content))
        }
        is MessageAction.Rollback -> {
            viewModel.onEvent(ChatDetailEvent.RollbackDeleteFromMessage(action.messageId))
        }
        is MessageAction.Delete -> {
            // The id is stored before the dialog flag is raised, so the dialog never opens without
            // a target message.
            pendingDeleteMessageId.value = action.messageId
            showDeleteConfirmDialog.value = true
        }
        is MessageAction.ShowImagePreview -> {
            // The preview skips onEvent and goes straight to the effect stream, where the effect
            // collector fills the preview URLs and index.
            viewModel.sendEffectToUI(
                ChatDetailEffect.ShowImagePreview(action.imageUrls, action.currentIndex)
            )
        }
        is MessageAction.LongPress -> {
            // A long press only starts multi-select; once multi-select is on, selection changes
            // come through ToggleSelection instead.
            if (!state.value.isMultiSelectMode) {
                viewModel.onEvent(ChatDetailEvent.EnterMultiSelectMode(action.messageId))
            }
        }
        is MessageAction.ToggleSelection -> {
            viewModel.onEvent(ChatDetailEvent.ToggleMessageSelection(action.messageId))
        }
        is MessageAction.PlayVoice -> {
            // Voice playback calls toggleVoicePlay directly instead of sending an event.
            viewModel.toggleVoicePlay(action.voiceUrl)
        }
    }
}
