package com.landalix.core.ui.foundation

/**
 * Data class for custom accessibility actions.
 */
data class SiyaCustomAction(
    val label: String,
    val action: () -> Unit
)
