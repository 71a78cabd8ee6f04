/*
 * Builds the Explore tab: the screen collects the ViewModel's state flow, sends user actions back
 * as ExploreTabEvent values, and turns one-shot ExploreTabEffect values into the navigation
 * callbacks it was given. The state feeds an AgentGridList whose scrolling header holds the banner
 * carousel and the tag filter row, and a fixed TopBar sits above it. The grid state and a
 * coroutine scope are held at screen level so the logo in the top bar can scroll the grid. The
 * banner and tag sections show their content whenever their lists are non-empty, show a shimmer
 * only when the list is empty and loading, and render nothing otherwise.
 */
package com.landalix.features.agent.ui.explore

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.landalix.core.res.R
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.domain.entity.Banner
import com.landalix.features.agent.ui.components.AgentGridList
import com.landalix.features.agent.ui.components.BannerCarousel
import com.landalix.features.agent.ui.components.BannerCarouselShimmer
import com.landalix.features.shared.domain.models.Agent
import kotlinx.coroutines.launch

/**
 * Main container for the Explore tab.
 * Responsible for loading data (Flow.collectAsState) and handling Effects.
 */
@Composable
fun ExploreTabScreen(
    onNavigateToAgentDetail: (String) -> Unit,
    onNavigateToCreateAgent: () -> Unit,
    onNavigateToSearch: () -> Unit,
    onOpenWebUrl: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ExploreTabViewModel = hiltViewModel(),
) {
    // Action Handlers
    val onAgentClick = remember {
        { agent: Agent ->
            viewModel.onEvent(ExploreTabEvent.NavigateToAgentDetail(agent.id))
        }
    }

    // Like onAgentClick, this is remembered without keys, so the grid gets the same lambda
    // instance on every recomposition, and it keeps the viewModel from the first composition.
    val onLoadMore = remember {
        {
            viewModel.onEvent(ExploreTabEvent.LoadMoreAgents)
        }
    }

    // Collect all state from ViewModel
    val state by viewModel.state.collectAsState()
    // The grid state is hoisted here rather than created inside AgentGridList so the sibling
    // TopBar can drive it through onScrollTop.
    val gridState = rememberLazyGridState()
    // scrollToItem is a suspend function, so taps need a scope; this one is cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Back presses on this tab are swallowed by a no-op handler
    BackHandler(enabled = true) { }

    // Lifecycle-aware refresh on resume
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if the lifecycle owner changes, onDispose removes the old observer
    // before a new one is registered on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // A lifecycle registry replays events up to its current state to a newly added
                // observer, so if the owner is already resumed this also runs once when the effect
                // starts, not only on later resumes.
                viewModel.refreshDataOnResume()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when leaving composition stops refreshes for a screen that is no
        // longer shown, and the lifecycle no longer holds a reference to the viewModel through the
        // lambda.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Handle Navigation Effects
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once and runs for the whole time the screen is
        // composed. Effect types not matched below are ignored here.
        viewModel.effect.collect { effect ->
            when (effect) {
                is ExploreTabEffect.NavigateToAgentDetail -> {
                    onNavigateToAgentDetail(effect.agentId)
                }

                is ExploreTabEffect.OpenBannerUrl -> {
                    onOpenWebUrl(effect.url)
                }

                else -> {
                }
            }
        }
    }

    // Scroll the grid back to the top
    val onScrollTop: () -> Unit = {
        coroutineScope.launch {
            // Jumps to index 0 of the grid without animation.
            gridState.scrollToItem(0)
        }
    }

    // Main Layout
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Background
        Image(
            painter = painterResource(R.drawable.bg_nav_page),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        // Column measures children in order, so the TopBar keeps its 56dp and fillMaxSize on the
        // grid takes only the height left below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            // 1. Top Bar (Fixed at the top)
            TopBar(
                modifier = Modifier,
                onLogoClick = onScrollTop,
                onSearchClick = onNavigateToSearch,
            )

            // 2. Agent Grid List (Handles scrolling of header + grid)
            AgentGridList(
                agents = state.agents,
                onAgentClick = onAgentClick,
                onLoadMore = onLoadMore,
                modifier = Modifier.fillMaxSize().clipToBounds(),
                showLoadingIndicator = state.isLoading,
                isLoadingMore = state.isLoadingMore,
                hasMoreItems = state.hasMoreData,
                gridState = gridState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                header = {
                    // Header content that scrolls with the grid: Banner and Tags
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // 1. Banner Carousel
                        Banner(
                            banners = state.banners,
                            isLoading = state.isLoadingBanners,
                            viewModel = viewModel,
                            modifier = Modifier,
                        )

                        // Spacing between Banner and TagFilter
                        Spacer(modifier = Modifier.height(20.dp))

                        // 2. Tag Filter or Shimmer placeholder
                        TagFilterRow(
                            tags = state.availableTags,
                            selectedTag = state.selectedTag,
                            modifier = Modifier,
                            onTagSelected = { tag ->
                                viewModel.onEvent(ExploreTabEvent.SelectTag(tag))
                            },
                            showShimmerWhenEmpty = state.isLoadingTags,
                        )
                    }
                },
            )

            // Error Dialog handling
            state.error?.let { errorMessage ->
                SiyaAlertDialog(
                    onDismissRequest = {
                        viewModel.onEvent(ExploreTabEvent.ClearError)
                    },
                    title = stringIntl(R.string.agent_loading_failed),
                    text = errorMessage,
                    confirmButton = { ExploreTabRetryButton(viewModel).Content() },
                    dismissButton = { ExploreTabCloseButton(viewModel).Content() },
                )
            }
        }
    }
}

