package com.landalix.core.ui.components.scaffold

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Item de navegação.
 */
data class NavigationItem(
    val icon: ImageVector,
    val label: String,
    val badge: String? = null,
    val contentDescription: String = label,
)
