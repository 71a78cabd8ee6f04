/*
 * Loading, locating and syncing flags plus optional error text, all false or null initially.
 */
package com.landalix.features.chat.ui.detail

data class LoadingState(
    val isLoading: Boolean = false,
    val isLocatingMessage: Boolean = false,
    val error: String? = null,
    val isSyncing: Boolean = false,
)
