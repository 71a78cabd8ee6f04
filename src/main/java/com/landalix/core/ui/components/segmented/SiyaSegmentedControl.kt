/*
 * Draws segmented selectors in Compose, where the caller owns the selection and passes the new
 * value back after each tap. In the horizontal control, each equal-weight cell writes its measured
 * width into a shared array state after layout. The selected cell's offset and width are derived
 * from that array and animate an indicator box drawn behind the row. The icon variant maps
 * SegmentedOption entries onto the horizontal control. The vertical variant stacks independent
 * items that each animate their own colors, with no shared state or indicator.
 */
package com.landalix.core.ui.components.segmented

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.core.ui.theme.SiyaTheme

@Composable
fun <T> SiyaSegmentedControl(
    options: List<T>,
    selectedOption: T,
    onOptionSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    optionLabel: (T) -> String,
    shape: Shape = RoundedCornerShape(8.dp),
    containerColor: Color = SiyaTheme.colors.surface,
    indicatorColor: Color = SiyaTheme.colors.primary,
    borderColor: Color = SiyaTheme.colors.outline,
    unselectedTextColor: Color = SiyaTheme.colors.onSurface,
    selectedTextColor: Color = SiyaTheme.colors.onPrimary,
    hapticsEnabled: Boolean = true,
    animationDurationMillis: Int = 200,
    optionIcon: (T) -> ImageVector? = { null }
) {
    // Both checks throw IllegalArgumentException, so an empty list or a selection missing from the
    // list fails during composition, not at tap time.
    require(options.isNotEmpty()) { "Options list must not be empty" }
    require(selectedOption in options) { "Selected option must be in options list" }

    // With haptics off, no manager is remembered, and the safe call in onClick skips the feedback.
    val hapticManager = if (hapticsEnabled) rememberSiyaHapticManager() else null
    val density = LocalDensity.current
    // The array is sized from options.size and recreated when that count changes. Each item
    // writes its own slot after layout.
    val itemWidths = remember(options.size) { mutableStateOf(IntArray(options.size)) }
    val componentWidth = remember { mutableIntStateOf(0) }

    // indexOf returns the first match, so when options repeat, the indicator sits on the first
    // equal entry.
    val selectedIndex = options.indexOf(selectedOption)
    // The offset is the sum of the widths before the selected slot; with widths [100, 120, 90] and
    // selectedIndex 2 it is 220 px. IntArray equality is by reference, so this recomputes whenever
    // a cell stores a fresh copy.
    val indicatorOffsetPx = remember(selectedIndex, itemWidths.value) {
        itemWidths.value.take(selectedIndex).sum()
    }
    // Before the selected cell has reported its size, its slot is still 0 and the indicator width
    // stays 0; getOrElse also yields 0 for an index outside the array.
    val indicatorWidthPx = remember(selectedIndex, itemWidths.value) {
        itemWidths.value.getOrElse(selectedIndex) { 0 }
    }

    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(shape)
            .border(width = 1.dp, color = borderColor, shape = shape)
            .background(containerColor)
    ) {
        // Skipping the indicator until it has a measured width means it first appears at its
        // measured place rather than growing from zero.
        if (indicatorWidthPx > 0) {
            val animatedOffset by animateDpAsState(
                targetValue = with(density) { indicatorOffsetPx.toDp() },
                animationSpec = tween(animationDurationMillis),
                label = "indicator_offset"
            )
            val animatedWidth by animateDpAsState(
                targetValue = with(density) { indicatorWidthPx.toDp() },
                animationSpec = tween(animationDurationMillis),
                label = "indicator_width"
            )
            // Declared before the Row, so it is drawn beneath the labels; the lambda form of
            // offset reads the animated value during placement.
            Box(
                modifier = Modifier
                    .offset { IntOffset(animatedOffset.roundToPx(), 0) }
                    .width(animatedWidth)
                    .fillMaxHeight()
                    .background(indicatorColor, shape)
            )
        }

        // Every cell has weight 1f, so cells share the row width equally, and the measured widths
        // are what place the indicator.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { componentWidth.intValue = it.size.width },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            options.forEachIndexed { index, option ->
                val selected = option == selectedOption
                // Each cell animates its own text and icon tint toward the selected or unselected
                // color over the same duration as the indicator.
                val textColor by animateColorAsState(
                    targetValue = if (selected) selectedTextColor else unselectedTextColor,
                    animationSpec = tween(animationDurationMillis),
                    label = "text_color"
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .onGloballyPositioned {
                            // A copied array is assigned instead of writing in place, because only
                            // a new reference changes the state value and the remember keys above.
                            // The callback sits before padding, so the stored width includes the
                            // padding.
                            itemWidths.value = itemWidths.value.copyOf().also { array ->
                                array[index] = it.size.width
                            }
                        }
                        .clickable(
                            enabled = !selected,
                            role = Role.Tab,
                            onClick = {
                                hapticManager?.performHapticFeedback(SiyaHapticType.Selection)
                                onOptionSelected(option)
                            }
                        )
                        .semantics(mergeDescendants = false) {
                            // The spoken description is the label with a fixed prefix;
                            // mergeDescendants is false, and the icon carries no description of
                            // its own.
                            contentDescription = "选项：${optionLabel(option)}"
                            role = Role.Tab
                            this.selected = selected
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The label is spoken through the item's description, so the icon has none.
                        optionIcon(option)?.let { icon ->
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.padding(end = 8.dp),
                                tint = textColor
                            )
                        }
                        // Text is limited to one line so that every cell keeps a single-line
                        // height.
                        Text(
                            text = optionLabel(option),
                            color = textColor,
                            style = SiyaTheme.typography.labelMedium,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * 使用 SegmentedOption 的分段控制
 */
@Composable
fun <T> SiyaSegmentedControlWithIcons(
    options: List<SegmentedOption<T>>,
    selectedValue: T,
    onValueSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    hapticsEnabled: Boolean = true,
) {
    // The first option whose value equals selectedValue is used. When none matches, error throws
    // IllegalStateException before the inner require runs.
    val selectedOption = options.find { it.value == selectedValue }
        ?: error("Selected value must be in options list")

    // Colors, animation duration and the text color pair fall back to the horizontal control's
    // defaults. The callback unwraps the chosen option back to its value.
    SiyaSegmentedControl(
        options = options,
        selectedOption = selectedOption,
        onOptionSelected = { option -> onValueSelected(option.value) },
        modifier = modifier,
        optionLabel = { it.label },
        shape = shape,
        hapticsEnabled = hapticsEnabled,
        optionIcon = { it.icon }
    )
}

/**
 * 垂直分段控制
 */
@Composable
fun <T> SiyaVerticalSegmentedControl(
    options: List<T>,
    selectedOption: T,
    onOptionSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    optionLabel: (T) -> String,
    shape: Shape = RoundedCornerShape(8.dp),
    spacing: Dp = 8.dp,
    hapticsEnabled: Boolean = true,
) {
    // Items are spaced by spacing and left-aligned, but each item fills the column width itself.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the horizontal control, there is no check here that selectedOption is in options.
        // If it is absent, no item shows as selected and all items stay clickable.
        options.forEach { option ->
            val selected = option == selectedOption
            // Items are composed by position with no key, so their animated color state follows
            // the index.
            SiyaSegmentedItem(
                text = optionLabel(option),
                selected = selected,
                onClick = { onOptionSelected(option) },
                shape = shape,
                hapticsEnabled = hapticsEnabled
            )
        }
    }
}

/**
 * The shape is clipped, outlined and filled in that order; the colors come from the theme, and the
 * animation duration is fixed at 200 ms.
 */
@Composable
private fun SiyaSegmentedItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    shape: Shape,
    hapticsEnabled: Boolean,
) {
    // Each item remembers its own manager when haptics are on, so every item in a vertical list
    // holds one.
    val hapticManager = if (hapticsEnabled) rememberSiyaHapticManager() else null
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) SiyaTheme.colors.primary else SiyaTheme.colors.surface,
        animationSpec = tween(200),
        label = "item_background"
    )
    val contentColor by animateColorAsState(
        targetValue = if (selected) SiyaTheme.colors.onPrimary else SiyaTheme.colors.onSurface,
        animationSpec = tween(200),
        label = "item_content"
    )
    // The border is made transparent on the selected item, so only its fill outlines it, while
    // unselected items keep the outline color.
    val borderColor = if (selected) Color.Transparent else SiyaTheme.colors.outline

    // Like the horizontal cells, the item is not clickable while selected, and its padding lies
    // inside the clickable and described area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .background(backgroundColor)
            .clickable(
                enabled = !selected,
                role = Role.Tab,
                onClick = {
                    hapticManager?.performHapticFeedback(SiyaHapticType.Selection)
                    onClick()
                }
            )
            .semantics(mergeDescendants = false) {
                // The prefix matches the horizontal control's, so both variants are read out the
                // same way.
                contentDescription = "选项：$text"
                role = Role.Tab
                this.selected = selected
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // No maxLines is set, so a long label may wrap and make this item taller than the others.
        Text(
            text = text,
            color = contentColor,
            style = SiyaTheme.typography.labelMedium,
            textAlign = TextAlign.Center
        )
    }
}
