/*
 * Draws the agent discovery page from the ViewModel's state flow and sends user actions back as
 * AgentDiscoveryEvent values instead of changing state itself. AgentDiscoveryScreen collects the
 * state, registers a resume observer that asks the model to refresh, and collects one-time effects
 * that it turns into navigation or URL callbacks. The grid's header stacks the title, the Banner
 * carousel and the TagFilterRow. Banner and TagFilterRow each show a shimmer placeholder while
 * their data is loading and still empty. TagChip animates its colors between selected and neutral,
 * and TopBar's logo scrolls the shared grid state back to the first item.
 */
package com.landalix.features.agent.ui.discovery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.res.R
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.components.card.SiyaCard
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
 * Agent discovery screen - UI thuần túy theo Clean Architecture.
 * Chỉ làm nhiệm vụ:
 * 1. Hiển thị UI dựa trên State
 * 2. Gửi Event tới ViewModel
 * 3. Collect Effect từ ViewModel
 * 
 * KHÔNG chứa business logic, KHÔNG mutate state trực tiếp.
 *
 * @param onNavigateToAgentDetail Callback khi click vào agent
 * @param onNavigateToCreateAgent Callback tạo agent (hiện chưa dùng)
 * @param onOpenWebUrl Callback khi click banner có URL
 * @param modifier Modifier cho root component
 * @param model ViewModel instance (MVI)
 */
@Suppress("FunctionName")
@Composable
fun AgentDiscoveryScreen(
    onNavigateToAgentDetail: (Agent) -> Unit,
    onNavigateToCreateAgent: () -> Unit,
    onOpenWebUrl: (String) -> Unit,
    modifier: Modifier = Modifier,
    model: AgentDiscoveryViewModel = hiltViewModel(),
) {
    // Every emission of the model's state flow recomposes the screen, and all list, loading and
    // error fields below are read from this one snapshot.
    val uiState by model.state.collectAsState()
    
    // Scroll state for programmatic scroll to top
    val gridState = rememberLazyGridState()
    // scrollToItem is a suspend call, so the logo click launches it in this scope. The scope is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    
    // Disable back button
    BackHandler(enabled = true) {
        // Do nothing - disable back button
    }
    
    // Lifecycle observer to refresh data when screen appears
    val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a fresh
    // one. Because a newly added observer is brought up to the owner's current state, an already
    // resumed screen also gets ON_RESUME, and a refresh happens on first display as well as on
    // each return.
    DisposableEffect(lifecycleOwner) {
        val observer =
            androidx.lifecycle.LifecycleEventObserver { _, event ->
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    model.refreshDataOnResume()
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    
    // Collect Effects (One-time events)
    LaunchedEffect(Unit) {
        // Collection lasts as long as the screen stays in composition. Effects other than the two
        // handled here are ignored.
        model.effect.collect { effect ->
            when (effect) {
                is AgentDiscoveryEffect.NavigateToAgentDetail -> {
                    // The click handler below sends only the agent id. The full Agent passed to
                    // navigation comes from this effect.
                    onNavigateToAgentDetail(effect.agent)
                }
                is AgentDiscoveryEffect.OpenBannerUrl -> {
                    // Banner clicks send OpenBannerUrl as an event, and the URL reaches
                    // onOpenWebUrl only when the model echoes it back as this effect.
                    onOpenWebUrl(effect.url)
                }
                else -> Unit
            }
        }
    }
    
    // Main content
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Background
        Image(
            painter = painterResource(R.drawable.bg_nav_page),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        
        // Content
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            // The logo tap scrolls the same gridState that AgentGridList uses, so it jumps to the
            // first grid item, where the header sits.
            TopBar(
                modifier = Modifier,
                onScrollToTop = {
                    coroutineScope.launch {
                        gridState.scrollToItem(0)
                    }
                }
            )
            // The header lambda is part of the grid's content, so the title, banners and tags
            // scroll away with the agents. onLoadMore triggers LoadMoreAgents, and isLoadingMore
            // and hasMoreData from state let the grid decide whether to show or request more.
            AgentGridList(
                agents = uiState.agents,
                onAgentClick = { agent -> model.onEvent(AgentDiscoveryEvent.NavigateToAgentDetail(agent.id)) },
                onLoadMore = { model.onEvent(AgentDiscoveryEvent.LoadMoreAgents) },
                modifier = Modifier.fillMaxSize().clipToBounds(),
                listHeader = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The inner column holds only the title, while the outer column spaces the
                        // title, banners and tags 16dp apart.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            Text(
                                text = stringIntl(R.string.agent_discover_title),
                                color = Color.Black,
                                style = SiyaTheme.typography.headlineSmall,
                                modifier = Modifier.padding(horizontal = 8.dp)
                            )
                        }

                        // The model itself is passed in so the carousel can turn a click into an
                        // OpenBannerUrl event.
                        Banner(
                            banners = uiState.banners,
                            isLoadingBanners = uiState.isLoadingBanners,
                            model = model,
                            modifier = Modifier.fillMaxWidth()
                        )
                        
                        // A tag click sends SelectTag, and the new selection comes back through
                        // uiState.selectedTag.
                        TagFilterRow(
                            realTags = uiState.tags,
                            selectedTag = uiState.selectedTag,
                            onTagClick = { tag -> model.onEvent(AgentDiscoveryEvent.SelectTag(tag)) },
                            isLoadingTags = uiState.isLoadingTags,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                },
                gridState = gridState,
                isLoadingMore = uiState.isLoadingMore,
                hasMoreData = uiState.hasMoreData,
                gridColumns = 3,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                isLoading = uiState.isLoading
            )

            // Error dialog
            uiState.error?.let { error ->
                SiyaAlertDialog(
                    onDismissRequest = { model.onEvent(AgentDiscoveryEvent.ClearError) },
                    title = stringIntl(R.string.agent_loading_failed),
                    message = error,
                    confirmButton = {
                        model.onEvent(AgentDiscoveryEvent.LoadAgents)
                    },
                    dismissButton = {
                        model.onEvent(AgentDiscoveryEvent.ClearError)
                    }
                )
            }
        }
    }
}

