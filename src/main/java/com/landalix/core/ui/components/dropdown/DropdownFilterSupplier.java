/*
 * A zero-argument Kotlin function whose variant, fixed once by the constructor, picks which of
 * four static dropdown actions invoke calls and returns.
 */
package com.landalix.core.ui.components.dropdown;

import kotlin.jvm.functions.Function0;

public final class DropdownFilterSupplier implements Function0 {
    public final int variant;

    public DropdownFilterSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched; every other value, including negatives, falls through to
        // noOpClickAction.
        switch (this.variant) {
            case 0:
                return SiyaFilterDropdownKt$SiyaFilterDropdown$2$4.noOpItemAction();
            case 1:
                return SiyaFilterDropdownKt.noOpMenuAction();
            case 2:
                return SiyaFilterDropdownKt.noOpDismissAction();
            default:
                return SiyaFilterDropdownKt.noOpClickAction();
        }
    }
}
