/*
 * Renders chat message rows and their helpers with Jetpack Compose. MessageItem is the entry
 * point: system and scene messages become a system card, user messages become one bubble with
 * images, text and voice, and other roles get a column where JSON content is split into per-reply
 * bubbles or merged into CombinedBubble, depending on separateBubbles. A long press outside
 * multi-select mode sets a remembered showPopup flag. That flag shows an action menu whose
 * callbacks close it and then forward either the message id or the text from
 * getVisibleMessageContent. parseMessageContent returns a ParsedContent cached in metadata when
 * one is present, otherwise it parses the content, and it returns null for non-JSON content or a
 * failed parse.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.storage.api.AttachmentType
import com.landalix.core.ui.components.bubble.SiyaSystemCard
import com.landalix.core.ui.components.text.MarkdownText
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.ApiMessageContentType
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.JsonMessageContent
import com.landalix.features.chat.domain.entity.MessageContentType
import com.landalix.features.chat.domain.entity.MessageRoleType
import com.landalix.features.chat.domain.entity.MessageSendStatus
import com.landalix.features.chat.domain.entity.MessageSourceType
import com.landalix.features.chat.utils.MessageContentParser
import com.landalix.features.chat.utils.ParsedContent
import java.util.Locale

/**
 * 组合回复气泡
 * 将DESCRIPTION和DIALOGUE回复组合到同一个气泡中，类型切换处用渐变分隔线分隔
 */
@Composable
private fun CombinedBubble(
    replies: List<JsonMessageContent.Reply>,
    color: Color?,
    maxWidth: Dp,
    modifier: Modifier = Modifier
) {
    // 只包含DESCRIPTION和DIALOGUE类型的回复
    val visibleReplies = replies.filter { reply ->
        reply.type == "DESCRIPTION" || reply.type == "DIALOGUE"
    }

    // The width wraps the text but is clamped between 38dp and the caller's maxWidth. A null color
    // falls back to a fixed purple, not to the theme's agent bubble color that DialogueBubble
    // uses.
    Surface(
        modifier = modifier
            .wrapContentWidth()
            .widthIn(min = 38.dp, max = maxWidth),
        color = color ?: Color(0xFF4F378B),
        shape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp,
            bottomStart = 0.dp,
            bottomEnd = 10.dp
        ),
    ) {
        // Padding sits on the inner Column so that dividers and text share the same 12dp inset
        // from the bubble edge.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Worked example with types [DIALOGUE, DIALOGUE, DESCRIPTION]: a divider is drawn only
            // before index 2. Index 0 gets 8dp bottom padding, while index 1 (next type differs)
            // and index 2 (last) get none, because the divider's own vertical padding supplies the
            // gap.
            visibleReplies.forEachIndexed { index, reply ->
                // 与上一条回复类型不同时添加渐变分隔线
                if (index > 0 && visibleReplies[index - 1].type != reply.type) {
                    // This is a 1dp line whose gradient fades to transparent at both ends, with
                    // 8dp of space above and below it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .height(1.dp)
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        Color.White.copy(alpha = 0.2f),
                                        Color.Transparent
                                    )
                                )
                            )
                    )
                }

                // Only two types survive the filter, so anything that is not DESCRIPTION is styled
                // as dialogue.
                val isDescription = reply.type == "DESCRIPTION"
                // Both reply types share the primary chat style and differ only in weight: Normal
                // for description, Medium for dialogue.
                val textStyle = SiyaTheme.typography.chatMessagePrimary.copy(
                    fontWeight = if (isDescription) FontWeight.Normal else FontWeight.Medium
                )

                val textColor = if (isDescription) {
                    Color(0xA6FFFFFF) // 描述文本用半透明白色
                } else {
                    Color.White // 对话文本用白色
                }

                // 下一条回复类型相同时保留底部间距
                val isNextSameType =
                    index < visibleReplies.size - 1 && visibleReplies[index + 1].type == reply.type

                // 显示内容
                MarkdownText(
                    text = reply.content,
                    modifier = Modifier.padding(bottom = if (isNextSameType) 8.dp else 0.dp),
                    style = textStyle,
                    color = textColor
                )
            }
        }
    }
}

/**
 * 描述气泡 - 用于显示描述文本
 */