/**
 * Renders the banner carousel with shimmer loading.
 */
@Composable
internal fun Banner(
    banners: List<Banner>,
    isLoadingBanners: Boolean,
    model: AgentDiscoveryViewModel,
    modifier: Modifier = Modifier
) {
    // Real banners win over the loading flag, so a refresh that keeps old banners never flashes
    // the shimmer.
    if (banners.isNotEmpty()) {
        BannerCarousel(
            banners = banners,
            onBannerClick = { url -> model.onEvent(AgentDiscoveryEvent.OpenBannerUrl(url)) },
            modifier = modifier.fillMaxWidth()
        )
    } else if (isLoadingBanners && banners.isEmpty()) {
        // When there are no banners and no loading is in progress, nothing is drawn and the header
        // simply omits the carousel.
        BannerCarouselShimmer(modifier = modifier.fillMaxWidth())
    }
}

/**
 * Renders the tag filter row with real tags, or a shimmer while loading.
 */
@Composable
internal fun TagFilterRow(
    realTags: List<DiscoveryTag>,
    selectedTag: DiscoveryTag,
    onTagClick: (DiscoveryTag) -> Unit,
    isLoadingTags: Boolean,
    modifier: Modifier = Modifier
) {
    // The same precedence as Banner applies: existing tags stay visible during reloads. Empty tags
    // with no loading render nothing.
    if (realTags.isNotEmpty()) {
        RealTagRow(
            tags = realTags,
            selectedTag = selectedTag,
            onTagClick = onTagClick,
            modifier = modifier
        )
    } else if (isLoadingTags && realTags.isEmpty()) {
        // Show shimmer during initial tag loading
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 40dp spacer pushes the placeholder chips down inside the shimmer block.
            Spacer(modifier = Modifier.height(40.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
            // Five fixed 80×32dp cards stand in for tags. The count does not depend on how many
            // tags will arrive.
            repeat(5) {
                    // The empty content lambda leaves each card blank, so only its shape and style
                    // show.
                    SiyaCard(
                        config = SiyaCardConfig(style = ComponentStyle.Default, shape = RoundedCornerShape(12.dp)),
                        modifier = Modifier.height(32.dp).width(80.dp)
                    ) { }
                }
            }
        }
    }
}

