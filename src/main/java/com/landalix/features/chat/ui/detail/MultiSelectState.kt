package com.landalix.features.chat.ui.detail

/**
 * Groups the multi-select and message deletion state.
 */
data class MultiSelectState(
    val isMultiSelectMode: Boolean = false,
    val selectedMessageIds: Set<String> = emptySet(),
    val isDeletingMessages: Boolean = false
)
