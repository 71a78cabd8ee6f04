/*
 * Pairs a platform string with a URL read from the JSON key join_url.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialLinkDto(
    val platform: String,
    @SerialName("join_url") val joinUrl: String
)
