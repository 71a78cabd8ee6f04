package com.landalix.core.common.api.performance

import androidx.compose.runtime.Immutable

/**
 * Performance optimization utilities for list rendering.
 *
 * LazyColumn optimizations:
 * - Stable keys prevent unnecessary recompositions
 * - ContentType helps with item recycling
 * - PrefetchItems loads future items
 * - RecycledViewPool reuses view holders
 */
@Immutable
data class ListPerformanceConfig(
    /**
     * Enable item animation
     */
    val enableItemAnimation: Boolean = false,

    /**
     * Item view pool size for recycling
     */
    val recyclerCacheSize: Int = 20,

    /**
     * Prefetch distance for items below viewport
     */
    val prefetchDistance: Int = 5,

    /**
     * Use stable keys for LazyColumn items
     */
    val enableStableIds: Boolean = true
)
