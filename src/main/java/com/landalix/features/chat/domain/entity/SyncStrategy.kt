package com.landalix.features.chat.domain.entity

// Sync strategy determines when and how data is synchronized
enum class SyncStrategy {
    /**
     * Ordinals follow declaration order, so reordering changes each constant's ordinal.
     */
    IMMEDIATE,     // Sync immediately
    BACKGROUND,    // Sync in background
    ON_DEMAND      // Sync only when requested
}
