/*
 * Shows a horizontally paged strip of banners that loops without end by adding a copy of the last
 * banner before the list and a copy of the first after it, then starting on the first real page.
 * Three coroutine effects share the pager state and an auto-scroll flag. The first moves to the
 * next page on a timer. The second clears the flag while the user drags and restores it from
 * PerformanceConfig after two idle seconds. The third moves from either copy page to the matching
 * real page once scrolling stops. Each page is a clickable card, and a dot row maps the pager
 * position back to the real banner index.
 */
package com.landalix.features.agent.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.landalix.core.common.api.utils.PerformanceConfig
import com.landalix.core.ui.components.image.SiyaImage
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.domain.entity.Banner
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Banner carousel with auto-scroll, looping through duplicated edge pages, and swipe.
 * Uses `PerformanceConfig` for the auto-scroll switch and interval.
 */
@Composable
fun BannerCarousel(
    banners: List<Banner>,
    onBannerClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Dp = 12.dp,
    autoScrollDelay: Long = 3000, // not used; the interval comes from PerformanceConfig
) {
    // Returning early emits nothing, so an empty list takes no space in the layout.
    if (banners.isEmpty()) return

    // Loop pages: a copy of the last banner in front and of the first banner at the end.
    val actualBanners = banners.toMutableList()
    // With one banner no copies are added and the pager has a single page. For example, [A,B,C]
    // becomes [C,A,B,C,A], with the real banners on pages 1 to 3.
    if (banners.size > 1) {
        val first = banners.first()
        actualBanners.add(0, banners.last())
        actualBanners.add(first)
    }

    // When copies are present, page 1 is the first real banner of the padded list.
    val pagerState = rememberPagerState(
        initialPage = 1,
        initialPageOffsetFraction = 0f,
        pageCount = { actualBanners.size }
    )

    // Auto-scroll, controlled by PerformanceConfig.
    var isAutoScrolling by remember { mutableStateOf(PerformanceConfig.enableBannerAutoScroll) }
    val coroutineScope = rememberCoroutineScope()
    // This is read at each composition, but the effect below is not keyed on it, so a running loop
    // keeps the interval it was launched with.
    val scrollInterval = PerformanceConfig.bannerAutoScrollInterval

    // Restarts when the auto-scroll flag or the page count changes.
    LaunchedEffect(isAutoScrolling, actualBanners.size) {
        if (!isAutoScrolling || actualBanners.size <= 1) return@LaunchedEffect

        // isAutoScrolling is also an effect key, so setting it false cancels this coroutine, even
        // in the middle of a delay or an animation.
        while (isActive && isAutoScrolling) {
            delay(scrollInterval)
            
            val nextPage = pagerState.currentPage + 1
            // With [C,A,B,C,A], size 5 gives a threshold of 4. From page 3 (C), nextPage 4
            // animates onto the trailing copy of A, then the instant jump lands on page 1, the
            // real A.
            if (nextPage >= actualBanners.size - 1) {
                // Scroll onto the trailing copy, then jump back to the first real page.
                pagerState.animateScrollToPage(
                    actualBanners.size - 1, 
                    animationSpec = tween(durationMillis = 600, easing = LinearEasing)
                )
                // animateScrollToPage suspends until the animation ends, so this adds a further
                // pause before the unanimated jump.
                delay(650)
                pagerState.scrollToPage(1)
            } else {
                pagerState.animateScrollToPage(
                    nextPage, 
                    animationSpec = tween(durationMillis = 600, easing = LinearEasing)
                )
            }
        }
    }

    // Listen to user interaction to pause autoscroll.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // This is keyed only on the pager state, so one collector serves every drag for as long as the
    // carousel stays composed.
    LaunchedEffect(pagerState) {
        // The 2000 ms delay runs inside collect, so the next drag state is handled only after
        // that wait ends.
        snapshotFlow { isDragged }
            .collect { isScrolling ->
                if (isScrolling) {
                    // User interaction pauses carousel.
                    isAutoScrolling = false
                } else {
                    // Resume after two seconds of idle.
                    delay(2000)
                    // Re-reading the config keeps the carousel still when auto-scroll is disabled
                    // there. Otherwise the flag becomes true again and relaunches the timer
                    // effect, which starts with a full interval delay.
                    isAutoScrolling = PerformanceConfig.enableBannerAutoScroll
                }
            }
    }

    // Once scrolling settles on a copy page, jump to the real page showing the same banner.
    LaunchedEffect(pagerState, actualBanners.size) {
        // This also catches user swipes that end on a copy page, not only timed scrolls.
        snapshotFlow { pagerState.isScrollInProgress }
            .collect { isScrolling ->
                if (!isScrolling && actualBanners.size > 1) {
                    when (pagerState.currentPage) {
                        // With [C,A,B,C,A], settling on page 0 (the copy of C) jumps to page 3,
                        // the real C, and settling on page 4 jumps to page 1.
                        0 -> pagerState.scrollToPage(actualBanners.size - 2)
                        actualBanners.size - 1 -> pagerState.scrollToPage(1)
                    }
                }
            }
    }

    // The 49:22 ratio matches the shimmer placeholder, so swapping one for the other does not
    // shift the layout.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(49f / 22f)
    ) {
        // beyondViewportPageCount keeps up to three pages on each side of the visible one
        // composed.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 3,
            // Id plus index keeps keys unique, as the edge banners appear twice.
            key = { index -> "${actualBanners[index].id}_$index" },
        ) { page ->
            val banner = actualBanners[page]
            BannerItem(
                banner = banner,
                onClick = {
                    val jumpLink = banner.jumpLink
                    if (!jumpLink.isNullOrEmpty()) {
                        // A null or empty link makes the tap do nothing.
                        onBannerClick(jumpLink)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Page indicator at the bottom centre of the banner.
        if (banners.size > 1) {
            // Subtracting 1 maps padded pages 1..n to banner indices 0..n-1. The copy pages give
            // -1 or n, which DotIndicator wraps around.
            DotIndicator(
                count = banners.size,
                selectedIndex = pagerState.currentPage - 1, // adjust for generated loop
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
            )
        }
    }
}

/**
 * Skeleton for initial loading.
 */
@Composable
fun BannerCarouselShimmer(
    modifier: Modifier = Modifier,
) {
    // The box has the same width, ratio and 12 dp corners as a banner card, filled with the
    // surface colour.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(49f / 22f)
            .clip(RoundedCornerShape(12.dp))
            .background(SiyaTheme.colors.surface),
    )
}

@Composable
private fun BannerItem(
    banner: Banner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click sits on the card's modifier, so the whole card area responds. The image is clipped
    // to the card's 12 dp shape.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            SiyaImage(
                model = banner.coverImg,
                contentDescription = banner.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                shape = RoundedCornerShape(12.dp),
            )
        }
    }
}

@Composable
private fun DotIndicator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
) {
    // With count 3, index -1 (the leading copy of the last banner) selects dot 2, and index 3 (the
    // trailing copy of the first) selects dot 0.
    val normalizedSelection = when (selectedIndex) {
        -1 -> count - 1
        count -> 0
        else -> selectedIndex
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(
                        if (index == normalizedSelection) {
                            SiyaTheme.colors.onSurface
                        } else {
                            // Unselected dots use the same colour at 55% alpha, so only the
                            // current dot is fully opaque.
                            SiyaTheme.colors.onSurface.copy(alpha = 0.55f)
                        },
                    ),
            )
        }
    }
}
