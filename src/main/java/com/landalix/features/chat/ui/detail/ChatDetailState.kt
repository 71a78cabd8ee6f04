package com.landalix.features.chat.ui.detail

import androidx.compose.ui.text.input.TextFieldValue
import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.ChatTheme
import com.landalix.features.chat.domain.entity.MessagePagingState
import com.landalix.features.chat.domain.entity.MessageWindowState
import com.landalix.features.chat.domain.entity.UserWallet
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

/**
 * 聊天详情页状态
 */
data class ChatDetailState(
    // 加载状态
    val isLoading: Boolean = false,
    val isLocatingMessage: Boolean = false,  // 正在定位消息
    val error: String? = null,
    val isSyncing: Boolean = false,  // 是否正在同步消息

    // 分页状态
    val pagingState: MessagePagingState = MessagePagingState(),
    val isLoadingMore: Boolean = false,

    // 消息窗口状态
    val totalMessageCount: Int = 0,  // 消息总数
    val messageWindowState: MessageWindowState = MessageWindowState(),

    // 消息列表
    val messages: List<ChatMessage> = emptyList(),

    // 发送消息
    val isSendingMessage: Boolean = false,
    val streamingMessageId: String? = null,  // 当前正在流式输出的消息ID
    val messageInput: TextFieldValue = TextFieldValue(),

    // 图片发送
    val pendingImageUrls: List<String> = emptyList(),
    val pendingImageLocalPaths: List<String> = emptyList(),

    // 语音发送
    val pendingVoiceUrl: String? = null,
    val pendingVoiceLocalPath: String? = null,
    val isUploadingImage: Boolean = false,
    val isRecordingVoice: Boolean = false,
    val recordingDuration: Int = 0,
    val recordingAudioLevel: Float = 0f,  // 录音音量级别
    val isInVoiceCancelZone: Boolean = false,  // 是否在语音取消区域

    // 搜索功能
    val isSearchMode: Boolean = false,
    val searchKeyword: String = "",
    val searchResults: List<ChatMessage> = emptyList(),

    // 多选功能
    val isMultiSelectMode: Boolean = false,
    val selectedMessageIds: Set<String> = emptySet(),
    val isDeletingMessages: Boolean = false,
    val pendingDeleteType: DeleteType? = null,
    val pendingDeleteMessageId: String? = null,
    val pendingDeleteCount: Int = 0,

    // 对话框
    val showPointsInsufficientDialog: Boolean = false,
    val errorDialogMessage: String? = null,
    val showNetworkErrorDialog: Boolean = false,

    // 聊天详情信息
    val chatDetailInfo: ChatDetailInfo? = null,
    val selectedAgentCategoryId: String? = null,  // 选中的 Agent 分类ID

    // 同步进度
    val syncProgress: MessageSyncProgress? = null,

    // 用户钱包信息
    val userWallet: UserWallet? = null,

    // 聊天详情页主题
    val currentTheme: ChatTheme? = null,

    // Agent 分类列表
    val agentCategories: List<AgentCategoryItem> = emptyList(),
    val isLoadingCategories: Boolean = false,

    // 无限滚动分页状态
    val isRefreshingTop: Boolean = false,      // 是否正在刷新顶部
    val isRefreshingBottom: Boolean = false,   // 是否正在刷新底部

    // 本地亲密度分数
    val localIntimacyScore: Int? = null,

    // 滚动控制
    val shouldScrollToBottom: Boolean = false,      // 是否应该滚动到底部
    val isScrollingToMessage: Boolean = false,      // 是否正在滚动到某条消息

    // 发送失败消息跟踪
    val failedMessageIds: Set<String> = emptySet(),  // 发送失败的消息ID集合
    val retryableMessageId: String? = null,           // 可重试的消息ID

    // 限流消息跟踪
    val rateLimitedMessages: Map<String, Int> = emptyMap()
) : UiState
