/*
 * Turns one chat message into a MessageItem call inside a lazy list item. The constructor takes
 * state shared by the whole list, such as search, selection, highlight, latest assistant id, voice
 * playback and bubble colors. invoke works out this message's flags from that state. It also
 * routes every MessageItem callback into the single onMessageAction handler, wrapped as the
 * matching MessageAction variant.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.landalix.features.chat.domain.entity.ChatMessage

/**
 * 消息气泡渲染项（委托给 [MessageItem]）
 */
class MessageItemContent(
    private val isSearchMode: Boolean,
    private val searchKeyword: String?,
    private val selectedMessageIds: Set<String>,
    private val message: ChatMessage,
    private val highlightMessageId: String?,
    private val latestAssistantMessageId: String?,
    private val agentAvatarUrl: String?,
    private val isMultiSelectMode: Boolean,
    private val enablePointDeductionTips: Boolean,
    private val enableNaturalChat: Boolean,
    private val onMessageAction: (MessageAction) -> Unit,
    private val playingVoiceUrl: String?,
    private val userBubbleColor: Color?,
    private val agentBubbleColor: Color?,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // The keyword is passed only in search mode, so a keyword left over after search ends
        // highlights nothing.
        val highlightedKeyword =
            if (isSearchMode) searchKeyword else null
        // Selection is looked up by the local id only, not by the "msgId" metadata entry.
        val isSelected = message.id in selectedMessageIds
        // A match on either the local id or the "msgId" metadata entry highlights the message. The
        // null check comes first because a message without "msgId" would otherwise match a null
        // highlightMessageId, since null == null.
        val isHighlighted = highlightMessageId != null && (message.id == highlightMessageId ||
                message.metadata["msgId"] == highlightMessageId)
        val isLatestAiMessage =
            message.id == latestAssistantMessageId
        // Both conditions must hold, so an older message whose "isStreaming" entry is still "true"
        // is not treated as streaming once a newer assistant message is the latest.
        val isStreamingMessage =
            message.metadata["isStreaming"] == "true" &&
                    message.id == latestAssistantMessageId

        val messageModifier = Modifier
            .padding(vertical = 0.dp)

        // Each callback wraps its argument in one MessageAction. onImageClick passes on the whole
        // url list plus the tapped index, so the preview can open at that image.
        MessageItem(
            message = message,
            agentAvatarUrl = agentAvatarUrl,
            highlightedKeyword = highlightedKeyword,
            isMultiSelectMode = isMultiSelectMode,
            isSelected = isSelected,
            isHighlighted = isHighlighted,
            enablePointDeductionTips = enablePointDeductionTips,
            isStreamingMessage = isStreamingMessage,
            isLatestAiMessage = isLatestAiMessage,
            enableNaturalChat = enableNaturalChat,
            onCopy = {
                    onMessageAction(MessageAction.Copy(it))
            },
            onDelete = {
                    onMessageAction(MessageAction.Delete(it))
            },
            onRollback = {
                    onMessageAction(MessageAction.Rollback(it))
            },
            onLongPress = {
                    onMessageAction(MessageAction.LongPress(it))
            },
            onToggleSelection = {
                    onMessageAction(MessageAction.ToggleSelection(it))
            },
            onPlayVoice = {
                    onMessageAction(MessageAction.PlayVoice(it))
            },
            playingVoiceUrl = playingVoiceUrl,
            onImageClick = { urls, index ->
                onMessageAction(MessageAction.ShowImagePreview(urls, index))
            },
            userBubbleColor = userBubbleColor,
            agentBubbleColor = agentBubbleColor,
            modifier = messageModifier
        )
    }
}
