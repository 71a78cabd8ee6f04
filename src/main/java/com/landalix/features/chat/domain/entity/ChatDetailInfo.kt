/*
 * Groups a chat's context id, optional agent, intimacy and settings.
 */
package com.landalix.features.chat.domain.entity

data class ChatDetailInfo(
    val contextId: String,
    val agent: ChatDetailAgent?,
    val intimacy: IntimacyInfo,
    val settings: ChatDetailSettings
)
