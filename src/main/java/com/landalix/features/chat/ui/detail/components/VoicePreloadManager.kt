package com.landalix.features.chat.ui.detail.components

import kotlinx.coroutines.delay

/**
 * Preload manager for voice playback.
 */
class VoicePreloadManager {
    /**
     * mutableMapOf keeps insertion order, which the eviction below relies on; the cache never
     * exceeds maxCacheSize (10).
     */
    private val preloadCache = mutableMapOf<String, ByteArray>()
    private val maxCacheSize = 10

    suspend fun preloadVoice(voiceUrl: String) {
        // A URL that is already cached returns at once and keeps its place in the eviction order.
        if (preloadCache.containsKey(voiceUrl)) return

        // Evict the oldest entry when the cache is full
        if (preloadCache.size >= maxCacheSize) {
            // The first key is the earliest inserted, so eviction is first-in-first-out. Reads
            // through getCachedVoice do not move an entry.
            val oldestKey = preloadCache.keys.first()
            preloadCache.remove(oldestKey)
        }

        // Simulated preload
        delay(500)
        preloadCache[voiceUrl] = ByteArray(0) // Placeholder
    }

    fun getCachedVoice(voiceUrl: String): ByteArray? {
        return preloadCache[voiceUrl]
    }

    fun clearCache() {
        preloadCache.clear()
    }
}
