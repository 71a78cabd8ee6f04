/*
 * Serializable wrapper around one required joinUrl string; decoding fails if it's absent.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class LinkDto(
    val joinUrl: String
)
