/*
 * Defines a discovery tag as a plain id and name value.
 */
package com.landalix.features.agent.ui.discovery

import androidx.compose.runtime.Immutable

/**
 * Lets Compose treat tags as stable, so unchanged ones skip recomposition.
 */
@Immutable

data class DiscoveryTag(
    val id: String,
    val name: String,
)
