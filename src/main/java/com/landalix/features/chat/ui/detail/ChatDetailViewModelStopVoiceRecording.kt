/*
 * Ends an in-progress voice recording and acts on mediaManager's Result: success and error both
 * clear the recording flag and set the duration to 0, success then sends the recorded file with
 * its duration, error shows a toast, and Loading changes nothing.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.core.ui.toast.ToastManager

internal suspend fun ChatDetailViewModel.stopVoiceRecordingCoroutine() {
    when (val result = mediaManager.stopRecording()) {
        is Result.Success -> {
            val recordingResult = result.data
            updateState { resetRecordingStatus(this) }
            logger.d("🎤 录音停止成功，文件: ${recordingResult.file.name}, 时长: ${recordingResult.duration}秒")
            // Sent after the state reset, so recording mode is already off when sending starts.
            sendVoiceMessage(recordingResult.file, recordingResult.duration)
        }
        is Result.Error -> {
            updateState { resetRecordingError(this) }
            logger.e("🎤 录音停止失败: ${result.exception.message}")
            ToastManager.error(result.exception.message ?: "Error")
        }
        is Result.Loading -> { }
    }
}

private fun resetRecordingStatus(
    state: ChatDetailState
): ChatDetailState {
    return state.copy(isRecordingVoice = false, voiceRecordingDuration = 0)
}

private fun resetRecordingError(
    state: ChatDetailState
): ChatDetailState {
    return state.copy(isRecordingVoice = false, voiceRecordingDuration = 0)
}
