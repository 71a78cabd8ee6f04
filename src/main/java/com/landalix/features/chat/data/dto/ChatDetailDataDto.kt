/*
 * Bundles a context id with nested, non-null agent, intimacy and settings objects for
 * serialization.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatDetailDataDto(
    val contextId: String,
    val agent: ChatDetailAgentDto,
    val intimacy: IntimacyDto,
    val settings: ChatDetailSettingsDto,
)
