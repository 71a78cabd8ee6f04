/*
 * Immutable value pairing a route string with an icon and label, compared by all three.
 */
package com.landalix.core.ui.components.scaffold

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavRoute(
    val route: String,
    val icon: ImageVector,
    val label: String
)
