/*
 * Pairs a context id with an agent category id, both non-null.
 */
package com.landalix.features.agent.domain.entity

data class ChatContext(
    val contextId: String,
    val agentCategoryId: String
)
