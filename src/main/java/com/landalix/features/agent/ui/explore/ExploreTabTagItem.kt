/*
 * Renders one tag chip for a lazy list index. It looks the tag up in items and marks it selected
 * by comparing its id with selectedTag's id.
 */
package com.landalix.features.agent.ui.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ExploreTabTagItem(
    private val items: List<DiscoveryTag>,
    private val selectedTag: DiscoveryTag?,
    private val selectedColor: Color,
    private val primaryColor: Color,
    private val onTagSelected: (DiscoveryTag) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val tag = items[index]
        // A null selectedTag makes the comparison false, so no chip is selected. Several tags
        // sharing the selected id would all show as selected.
        TagChip(
            tag = tag,
            isSelected = tag.id == selectedTag?.id,
            selectedColor = selectedColor,
            primaryColor = primaryColor,
            onTagSelected = onTagSelected,
        )
    }
}
