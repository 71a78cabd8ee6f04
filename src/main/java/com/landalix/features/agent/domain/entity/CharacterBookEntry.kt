/*
 * Holds one titled content entry for an agent, with a visibility setting and an integer order.
 */
package com.landalix.features.agent.domain.entity

data class CharacterBookEntry(
    val id: String,
    val agentId: String,
    val title: String,
    val content: String,
    val visibility: EntryVisibility,
    val order: Int
)
