/*
 * Item content for a lazy list of tags: for each index it draws a TagChip that is marked selected
 * when its id matches the selected tag's id, so no chip is selected while selectedTag is null.
 */
package com.landalix.features.agent.ui.discovery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class TagItemContent(
  private val items: List<DiscoveryTag>,
  private val selectedTag: DiscoveryTag?,
  private val selectedColor: Color,
  private val primaryColor: Color,
  private val onTagSelected: (DiscoveryTag) -> Unit,
) : @Composable() LazyItemScope.(Int) -> Unit {
  @Composable
  override fun invoke(p1: LazyItemScope, index: Int) {
    val tag = items[index]
    TagChip(
      tag = tag,
      isSelected = tag.id == selectedTag?.id,
      selectedColor = selectedColor,
      primaryColor = primaryColor,
      onClick = onTagSelected,
    )
  }
}