@Composable
private fun DescriptionBubble(
    content: String,
    modifier: Modifier = Modifier
) {
    // Unlike the dialogue bubble, this uses a fixed 300dp cap and a fixed color, and all four
    // corners are rounded.
    Surface(
        modifier = modifier
            .wrapContentWidth()
            .widthIn(min = 38.dp, max = 300.dp),
        color = Color(0xFF3E2778), // 深紫色背景
        shape = RoundedCornerShape(10.dp),
    ) {
        // Normal weight together with the translucent text color below keeps description visually
        // quieter than dialogue.
        val textStyle = SiyaTheme.typography.chatMessagePrimary.copy(
            fontWeight = FontWeight.Normal // 正常字重
        )

        MarkdownText(
            text = content,
            modifier = Modifier.padding(12.dp),
            style = textStyle,
            color = Color(0xA6FFFFFF) // 描述文字使用半透明白色
        )
    }
}

/**
 * 对话气泡 - 用于显示正常对话文本
 */
@Composable
private fun DialogueBubble(
    content: String,
    color: Color?,
    maxWidth: Dp,
    modifier: Modifier = Modifier
) {
    // The square bottom-start corner gives the bubble a tail on the left, matching the
    // start-aligned agent column.
    val shape = RoundedCornerShape(
        topStart = 10.dp,
        topEnd = 10.dp,
        bottomStart = 0.dp,
        bottomEnd = 10.dp
    )

    // A null color falls back to the theme's agent bubble color, so callers can pass the optional
    // textColor straight through.
    Surface(
        modifier = modifier
            .wrapContentWidth()
            .widthIn(min = 38.dp, max = maxWidth),
        color = color ?: SiyaTheme.colors.chatBubbleAgent,
        shape = shape,
    ) {
        val textStyle = SiyaTheme.typography.chatMessagePrimary.copy(
            fontWeight = FontWeight.Medium // 中等字重
        )

        // Text is always white here, whatever bubble color the caller supplies.
        MarkdownText(
            text = content,
            modifier = Modifier.padding(12.dp),
            style = textStyle,
            color = Color.White // 白色文字
        )
    }
}

/**
 * 空消息内容显示
 *
 * @param agentName 智能体名称
 * @param modifier 修饰符
 */
@Composable
fun EmptyMessagesContent(
    agentName: String,
    modifier: Modifier = Modifier
) {
    // This is the placeholder shown when a conversation has no messages: a title that names the
    // agent, then a smaller hint.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // agentName is substituted into the localized string's format argument.
        Text(
            text = stringIntl(R.string.chat_start_with_agent, agentName),
            color = SiyaTheme.colors.onSurfaceVariant,
            style = SiyaTheme.typography.titleMedium
        )
        // The 8dp gap separates the title from the hint line.
        Spacer(modifier = Modifier.height(8.dp))
        // The hint uses the system-message typography so that it reads as secondary to the title.
        Text(
            text = stringIntl(R.string.chat_send_first_message),
            color = SiyaTheme.colors.onSurfaceVariant,
            style = SiyaTheme.typography.chatSystemMessage
        )
    }
}

/**
 * Renders one message row and routes each role to its own layout. Selection, highlight, points
 * display and bubble colors are controlled entirely by the parameters. The callbacks receive
 * message.id, except onCopyMessage, which receives display text, and onShowImagePreview, which is
 * passed through to the image grid.
 */
