package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.MessageRoleType

/**
 * 聊天背景：有自定义背景图时铺满显示，否则为纯色背景。avatarUrl 预留给无背景图时的头像背景
 */
@Composable
fun ChatBackground(
    backgroundImage: String?,
    avatarUrl: String?,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.background(SiyaTheme.colors.background)) {
        val image = backgroundImage?.takeIf { it.isNotBlank() } ?: avatarUrl?.takeIf { it.isNotBlank() }
        if (image != null) {
            AsyncImage(
                model = image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize(),
            )
            // A dark veil keeps the bubbles readable over any picture.
            Box(modifier = Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.4f)))
        }
    }
}

/**
 * 加载更早消息时列表顶部的加载指示器
 */
@Composable
fun PagingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp, color = SiyaTheme.colors.primary)
    }
}

/**
 * 时间分组标题，显示该消息的时间
 */
@Composable
fun TimeGroup(message: ChatMessage, modifier: Modifier = Modifier) {
    TimeGroupHeader(timestamp = message.createdAt, modifier = modifier)
}

/**
 * 等待助手回复时的占位（正在输入）
 */
@Composable
fun TypingPlaceholder(contentColor: Color?, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(contentColor ?: SiyaTheme.colors.chatBubbleAgent, getMessageBubbleShape(isMine = false))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        TypingIndicator()
    }
}

/**
 * 消息列表中的一行，交互统一转为 [MessageAction]
 */
@Composable
fun ChatMessageRow(
    message: ChatMessage,
    lastAssistantMessageId: String?,
    selectedMessageIds: Set<String>,
    isSelectionMode: Boolean,
    onMessageAction: (MessageAction) -> Unit,
    agentAvatarUrl: String? = null,
    highlightMessageId: String? = null,
    enablePointDeductionTips: Boolean = false,
    separateBubbles: Boolean = true,
    playingVoiceUrl: String? = null,
    userBubbleColor: Color? = null,
    agentBubbleColor: Color? = null,
    modifier: Modifier = Modifier,
) {
    val isMine = message.roleType == MessageRoleType.USER
    MessageItem(
        message = message,
        senderName = null,
        senderAvatarUrl = agentAvatarUrl,
        isMultiSelectMode = isSelectionMode,
        isSelected = message.id in selectedMessageIds,
        isHighlighted = highlightMessageId != null &&
            (message.id == highlightMessageId || message.metadata["msgId"] == highlightMessageId),
        showPoints = true,
        isLastMessage = message.id == lastAssistantMessageId,
        pointsEnabled = enablePointDeductionTips,
        separateBubbles = separateBubbles,
        onCopyMessage = { onMessageAction(MessageAction.Copy(it)) },
        onDeleteMessage = { onMessageAction(MessageAction.Delete(it)) },
        onRollbackMessage = { onMessageAction(MessageAction.Rollback(it)) },
        onLongPress = { onMessageAction(MessageAction.LongPress(it)) },
        onToggleSelection = { onMessageAction(MessageAction.ToggleSelection(it)) },
        playingVoiceUrl = playingVoiceUrl,
        onPlayVoice = { onMessageAction(MessageAction.PlayVoice(it)) },
        onShowImagePreview = { urls, index -> onMessageAction(MessageAction.ShowImagePreview(urls, index)) },
        bubbleColor = if (isMine) userBubbleColor else null,
        textColor = if (isMine) null else agentBubbleColor,
        modifier = modifier,
    )
}
