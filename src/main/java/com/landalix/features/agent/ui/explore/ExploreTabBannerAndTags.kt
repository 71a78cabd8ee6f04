/*
 * Lays out a padded column that stacks a banner section over a tag filter row. Both read the
 * shared ExploreTabState through a Compose State. Tag taps go back to the view model as SelectTag
 * events.
 */
package com.landalix.features.agent.ui.explore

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

/**
 * Renders discovery banners and tag filters above the agents grid.
 */
internal class ExploreTabBannerAndTags(
    private val viewModel: ExploreTabViewModel,
    private val state: State<ExploreTabState>,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Reading state.value here makes this recompose whenever the banners or their loading
            // flag change. The view model is handed on unchanged.
            Banner(
                banners = state.value.banners,
                isLoading = state.value.isLoadingBanners,
                viewModel = viewModel,
                modifier = Modifier,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The row shows shimmer while isLoadingTags is set. A tapped tag is sent as a
            // SelectTag event rather than kept as local state.
            TagFilterRow(
                tags = state.value.availableTags,
                selectedTag = state.value.selectedTag,
                onTagSelected = { tag ->
                    viewModel.onEvent(ExploreTabEvent.SelectTag(tag))
                },
                showShimmerWhenEmpty = state.value.isLoadingTags,
                modifier = Modifier,
            )

            // A trailing gap keeps the tags apart from whatever is placed below this column.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
