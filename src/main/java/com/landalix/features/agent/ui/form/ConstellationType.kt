package com.landalix.features.agent.ui.form

/**
 * Enum for constellation types
 */
enum class ConstellationType {
    /**
     * Declaration order sets ordinal and entries order, so reordering changes both.
     */
    SUN,
    MOON,
    RISING
}
