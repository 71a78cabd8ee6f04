/*
 * Holds an agent's visibility settings, which default to private with the creator hidden.
 */
package com.landalix.features.agent.ui.create

import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Visibility

data class AgentVisibilityInfo(
    val visibility: Visibility = Visibility.PRIVATE,
    val creatorVisibility: CreatorVisibility = CreatorVisibility.HIDE
)
