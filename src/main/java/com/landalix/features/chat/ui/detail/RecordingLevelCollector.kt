/*
 * Copies each emitted audio level into state only while isRecordingVoice is true, so levels
 * arriving when not recording are dropped.
 */
package com.landalix.features.chat.ui.detail

import kotlinx.coroutines.flow.FlowCollector

/**
 * 实时录音音量更新。
 */
private class RecordingLevelCollector(private val viewModel: ChatDetailViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (viewModel.currentState.isRecordingVoice) {
            viewModel.updateState { copy(recordingAudioLevel = value) }
        }
    }
}
