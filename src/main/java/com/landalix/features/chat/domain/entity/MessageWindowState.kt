package com.landalix.features.chat.domain.entity

/**
 * MessageWindowState - Tracks message window optimization state
 */
data class MessageWindowState(
    val visibleMessageId: String? = null,
    val visibleIndex: Int = -1,
    val windowStartIndex: Int = 0,
    val windowEndIndex: Int = 0,
    val messagesInMemory: Int = 0,
    val totalMessagesAvailable: Int = 0,
    val hasMessagesAboveWindow: Boolean = false,
    val hasMessagesBelowWindow: Boolean = false,
    val isOptimizationEnabled: Boolean = true,
    val lastOptimizationTime: Long = 0L
) {
    /**
     * Check if the window needs optimization based on memory usage
     */
    fun shouldOptimize(): Boolean {
        if (!isOptimizationEnabled) return false
        // Requires strictly more than 1500 messages, which is above MAX_MESSAGES_IN_MEMORY.
        if (messagesInMemory <= MIN_CLEANUP_THRESHOLD) return false
        val currentTime = System.currentTimeMillis()
        // The default lastOptimizationTime of 0 lets the first eligible check pass. After that,
        // checks wait at least 1000 ms.
        return (currentTime - lastOptimizationTime) >= OPTIMIZATION_COOLDOWN
    }
    
    /**
     * Check if we should preload newer messages
     */
    fun shouldPreloadNewer(currentIndex: Int): Boolean {
        if (!hasMessagesBelowWindow) return false
        // With windowEndIndex 600, preloading starts once currentIndex reaches 550.
        return currentIndex >= (windowEndIndex - PRELOAD_DISTANCE)
    }
    
    /**
     * Check if we should preload older messages
     */
    fun shouldPreloadOlder(currentIndex: Int): Boolean {
        if (!hasMessagesAboveWindow) return false
        return currentIndex <= (windowStartIndex + PRELOAD_DISTANCE)
    }
    
    /**
     * Calculate memory efficiency (0.0 to 1.0)
     */
    fun getWindowEfficiency(): Float {
        // An empty window returns 0 rather than dividing by zero.
        if (messagesInMemory == 0) return 0f
        // 500 * 2 + 100 = 1100. With 2200 in memory the result is 0.5. At 1100 or fewer it is
        // capped at 1.0.
        val maxRecommended = WINDOW_RADIUS * 2 + RECENT_MESSAGES_COUNT
        return minOf(1f, maxRecommended.toFloat() / messagesInMemory.toFloat())
    }
    
    companion object {
        // Memory management constants
        const val WINDOW_RADIUS = 500          // Max ±500 messages around center
        const val RECENT_MESSAGES_COUNT = 100  // Recent messages to keep
        const val PRELOAD_DISTANCE = 50        // Start preloading X messages before edge
        const val MAX_MESSAGES_IN_MEMORY = 1200
        
        // Optimization timing
        const val OPTIMIZATION_COOLDOWN = 1000L // 1 second between optimizations
        const val MIN_CLEANUP_THRESHOLD = 1500  // Optimize above 1500 messages
    }
}
