/*
 * Holds ready-made content lambdas for the agent lazy grid: a centred empty-state message, a small
 * centred loading spinner and a lambda that draws nothing. Each is a top-level value, so the same
 * lambda instance is shared by every grid that uses it.
 */
package com.landalix.features.agent.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.empty.SiyaEmptyState
import com.landalix.core.ui.i18n.stringIntl

/**
 * Fills the full row width with 48 dp of vertical padding, so the empty message sits in a tall
 * centred band; the title and description come from string resources through stringIntl.
 */
internal val agentGridEmptyStateItemLambda:
    @Composable LazyGridItemScope.() -> Unit =
    {
        Box(
        Modifier
        .fillMaxWidth()
        .padding(vertical = 48.dp),
        contentAlignment = Alignment.Center
        ) {
        SiyaEmptyState(
        icon = Icons.Default.Search,
        title = stringIntl(R.string.agent_discovery_empty_title),
        description = stringIntl(R.string.agent_discovery_empty_desc),
        modifier = Modifier.fillMaxWidth()
        )
        }
    }
/**
 * Uses a lighter 16 dp band holding a 24 dp spinner with a 2 dp stroke.
 */
internal val agentGridProgressItemLambda:
    @Composable LazyGridItemScope.() -> Unit =
    {
        Box(
        Modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
        ) {
        CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        strokeWidth = 2.dp
        )
        }
    }
/**
 * Renders nothing.
 */
internal val emptyAgentGridListLambda: @Composable () -> Unit = {}
