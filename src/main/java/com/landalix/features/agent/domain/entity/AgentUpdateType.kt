/*
 * Enumerates the kinds of agent update, from single sections up to FULL.
 */
package com.landalix.features.agent.domain.entity

enum class AgentUpdateType {
    BASIC_INFO,
    PERSONALITY,
    INTERACTION,
    CHARACTER_BOOK,
    INTIMACY,
    FULL
}
