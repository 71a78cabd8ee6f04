/*
 * Builds placeholder layouts for settings screens from SiyaSkeleton shapes sized like rows with a
 * title, a subtitle and trailing controls. SiyaSettingsSkeleton lays out a lazy list of card
 * sections. Each SettingsSectionSkeleton stacks SettingItemSkeleton rows inside an elevated
 * SiyaCard. The theme variant draws a fixed card of three rows above a row of five circles, and
 * the chat variant only passes preset arguments to SiyaSettingsSkeleton. Nothing keeps state, so
 * the output depends only on the parameters.
 */
package com.landalix.core.ui.components.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.foundation.ComponentStyle

/**
 * Skeleton loader for settings screens.
 *
 * @param modifier Modifier
 * @param showHeader Show header skeleton
 * @param sections Number of settings sections
 */
@Composable
fun SiyaSettingsSkeleton(
    modifier: Modifier = Modifier,
    showHeader: Boolean = false,
    sections: Int = 3,
) {
    // The 12dp spacedBy gap also separates the header Spacer from the first section, so with
    // showHeader the first card starts 16dp padding + 16dp spacer + 12dp gap = 44dp from the top.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (showHeader) {
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // Keys are the indices 0 until sections, so they are unique. Every section uses four rows,
        // so the default of 3 sections draws 12 rows; a sections value of 0 leaves only the
        // optional header.
        items(sections, key = { it }) {
            SettingsSectionSkeleton(
                itemCount = 4,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Single settings section skeleton.
 */
@Composable
fun SettingsSectionSkeleton(
    itemCount: Int,
    modifier: Modifier = Modifier,
) {
    SiyaCard(
        modifier = modifier.fillMaxWidth(),
        config = SiyaCardConfig(style = ComponentStyle.Elevated),
        content = {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // A Spacer is added only before rows after the first, so n rows get n - 1 gaps:
                // itemCount 4 gives three 16dp gaps, and itemCount 0 gives an empty padded card.
                repeat(itemCount) { index ->
                    if (index > 0) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    // Called with its defaults, so every row here falls to the else branch and
                    // shows the three-piece trailing group.
                    SettingItemSkeleton()
                }
            }
        }
    )
}

/**
 * Single setting item skeleton.
 */
@Composable
fun SettingItemSkeleton(
    modifier: Modifier = Modifier,
    hasToggle: Boolean = false,
    hasQuickActions: Boolean = false,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column only the width left after the trailing content is
        // measured, so the 0.6f and 0.8f fractions below apply to that remaining width, not to the
        // full row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // Title
            SiyaSkeleton(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(16.dp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Subtitle
            SiyaSkeleton(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(12.dp)
            )
        }

        // Trailing (Switch or Action)
        when {
            // Branches are checked in order, so hasToggle wins when both flags are true and the
            // quick-action square is not drawn.
            hasToggle -> {
                SiyaSkeleton(
                    modifier = Modifier
                        .width(48.dp)
                        .height(24.dp),
                    shape = RoundedCornerShape(12.dp)
                )
            }
            hasQuickActions -> {
                SiyaSkeleton(
                    modifier = Modifier.size(24.dp),
                    shape = RoundedCornerShape(4.dp)
                )
            }
            else -> {
                // The default trailing group is 32 + 8 + 40 + 8 + 32 = 120dp wide and 32dp tall,
                // which leaves less width for the text column than the toggle (48dp) or the action
                // square (24dp).
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SiyaSkeleton(
                        modifier = Modifier.size(32.dp),
                        shape = RoundedCornerShape(6.dp)
                    )
                    SiyaSkeleton(
                        modifier = Modifier
                            .width(40.dp)
                            .height(20.dp)
                    )
                    SiyaSkeleton(
                        modifier = Modifier.size(32.dp),
                        shape = RoundedCornerShape(6.dp)
                    )
                }
            }
        }
    }
}

/**
 * Theme settings skeleton.
 */
@Composable
fun SiyaThemeSettingsSkeleton(modifier: Modifier = Modifier) {
    // This is a plain Column rather than a lazy list, so its content does not scroll, and the
    // padding placed after fillMaxSize insets all children by 16dp.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
    ) {
        // Theme mode section
        SiyaCard(
            modifier = Modifier.fillMaxWidth(),
            config = SiyaCardConfig(style = ComponentStyle.Elevated),
            content = {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    repeat(3) { index ->
                        if (index > 0) {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                        SettingItemSkeleton()
                    }
                }
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Theme selection section
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Five 48dp circles with four 12dp gaps need 288dp of width.
            repeat(5) {
                SiyaSkeleton(
                    modifier = Modifier.size(48.dp),
                    shape = CircleShape
                )
            }
        }
    }
}

/**
 * Chat settings skeleton.
 */
@Composable
fun SiyaChatSettingsSkeleton(modifier: Modifier = Modifier) {
    // Sections still use four rows each, so this draws 20 rows below a 16dp header spacer.
    SiyaSettingsSkeleton(
        modifier = modifier,
        showHeader = true,
        sections = 5
    )
}
