/*
 * Input text, pending image URLs and voice-recording status, empty, false or zero by default.
 */
package com.landalix.features.chat.ui.detail

data class InputState(
    val messageInput: String = "",
    val pendingImageUrls: List<String> = emptyList(),
    val isRecordingVoice: Boolean = false,
    val voiceRecordingDuration: Int = 0
)
