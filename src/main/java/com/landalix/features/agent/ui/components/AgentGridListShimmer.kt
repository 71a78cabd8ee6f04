/*
 * Draws translucent grey placeholder cards that stand in for agent grid items.
 * AgentGridCardShimmer lays out one card as an image block, a title bar and three tag chips, all
 * in one colour. AgentGridListShimmer shows these cards in its own two-column lazy grid, while
 * agentGridShimmerItems adds the same cards to a grid the caller already has.
 */
package com.landalix.features.agent.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.theme.SiyaTheme

@Composable
internal fun AgentGridCardShimmer(modifier: Modifier = Modifier) {
    // Computed once per card, so the image, title and chips all share one colour: onSurface at 10%
    // opacity.
    val shimmerColor = SiyaTheme.colors.onSurface.copy(alpha = 0.10f)
    // aspectRatio is width divided by height, so a card 100dp wide is about 115dp tall, which
    // leaves room below the image for the title and tag rows.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.87234044f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Image placeholder
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.1970803f)
                .clip(RoundedCornerShape(10.dp))
                .background(shimmerColor)
        )
        Spacer(modifier = Modifier.height(6.dp + 2.dp))
        // Title placeholder
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(19.dp)
                .padding(horizontal = 8.dp)
                .clip(RoundedCornerShape(56.dp))
                .background(shimmerColor)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Tags row placeholder (3 chips)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // Three 36dp chips with 4dp gaps take 116dp of width. The chips start at the left, and
            // the rest of the row stays empty.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .width(36.dp)
                        .height(20.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(shimmerColor)
                )
            }
        }
    }
}

/**
 * With two fixed columns, the default count of 6 fills three rows, and a count of 0 draws an empty
 * grid.
 */
@Composable
fun AgentGridListShimmer(
    modifier: Modifier = Modifier,
    count: Int = 6
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(count, key = { it }) {
            AgentGridCardShimmer()
        }
    }
}

/**
 * Adds shimmer placeholder cards to an existing lazy grid.
 */
fun LazyGridScope.agentGridShimmerItems(itemCount: Int = 6) {
    // The keys are the indices 0 until itemCount. Lazy grid keys must be unique, so other items in
    // the same grid must not use these Int keys.
    items(itemCount, key = { it }) {
        AgentGridCardShimmer()
    }
}
