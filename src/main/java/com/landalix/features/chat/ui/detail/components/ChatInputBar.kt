package com.landalix.features.chat.ui.detail.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.features.chat.ui.detail.ChatDetailEvent
import com.landalix.features.chat.ui.detail.ChatDetailState
import com.landalix.features.chat.ui.detail.ChatDetailViewModel

/**
 * 输入方式：文字或按住说话
 */
enum class InputMode { TEXT, VOICE }

/**
 * 聊天输入栏：上方为陪伴者信息与分类切换，下方为文字/语音输入行
 */
@Composable
fun ChatInputBar(
    chatState: ChatDetailState,
    onSendMessage: (String) -> Unit,
    onInputChanged: (TextFieldValue) -> Unit,
    onNavigateToAgentDetail: (String) -> Unit,
    onAgentCategoryChanged: (String) -> Unit,
    onScrollToBottom: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ChatDetailViewModel,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val hapticManager = rememberSiyaHapticManager()
    val inputFocusRequester = remember { FocusRequester() }
    val inputModeState = remember { mutableStateOf(InputMode.TEXT) }
    val inputFocusedState = remember { mutableStateOf(false) }
    val dragOffsetYState = remember { mutableFloatStateOf(0f) }
    val showVoiceOverlayState = remember { mutableStateOf(false) }
    // Granting the microphone permission starts the recording the press asked for.
    val recordAudioPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) viewModel.onEvent(ChatDetailEvent.StartVoiceRecording)
    }

    Column(modifier = modifier) {
        val agent = chatState.chatDetailInfo?.agent
        if (agent != null) {
            AgentInfoSection(
                agentName = agent.name,
                extra = agent.scene,
                agentId = agent.agentId,
                intimacyLevel = chatState.chatDetailInfo.intimacy.levelName,
                likeCount = chatState.localIntimacyScore ?: chatState.chatDetailInfo.intimacy.intimacyScore,
                agentCategory = agent.category?.name.orEmpty(),
                customRole = agent.customRole.orEmpty(),
                availableCategories = chatState.agentCategories,
                selectedCategoryId = chatState.selectedAgentCategoryId,
                onCategoryChange = onAgentCategoryChanged,
                onNavigateToAgentDetail = onNavigateToAgentDetail,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
        }
        ChatInputRow(
            state = chatState,
            onUpdateInput = onInputChanged,
            inputFocusRequester = inputFocusRequester,
            onScrollToBottom = onScrollToBottom,
            context = context,
            viewModel = viewModel,
            recordAudioPermissionLauncher = recordAudioPermissionLauncher,
            hapticManager = hapticManager,
            focusManager = focusManager,
            onSendMessage = onSendMessage,
            inputModeState = inputModeState,
            inputFocusedState = inputFocusedState,
            dragOffsetYState = dragOffsetYState,
            showVoiceOverlayState = showVoiceOverlayState,
        )
    }

    if (showVoiceOverlayState.value && chatState.isRecordingVoice) {
        Popup {
            Box {
                VoiceRecordingFullScreenOverlay(
                    recordingDuration = chatState.recordingDuration,
                    onCancel = {
                        showVoiceOverlayState.value = false
                        viewModel.onEvent(ChatDetailEvent.CancelVoiceRecording)
                    },
                    isInCancelZone = chatState.isInVoiceCancelZone,
                )
            }
        }
    }
}