@Composable
fun MessageItem(
    message: ChatMessage,
    senderName: String?,
    senderAvatarUrl: String? = null,
    isMultiSelectMode: Boolean = false,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    showPoints: Boolean = false,
    isLastMessage: Boolean = false,
    pointsEnabled: Boolean = false,
    separateBubbles: Boolean = true,
    onCopyMessage: (String) -> Unit,
    onDeleteMessage: (String) -> Unit,
    onRollbackMessage: (String) -> Unit,
    onLongPress: (String) -> Unit,
    onToggleSelection: (String) -> Unit,
    playingVoiceUrl: String? = null,
    onPlayVoice: (String) -> Unit = {},
    onShowImagePreview: (List<String>, Int) -> Unit = { _, _ -> },
    bubbleColor: Color? = null,
    textColor: Color? = null,
    modifier: Modifier = Modifier
) {
    // isMine drives alignment only; each later role check compares roleType against USER or
    // ASSISTANT directly.
    val isMine = message.roleType == MessageRoleType.USER
    // bubbleAlignment is computed here for a Box-style alignment; the Column below uses alignment
    // instead.
    val bubbleAlignment = if (isMine) Alignment.CenterEnd else Alignment.CenterStart

    // The haptic handle is read once per composition and captured by the long-press lambdas inside
    // pointerInput.
    val hapticFeedback = LocalHapticFeedback.current

    // Both branches update this state from onSizeChanged with the bubble's measured pixel size.
    var bubbleSize by remember { mutableStateOf(IntSize.Zero) }
    // The cap is 78% of the screen width in dp; on a 400dp-wide screen, for example, bubbles are
    // limited to 312dp.
    val maxBubbleWidth = LocalConfiguration.current.screenWidthDp.dp * 0.78f

    // 震荡高亮动画效果
    val highlightAlpha by animateFloatAsState(
        targetValue = if (isHighlighted) 0.3f else 0f,
        animationSpec = if (isHighlighted) {
            // While highlighted, the animation to 0.3 repeats forever in reverse, so the
            // background alpha pulses every 800ms with fast-out-slow-in easing.
            infiniteRepeatable(
                animation = tween(durationMillis = 800, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            )
        } else {
            // When the highlight is cleared, a single 300ms tween brings the alpha back to 0
            // instead of cutting it off.
            tween(durationMillis = 300)
        },
        label = "highlight"
    )

    // SCENE source takes precedence over role, so a scene message from any role is shown as a card
    // rather than a bubble.
    if (message.roleType == MessageRoleType.SYSTEM || message.sourceType == MessageSourceType.SCENE) {
        // The scene title is used for scene-sourced messages and for system messages whose
        // senderId is exactly "system"; every other system message gets the generic system title.
        val title =
            when {
                message.sourceType == MessageSourceType.SCENE -> stringIntl(R.string.chat_scene)
                message.senderId == "system" -> stringIntl(R.string.chat_scene)
                else -> stringIntl(R.string.chat_system_message)
            }
        // The raw content is passed unparsed, so JSON content is not split into replies here.
        SiyaSystemCard(
            modifier.fillMaxWidth(),
            title,
            message.content
        )
        // Returning early skips the popup state, the gesture handling, the action menu and the
        // points badge for cards.
        return
    }

    // 长按弹出的操作菜单状态
    var showPopup by remember { mutableStateOf(false) }

    // User rows are pushed to the end edge and every other role to the start edge; the inner Row
    // arrangement below mirrors this choice.
    val alignment = if (isMine) Alignment.End else Alignment.Start
    val arrangement = if (message.roleType == MessageRoleType.USER) Arrangement.End else Arrangement.Start

    // 使用Column组织消息气泡和积分标记
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = alignment
    ) {
        // Children are laid out in order: the selection circle, then the failure icon, then the
        // bubble. Both markers therefore sit on the leading side of the bubble.
        Row(
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.Top
        ) {
            // 多选模式下显示选择框
            if (isMultiSelectMode) {
                // The 24dp circle is filled with the primary color when selected and the
                // surface-variant color otherwise.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(
                            if (isSelected) SiyaTheme.colors.primary
                            else SiyaTheme.colors.surfaceVariant
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The check mark appears only for selected rows; unselected rows show an empty
                    // circle.
                    if (isSelected) {
                        // The 16dp icon is centered inside the 24dp circle.
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = stringIntl(R.string.chat_selected),
                            modifier = Modifier.size(16.dp),
                            tint = SiyaTheme.colors.onPrimary
                        )
                    }
                }
                // The 8dp gap keeps the selection circle away from the bubble.
                Spacer(modifier = Modifier.width(8.dp))
            }

            // 发送失败图标 - 显示在气泡左侧（仅用户消息）
            if (message.roleType == MessageRoleType.USER &&
                message.sendStatus == MessageSendStatus.FAILED
            ) {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it.
                Icon(
                    painter = painterResource(R.drawable.ic_send_fail),
                    contentDescription = stringIntl(R.string.chat_send_failed),
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    tint = Color.Unspecified
                )
                // The 4dp gap separates the failure icon from the bubble.
                Spacer(modifier = Modifier.width(4.dp))
            }

            // User messages are drawn as a single bubble holding images, text and voice in that
            // order; the else branch handles assistant and other non-system roles.
            if (message.roleType == MessageRoleType.USER) {
                // 如果是高亮消息，添加动态背景效果
                val highlightModifier = if (isHighlighted) {
                    // The animated background is applied inside the Surface, under the padding, so
                    // the pulse fills the bubble's interior.
                    Modifier.background(
                        color = SiyaTheme.colors.secondary.copy(alpha = highlightAlpha),
                        shape = RoundedCornerShape(16.dp)
                    )
                } else {
                    // Without a highlight, the plain Modifier leaves the chain unchanged when it
                    // is passed to then().
                    Modifier
                }

                // The square bottom-end corner gives the user bubble a tail on the right.
                // bubbleColor overrides the theme's user bubble color when it is not null.
                Surface(
                    modifier = Modifier
                        .wrapContentWidth()
                        .widthIn(min = 38.dp, max = maxBubbleWidth)
                        .onSizeChanged { size ->
                            bubbleSize = size
                        },
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 10.dp,
                        bottomEnd = 0.dp
                    ),
                    color = bubbleColor ?: SiyaTheme.colors.chatBubbleUser
                ) {
                    // The gesture detector sits on the inner Column, so taps on the bubble's
                    // padding and content are handled.
                    Column(
                        modifier = Modifier
                            .then(highlightModifier)
                            .padding(12.dp)
                            .pointerInput(message.id, isMultiSelectMode) {
                                // pointerInput is keyed on message.id and isMultiSelectMode, so
                                // the detector restarts when either changes. Without those keys
                                // the lambdas would keep testing the mode value from when the
                                // detector started.
                                detectTapGestures(
                                    onTap = {
                                        if (isMultiSelectMode) {
                                            // In multi-select mode a tap toggles this message;
                                            // outside that mode a tap does nothing.
                                            onToggleSelection(message.id)
                                        }
                                    },
                                    onLongPress = {
                                        if (!isMultiSelectMode) {
                                            // The haptic and the popup fire only outside
                                            // multi-select mode, so a long press cannot open the
                                            // menu while the user is selecting.
                                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                            // Setting this remembered flag recomposes the item and
                                            // shows MessageActionMenu at the end of MessageItem.
                                            showPopup = true
                                        }
                                    }
                                )
                            }
                    ) {
                        // getAttachments is called once per filter, and the results are split by
                        // type into images and voice.
                        val imageAttachments = message.getAttachments().filter { it.type == AttachmentType.IMAGE }
                        // Voice attachments are listed separately because they are rendered after
                        // the text, not in the grid.
                        val voiceAttachments = message.getAttachments().filter { it.type == AttachmentType.VOICE }

                        // 图片附件最多显示3张
                        if (imageAttachments.isNotEmpty()) {
                            // Only the first three image URLs reach the grid; with five images,
                            // for example, the fourth and fifth are not shown. The bottom padding
                            // appears only when text follows.
                            LazyImageGrid(
                                imageAttachments.take(3).map { it.url },
                                Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = if (message.content.isNotBlank()) 8.dp else 0.dp),
                                onShowImagePreview
                            )
                        }

                        // Blank content such as whitespace is skipped, so an image-only or
                        // voice-only message shows no empty text line.
                        if (message.content.isNotBlank()) {
                            // getMessageTextColor switches to the error-foreground color when the
                            // send status is FAILED.
                            MarkdownText(
                                text = message.content,
                                style = SiyaTheme.typography.chatMessagePrimary.copy(
                                    fontWeight = FontWeight.Medium
                                ),
                                color = getMessageTextColor(message)
                            )
                        }

                        // Every voice attachment reads the same "voiceDuration" metadata entry, so
                        // a message with several voice attachments shows the same duration for
                        // each.
                        voiceAttachments.forEach { attachment ->
                            val voiceDuration = (message.metadata["voiceDuration"] as? String)?.let {
                                // The duration is parsed only when the metadata value is a String.
                                // "45" gives 45, while "4.5", an Int value or a missing key all
                                // end as 0.
                                try {
                                    it.toInt()
                                } catch (e: NumberFormatException) {
                                    0
                                }
                            } ?: 0
                            // Arguments are positional: URL, duration, a true flag, whether this
                            // URL is the one currently playing, the play callback and the
                            // modifier.
                            LazyVoicePlayer(
                                attachment.url,
                                voiceDuration,
                                true,
                                playingVoiceUrl == attachment.url,
                                onPlayVoice,
                                Modifier
                                    .wrapContentWidth()
                                    .padding(
                                        top = if (message.content.isBlank() && imageAttachments.isEmpty()) 0.dp else 8.dp
                                    )
                            )
                        }
                    }
                }
            } else {
                // 如果是高亮消息，添加动态背景效果
                val highlightModifier = if (isHighlighted) {
                    // For non-user messages the pulse is drawn behind the whole reply column,
                    // including images, voice and every bubble.
                    Modifier.background(
                        color = SiyaTheme.colors.secondary.copy(alpha = highlightAlpha),
                        shape = RoundedCornerShape(16.dp)
                    )
                } else {
                    // Without a highlight, the plain Modifier leaves the chain unchanged when it
                    // is passed to then().
                    Modifier
                }

                // This column has no width cap of its own; each child bubble applies
                // maxBubbleWidth or a fixed 300dp cap.
                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .onSizeChanged { size ->
                            bubbleSize = size
                        }
                        .then(highlightModifier)
                        .pointerInput(message.id, isMultiSelectMode) {
                            // pointerInput is keyed on message.id and isMultiSelectMode, so the
                            // detector restarts when either changes. Without those keys the
                            // lambdas would keep testing the mode value from when the detector
                            // started.
                            detectTapGestures(
                                onTap = {
                                    if (isMultiSelectMode) {
                                        // In multi-select mode a tap toggles this message; outside
                                        // that mode a tap does nothing.
                                        onToggleSelection(message.id)
                                    }
                                },
                                onLongPress = {
                                    if (!isMultiSelectMode) {
                                        // The haptic and the popup fire only outside multi-select
                                        // mode, so a long press cannot open the menu while the
                                        // user is selecting.
                                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                        // Setting this remembered flag recomposes the item and
                                        // shows MessageActionMenu at the end of MessageItem.
                                        showPopup = true
                                    }
                                }
                            )
                        },
                    horizontalAlignment = Alignment.Start
                ) {
                    // getAttachments is called once per filter, and the results are split by type
                    // into images and voice.
                    val imageAttachments = message.getAttachments().filter { it.type == AttachmentType.IMAGE }
                    // Voice attachments are listed separately because they are rendered after the
                    // images and before the text bubbles.
                    val voiceAttachments = message.getAttachments().filter { it.type == AttachmentType.VOICE }

                    // Unlike the user branch, every image URL is passed to the grid, and the 8dp
                    // bottom gap is always applied.
                    if (imageAttachments.isNotEmpty()) {
                        // The grid width is capped at the same 78%-of-screen limit as the text
                        // bubbles.
                        LazyImageGrid(
                            imageAttachments.map { it.url },
                            Modifier
                                .widthIn(max = maxBubbleWidth)
                                .padding(bottom = 8.dp),
                            onShowImagePreview
                        )
                    }

                    // Every voice attachment reads the same "voiceDuration" metadata entry, so a
                    // message with several voice attachments shows the same duration for each.
                    voiceAttachments.forEach { attachment ->
                        val voiceDuration = (message.metadata["voiceDuration"] as? String)?.let {
                            // The duration is parsed only when the metadata value is a String.
                            // "45" gives 45, while "4.5", an Int value or a missing key all end as
                            // 0.
                            try {
                                it.toInt()
                            } catch (e: NumberFormatException) {
                                0
                            }
                        } ?: 0
                        // Each voice player gets 8dp of bottom padding to separate it from
                        // whatever follows.
                        LazyVoicePlayer(
                            attachment.url,
                            voiceDuration,
                            true,
                            playingVoiceUrl == attachment.url,
                            onPlayVoice,
                            Modifier
                                .wrapContentWidth()
                                .padding(bottom = 8.dp)
                        )
                    }

                    // This call runs during composition whenever the branch recomposes. It returns
                    // null for non-JSON content, so plain messages reach the else branch below.
                    val parsedContent = parseMessageContent(message)
                    // Both a ParsedContent.Text result and a null result fall through to showing
                    // the raw content as a single dialogue bubble.
                    if (parsedContent is ParsedContent.Replies) {
                        // In merged mode, SVG and any other reply types are dropped by
                        // CombinedBubble's filter.
                        if (!separateBubbles) {
                            // The optional textColor is passed as the bubble color, so null lets
                            // each bubble use its own default color.
                            CombinedBubble(
                                replies = parsedContent.replies,
                                color = textColor,
                                maxWidth = maxBubbleWidth
                            )
                        } else {
                            // 每条回复单独显示一个气泡
                            parsedContent.replies.forEachIndexed { index, reply ->
                                when (reply.type) {
                                    "DIALOGUE" -> {
                                        // Dialogue replies keep the caller's color override and
                                        // the screen-relative width cap.
                                        DialogueBubble(
                                            content = reply.content,
                                            color = textColor,
                                            maxWidth = maxBubbleWidth
                                        )
                                        // A spacer follows every recognised reply except the one
                                        // at the last index, which keeps 8dp gaps between bubbles.
                                        if (index < parsedContent.replies.size - 1) {
                                            // The 8dp gap separates this bubble from the next
                                            // reply.
                                            Spacer(modifier = Modifier.height(8.dp))
                                        }
                                    }

                                    "DESCRIPTION" -> {
                                        // Description bubbles take no color override and use their
                                        // own fixed 300dp cap.
                                        DescriptionBubble(content = reply.content)
                                        // The same last-index rule applies here as for dialogue
                                        // replies.
                                        if (index < parsedContent.replies.size - 1) {
                                            Spacer(modifier = Modifier.height(8.dp))
                                        }
                                    }

                                    "SVG" -> {
                                        // SVG content is passed raw and capped at 300dp wide.
                                        SvgBubble(
                                            reply.content,
                                            Modifier.widthIn(max = 300.dp)
                                        )
                                        // The same last-index rule applies here as for the other
                                        // reply types.
                                        if (index < parsedContent.replies.size - 1) {
                                            // The 8dp gap separates this bubble from the next
                                            // reply.
                                            Spacer(modifier = Modifier.height(8.dp))
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }
                    } else {
                        // 普通文本消息
                        if (message.content.isNotBlank()) {
                            // Blank content produces no bubble at all, so a message with only
                            // attachments shows just those.
                            DialogueBubble(
                                content = message.content,
                                color = textColor,
                                maxWidth = maxBubbleWidth
                            )
                        }
                    }
                }
            }
        }

        // 显示消耗的积分（仅助手消息）
        val pointsDeducted = when (val points = message.metadata["pointsDeducted"]) {
            is Int -> points.toDouble()
            is Double -> points
            is String -> points.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
        // pointsDeducted comes from the metadata value converted to Double: an Int 5 becomes 5.0,
        // a String "2.5" becomes 2.5, and an unparsable String or any other type becomes 0.0. The
        // badge then needs a positive amount, both display flags, and the ASSISTANT role.
        if (pointsDeducted > 0.0 && showPoints && pointsEnabled && message.roleType == MessageRoleType.ASSISTANT) {
            // The 4dp gap separates the badge from the bubble above.
            Spacer(modifier = Modifier.height(4.dp))
            // The badge background follows the same override-or-agent-color rule as the dialogue
            // bubbles.
            Box(
                modifier = Modifier
                    .background(
                        color = textColor ?: SiyaTheme.colors.chatBubbleAgent,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                // Truncating to Int is used only to test whether the value is whole.
                val wholePoints = pointsDeducted.toInt()
                // Whole amounts drop the decimal, so 2.0 shows as "-2", while 2.5 shows as "-2.5".
                Text(
                    text = if (pointsDeducted == wholePoints.toDouble()) "-$wholePoints" else "-$pointsDeducted",
                    color = Color(0xFFB8ADF0),
                    style = SiyaTheme.typography.chatBadge
                )
            }
        }
    }

    // The menu is placed after the row's Column, outside the bubble layout, and exists only while
    // showPopup is true.
    if (showPopup) {
        // The five lambdas are passed positionally, so their order binds them to the menu's
        // parameters: copy, delete, rollback, long press and dismiss.
        MessageActionMenu(
            {
                // Every action clears the flag before calling out, so the menu closes whatever the
                // callback does.
                showPopup = false
                // The copy action sends display text rather than raw content, so JSON replies are
                // flattened into readable lines.
                onCopyMessage(getVisibleMessageContent(message))
            },
            {
                // Clearing the flag first closes the menu before the delete callback runs.
                showPopup = false
                // Delete is forwarded with the message id only.
                onDeleteMessage(message.id)
            },
            {
                // Clearing the flag first closes the menu before the rollback callback runs.
                showPopup = false
                // Rollback is forwarded with the message id only.
                onRollbackMessage(message.id)
            },
            {
                // Clearing the flag first closes the menu before the long-press callback runs.
                showPopup = false
                // onLongPress is reached only through this menu entry, never directly from the
                // gesture.
                onLongPress(message.id)
            },
            {
                // Dismissing only closes the menu, with no callback.
                showPopup = false
            }
        )
    }
}

/**
 * 语音消息显示
 */
@Composable
fun VoiceMessageItem(
    voiceUrl: String,
    durationSeconds: Int,
    isSelected: Boolean,
    onPlayClick: () -> Unit,
    isDark: Boolean,
    modifier: Modifier = Modifier
) {
    // The remembered manager is captured by the click lambda so that each tap can trigger a medium
    // haptic.
    val hapticManager = rememberSiyaHapticManager()

    // The whole column is the tap target, and clickable comes before padding, so the 4dp vertical
    // padding is also clickable.
    Column(
        modifier = modifier
            .clickable {
                // The haptic fires before onPlayClick, so the feedback is not delayed by whatever
                // the callback starts.
                hapticManager.perform(SiyaHapticType.Medium)
                // voiceUrl is not passed here; the caller's lambda decides what to play.
                onPlayClick()
            }
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // 语音时长
        if (durationSeconds > 0) {
            // The duration label appears only for positive values, so 0 (for example, from a
            // failed metadata parse) hides it.
            Text(
                text = formatDuration(durationSeconds),
                modifier = Modifier
                    .padding(bottom = 4.dp),
                color = if (isDark) Color.White.copy(alpha = 0.7f) else SiyaTheme.colors.onSurface.copy(
                    alpha = 0.7f
                ),
                style = SiyaTheme.typography.chatTimestamp,
            )
        }

        // 波形条
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isDark switches icon and label tints between white and the theme's onSurface color.
            Icon(
                painter = painterResource(R.drawable.ic_voice_content),
                contentDescription = stringIntl(R.string.chat_voice_message),
                modifier = Modifier.size(20.dp),
                tint = if (isDark) Color.White else SiyaTheme.colors.onSurface
            )

            // Weight 1 lets the waveform take all the row width left after the icon and the 8dp
            // spacing; isSelected is passed as its second argument.
            VoiceWaveformAnimation(
                Modifier
                    .weight(1f)
                    .height(24.dp),
                isSelected,
                if (isDark) Color.White.copy(alpha = 0.8f) else SiyaTheme.colors.onSurface.copy(alpha = 0.6f)
            )
        }
    }
}

/**
 * 消息气泡形状
 *
 * @param isMine 是否是发送者消息
 */
@Composable
fun getMessageBubbleShape(isMine: Boolean): Shape {
    // The arguments are topStart, topEnd, bottomEnd, bottomStart, so the small 4dp corner is
    // bottom-end for the sender and bottom-start for others.
    return if (isMine) {
        // For the sender, the 4dp corner is bottom-end.
        RoundedCornerShape(16.dp, 16.dp, 4.dp, 16.dp)
    } else {
        // For others, the 4dp corner is bottom-start.
        RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp)
    }
}

