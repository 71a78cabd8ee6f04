/*
 * Pairs an example input with its reply, both being non-null strings.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConversationExampleDto(
    val input: String,
    val reply: String
)
