/*
 * Maps a review tag JSON object; value must be non-null, type and displayText may be null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewTagDto(
    @SerialName("type")
    val type: Int?,
    @SerialName("value")
    val value: String,
    @SerialName("displayText")
    val displayText: String?
)
