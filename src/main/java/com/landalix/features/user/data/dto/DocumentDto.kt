/*
 * Serializable wrapper around a single required string field, content.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class DocumentDto(
    val content: String
)
