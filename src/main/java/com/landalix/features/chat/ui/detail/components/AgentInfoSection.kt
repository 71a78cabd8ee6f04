/*
 * Renders the agent header row of a chat detail screen. The row holds the agent name, a subtitle
 * picked by category type, and a round button that cycles through categories. The displayed
 * category is resolved once per change of the selected id or the list, and both the subtitle and
 * the button read that one item. Nothing is stored here: the button reports the next category's id
 * through onCategoryChange, and the row changes only when the caller passes a new
 * selectedCategoryId back in. Haptic feedback fires before each callback.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import coil.compose.AsyncImage

/**
 * Agent info section component showing name, category and unified icon button.
 */
@Composable
fun AgentInfoSection(
    agentName: String,
    extra: String?,
    agentId: String,
    intimacyLevel: String,
    likeCount: Int,
    agentCategory: String,
    customRole: String,
    availableCategories: List<AgentCategoryItem>,
    selectedCategoryId: String?,
    onCategoryChange: (String) -> Unit,
    onNavigateToAgentDetail: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Get current category for display
    val currentCategory =
        remember(selectedCategoryId, availableCategories) {
            // getCurrentCategory compares selectedCategoryId with each item's id converted to a
            // string, so "3" matches id 3. A null selection falls back to the first item, and an
            // empty list gives null. A selected id that matches nothing also gives null, which
            // hides the button and routes the subtitle to the else branch. The keyed remember
            // skips this lookup on recompositions where neither input changed.
            getCurrentCategory(selectedCategoryId, availableCategories)
        }
    // One haptic manager serves both click handlers: Medium feedback for the name and Light
    // feedback for the category button.
    val hapticManager = rememberSiyaHapticManager()

    // The left column takes weight 1f, so it gets the width left after the 12dp spacer and the
    // optional 32dp button. A long name is then ellipsized instead of pushing the button off the
    // row.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left side: Agent info
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Agent name
            Text(
                text = agentName,
                modifier =
                    Modifier.clickable(enabled = agentId.isNotBlank()) {
                        // The click is enabled only for a non-blank agentId, so a blank id gives
                        // neither haptic feedback nor a navigation call.
                        hapticManager.perform(SiyaHapticType.Medium)
                        onNavigateToAgentDetail(agentId)
                    },
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SiyaTheme.typography.titleLarge,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // Agent category or intimacy info
            val categoryType = currentCategory?.type?.lowercase()
            // The type is lowercased, so "Crush" and "CRUSH" both match. A null category gives a
            // null type and falls to else, which shows the raw agentCategory string. In the custom
            // branch the !! cannot fail, because the type that chose that branch came from a
            // non-null currentCategory. That branch shows customRole, or the category name when
            // customRole is empty.
            when (categoryType) {
                "crush" -> {
                    Box(contentAlignment = Alignment.TopStart) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Intimacy level
                                if (intimacyLevel.isNotEmpty()) {
                                    // The intimacy text is left out when empty. The heart icon and
                                    // like count are always drawn in this branch, spaced 4dp
                                    // apart.
                                    Text(
                                        text = intimacyLevel,
                                        color = SiyaTheme.colors.primary,
                                        fontWeight = FontWeight.Medium,
                                        style = SiyaTheme.typography.bodyMedium,
                                    )
                                }

                                // Heart icon
                                Icon(
                                    painter = painterResource(R.drawable.ic_heart),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = SiyaTheme.colors.error,
                                )

                                // Like count
                                Text(
                                    text = likeCount.toString(),
                                    color = SiyaTheme.colors.onSurfaceVariant,
                                    fontWeight = FontWeight.Normal,
                                    style = SiyaTheme.typography.bodyMedium,
                                )
                            }
                        }
                    }
                }

                "custom" -> {
                    // Custom role display
                    Text(
                        text = customRole.ifEmpty { currentCategory!!.name },
                        color = SiyaTheme.colors.onSurfaceVariant,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = SiyaTheme.typography.bodyMedium,
                    )
                }

                else -> {
                    // Regular category display
                    Text(
                        text = currentCategory?.name ?: agentCategory,
                        color = SiyaTheme.colors.onSurfaceVariant,
                        fontWeight = FontWeight.Normal,
                        style = SiyaTheme.typography.bodyMedium,
                    )
                }
            }
        }

        // The spacer is laid out even when no category button follows it.
        Spacer(modifier = Modifier.width(12.dp))

        // Right side: Unified icon button
        if (currentCategory != null) {
            // The button appears only when a category was resolved. Inside the click lambda,
            // currentCategory is smart-cast to non-null.
            Box(
                modifier =
                    Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Switch to the next category, wrapping around
                            hapticManager.perform(SiyaHapticType.Light)
                            // Finds the position of the shown category by id. The result is -1 if
                            // no item has that id.
                            val currentIndex =
                                availableCategories.indexOfFirst {
                                    it.id == currentCategory.id
                                }
                            // The modulo wraps back to the start. With 3 items, index 2 gives (2 +
                            // 1) % 3 = 0, the first item, and index -1 gives 0 as well. The list
                            // contains the current item, so its size is at least 1 here.
                            val nextIndex = (currentIndex + 1) % availableCategories.size
                            // nextIndex is always within 0 until size, so getOrNull finds an item.
                            // The null check only covers the out-of-range case.
                            val nextCategory = availableCategories.getOrNull(nextIndex)
                            if (nextCategory != null) {
                                // The id is sent as a string, the same form that
                                // getCurrentCategory compares against selectedCategoryId.
                                onCategoryChange(nextCategory.id.toString())
                            }
                        },
                contentAlignment = Alignment.Center,
            ) {
                // The Surface fills the 32dp clipped box, drawing the circular background and a
                // 1.5dp border at 85% alpha.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = CircleShape,
                    color = SiyaTheme.colors.background,
                    border = BorderStroke(1.5.dp, SiyaTheme.colors.onBackground.copy(alpha = 0.85f)),
                ) {
                    // Coil loads iconUrl asynchronously, and the category name serves as the
                    // icon's content description.
                    AsyncImage(
                        model = currentCategory.iconUrl,
                        contentDescription = currentCategory.name,
                        modifier = Modifier.size(20.dp).padding(6.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}

/**
 * Get current category based on selectedCategoryId or default
 */
private fun getCurrentCategory(
    selectedCategoryId: String?,
    availableCategories: List<AgentCategoryItem>,
): AgentCategoryItem? =
    if (selectedCategoryId != null) {
        // Use specified category
        availableCategories.find { it.id.toString() == selectedCategoryId }
    } else {
        // Use first available category as default, or null if none available
        availableCategories.firstOrNull()
    }