/**
 * Renders the real tag row with horizontal scrolling.
 */
@Composable
private fun RealTagRow(
    tags: List<DiscoveryTag>,
    selectedTag: DiscoveryTag,
    onTagClick: (DiscoveryTag) -> Unit,
    modifier: Modifier = Modifier
) {
    // Calculate colors in composable context
    val selectedBackgroundColor = androidx.compose.ui.res.colorResource(R.color.primary_alpha_15)
    // Colors are resolved once here and passed to every chip, so each TagChip only chooses between
    // them.
    val selectedTextColor = androidx.compose.ui.res.colorResource(R.color.siya_primary)
    
    // LazyRow scrolls horizontally when the chips overflow the width.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keys use tag.id, so ids must be unique within the list, because a lazy list rejects
        // duplicate keys. Selection is decided with ==, so it follows DiscoveryTag's equality
        // rather than the key.
        items(
            items = tags,
            key = { it.id }
        ) { tag ->
            TagChip(
                tag = tag,
                isSelected = tag == selectedTag,
                selectedBackgroundColor = selectedBackgroundColor,
                selectedTextColor = selectedTextColor,
                onClick = onTagClick
            )
        }
    }
}

/**
 * A single modern tag chip. Active state uses a subtle tinted background and primary color
 * text; inactive state is neutral. Shape is a softly rounded rectangle, with smooth color
 * transitions on state change.
 */
@Composable
internal fun TagChip(
    tag: DiscoveryTag,
    isSelected: Boolean,
    selectedBackgroundColor: androidx.compose.ui.graphics.Color,
    selectedTextColor: androidx.compose.ui.graphics.Color,
    onClick: (DiscoveryTag) -> Unit,
) {
    // The neutral colors come from the theme, and the selected colors come from the caller.
    val colors = SiyaTheme.colors
    // One 150ms tween is shared by both animations, so background and text change in step.
    val animationSpec = androidx.compose.animation.core.tween<androidx.compose.ui.graphics.Color>(durationMillis = 150)

    // Animates toward the selected tint or the theme surface whenever isSelected flips.
    val animatedBackground = androidx.compose.animation.animateColorAsState(
        targetValue = if (isSelected) selectedBackgroundColor else colors.surface,
        animationSpec = animationSpec,
        label = "background",
    )

    // The unselected text uses onSurface at 0.87 alpha.
    val animatedTextColor = androidx.compose.animation.animateColorAsState(
        targetValue = if (isSelected) selectedTextColor else colors.onSurface.copy(alpha = 0.87f),
        animationSpec = animationSpec,
        label = "textColor",
    )

    // Clip comes before background and clickable, so both the fill and the click ripple follow the
    // 12dp rounded corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(animatedBackground.value)
            .clickable { onClick(tag) },
        contentAlignment = Alignment.TopStart,
    ) {
        // The padding sits inside the clipped box, so the 20dp by 8dp inset defines the chip's
        // clickable size.
        Text(
            text = tag.name,
            style = SiyaTheme.typography.labelLarge,
            color = animatedTextColor.value,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        )
    }
}

/**
 * Renders the top navigation bar.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    onScrollToTop: () -> Unit = {},
    onSearchClick: () -> Unit = {}
) {
    // SpaceBetween pins the logo to the start and the search button to the end of the 56dp bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is the only scroll-to-top control, and it has no visual button styling.
        Image(
            painter = painterResource(R.drawable.siya_navigation_logo),
            contentDescription = "Lumora Logo",
            modifier = Modifier.clickable { onScrollToTop() }
        )
        
        // The click forwards onSearchClick, which AgentDiscoveryScreen leaves at its default.
        SiyaIconButton(
            painterResource(R.drawable.ic_search),
            contentDescription = "Search",
            onClick = onSearchClick,
        )
    }
}
