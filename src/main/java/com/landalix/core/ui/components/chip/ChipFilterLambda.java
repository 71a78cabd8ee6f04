/*
 * Holds a filter chip's selected and enabled state, its click callback, a tag set and a label. On
 * invocation it hands all five to onFilterChipClick and returns the result. The fields are final,
 * so a click sees the values captured at construction, not later ones.
 */
package com.landalix.core.ui.components.chip;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action of a filter chip.
 */
public final class ChipFilterLambda implements Function0 {
    public final Set tags;
    public final Function1 onClick;
    public final boolean enabled;
    public final String label;
    public final boolean selected;

    public ChipFilterLambda(boolean selected, boolean enabled, Function1 onClick,
                            Set tags, String label) {
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.tags = tags;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        return SiyaFilterChipKt.onFilterChipClick(this.selected, this.enabled, this.onClick,
                this.tags, this.label);
    }
}
