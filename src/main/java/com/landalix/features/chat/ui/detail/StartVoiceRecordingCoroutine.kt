/*
 * Starts recording through the media manager; success marks the state as recording, and failure
 * logs the error and shows a toast.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.ui.toast.ToastManager

/** 开始录音 */
private class StartVoiceRecordingCoroutine(
    private val viewModel: ChatDetailViewModel,
) {
    suspend fun run() {
        when (val startResult = viewModel.mediaManager.startRecording()) {
            is Result.Success -> {
                // The duration is reset to 0 on every successful start.
                viewModel.updateState { it.copy(isRecording = true, recordingDuration = 0) }
                viewModel.logger.d("🎤 录音开始成功")
            }
            is Result.Error -> {
                viewModel.logger.e("🎤 录音开始失败: ${startResult.exception.message}")
                // Falls back to "Error" when the exception has no message.
                ToastManager.error(startResult.exception.message ?: "Error")
            }
            is Result.Loading -> {}
        }
    }
}
