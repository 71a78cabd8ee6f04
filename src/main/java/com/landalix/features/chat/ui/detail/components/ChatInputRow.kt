/*
 * Renders the chat composer row: a multi-line text field or a voice record button, followed by
 * either a send button or a mode-toggle icon. Input mode, focus flag, drag offset and overlay
 * visibility are MutableStates owned by the caller, read and written here so the parent screen
 * sees the same values. Text edits go up through onUpdateInput, and trimmed text is sent through
 * onSendMessage. Voice start, cancel and stop reach the view model as ChatDetailEvents, with start
 * gated on the microphone permission. The trailing slot depends on both mode and the focus flag.
 */
package com.landalix.features.chat.ui.detail.components

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.landalix.core.res.R
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.components.textfield.TextFieldStyle
import com.landalix.core.ui.foundation.SiyaHapticManager
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.ui.detail.ChatDetailEvent
import com.landalix.features.chat.ui.detail.ChatDetailState
import com.landalix.features.chat.ui.detail.ChatDetailViewModel

/**
 * Bottom input area for text or voice chat messages.
 */
@Composable
internal fun ChatInputRow(
    state: ChatDetailState,
    onUpdateInput: (TextFieldValue) -> Unit,
    inputFocusRequester: FocusRequester,
    onScrollToBottom: () -> Unit,
    context: Context,
    viewModel: ChatDetailViewModel,
    recordAudioPermissionLauncher: ActivityResultLauncher<String>,
    hapticManager: SiyaHapticManager,
    focusManager: FocusManager,
    onSendMessage: (String) -> Unit,
    inputModeState: MutableState<InputMode>,
    inputFocusedState: MutableState<Boolean>,
    dragOffsetYState: MutableFloatState,
    showVoiceOverlayState: MutableState<Boolean>,
) {
    // The input widget gets weight 1f so it takes all width left after the 12dp spacer and the
    // 48dp or 32dp trailing control.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Input widget
        if (inputModeState.value == InputMode.TEXT) {
            // Disables the field for the whole time state.isSendingMessage is true, so the text
            // cannot change while a send is in flight.
            val inputEnabled = !state.isSendingMessage
            // 在输入框中使用 i18n 占位符
            SiyaTextField(
                value = state.messageInput,
                onValueChange = { newValue ->
                    // Text edits are accepted up to the limit; pure cursor/selection moves are always forwarded
                    if (newValue.text.length <= 1000 && newValue.text != state.messageInput.text) {
                        // Only the first branch needs the text to differ from the current input; a
                        // value whose text and selection both equal the current input is not
                        // forwarded at all.
                        onUpdateInput(newValue)
                    } else if (newValue.selection != state.messageInput.selection) {
                        // Reached when the text is unchanged, or the new text is longer than 1000,
                        // and the selection moved.
                        onUpdateInput(newValue)
                    }
                },
                modifier = Modifier.weight(1f).focusRequester(inputFocusRequester).onFocusChanged { focusState ->
                    inputFocusedState.value = focusState.isFocused
                    // The shared focus flag is written before scrolling, so the trailing send
                    // button and the scroll both follow focus gain.
                    if (focusState.isFocused) {
                        // Scrolls the list to the bottom each time the field gains focus, not on
                        // focus loss.
                        onScrollToBottom()
                    }
                },
                config =
                    SiyaTextFieldConfig(
                        placeholder = stringIntl(R.string.chat_input_placeholder),
                        enabled = inputEnabled,
                        style = TextFieldStyle.Default,
                        shape = RoundedCornerShape(24.dp),
                        minHeight = 48.dp,
                        singleLine = false,
                        maxLines = 5,
                        maxLength = 1000,
                        // 使用 i18n 显示超过限制的消息
                        errorMessage =
                            if (state.messageInput.text.length >= 1000) {
                                // The threshold is inclusive: 999 characters give no error, while
                                // exactly 1000 characters show the too-long message even though
                                // that length is still accepted by onValueChange.
                                stringIntl(R.string.chat_message_too_long)
                            } else {
                                // Null leaves the text field without an error message below 1000
                                // characters.
                                null
                            },
                    ),
            )
        } else {
            // Drag offset and overlay visibility are hoisted: the button reads dragOffsetYState
            // and writes both values back through the callbacks, so the parent can draw the
            // overlay.
            VoiceRecordButton(
                modifier = Modifier.weight(1f).height(48.dp),
                isRecording = state.isRecordingVoice,
                duration = state.recordingDuration,
                dragOffsetY = dragOffsetYState.floatValue,
                onDragOffsetChange = { dragOffsetYState.floatValue = it },
                onShowOverlayChange = { showVoiceOverlayState.value = it },
                onStartRecording = {
                    // Start recording only once the microphone permission is granted
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        // Recording starts only on this granted path; the permission result itself
                        // is handled by whoever registered the launcher.
                        viewModel.onEvent(ChatDetailEvent.StartVoiceRecording)
                    } else {
                        // Starts the system permission request instead of recording; no
                        // StartVoiceRecording event is sent from this call.
                        recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    }
                },
                onCancelRecording = { viewModel.onEvent(ChatDetailEvent.CancelVoiceRecording) },
                onStopRecording = { viewModel.onEvent(ChatDetailEvent.StopVoiceRecording) },
                viewModel = viewModel,
            )
        }

        // The spacer sits between the input widget and the trailing control in both input modes.
        Spacer(modifier = Modifier.width(12.dp))

        // The send button appears only in text mode while the field reports focus; in every other
        // case the toggle icon is shown instead.
        if (inputModeState.value == InputMode.TEXT && inputFocusedState.value) {
            // 键盘弹起时显示发送按钮
            Box(
                modifier =
                    Modifier.size(48.dp).clickable {
                        // 发送消息触觉反馈
                        hapticManager.perform(SiyaHapticType.Heavy)
                        // Focus is cleared before sending, which also dismisses the keyboard.
                        focusManager.clearFocus()
                        // Set directly so the send button is replaced by the toggle icon without
                        // waiting for the onFocusChanged callback.
                        inputFocusedState.value = false
                        // Trimming means whitespace-only input, for example "  ", sends nothing,
                        // while focus is still cleared and haptics still fire.
                        val text = state.messageInput.text.trim()
                        // isNotBlank on already trimmed text is true only if it has at least one
                        // character.
                        if (text.isNotBlank()) {
                            // The input is not cleared here; that is left to the onSendMessage
                            // handler.
                            onSendMessage(text)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The spinner replaces the icon only while sending.
                if (state.isSendingMessage) {
                    // The 24dp spinner stays centered in the 48dp clickable box.
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = SiyaTheme.colors.primary)
                } else {
                    // The send icon is 32dp inside a 48dp touch target.
                    Icon(
                        painter = painterResource(R.drawable.ic_send),
                        contentDescription = stringIntl(R.string.common_send),
                        modifier = Modifier.size(32.dp),
                        tint = SiyaTheme.colors.primary,
                    )
                }
            }
        } else {
            // 语音/文本切换按钮
            if (inputModeState.value == InputMode.VOICE) {
                // In voice mode this icon switches back to text input.
                Icon(
                    painter = painterResource(R.drawable.ic_voice_input),
                    contentDescription = stringIntl(R.string.chat_switch_to_text),
                    modifier =
                        Modifier.size(32.dp).clickable {
                            // 模式切换触觉反馈
                            hapticManager.perform(SiyaHapticType.Light)
                            // Switching to text shows the field, but the field is not focused
                            // here, so the keyboard does not open.
                            inputModeState.value = InputMode.TEXT
                            // Focus is reset so the send button stays hidden until the new text
                            // field actually gains focus.
                            inputFocusedState.value = false
                        },
                    tint = SiyaTheme.colors.onSecondaryContainer,
                )
            } else {
                // In text mode without focus this icon switches to voice input.
                Icon(
                    painter = painterResource(R.drawable.ic_microphone),
                    contentDescription = stringIntl(R.string.chat_switch_to_voice),
                    modifier =
                        Modifier.size(32.dp).clickable {
                            // 模式切换触觉反馈
                            hapticManager.perform(SiyaHapticType.Light)
                            // Replaces the text field with the record button in the same weighted
                            // slot.
                            inputModeState.value = InputMode.VOICE
                            // The flag is cleared because the text field leaves the composition
                            // and cannot report a focus change itself.
                            inputFocusedState.value = false
                        },
                    tint = SiyaTheme.colors.onSecondaryContainer,
                )
            }
        }
    }
}
