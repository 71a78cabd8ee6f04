package com.landalix.features.chat.ui.detail.models

/**
 * Priority levels for scroll intents. Higher value → higher priority.
 * [ScrollIntent.shouldOverride] compares intents by this level.
 */
enum class ScrollPriority(val level: Int) {
    INITIAL_LOAD(level = 1),

    AI_STREAMING(level = 2),

    USER_SEARCH(level = 3),

    /**
     * Highest level: only another USER_ACTION, if newer, can override it.
     */
    USER_ACTION(level = 4)
}
