/*
 * Serializable settings document record; the JSON key updated_at is read into updatedAt as a Long.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsDocumentDto(
    val type: String,
    val title: String,
    val content: String,
    val version: String,
    @SerialName("updated_at") val updatedAt: Long
)
