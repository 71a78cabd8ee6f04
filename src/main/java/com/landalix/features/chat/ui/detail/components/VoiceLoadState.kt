/*
 * Closed set of loading states for a voice message; the metadata and downloaded states carry a
 * duration, the error state a message.
 */
package com.landalix.features.chat.ui.detail.components

/**
 * Voice load state.
 */
sealed class VoiceLoadState {
    object Idle : VoiceLoadState()
    object Downloading : VoiceLoadState()
    data class MetadataLoaded(val duration: Int) : VoiceLoadState()
    data class Downloaded(val duration: Int) : VoiceLoadState()
    data class Error(val message: String) : VoiceLoadState()
}
