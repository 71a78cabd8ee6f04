/*
 * Serializable payload whose top-level fields all default to null when absent.
 */
package com.landalix.features.chat.domain.entity

import kotlinx.serialization.Serializable

/**
 * JSON消息内容
 */
@Serializable
data class JsonMessageContent(
    val intimacyChange: Int? = null,
    val replies: List<Reply>? = null,
    val pointsDeducted: Double? = null
) {
    /**
     * Both reply fields lack defaults, so each must be present.
     */
    @Serializable
    data class Reply(
        val content: String,
        val type: String
    )
}
