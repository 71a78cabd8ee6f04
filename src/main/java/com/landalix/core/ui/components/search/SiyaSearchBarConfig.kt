package com.landalix.core.ui.components.search

import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle

/**
 * Configuração para SearchBar.
 */
data class SiyaSearchBarConfig(
    val style: ComponentStyle = ComponentStyle.Outlined,
    val size: ComponentSize = ComponentSize.Medium,
    val enabled: Boolean = true,
    val readOnly: Boolean = false,
    val autoFocus: Boolean = false,
    val showClearButton: Boolean = true,
    val debounceMillis: Long = 300L,
    val hapticOnSearch: Boolean = true,
    val hapticOnClear: Boolean = true,
)