/**
 * Renders a horizontal row of filter chips for the given [tags].
 * Only called when [tags] is non-empty.
 */
@Composable
private fun RealTagRow(
    tags: List<DiscoveryTag>,
    selectedTag: DiscoveryTag?,
    onTagSelected: (DiscoveryTag) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both colours are resolved once per row and passed to every chip, rather than being looked up
    // inside each TagChip.
    val containerColor = colorResource(R.color.primary_alpha_15)
    val selectedContentColor = colorResource(R.color.siya_primary)
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys use tag.id, so a chip keeps its composed state, including running colour
        // animations, when tags are inserted or reordered. LazyRow requires the keys to be unique.
        // Selection below compares whole DiscoveryTag objects with ==, not just their ids.
        items(
            items = tags,
            key = { tag -> tag.id },
        ) { tag ->
            TagChip(
                tag = tag,
                isSelected = tag == selectedTag,
                onTagSelected = onTagSelected,
                selectedContainerColor = containerColor,
                selectedContentColor = selectedContentColor,
            )
        }
    }
}

/**
 * Top bar component with the app logo and search icon.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    onLogoClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
) {
    // SpaceBetween pins the logo to the start edge and the search button to the end edge of a
    // fixed 56dp bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the logo calls onLogoClick, which the screen wires to scrolling the grid back to
        // the top.
        Image(
            painter = painterResource(R.drawable.siya_navigation_logo),
            contentDescription = "Lumo Logo",
            modifier = Modifier.clickable { onLogoClick() },
        )
        SiyaIconButton(
            icon = painterResource(R.drawable.ic_search),
            contentDescription = "Search",
            onClick = onSearchClick,
        )
    }
}

/**
 * Renders the tag filter row. Shows a shimmer placeholder when tags are empty
 * and [showShimmerWhenEmpty] is set.
 */
