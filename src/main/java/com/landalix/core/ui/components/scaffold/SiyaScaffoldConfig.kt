package com.landalix.core.ui.components.scaffold

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.graphics.Color
import com.landalix.core.ui.foundation.SiyaSemantics

/**
 * Configuração visual do Scaffold.
 */
data class SiyaScaffoldConfig(
    val containerColor: Color? = null,
    val contentColor: Color? = null,
    val contentWindowInsets: WindowInsets? = null,
    val semantics: SiyaSemantics? = null,
)
