package com.landalix.core.ui.foundation

import androidx.compose.ui.semantics.Role

/**
 * Siya UI 语义化配置
 * 用于描述可访问性相关特征
 */
data class SiyaSemantics(
    val contentDescription: String? = null,
    val stateDescription: String? = null,
    val role: Role? = null,
    val announceStateChanges: Boolean = true,
    val isLiveRegion: Boolean = false,
    val customActions: List<SiyaCustomAction> = emptyList()
)
