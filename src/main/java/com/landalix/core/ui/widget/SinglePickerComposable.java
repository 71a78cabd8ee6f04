package com.landalix.core.ui.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

/**
 * Replays a single-picker call with the captured arguments and the composer; the flags are the
 * captured ones.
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
     * Several neighbouring parameters share a type: four longs and five ints, so a swapped argument
     * still compiles. spacing is the picker's item height, borderColor and backgroundColor hold the
     * selected and unselected font sizes, and the last three ints are the two change masks and the
     * default mask.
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
        // As Compose restarts a composable, the first change mask gets its force bit and both go
        // through updateChangedFlags; the default mask passes through, and flagsArg is unused.
        SinglePickerKt.SinglePicker(this.$items, this.$count, this.$selectedIndex, this.$onSelected, this.$spacing, this.$selectedColor, this.$unselectedColor, this.$borderColor, this.$backgroundColor, this.$itemContent, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$visibleCount | 1), RecomposeScopeImplKt.updateChangedFlags(this.$wheelLayoutMode), this.$wheelAnimationMode);
        return Unit.INSTANCE;
    }
}
