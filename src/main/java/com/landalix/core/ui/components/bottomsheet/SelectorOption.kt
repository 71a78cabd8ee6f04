/*
 * Describes one option that a selector sheet can show, with a label and an optional description,
 * icon or emoji.
 */
package com.landalix.core.ui.components.bottomsheet

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Unlike BottomSheetAction, onClick has no default, so each option must supply its own handler.
 */
data class SelectorOption(
    val label: String,
    val description: String? = null,
    val icon: ImageVector? = null,
    val emoji: String? = null,
    val onClick: () -> Unit,
)
