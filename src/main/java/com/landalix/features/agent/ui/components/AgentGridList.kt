/*
 * Renders agents as a two-column lazy grid of cards under a full-width header, and asks the caller
 * for more data as the user scrolls near the end. AgentGridList builds the grid. It places one
 * AgentGridCard per agent; with no agents it shows either shimmer items or an empty state, and it
 * adds a progress item while more agents load. Each card stacks a cropped avatar or a plain
 * surface box, a popularity badge, an optional diamond icon, the name, and up to two tag chips.
 * Paging runs from a snapshotFlow over the grid's layout info that calls onLoadMore, so the caller
 * must update isLoadingMore and hasMoreItems to stop repeated requests.
 */
package com.landalix.features.agent.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.landalix.core.common.api.extensions.formatCompact
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.shared.domain.models.Agent

@Composable
fun AgentGridCard(agent: Agent, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The list is keyed on agent.id alone, so it is rebuilt only when the card shows a different
    // agent. The category name and mbti come first, then at most two of agent.tags, which gives
    // zero to four entries.
    val cachedTags = remember(agent.id) {
        buildList {
            agent.agentCategoryItem?.let { add(it.name) }
            agent.mbti?.let { add(it) }
            addAll(agent.tags.take(2))
        }
    }
    // The 164:188 ratio sets the card height from its width; for example, a 164dp column gives a
    // 188dp card. The grid passes the same ratio in again through its modifier.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(164f / 188f)
            .clickable {
                onClick()
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Image
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(164f / 137f)
                .clip(RoundedCornerShape(10.dp)),
        ) {
            // A null or blank avatarUrl draws a surface-colored box with the same 164:137 ratio,
            // so the name and tags below stay at the same position.
            if (!agent.avatarUrl.isNullOrBlank()) {
                SiyaAgentImage(
                    imageUrl = agent.avatarUrl,
                    contentDescription = agent.name,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(164f / 137f),
                    size = 200.dp,
                    circle = false,
                    cornerRadius = 0.dp,
                    scale = ContentScale.Crop,
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(164f / 137f)
                        .background(SiyaTheme.colors.surface)
                )
            }
            // The badge and the diamond icon are declared after the image inside the Box, so they
            // draw over its bottom-left and bottom-right corners.
            PopularityStartBottom(popularity = agent.popularity, modifier = Modifier.align(Alignment.BottomStart))
            if (agent.isDiamondStar) {
                Box(
                    modifier = Modifier
                        .align( Alignment.BottomEnd )
                        .padding(end = 8.dp, bottom = 8.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_diamond_star_small),
                        contentDescription = stringIntl(R.string.agent_star_diamond),
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
        }
        // Content Body
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = agent.name,
            style = SiyaTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            color = SiyaTheme.colors.onSurface,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Since the loop returns after the second entry, a card with both a category and an
            // mbti shows those two and none of agent.tags. For example, [category, INTJ, a, b]
            // shows only the category and INTJ.
            cachedTags.forEachIndexed { index, tag ->
                if (index > 0) Spacer(modifier = Modifier.width(4.dp))
                // The weight with fill = false lets a chip shrink to share the row but never
                // stretch. widthIn caps each chip at 80dp, and AgentTag ellipsizes the label
                // inside it.
                AgentTag(tag, Modifier.weight(1f, fill = false).widthIn(max = 80.dp))
                // At most two tags are shown
                if (index >= 1) return@Row
            }
        }
    }
}

@Composable
private fun AgentTag(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(20.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(color = SiyaTheme.colors.surface),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = SiyaTheme.typography.labelSmall.copy(
                color = SiyaTheme.colors.onSurface.copy(alpha = 0.7f),
                lineHeight = TextUnit.Unspecified,
            ),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun PopularityStartBottom(popularity: Long, modifier: Modifier) {
    Row(
        modifier = modifier.padding(start = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_hot_small),
            contentDescription = null,
            modifier = Modifier
                .size(12.dp),
        )
        Spacer(modifier = modifier.width(4.dp))
        // The count is converted to Int and shown in the compact form that formatCompact produces.
        Text(
            text = popularity.toInt().formatCompact(),
            style = SiyaTheme.typography.bodySmall,
        )
    }
}

@Composable
fun AgentGridList(
    agents: List<Agent>,
    onAgentClick: (Agent) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = {},
    gridState: LazyGridState = rememberLazyGridState(),
    isLoadingMore: Boolean = false,
    hasMoreItems: Boolean = true,
    loadMoreThreshold: Int = 3,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    showLoadingIndicator: Boolean = false,
) {
    // Load more trigger
    val currentIsLoadingMore = rememberUpdatedState(isLoadingMore)
    // The effect restarts, cancelling the old collector, whenever the grid state, the list or
    // hasMoreItems changes. isLoadingMore is read through currentIsLoadingMore instead, so
    // toggling it does not restart collection.
    LaunchedEffect(gridState, agents, hasMoreItems) {
        if (agents.isEmpty() || !hasMoreItems) return@LaunchedEffect
        // Emits only when the (last visible index, total) pair changes, so onLoadMore can run
        // once for each new pair past the edge, not once per frame.
        snapshotFlow {
            val layoutInfo = gridState.layoutInfo
            val total = layoutInfo.totalItemsCount
            // With no visible items, the last index falls back to 0. The total counts every grid
            // item, including the header and any loading item, not just agents.
            val last = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            last to total
        }
            .collect { (start, total) ->
                val edge = start >= total - loadMoreThreshold - 1
                // edge holds once the last visible index reaches total - loadMoreThreshold - 1.
                // For example, a header plus 20 agents gives a total of 21; with a threshold of 3,
                // loading starts once index 17 is visible.
                if (edge && !currentIsLoadingMore.value && hasMoreItems && agents.isNotEmpty()) {
                    onLoadMore()
                }
            }
    }
    // The grid uses two fixed columns, and the header, empty and loading items span both through
    // GridItemSpan(2).
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        state = gridState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Header span both
        item(
            key = null,
            contentType = "header",
            span = { GridItemSpan(2) },
        ) {
            header()
        }
        // When there are no agents, showLoadingIndicator chooses shimmer placeholders over the
        // empty-state item.
        if (agents.isEmpty()) {
            if (showLoadingIndicator) {
                agentGridShimmerItems()
            } else {
                item(
                    key = null,
                    contentType = "empty",
                    span = { GridItemSpan(2) },
                    content = agentGridEmptyStateItemLambda,
                )
            }
        } else {
            // Keys are agent ids, so ids must be unique within the list, because a lazy grid
            // rejects duplicate keys. Stable keys also keep item state and scroll position when
            // new pages are appended.
            items(
                key = { index -> agents[index].id },
                count = agents.size,
                contentType = { "agent" },
            ) { index ->
                val agent = agents[index]
                AgentGridCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(164f / 188f),
                    agent = agent, onClick = {
                        onAgentClick(agent)
                    },
                )
            }
        }
        // The progress item is appended only below existing cards, so an empty list never shows
        // it.
        if (isLoadingMore && agents.isNotEmpty()) {
            item(
                key = "loading_indicator",
                span = { GridItemSpan(2) },
                content = agentGridProgressItemLambda,
            )
        }
    }
}