@Composable
internal fun TagFilterRow(
    tags: List<DiscoveryTag>,
    selectedTag: DiscoveryTag?,
    onTagSelected: (DiscoveryTag) -> Unit,
    showShimmerWhenEmpty: Boolean,
    modifier: Modifier = Modifier,
) {
    // There are three outcomes: any tags give the chip row whatever the loading flag says; no tags
    // while loading give the shimmer; no tags and not loading render nothing, so the header ends
    // at the banner and its 20dp spacer.
    if (tags.isNotEmpty()) {
        RealTagRow(
            tags = tags,
            selectedTag = selectedTag,
            onTagSelected = onTagSelected,
            modifier = modifier,
        )
    } else if (showShimmerWhenEmpty && tags.isEmpty()) {
        // Shimmer loading
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Adds 40dp of space above the placeholder chips.
            Spacer(modifier = Modifier.height(40.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Five fixed 80×32dp cards with 16dp gaps need 5×80 + 4×16 = 464dp. The Row does
                // not scroll, so on screens narrower than that the last cards do not fit.
                repeat(5) {
                    SiyaCard(
                        modifier = Modifier.height(32.dp).width(80.dp),
                        config = SiyaCardConfig(
                            style = ComponentStyle.Default,
                            shape = RoundedCornerShape(12.dp),
                        ),
                        content = {},
                    )
                }
            }
        }
    }
}

/**
 * A single selectable tag chip with animated colors.
 */
@Composable
internal fun TagChip(
    tag: DiscoveryTag,
    isSelected: Boolean,
    selectedContainerColor: Color,
    selectedContentColor: Color,
    onTagSelected: (DiscoveryTag) -> Unit,
) {
    // Unselected colours come from the theme, while the selected colours are passed in by
    // RealTagRow.
    val colors = SiyaTheme.colors
    val unselectedContainer = colors.surface
    // The unselected text uses onSurface at 87% opacity.
    val unselectedContent = colors.onSurface.copy(alpha = 0.87f)
    // One tween spec is shared by both animations, so background and text change together over 150
    // ms when selection flips.
    val animationSpec = androidx.compose.animation.core.tween<Color>(durationMillis = 150)

    // On first composition the colour starts at its target. Only later changes of isSelected
    // animate from the current value.
    val backgroundColor by androidx.compose.animation.animateColorAsState(
        targetValue = if (isSelected) selectedContainerColor else unselectedContainer,
        animationSpec = animationSpec,
        label = "background",
    )

    val textColor by androidx.compose.animation.animateColorAsState(
        targetValue = if (isSelected) selectedContentColor else unselectedContent,
        animationSpec = animationSpec,
        label = "textColor",
    )

    // clip comes before background and clickable, so both the fill and the press ripple are
    // confined to the 12dp rounded shape; with clip after them, the corners would stay square.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .clickable { onTagSelected(tag) },
        contentAlignment = Alignment.TopStart,
    ) {
        // The chip has no size of its own: its size is the label plus 20dp horizontal and 8dp
        // vertical padding.
        Text(
            text = tag.name,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = textColor,
            style = SiyaTheme.typography.labelLarge,
        )
    }
}

/**
 * Renders the banner carousel or a shimmer placeholder while loading.
 */
@Composable
internal fun Banner(
    banners: List<Banner>,
    isLoading: Boolean,
    viewModel: ExploreTabViewModel,
    modifier: Modifier = Modifier,
) {
    // Banners are shown whenever the list is non-empty, even during a reload. The shimmer appears
    // only for an empty list while isLoading is true, and otherwise nothing is drawn.
    if (banners.isNotEmpty()) {
        // A banner tap becomes an OpenBannerUrl event on the ViewModel; the screen's effect
        // collector calls onOpenWebUrl when an OpenBannerUrl effect arrives.
        BannerCarousel(
            banners = banners,
            onBannerClick = { url ->
                viewModel.onEvent(ExploreTabEvent.OpenBannerUrl(url))
            },
            modifier = modifier.fillMaxWidth(),
        )
    } else if (isLoading && banners.isEmpty()) {
        BannerCarouselShimmer(
            modifier = modifier.fillMaxWidth(),
        )
    }
}
