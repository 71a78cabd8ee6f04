/*
 * Gives shimmer placeholder content for agent grid items; the Int argument is ignored, so every
 * placeholder looks the same.
 */
package com.landalix.features.agent.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal val agentGridShimmerItemLambda:
    @Composable LazyGridItemScope.(Int) -> Unit =
    { AgentGridCardShimmer() }
/**
 * Has the same body as the lambda above.
 */
internal val agentGridShimmerItemLambdaAlt:
    @Composable LazyGridItemScope.(Int) -> Unit =
    { AgentGridCardShimmer() }
