/*
 * Serializable reply whose timestamp and message default to null when their keys are absent.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class IntimacyLockResponseDto(
    val timestamp: Long? = null,
    val message: String? = null,
)
