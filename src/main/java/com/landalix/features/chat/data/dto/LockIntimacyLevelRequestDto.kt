/*
 * Serializable payload holding two required string IDs: contextId and intimacyId.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class LockIntimacyLevelRequestDto(
    val contextId: String,
    val intimacyId: String,
)
