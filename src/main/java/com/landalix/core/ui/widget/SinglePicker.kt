/*
 * Draws a vertical wheel picker. A fixed-height box shows count rows of a snapping LazyColumn, and
 * a frame drawn on top marks the middle row. The selected index is not stored; it is derived from
 * the scroll layout as the visible row nearest the middle slot, and every change of it is passed
 * to onSelectedChange. Each row's scale, alpha, font size and color follow its distance from that
 * index, so they update as the list scrolls.
 */
package com.landalix.core.ui.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.landalix.core.ui.theme.SiyaTheme
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Default row height. DefaultIndicator always uses this height, whatever itemHeight the picker
 * gets.
 */
private val DEFAULT_ITEM_HEIGHT: Dp = 48.dp

/**
 * Draws a bordered strip DEFAULT_ITEM_HEIGHT tall, centered in the receiving box. SinglePicker
 * uses it when itemContent is null.
 */
@Composable
fun BoxScope.DefaultIndicator() {
    Box(
        Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .height(DEFAULT_ITEM_HEIGHT)
            .border(1.dp, SiyaTheme.colors.background, shape = RectangleShape)
    )
}

@Composable
fun SinglePicker(
    items: List<String>,
    count: Int = 3,
    initialSelectedIndex : Int = 0,
    onSelectedChange: (Int) -> Unit,
    itemHeight: Dp = DEFAULT_ITEM_HEIGHT,
    selectedTextColor : Color = SiyaTheme.colors.onSurface,
    unselectedTextColor : Color = SiyaTheme.colors.onSurface.copy(0.87f),
    selectedFontSize : TextUnit = 16.sp,
    unselectedFontSize : TextUnit = 16.sp,
    itemContent: (@Composable BoxScope.() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val state = rememberLazyListState(0, 0)

    val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }

    // Number of rows shown above and below the middle slot. Integer division gives 1 for count 3,
    // 2 for count 5, and also 1 for count 4.
    val paddingItem = (count - 1) / 2

    val paddingPx = itemHeightPx * paddingItem

    // Runs once, on first composition. The top content padding means that scrolling an item to the
    // top of the content puts it in the middle slot. A negative start index is treated as 0.
    LaunchedEffect(Unit) {
        val initialIndex = if (initialSelectedIndex < 0) 0 else initialSelectedIndex
        state.scrollToItem(initialIndex)
        delay(100)
    }

    // Index of the visible item whose center is closest to the center of the selection slot.
    val selectedIndex by remember {
        derivedStateOf {
            val visibleItems = state.layoutInfo.visibleItemsInfo
            // Target point half a row below the top padding, which is the middle of the slot, in
            // the same coordinates as item offsets. With no visible items, as with an empty list,
            // the result falls back to initialSelectedIndex.
            val center = itemHeightPx / 2 + (state.layoutInfo.viewportStartOffset + paddingPx)
            visibleItems.minByOrNull { abs(it.size / 2 + it.offset - center) }?.index ?: initialSelectedIndex
        }
    }

    // Fires on first composition and after every change of the derived index, so callers also
    // receive the starting value.
    LaunchedEffect(key1 = selectedIndex, block = {
        Timber.d("Picker selectedIndex: $selectedIndex")
        onSelectedChange(selectedIndex)
    })

    Box(
        modifier
            .height(itemHeight * count)
            .fillMaxWidth(), contentAlignment = Alignment.Center,
    ) {
        // Vertical padding of paddingItem rows lets the first and last items scroll into the
        // middle slot. The snap fling behavior ends each fling with a row aligned.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(vertical = itemHeight * paddingItem),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
        ) {
            // The index is part of the key, so duplicate strings still get distinct keys.
            itemsIndexed(items = items, key = { index, string ->
                "$index-$string"
            }) { index, string ->
                val selectedCurrentIndex = (selectedIndex - index)
                // Scale shrinks by 0.15 per row of distance: 1.0 for the selected row, 0.85 one
                // row away, and 0.7 from two rows away on.
                val animatedScale by animateFloatAsState(
                    targetValue = (1f - 0.15f * (selectedCurrentIndex.absoluteValue)).coerceIn(0.7f, 1f),
                    label = ""
                )
                // Alpha drops by 0.4 per row: 0.6 one row away. Two or more rows away, 0.2 is
                // clamped up to 0.3.
                val animatedAlpha by animateFloatAsState(
                    targetValue = (1f - 0.40f * (selectedCurrentIndex.absoluteValue)).coerceIn(0.3f, 1f),
                    label = ""
                )
                val fontSize = if (selectedCurrentIndex == 0) selectedFontSize else unselectedFontSize
                val textColor = if (selectedCurrentIndex == 0) selectedTextColor else unselectedTextColor
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .graphicsLayer {
                            // Only the vertical scale is applied, so the text is squeezed in
                            // height but keeps its width.
                            this.scaleY = animatedScale
                            this.alpha = animatedAlpha
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = string,
                        modifier = Modifier.fillMaxWidth(),
                        color = textColor,
                        fontSize = fontSize,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }

        // Drawn after the list so the frame sits above the rows. A caller-supplied itemContent
        // replaces the default frame entirely.
        val indicator: @Composable BoxScope.() -> Unit = itemContent ?: { DefaultIndicator() }
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            indicator()
        }
    }
}
