/*
 * Bundles an integer range (default 0 to 20), optional unit and two toggles.
 */
package com.landalix.core.ui.components.settings

data class SiyaValueSettingConfig(
    val minValue: Int = 0,
    val maxValue: Int = 20,
    val unit: String? = null,
    val showButtons: Boolean = true,
    val hapticOnChange: Boolean = true
)
