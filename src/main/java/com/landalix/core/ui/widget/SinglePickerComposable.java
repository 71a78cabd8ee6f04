package com.landalix.core.ui.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

/**
 * Replays a single-picker call with the captured arguments, passing the composer and flags
 * straight through.
 */
public final class SinglePickerComposable implements Function2 {
    public final long $backgroundColor;
    public final long $borderColor;
    public final int $count;
    public final Function3 $itemContent;
    public final List $items;
    public final Modifier $modifier;
    public final Function1 $onSelected;
    public final long $selectedColor;
    public final int $selectedIndex;
    public final float $spacing;
    public final long $unselectedColor;
    public final int $visibleCount;
    public final int $wheelAnimationMode;
    public final int $wheelLayoutMode;

    /**
     * Several neighbouring parameters share a type: four long colours and four ints. A swapped
     * argument still compiles, so keep this order aligned with the call in invoke.
     */
    public SinglePickerComposable(List items, int selectedIndex, int count, Function1 onSelected, float spacing, long selectedColor, long unselectedColor, long borderColor, long backgroundColor, Function3 itemContent, Modifier modifier, int visibleCount, int wheelLayoutMode, int wheelAnimationMode) {
        this.$items = items;
        this.$selectedIndex = selectedIndex;
        this.$count = count;
        this.$onSelected = onSelected;
        this.$spacing = spacing;
        this.$selectedColor = selectedColor;
        this.$unselectedColor = unselectedColor;
        this.$borderColor = borderColor;
        this.$backgroundColor = backgroundColor;
        this.$itemContent = itemContent;
        this.$modifier = modifier;
        this.$visibleCount = visibleCount;
        this.$wheelLayoutMode = wheelLayoutMode;
        this.$wheelAnimationMode = wheelAnimationMode;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // A null flags value throws on unboxing before the picker is called.
        int intValue = (Integer) flagsArg;
        return SinglePickerKt.singlePickerLambda(this.$items, this.$selectedIndex, this.$count, this.$onSelected, this.$spacing, this.$selectedColor, this.$unselectedColor, this.$borderColor, this.$backgroundColor, this.$itemContent, this.$modifier, this.$visibleCount, this.$wheelLayoutMode, this.$wheelAnimationMode, composer, intValue);
    }
}
