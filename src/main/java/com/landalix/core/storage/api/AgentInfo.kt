/*
 * Holds an agent's identity, display images and optional role, scenario and greeting text as one
 * immutable value.
 */
package com.landalix.core.storage.api

data class AgentInfo(
    val id: Long,
    val name: String,
    val avatarUrl: String?,
    val category: String,
    val customRole: String?,
    val backgroundImageUrl: String?,
    val scenario: String?,
    val greeting: String?,
)
