/*
 * Groups fixed settings for the Agent Discovery screen's list paging, image caching, recomposition
 * and animation into nested objects of compile-time constants; it holds no state and needs no call
 * order.
 */
package com.landalix.features.agent.ui.discovery

import androidx.compose.runtime.Stable

/**
 * Performance optimization configurations for the Agent Discovery screen
 */
@Stable
object AgentDiscoveryOptimizations {

    /**
     * List performance settings
     */
    object ListOptimization {
        const val PAGE_SIZE = 20
        /**
         * The first load is set to the same size as each later page, 20 items.
         */
        const val INITIAL_LOAD_SIZE = 20
        const val PREFETCH_DISTANCE = 5
        const val MAX_RECYCLED_VIEWS = 10
    }

    /**
     * Image loading optimizations
     */
    object ImageLoading {
        /**
         * The L suffix makes the product a Long, giving 262,144,000 bytes.
         */
        const val DISK_CACHE_SIZE = 250L * 1024 * 1024 // 250 MB
        const val MEMORY_CACHE_SIZE = 0.25
        const val CROSSFADE_DURATION = 200
        const val PLACEHOLDER_FADE = true
    }

    /**
     * Recomposition optimization strategies
     */
    object RecompositionStrategy {
        const val USE_DERIVEDSTATEOF = true
        const val USE_REMEMBER_SAVEABLE = true
        const val DEFER_READS = true
    }

    /**
     * Animation optimizations
     */
    object AnimationOptimization {
        const val ITEM_ANIMATION_DURATION = 150L
        const val ENABLE_ITEM_ANIMATIONS = true
        const val ENABLE_SCROLL_ANIMATIONS = false
    }
}
