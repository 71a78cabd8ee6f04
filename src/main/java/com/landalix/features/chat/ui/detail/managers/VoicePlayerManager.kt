package com.landalix.features.chat.ui.detail.managers

import android.media.MediaPlayer
import com.landalix.core.common.api.logging.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Manages voice message playback using Android MediaPlayer.
 * Handles play/stop toggle and tracks currently playing voice.
 */
@Singleton
class VoicePlayerManager @Inject constructor(
    private val logger: Logger
) {
    /**
     * At most one player exists at a time, because play() releases the previous one first.
     */
    private var mediaPlayer: MediaPlayer? = null
    private val _playingVoiceUrl = MutableStateFlow<String?>(null)
    val playingVoiceUrl: StateFlow<String?> = _playingVoiceUrl.asStateFlow()
    
    /**
     * Stop and release the media player.
     */
    fun stop() {
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
        }
        mediaPlayer = null
        _playingVoiceUrl.value = null
    }
    
    /**
     * Toggle playback for a voice message URL.
     * If the same URL is playing, it will stop. Otherwise, it will start playing the new URL.
     */
    fun togglePlay(voiceUrl: String) {
        try {
            // If same voice is playing, stop it
            if (_playingVoiceUrl.value == voiceUrl) {
                stop()
            } else {
                // Stop current player and start playing new voice
                play(voiceUrl)
            }
        } catch (e: Exception) {
            // If setup throws, for example from setDataSource, this releases the partly built
            // player and clears the playing URL.
            logger.e("Failed to toggle voice playback", e)
            stop()
        }
    }
    
    private fun play(voiceUrl: String) {
        stop()
        
        mediaPlayer = MediaPlayer().also { mediaPlayer = it }.apply {
            setDataSource(voiceUrl)
            prepareAsync()
            
            setOnPreparedListener {
                start()
                // The URL is published only once playback is prepared. A second toggle of the same
                // URL while it prepares starts over instead of stopping.
                _playingVoiceUrl.value = voiceUrl
                logger.d("Started playing voice: $voiceUrl")
            }
            
            setOnCompletionListener {
                // Qualified because inside apply a plain stop() would call MediaPlayer.stop, which
                // neither releases the player nor clears the URL.
                this@VoicePlayerManager.stop()
                logger.d("Voice playback completed: $voiceUrl")
            }
            
            setOnErrorListener { _, what, extra ->
                logger.e("Voice playback error: what=$what, extra=$extra")
                this@VoicePlayerManager.stop()
                true
            }
        }
    }
    
    /**
     * Release resources. Call this when no longer needed.
     */
    fun release() {
        stop()
    }
}
