package com.landalix.features.agent.ui.form

/**
 * Data class to hold constellation state
 */
data class ConstellationState(
    val name: String = "",
    val desc: String = "",
    val index: Int = -1
)