/**
 * 消息文本颜色
 * 
 * @param message 消息
 */
@Composable
fun getMessageTextColor(message: ChatMessage): Color {
    // Only the FAILED send status changes the color; every other status uses onSurface.
    return when {
        // A failed send switches the text to the error-foreground color.
        message.sendStatus == MessageSendStatus.FAILED -> SiyaTheme.colors.onError
        else -> SiyaTheme.colors.onSurface
    }
}

// 从消息内容中提取可见文本内容
private fun getVisibleMessageContent(message: ChatMessage): String {
    // 只有助手消息且内容类型为JSON时需要特殊处理
    if (message.roleType != MessageRoleType.ASSISTANT || message.contentType != MessageContentType.JSON) {
        // User messages and non-JSON content are copied verbatim, with no parsing.
        return message.content
    }

    // 解析JSON内容
    val parsedContent = parseMessageContent(message) ?: return message.content

    // A null parse has already returned the raw content, so only the two ParsedContent cases
    // remain here.
    return when (parsedContent) {
        is ParsedContent.Text -> parsedContent.text
        is ParsedContent.Replies -> {
            // 收集所有可见回复（DESCRIPTION和DIALOGUE类型）将它们格式化为文本
            val visibleReplies = mutableListOf<String>()
            // currentGroup collects consecutive replies of one type; it is replaced rather than
            // cleared, because visibleReplies keeps only the joined strings.
            var currentGroup = mutableListOf<String>()
            // previousType is null before the first reply, so the first reply never closes a
            // group.
            var previousType: String? = null

            // Filtering happens before grouping, so the types on either side of a removed SVG
            // reply are compared directly. Two DIALOGUE replies separated by an SVG therefore
            // merge into one group.
            val relevantReplies = parsedContent.replies.filter { reply ->

                // 只保留DESCRIPTION和DIALOGUE类型的回复
                reply.type in listOf("DESCRIPTION", "DIALOGUE")
            }

            // Worked example: [DESCRIPTION "a", DESCRIPTION "b", DIALOGUE "c", SVG "x",
            // DESCRIPTION "d"] produces the groups "a b", "c" and "d", giving "a b\nc\nd".
            relevantReplies.forEach { reply ->

                // 如果类型变化，添加当前组并开始新组
                if (previousType != null && previousType != reply.type && currentGroup.isNotEmpty()) {
                    // Replies in the same group are joined with single spaces on one line.
                    visibleReplies.add(currentGroup.joinToString(" "))
                    // A fresh list starts the next group.
                    currentGroup = mutableListOf()
                }

                // The reply joins the open group whether or not a new group was just started.
                currentGroup.add(reply.content)
                // The type is recorded after adding, so the next reply compares against this one.
                previousType = reply.type
            }

            // 添加最后一组
            if (currentGroup.isNotEmpty()) {
                // The last group is still open after the loop, so it is flushed here.
                visibleReplies.add(currentGroup.joinToString(" "))
            }

            // Groups are separated by newlines, and the final trim removes leading and trailing
            // whitespace. If no reply survives the filter, the result is an empty string.
            val result = visibleReplies.joinToString("\n").trim()
            // The trimmed text becomes the value of the Replies branch.
            result
        }
    }
}

