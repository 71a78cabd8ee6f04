package com.landalix.features.agent.ui.form

import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Visibility

/**
 * Data class to hold agent visibility information
 */
data class AgentVisibilityInfo(
    val visibility: Visibility = Visibility.PRIVATE,
    val creatorVisibility: CreatorVisibility = CreatorVisibility.HIDE
)
