/*
 * Holds only compile-time constants for the explore tab, grouped into nested objects for list
 * paging, recomposition, image loading and animation, with no state or logic.
 */
package com.landalix.features.agent.ui.explore

import androidx.compose.runtime.Stable

/**
 * ExploreTab Compose 优化配置
 */
@Stable
object ExploreTabOptimizations {

    object ListOptimization {
        const val INITIAL_LOAD_SIZE = 20
        const val PAGE_SIZE = 20
        const val MAX_RECYCLED_VIEWS = 10
        const val PREFETCH_DISTANCE = 5
    }

    object RecompositionStrategy {
        const val USE_REMEMBER_SAVEABLE = true
        const val USE_DERIVEDSTATEOF = true
        const val DEFER_READS = true
    }

    object ImageLoading {
        const val CROSSFADE_DURATION = 200
        const val PLACEHOLDER_FADE = true
        /**
         * Unlike DISK_CACHE_SIZE, which is a Long byte count, this is a Double.
         */
        const val MEMORY_CACHE_SIZE = 0.25
        /**
         * The L suffix makes the product a Long, so 250 × 1024 × 1024 comes to 262,144,000 bytes.
         */
        const val DISK_CACHE_SIZE = 250L * 1024 * 1024
    }

    object AnimationOptimization {
        const val ENABLE_ITEM_ANIMATIONS = true
        const val ITEM_ANIMATION_DURATION = 150L
        const val ENABLE_SCROLL_ANIMATIONS = false
    }
}
