package com.landalix.features.agent.ui.explore

import androidx.compose.runtime.Immutable

// Common data models
@Immutable
data class DiscoveryTag(
    val id: String,
    val name: String
)