// 解析消息内容为结构化数据，优先使用已解析的结果
private fun parseMessageContent(message: ChatMessage): ParsedContent? {
    // Any non-JSON message returns null, and callers treat null as plain text.
    if (message.contentType != MessageContentType.JSON) {
        // Null here means no parsing was attempted.
        return null
    }

    // 检查已解析的内容
    val cached = (message.metadata["parsedContent"] as? ParsedContent)
    // A ParsedContent stored under the "parsedContent" metadata key is reused, so repeated
    // recompositions skip parsing.
    if (cached != null) {
        // The cached value is returned as is, without checking it against the current content.
        return cached
    }

    // 解析内容，失败时返回null
    return try {
        // The content is always parsed as the JSON API type, since non-JSON messages have already
        // returned.
        val parsed = MessageContentParser.parseContent(message.content, ApiMessageContentType.JSON)
        // The fresh result is returned without being stored back into metadata.
        parsed
    } catch (e: Exception) {
        // Any exception from the parser becomes null, so malformed JSON falls back to raw content
        // in the callers.
        null
    }
}

// 格式化语音时长 - 纯函数，不调用@Composable函数
private fun formatDuration(seconds: Int): String {
    // Integer division gives whole minutes, for example 125 seconds gives 2.
    val minutes = seconds / 60
    // The remainder gives the leftover seconds, for example 125 % 60 is 5.
    val remainingSeconds = seconds % 60
    // Each field is zero-padded to at least two digits, so 125 gives "02:05" and 3600 gives
    // "60:00". Locale.ROOT keeps the output independent of the device locale.
    return String.format(Locale.ROOT, "%02d:%02d", minutes, remainingSeconds)
}
