/*
 * Holds the agent star-diamond screen state: join status code, credit figures and apply or dialog
 * flags, with booleans derived from joinState.
 */
package com.landalix.features.agent.ui.detail

data class StarDiamondState(
    val joinState: Int = 0,
    val earnedCredits: Int = 0,
    val awardCreditsLimit: Int = 0,
    val pendingCredits: Int = 0,
    val nonJoinedCreditsLimit: Int = 0,
    val canJoin: Boolean = false,
    val isApplying: Boolean = false,
    val showAgentVisibleConfirmDialog: Boolean = false
) {
    val isJoin: Boolean get() = joinState == 2
    val isChecking: Boolean get() = joinState == 1
    /**
     * Applying needs joinState 0 and canJoin both true.
     */
    val canApply: Boolean get() = joinState == 0 && canJoin
}
