/*
 * Draws every tag of the agent as a TagItem, in the order of agent.tags, with a click that does
 * nothing.
 */
package com.landalix.features.agent.ui.detail

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.landalix.features.agent.ui.create.TagItem
import com.landalix.features.shared.domain.models.Agent

internal class AgentInfoCardTagLambda(
    private val agent: Agent
) {
    @Composable
    operator fun invoke(
        flowRowScope: FlowRowScope
    ) {
        // An empty tag list emits no items.
        val iterator = agent.tags.iterator()
        while (iterator.hasNext()) {
            val tag = iterator.next()
            val tagString = tag
            // Tags are shown read-only here, so a click does nothing
            val emptyAction = remember { {} }
            // Each tag string is passed unchanged as the item's name.
            TagItem(
                name = tagString,
                onClick = emptyAction
            )
        }
    }
}
