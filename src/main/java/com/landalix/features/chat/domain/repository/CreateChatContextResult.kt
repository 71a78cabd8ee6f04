/*
 * Holds the outcome of creating a chat context: its id, its session map and two newness flags.
 */
package com.landalix.features.chat.domain.repository

data class CreateChatContextResult(
    val contextId: String,
    val sessionInfos: Map<String, String>,
    val isNewContext: Boolean,             // 新场景/已存在
    val isContainsNewSession: Boolean      // 是否包含新会话
)
