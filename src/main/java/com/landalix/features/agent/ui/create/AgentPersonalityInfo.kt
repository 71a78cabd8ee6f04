/*
 * Personality profile inputs for an agent; each field defaults to an empty string or null.
 */
package com.landalix.features.agent.ui.create

import kotlinx.datetime.LocalDate

data class AgentPersonalityInfo(
    val personality: String = "",
    val birthday: LocalDate? = null,
    val occupation: String = "",
    val mbti: String = "",
    val sunConstellation: ConstellationState? = null,
    val moonConstellation: ConstellationState? = null,
    val risingConstellation: ConstellationState? = null,
)
