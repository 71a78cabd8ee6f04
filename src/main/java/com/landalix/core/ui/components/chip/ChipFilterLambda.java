package com.landalix.core.ui.components.chip;

import java.util.Set;

import y4.a_2;
import y4.c_2;

/**
 * Click action of a filter chip.
 */
public final class ChipFilterLambda implements a_2 {
    public final Set tags;
    public final c_2 onClick;
    public final boolean enabled;
    public final String label;
    public final boolean selected;

    /**
     * All values are fixed at construction and used as captured on click. The tags set is held by
     * reference, not copied here.
     */
    public ChipFilterLambda(boolean selected, boolean enabled, c_2 onClick,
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
