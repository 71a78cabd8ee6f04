package com.landalix.features.agent.ui.form

import datetime.CalendarDate

/**
 * Agent Personality Info
 * Contains personality information for the agent
 */
data class AgentPersonalityInfo(
    val personality: String = "",               // Personality description
    val birthday: CalendarDate? = null,         // Birthday date
    val occupation: String = "",                // Occupation
    val mbti: String = "",                      // MBTI personality type
    val sunConstellation: ConstellationState? = null,
    val moonConstellation: ConstellationState? = null,
    val risingConstellation: ConstellationState? = null
)
