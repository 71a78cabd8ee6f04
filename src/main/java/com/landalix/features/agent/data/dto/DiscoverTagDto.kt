/*
 * Serializable record pairing a tag's string id with its name.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults and are non-null, so decoding fails when either is missing.
 */
@Serializable
data class DiscoverTagDto(
    val id: String,
    val name: String
)
