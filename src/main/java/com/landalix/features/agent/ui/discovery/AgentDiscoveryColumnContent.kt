/*
 * A composable function object that lays out the top of the discovery screen: the banner area,
 * then the tag filter row, each followed by 16 dp of space, with all data read from the current
 * state. A tap on a tag becomes a SelectTag event sent to the view model.
 */
package com.landalix.features.agent.ui.discovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class AgentDiscoveryColumnContent(
  private val viewModel: AgentDiscoveryViewModel,
  private val state: State<AgentDiscoveryState>,
) : @Composable() () -> Unit {
  @Composable
  override fun invoke() {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.padding(16.dp, 0.dp),
    ) { 
      // The state values are read inside invoke, so any change to the state recomposes this
      // column.
      Banner(state.value.banners, state.value.isLoadingBanners, viewModel, Modifier)
      Spacer(Modifier.height(16.dp))
      TagFilterRow(state.value.availableTags, state.value.selectedTag, { tag -> selectTag(viewModel, tag) }, state.value.isLoadingTags, Modifier)
      Spacer(Modifier.height(16.dp))
    }
  }
  private companion object {
    fun selectTag(viewModel: AgentDiscoveryViewModel, tag: DiscoveryTag) = viewModel.onEvent(AgentDiscoveryEvent.SelectTag(tag))
  }
}
